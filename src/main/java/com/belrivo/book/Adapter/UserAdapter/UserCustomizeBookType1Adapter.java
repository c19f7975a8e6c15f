/*
 * Binds Category items into list rows that show the name, a highlight for the item last passed to
 * onClickItem, and a count label. convert compares each item by reference with currentCategor, so
 * a click stores the item and then rebinds every row through notifyDataSetChanged. The count label
 * always gets getChildCheckedNum as text, but is shown only when isChecked() returns 1.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Category;
import com.galsanex.main.R;

/**
 * Type1 用户自定义书籍列表项显示 - 左边不显示选择框
 */
public class UserCustomizeBookType1Adapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * Item last passed to onClickItem. It is null until the first click, so no row is highlighted
     * at first.
     */
    private Category currentCategor;

    public UserCustomizeBookType1Adapter() {
        super(R.layout.item_user_customize_book_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tv_name.setText(item.getName());

        // Reference comparison: a distinct Category object with the same data does not match.
        if (currentCategor == item) {
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FD6B05));
            viewHolder.v_indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_1D1D1D));
            viewHolder.v_indicator.setVisibility(View.GONE);
        }
        if (item.isChecked() == 1) {
            viewHolder.tv_indicator_num.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout, so names stay aligned whether or
            // not the count shows.
            viewHolder.tv_indicator_num.setVisibility(View.INVISIBLE);
        }
        viewHolder.tv_indicator_num.setText("" + item.getChildCheckedNum());
    }

    public void onClickItem(Category item) {
        // With no data list the click is ignored and the current item stays as it was.
        if (getData() == null) {
            return;
        }

        currentCategor = item;
        item.isChecked();
        // Both the old and the new current rows need to be rebound, so every row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Built again on each convert call from findViewById lookups on the row's view.
     */
    public class ViewHolder {
        TextView tv_name;
        View v_indicator1;
        View v_indicator;
        //checkbox 右边黄色现实已经选择的个数
        TextView tv_indicator_num;

        public ViewHolder(View view) {
            tv_name = (view.findViewById(R.id.tv_name));
            v_indicator = (view.findViewById(R.id.v_indicator));
            v_indicator1 = (view.findViewById(R.id.v_indicator1));
            tv_indicator_num = (view.findViewById(R.id.tv_indicator_num));
        }
    }
}
