/*
 * Draws the items attached to one activity entry inside its nested grid. Each item is a book, a
 * folder, a picture or a "more" tile chosen by its category number; convert shows the matching
 * card, hides the other three, and passes the holder to the matching convert method. Picture items
 * choose between two image views by the column count set from outside, so the owning adapter must
 * call setSpanCount with the grid's column count for pictures to use the view it expects.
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
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

/**
 * Inherits drag and swipe support; starts with no data, which the owning adapter supplies through
 * setNewData.
 */
public class UserActionLogAlbumsAdapter extends BaseItemDraggableAdapter<UserActionItem, BaseViewHolder> {
    public UserActionLogAlbumsAdapter() {
        super(R.layout.item_user_action_content_list, null);
    }
    /**
     * Stays 0 until setSpanCount is called; only the value 1 changes behaviour, in convertAlbum.
     */
    private int spanCount = 0;
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserActionItem item) {
        RelativeLayout bookView = helper.getView(R.id.card_book_view);
        CardView folderCard = helper.getView(R.id.card_folder_view);
        //more 功能的view
        LinearLayout moreLayout = helper.getView(R.id.card_func_view);

        //pic 功能的view
        LinearLayout picLayout = helper.getView(R.id.card_pic_view);

        // Every case sets all four cards explicitly because holders are reused across categories;
        // a category other than 0, 1, 2 or 10 changes nothing and keeps whatever the holder showed
        // before.
        switch (item.getCategory()) {
            case 0: //书本
                picLayout.setVisibility(View.GONE);
                bookView.setVisibility(View.VISIBLE);
                folderCard.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                convertBook(helper, item);
                break;
            case 1: //书集
                picLayout.setVisibility(View.GONE);
                bookView.setVisibility(View.GONE);
                folderCard.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
                convertFolder(helper, item);
                break;
            case 2: //相册
                picLayout.setVisibility(View.VISIBLE);
                bookView.setVisibility(View.GONE);
                folderCard.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                convertAlbum(helper, item);
                break;
            case 10: //更多
                picLayout.setVisibility(View.GONE);
                bookView.setVisibility(View.GONE);
                folderCard.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
                convertFunc(helper, item);
                break;
        }
    }

    /**
     * The "more" tile shows no text; its title and info views are only hidden.
     */
    protected void convertFunc(BaseViewHolder helper, UserActionItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        tv_title.setVisibility(View.GONE);
        tv_info.setVisibility(View.GONE);
    }

    protected void convertAlbum(BaseViewHolder helper, UserActionItem item) {
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        ImageView iv_picture1 = helper.getView(R.id.iv_picture1);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);

        tv_title.setVisibility(View.GONE);
        iv_picture.setVisibility(View.VISIBLE);
        tv_info.setVisibility(View.GONE);


        // With one column the picture goes into iv_picture1 and iv_picture is hidden, otherwise
        // the reverse; the outer adapter's viewer binding uses the same rule to find the clicked
        // thumbnail.
        if (spanCount == 1) {
            iv_picture1.setVisibility(View.VISIBLE);
            iv_picture.setVisibility(View.GONE);
            Glide.with(mContext).load(item.getPicUrl()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_picture1);
        } else {
            iv_picture1.setVisibility(View.GONE);
            iv_picture.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getPicUrl()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_picture);
        }
    }

    /**
     * Shows the cover and title only, hiding tag and info; an empty cover URL loads the
     * book_default image instead.
     */
    protected void convertBook(BaseViewHolder helper, UserActionItem item) {
        ImageView iv_cover = helper.getView(R.id.img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_tag= helper.getView(R.id.tv_tag);
        tv_title.setVisibility(View.VISIBLE);
        iv_cover.setVisibility(View.VISIBLE);
        tv_tag.setVisibility(View.GONE);
        tv_info.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getBookpic())){
            Glide.with(mContext).load(item.getBookpic()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover);
        }
        tv_title.setText(item.getBookname());
    }

    /**
     * Fills three cover slots independently, each falling back to book_default when its URL is
     * empty, so a folder with one picture shows it plus two default covers.
     */
    protected void convertFolder(BaseViewHolder helper, UserActionItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        ImageView iv_cover1 = helper.getView(R.id.img_1);
        ImageView iv_cover2 = helper.getView(R.id.img_2);
        ImageView iv_cover3 = helper.getView(R.id.img_3);
        tv_title.setVisibility(View.VISIBLE);
        tv_info.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getFpic1())){
            Glide.with(mContext).load(item.getFpic1()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover1);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover1);
        }
        if(!TextUtils.isEmpty(item.getFpic2())){
            Glide.with(mContext).load(item.getFpic2()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover2);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover2);
        }
        if(!TextUtils.isEmpty(item.getFpic3())){
            Glide.with(mContext).load(item.getFpic3()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover3);
        }else{
            Glide.with(mContext).load(R.mipmap.book_default).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(iv_cover3);
        }
        tv_title.setText(item.getDirname());
    }


}
