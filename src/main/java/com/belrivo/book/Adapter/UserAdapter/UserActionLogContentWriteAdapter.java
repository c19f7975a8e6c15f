/*
 * Binds the rows of a draggable list of items being attached to an action log. Book, folder and
 * picture items appear as thumbnails with a delete icon, and a function tile appears without one.
 * The delete icon is registered as a child click, so the base adapter passes its taps to whatever
 * child-click listener the hosting screen sets. Each row's view is tagged with its category, so
 * code that holds only the view can tell which kind it is. Every fill method hides the title and
 * info texts and loads images with the shared request options.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.galsanex.main.R;

import java.io.File;

import static com.belrivo.book.util.GlideRequestOptionsUtil.optionsRackFolderImgBg;

public class UserActionLogContentWriteAdapter extends BaseItemDraggableAdapter<UserActionItem, BaseViewHolder> {

    /**
     * Starts with no items; the list is supplied later through the base adapter.
     */
    public UserActionLogContentWriteAdapter() {
        super(R.layout.item_user_action_content_write , null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserActionItem item) {

        CardView cardFolderView = (CardView) helper.getView(R.id.card_folder_view);
        LinearLayout cardFuncView = (LinearLayout) helper.getView(R.id.card_func_view);
        LinearLayout cardPicView = (LinearLayout) helper.getView(R.id.card_pic_view);
        ImageView deletImageView = (ImageView) helper.getView(R.id.iv_delete);

        helper.addOnClickListener(R.id.iv_delete);
        helper.itemView.setTag(item.getCategory());

        // Every category except the function tile shows the picture card and the delete icon, and
        // only folders also show the folder card. A category matching none of the four leaves
        // visibility unchanged.
        if(item.getCategory() == UserActionItem.ITEM_CATEGORY_BOOK){// book
            cardPicView.setVisibility(View.VISIBLE);
            cardFolderView.setVisibility(View.GONE);
            cardFuncView.setVisibility(View.GONE);
            deletImageView.setVisibility(View.VISIBLE);

            convertBook(helper, item);
        }else if(item.getCategory() == UserActionItem.ITEM_CATEGORY_FOLDER){//folder
            cardPicView.setVisibility(View.VISIBLE);
            cardFolderView.setVisibility(View.VISIBLE);
            cardFuncView.setVisibility(View.GONE);
            deletImageView.setVisibility(View.VISIBLE);

            convertFolder(helper, item);
        }else if(item.getCategory() == UserActionItem.ITEM_CATEGORY_PIC){//album
            cardPicView.setVisibility(View.VISIBLE);
            cardFolderView.setVisibility(View.GONE);
            cardFuncView.setVisibility(View.GONE);
            deletImageView.setVisibility(View.VISIBLE);

            convertAlbum(helper, item);
        }else if(item.getCategory() == UserActionItem.ITEM_CATEGORY_FUNC){
            cardPicView.setVisibility(View.GONE);
            cardFolderView.setVisibility(View.GONE);
            cardFuncView.setVisibility(View.VISIBLE);
            deletImageView.setVisibility(View.GONE);

            convertFunc(helper, item);
        }
    }

    /**
     * The function tile shows only the content defined in its layout: both texts are hidden and no
     * image is loaded.
     */
    protected void convertFunc(BaseViewHolder helper, UserActionItem item){
        TextView titleTextView = (TextView) helper.getView(R.id.tv_title);
        TextView infoTextView = (TextView) helper.getView(R.id.tv_info);

        titleTextView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);
    }

    protected void convertAlbum(BaseViewHolder helper, UserActionItem item){
        ImageView imageView = (ImageView)helper.getView(R.id.iv_picture);
        TextView titleTextView = (TextView)helper.getView(R.id.tv_title);
        TextView infoTextView = (TextView)helper.getView(R.id.tv_info);

        titleTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.GONE);

        // Picture items hold a local file path, which is turned into a file URI string for Glide.
        // new File throws NullPointerException if the path is null.
        Uri uri = Uri.fromFile(new File(item.getPath()));
        Glide.with(mContext).load(uri.toString()).apply(optionsRackFolderImgBg).into(imageView);
    }

    protected void convertBook(BaseViewHolder helper, UserActionItem item){
        ImageView imageView = (ImageView)helper.getView(R.id.iv_picture);
        TextView titleTextView = (TextView)helper.getView(R.id.tv_title);
        TextView infoTextView = (TextView)helper.getView(R.id.tv_info);

        titleTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.GONE);

        // Unlike the folder thumbnails, the book cover has no fallback to the default image.
        Glide.with(mContext).load(item.getBookpic()).apply(optionsRackFolderImgBg).into(imageView);
    }

    protected void convertFolder(BaseViewHolder helper, UserActionItem item){
        TextView titleTextView = (TextView)helper.getView(R.id.tv_title);
        TextView infoTextView = (TextView)helper.getView(R.id.tv_info);

        ImageView coverImageView = (ImageView)helper.getView(R.id.iv_picture);
        ImageView pic1ImageView = (ImageView) helper.getView(R.id.img_1);
        ImageView pic2ImageView = (ImageView) helper.getView(R.id.img_2);
        ImageView pic3ImageView = (ImageView) helper.getView(R.id.img_3);

        titleTextView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);

        // For folders the main picture slot always shows the default image. The folder's own
        // covers go into the three small slots, each falling back to the default when its URL is
        // empty.
        Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(coverImageView);

        if(!TextUtils.isEmpty(item.getFpic1())){
            Glide.with(mContext).load(item.getFpic1()).apply(optionsRackFolderImgBg).into(pic1ImageView);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic1ImageView);
        }

        if(!TextUtils.isEmpty(item.getFpic2())){
            Glide.with(mContext).load(item.getFpic2()).apply(optionsRackFolderImgBg).into(pic2ImageView);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic2ImageView);
        }

        if(!TextUtils.isEmpty(item.getFpic3())){
            Glide.with(mContext).load(item.getFpic3()).apply(optionsRackFolderImgBg).into(pic3ImageView);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(optionsRackFolderImgBg).into(pic3ImageView);
        }
    }
}
