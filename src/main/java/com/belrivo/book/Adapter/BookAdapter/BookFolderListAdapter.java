/*
 * Binds book folders into detail rows showing the folder name, book count, like and comment
 * counts, and up to five cover images. convert only forwards to convertFolder, which casts the
 * item back to ShelfFolder.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.StringUtils;
import com.galsanex.main.R;

/**
 * 书架 Adapter
 */

public class BookFolderListAdapter extends BaseQuickAdapter<ShelfFolder,BaseViewHolder> {

    public BookFolderListAdapter() {
        // Null data makes the base adapter start with its own empty list.
        super(R.layout.item_book_folder_list_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfFolder item) {

        convertFolder(helper,item);
    }



    //文件夹
    protected  void convertFolder(BaseViewHolder helper, ShelfItem item){
        TextView tvBookNum = (TextView)helper.getView(R.id.tv_booknum);
        TextView tvFolderName = (TextView)helper.getView(R.id.tv_folder_name);
        ImageView img1 = helper.getView(R.id.iv_book1);
        ImageView img2 = helper.getView(R.id.iv_book11);
        ImageView img3 = helper.getView(R.id.iv_book12);
        ImageView img4 = helper.getView(R.id.iv_book21);
        ImageView img5 = helper.getView(R.id.iv_book22);
        TextView tvLikeNum = (TextView)helper.getView(R.id.tv_likeNum);
        TextView tvCommentNum = (TextView)helper.getView(R.id.tv_commentNum);


        ShelfFolder folder = (ShelfFolder) item;

        tvFolderName.setText(folder.getDirname());
        // The count is followed directly by "本" with no separator.
        tvBookNum.setText(folder.getBookNum()+"本");
        // Like and comment numbers pass through StringUtils.conversionDS with argument 1. The
        // empty-string concatenation turns the result into text.
        tvLikeNum.setText(""+ StringUtils.conversionDS(folder.getLikeNum(), 1));
        tvCommentNum.setText(""+StringUtils.conversionDS(folder.getCommentNum(),1));


        // Each of the five slots either loads its picture or clears Glide for that view. This way
        // a recycled row neither shows another folder's cover nor receives a late load for it. For
        // example, a folder with only pic1 and pic2 leaves img3 to img5 cleared.
        if (!TextUtils.isEmpty(folder.getPic1())) {
            Glide.with(mContext)
                    .load(folder.getPic1())
                    .apply(GlideRequestOptionsUtil.optionsRackBg)
                    .into(img1);
        } else {
            Glide.with(mContext).clear(img1);
        }

        if (!TextUtils.isEmpty(folder.getPic2())) {
            Glide.with(mContext)
                    .load(folder.getPic2())
                    .apply(GlideRequestOptionsUtil.optionsRackBg)
                    .into(img2);
        } else {
            Glide.with(mContext).clear(img2);
        }
        if (!TextUtils.isEmpty(folder.getPic3())) {
            Glide.with(mContext)
                    .load(folder.getPic3())
                    .apply(GlideRequestOptionsUtil.optionsRackBg)
                    .into(img3);
        } else {
            Glide.with(mContext).clear(img3);
        }
        if (!TextUtils.isEmpty(folder.getPic4())) {
            Glide.with(mContext)
                    .load(folder.getPic4())
                    .apply(GlideRequestOptionsUtil.optionsRackBg)
                    .into(img4);
        } else {
            Glide.with(mContext).clear(img4);
        }
        if (!TextUtils.isEmpty(folder.getPic5())) {
            Glide.with(mContext)
                    .load(folder.getPic5())
                    .apply(GlideRequestOptionsUtil.optionsRackBg)
                    .into(img5);
        } else {
            Glide.with(mContext).clear(img5);
        }

    }


}
