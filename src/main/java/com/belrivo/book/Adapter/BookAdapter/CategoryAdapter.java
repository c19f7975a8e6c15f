/*
 * Binds one category's name and up to two icons from its icon list into category_item_layout;
 * CategoryPorletAdapter uses it as the inner grid adapter for each section.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public CategoryAdapter(List<Category> datas) {
        super(R.layout.category_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {

        TextView nameTv = holder.getView(R.id.category_name);
        ImageView iconIV1 = holder.getView(R.id.category_icon1), iconIV2 = holder.getView(R.id.category_icon2);

        nameTv.setText(item.getName());
        // Pending Glide loads and old images are cleared first, so a recycled row whose category
        // has fewer icons does not keep the previous category's icons or receive a late load.
        Glide.with(mContext).clear(iconIV1);
        Glide.with(mContext).clear(iconIV2);
        iconIV1.setImageDrawable(null);
        iconIV2.setImageDrawable(null);

        // A null icon list leaves both icons blank; a list with one entry fills only iconIV1.
        if (item.getIconList() != null) {
            if (item.getIconList().size() > 0) {
                Glide.with(mContext).load(item.getIconList().get(0)).apply(GlideRequestOptionsUtil.optionsBook).into(iconIV1);
            }
            if (item.getIconList().size() > 1) {
                Glide.with(mContext).load(item.getIconList().get(1)).apply(GlideRequestOptionsUtil.optionsBook).into(iconIV2);
            }
        }

    }
}
