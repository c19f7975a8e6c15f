/*
 * Items of three categories (book, folder and picture) share one draggable row layout. convert
 * shows the card for the item's category, hides the other cards and delegates to a per-category
 * method. The book method loads one cover and a title, the folder method loads three preview
 * covers and a folder name, and the album method loads one picture. The target view for the
 * picture depends on the span count set from outside. Empty cover URLs fall back to a bundled
 * default image, and all loads go through Glide with a shared options object.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.UserCommentItem;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

public class UserCommentAlbumsAdapter extends BaseItemDraggableAdapter<UserCommentItem, BaseViewHolder> {

    /**
     * Column count reported by the caller; only the value 1 changes behaviour, in convertAlbum.
     */
    private int spanCount = 0;

    public UserCommentAlbumsAdapter() {
        // Starts with no data; items must be supplied later through the base adapter.
        super(R.layout.item_user_action_content_list, null);
    }

    /**
     * Should be set before rows bind, since convertAlbum reads it on each bind and already-bound
     * rows are not refreshed here.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UserCommentItem item) {

        // All four cards are fetched on every bind so that each branch can set every card's
        // visibility explicitly, as recycled rows may hold another category's state.
        RelativeLayout cardView = (RelativeLayout)holder.getView(R.id.card_book_view);
        CardView cardFolderView = (CardView)holder.getView(R.id.card_folder_view);
        LinearLayout cardFuncView = (LinearLayout)holder.getView(R.id.card_func_view);
        LinearLayout mCardPicView = (LinearLayout)holder.getView(R.id.card_pic_view);
        //判断分类，是书、文件夹还是相册
        if(item.getCategory() == UserCommentItem.ITEM_CATEGORY_BOOK){
            mCardPicView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            cardFolderView.setVisibility(View.GONE);
            cardFuncView.setVisibility(View.GONE);
            convertBook(holder, item);
        }else if(item.getCategory() == UserCommentItem.ITEM_CATEGORY_FOLDER){
            mCardPicView.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            cardFolderView.setVisibility(View.VISIBLE);
            cardFuncView.setVisibility(View.GONE);
            convertFolder(holder, item);
        }else if(item.getCategory() == UserCommentItem.ITEM_CATEGORY_PIC){
            mCardPicView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            cardFolderView.setVisibility(View.GONE);
            cardFuncView.setVisibility(View.GONE);
            // An item whose category matches none of the three constants gets no visibility
            // changes, so its row keeps whatever a previous bind left.
            convertAlbum(holder, item);
        }
    }

    /**
     * Hides the title and info text and loads nothing.
     */
    protected void convertFunc(BaseViewHolder holder, final UserCommentItem item) {

        TextView mTitleTv = (TextView) holder.getView(R.id.tv_title);
        TextView mTagTv = (TextView) holder.getView(R.id.tv_info);

        //Gone
        mTitleTv.setVisibility(View.GONE);
        mTagTv.setVisibility(View.GONE);

    }

    /**
     * Binds a picture item, hiding title and info and loading getPicUrl() into one of two image
     * views.
     */
    protected void convertAlbum(BaseViewHolder holder, final UserCommentItem item) {
        ImageView mBg = (ImageView) holder.getView(R.id.iv_picture);
        ImageView mBg1 = (ImageView) holder.getView(R.id.iv_picture1);
        TextView mTitleTv = (TextView) holder.getView(R.id.tv_title);
        TextView mTagTv = (TextView) holder.getView(R.id.tv_info);

        // These defaults are overwritten by the branch below for the picture views, but they fix
        // the text visibility.
        mTitleTv.setVisibility(View.GONE);
        mBg.setVisibility(View.VISIBLE);
        mTagTv.setVisibility(View.GONE);

        // With spanCount 1 the picture goes to iv_picture1 and iv_picture is hidden. Any other
        // value, including the default 0 or a grid of 3, uses iv_picture and hides iv_picture1.
        if(spanCount == 1){
            mBg1.setVisibility(View.VISIBLE);
            mBg.setVisibility(View.GONE);
            //封面
            Glide.with(mContext).load(item.getPicUrl())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg1);

        }else{
            mBg1.setVisibility(View.GONE);
            mBg.setVisibility(View.VISIBLE);
            //封面
            Glide.with(mContext).load(item.getPicUrl())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg);

        }




    }

    /**
     * Binds a book item: cover, title, and the tag and info views hidden.
     */
    protected void convertBook(BaseViewHolder holder, final UserCommentItem item) {

        ImageView mCoverIv = (ImageView) holder.getView(R.id.img);
        TextView mTitleTv = (TextView) holder.getView(R.id.tv_title);
        TextView mTagTv = (TextView) holder.getView(R.id.tv_info);
        TextView mNewTag = (TextView) holder.getView(R.id.tv_tag);


        //Gone
        mTitleTv.setVisibility(View.VISIBLE);
        mCoverIv.setVisibility(View.VISIBLE);
        mNewTag.setVisibility(View.GONE);
        mTagTv.setVisibility(View.GONE);

        //封面
        if (!TextUtils.isEmpty(item.getBookpic())) {
            Glide
                    .with(mContext)
                    .load(item.getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mCoverIv);
        } else {
            Glide
                    .with(mContext)
                    .load(R.mipmap.book_default)
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mCoverIv);
        }
        //标题
        mTitleTv.setText(item.getBookname());
    }

    /**
     * Binds a folder item: three preview covers plus the folder name. Each cover slot
     * independently falls back to the default image when its URL is empty; for example, with only
     * fpic1 set, slots two and three show the default.
     */
    protected void convertFolder(BaseViewHolder holder, final UserCommentItem item) {

        TextView mTitleTv = (TextView) holder.getView(R.id.tv_title);
        TextView mTagTv = (TextView) holder.getView(R.id.tv_info);
        ImageView mBg1 = (ImageView) holder.getView(R.id.img_1);
        ImageView mBg2 = (ImageView) holder.getView(R.id.img_2);
        ImageView mBg3 = (ImageView) holder.getView(R.id.img_3);

        //Gone
        mTitleTv.setVisibility(View.VISIBLE);
        // Only the info view is hidden here; the title becomes visible for the folder name set
        // below.
        mTagTv.setVisibility(View.GONE);

        //封面
        if (!TextUtils.isEmpty(item.getFpic1())) {
            Glide
                    .with(mContext)
                    .load(item.getFpic1())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg1);
        } else {
            Glide
                    .with(mContext)
                    .load(R.mipmap.book_default)
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg1);
        }
        //封面
        if (!TextUtils.isEmpty(item.getFpic2())) {
            Glide
                    .with(mContext)
                    .load(item.getFpic2())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg2);
        } else {
            Glide
                    .with(mContext)
                    .load(R.mipmap.book_default)
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg2);
        }
        //封面
        if (!TextUtils.isEmpty(item.getFpic3())) {
            Glide
                    .with(mContext)
                    .load(item.getFpic3())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg3);
        } else {
            Glide
                    .with(mContext)
                    .load(R.mipmap.book_default)
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(mBg3);
        }


        //标题
        mTitleTv.setText(item.getDirname());
    }



}
