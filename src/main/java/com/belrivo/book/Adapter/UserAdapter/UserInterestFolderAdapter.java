/*
 * Binds ShelfFolder items into rows that show the folder name, the book count in parentheses, and
 * covers of up to the first three books. Each of the three cover slots either loads that book's
 * picture through Glide or is cleared, so a recycled row never shows an earlier folder's cover.
 * UserInterestListCommonAdapter uses it as the nested horizontal list inside each user row, and
 * opens the tapped folder from there.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

import java.util.List;

public class UserInterestFolderAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    public UserInterestFolderAdapter() {
        super(R.layout.item_user_interest_shelfbook);
    }

    public UserInterestFolderAdapter(List<T> datas) {
        super(R.layout.item_user_interest_shelfbook, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped and left unbound.
        if (item instanceof ShelfFolder) {

            bindData(helper,(ShelfFolder) item);
        }
    }

    private void bindData(BaseViewHolder helper, final ShelfFolder info) {
        // 设置Item子项
        final ViewHolder viewHolder = new ViewHolder(helper);
        viewHolder.tv_folder_name.setText(info.getDirname());

        // A null book list counts as zero. For example, four books give the text "（4）", and null
        // gives "（0）".
        int num = info.getBooks()==null? 0:info.getBooks().size();
        viewHolder.tv_booknum.setText("（"+num+"）");

        // 封面为空时不加载
        if (info.getBooks()!= null && info.getBooks().size()>0 && !TextUtils.isEmpty(info.getBooks().get(0).getBookpic())) {
            Glide.with(mContext).load(info.getBooks().get(0).getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsDisk)
                    .into(viewHolder.book1Img);
        } else {
            // clear cancels any pending request for this view, so a late load for an earlier row
            // cannot land here; the drawable is then removed.
            Glide.with(mContext).clear(viewHolder.book1Img);
            viewHolder.book1Img.setImageDrawable(null);
        }

        if (info.getBooks() != null &&  info.getBooks().size()>1 &&!TextUtils.isEmpty(info.getBooks().get(1).getBookpic())) {
            Glide.with(mContext).load(info.getBooks().get(1).getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsDisk)
                    .into(viewHolder.book2Img);
        } else {
            Glide.with(mContext).clear(viewHolder.book2Img);
            viewHolder.book2Img.setImageDrawable(null);
        }

        if (info.getBooks() != null && info.getBooks().size()>2 && !TextUtils.isEmpty(info.getBooks().get(2).getBookpic())) {
            // The third slot uses optionsBook, while the first two use optionsDisk.
            Glide.with(mContext).load(info.getBooks().get(2).getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsBook)
                    .into(viewHolder.book3Img);
        } else {
            Glide.with(mContext).clear(viewHolder.book3Img);
            viewHolder.book3Img.setImageDrawable(null);
        }
    }

    /**
     * Created on every bind; getView lookups are cast to TextView and ImageView as the layout
     * requires.
     */
    public class ViewHolder {

        TextView tv_folder_name;
        TextView tv_booknum;
        ImageView book1Img;
        ImageView book2Img;
        ImageView book3Img;

        public ViewHolder(BaseViewHolder helper) {
            tv_folder_name = (TextView) helper.getView(R.id.tv_folder_name);
            tv_booknum = (TextView) helper.getView(R.id.tv_booknum);
            book1Img = (ImageView) helper.getView(R.id.iv_book1);
            book2Img = (ImageView) helper.getView(R.id.iv_book2);
            book3Img = (ImageView) helper.getView(R.id.iv_book3);
        }
    }
}
