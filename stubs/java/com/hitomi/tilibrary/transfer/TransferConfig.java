// A small replacement of the Transferee library's TransferConfig, written from the app's calls.
package com.hitomi.tilibrary.transfer;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a Transferee shows: the picture addresses, the one to open first and how. */
public class TransferConfig {

    private List<String> sourceImageList = new ArrayList<>();
    private int nowThumbnailIndex;
    private int missPlaceHolder;
    private int errorPlaceHolder;
    private IProgressIndicator progressIndicator;
    private IIndexIndicator indexIndicator;
    private boolean justLoadHitImage;
    private boolean enableDragClose;
    private Transferee.OnTransfereeLongClickListener longClickListener;
    private RecyclerView recyclerView;
    private int imageId;
    private ImageView imageView;

    public static Builder build() {
        return new Builder();
    }

    public List<String> getSourceImageList() {
        return sourceImageList;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList == null ? new ArrayList<String>() : sourceImageList;
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public int getMissPlaceHolder() {
        return missPlaceHolder;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public IProgressIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public IIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    public boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public Transferee.OnTransfereeLongClickListener getLongClickListener() {
        return longClickListener;
    }

    /** The thumbnail shown for the picture at this index, if one is on screen. */
    ImageView getThumbnail(int index) {
        if (imageView != null) return index == 0 ? imageView : null;
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        if (holder == null) return null;
        android.view.View view = holder.itemView.findViewById(imageId);
        return view instanceof ImageView ? (ImageView) view : null;
    }

    /**
     * This Builder has no setImageLoader, unlike Transferee's, where the image loader for the
     * pictures is given through that method.
     */
    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.setSourceImageList(sourceImageList);
            return this;
        }

        public Builder setNowThumbnailIndex(int nowThumbnailIndex) {
            config.nowThumbnailIndex = nowThumbnailIndex;
            return this;
        }

        public Builder setMissPlaceHolder(int missPlaceHolder) {
            config.missPlaceHolder = missPlaceHolder;
            return this;
        }

        public Builder setErrorPlaceHolder(int errorPlaceHolder) {
            config.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        /** Load only the picture that shows, not its neighbours in advance. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        /** Dragging the picture up or down far enough closes the viewer. */
        public Builder enableDragClose(boolean enableDragClose) {
            config.enableDragClose = enableDragClose;
            return this;
        }

        public Builder setOnLongClcikListener(Transferee.OnTransfereeLongClickListener listener) {
            config.longClickListener = listener;
            return this;
        }

        /** The pictures' thumbnails are the views with this id in the recycler view's items. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }

        /** One picture, with its thumbnail. */
        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            config.imageView = imageView;
            config.sourceImageList = new ArrayList<>(Collections.singletonList(sourceUrl));
            config.nowThumbnailIndex = 0;
            return config;
        }
    }
}
