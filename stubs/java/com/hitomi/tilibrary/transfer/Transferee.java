// A small replacement of the Transferee library's Transferee, written from the app's calls.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * A full-screen picture viewer: the pictures of a TransferConfig page side by side, opened at the
 * chosen one. A tap closes it, a long press goes to the listener, and with drag-close a picture
 * dragged up or down far enough closes it.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Opens at once with no animation in this stub, unlike the library, whose viewer zooms out of
     * the thumbnail on open and back into it on close.
     */
    public void show() {
        if (config == null || isShown()) return;
        final List<String> urls = config.getSourceImageList();
        if (urls == null || urls.isEmpty()) return;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // ViewPager keeps at least one page on each side, so with justLoadHitImage set this stub
        // still loads the neighbouring pictures, unlike the library, which then loads only the
        // picture on screen.
        viewPager.setOffscreenPageLimit(config.isJustLoadHitImage() ? 1 : 2);
        viewPager.setAdapter(new PictureAdapter(urls));
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int index = Math.max(0, Math.min(config.getNowThumbnailIndex(), urls.size() - 1));
        viewPager.setCurrentItem(index, false);

        if (config.getIndexIndicator() != null) {
            config.getIndexIndicator().attach(root);
            config.getIndexIndicator().onShow(viewPager);
        }

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (config.getIndexIndicator() != null) config.getIndexIndicator().onRemove();
                dialog = null;
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    private class PictureAdapter extends PagerAdapter {
        private final List<String> urls;

        PictureAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final FrameLayout page = new FrameLayout(container.getContext());
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(page);
            bindGestures(page, imageView, position);
            load(page, imageView, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void load(FrameLayout page, ImageView imageView, final int position) {
            RequestOptions options = new RequestOptions();
            ImageView thumbnail = config.getThumbnail(position);
            Drawable placeholder = thumbnail == null ? null : thumbnail.getDrawable();
            if (placeholder != null) {
                options = options.placeholder(placeholder);
            } else if (config.getMissPlaceHolder() != 0) {
                options = options.placeholder(config.getMissPlaceHolder());
            }
            if (config.getErrorPlaceHolder() != 0) {
                options = options.error(config.getErrorPlaceHolder());
            }
            if (config.getProgressIndicator() != null) {
                config.getProgressIndicator().attach(position, page);
                config.getProgressIndicator().onStart(position);
            }
            Glide.with(context).load(urls.get(position)).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (config.getProgressIndicator() != null) config.getProgressIndicator().onFinish(position);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (config.getProgressIndicator() != null) config.getProgressIndicator().onFinish(position);
                    return false;
                }
            }).into(imageView);
        }

        private void bindGestures(final View page, final ImageView imageView, final int position) {
            final GestureDetector detector = new GestureDetector(page.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    dismiss();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (config.getLongClickListener() != null) {
                        config.getLongClickListener().onLongClick(imageView, urls.get(position), position);
                    }
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (!config.isEnableDragClose() || e1 == null) return false;
                    float dy = e2.getY() - e1.getY();
                    if (Math.abs(dy) > Math.abs(e2.getX() - e1.getX())) {
                        imageView.setTranslationY(dy);
                        return true;
                    }
                    return false;
                }
            });
            page.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean handled = detector.onTouchEvent(event);
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (Math.abs(imageView.getTranslationY()) > page.getHeight() / 5f && page.getHeight() > 0) {
                            dismiss();
                        } else {
                            imageView.setTranslationY(0);
                        }
                    }
                    return handled;
                }
            });
            // A plain click (no touch stream) closes too.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
