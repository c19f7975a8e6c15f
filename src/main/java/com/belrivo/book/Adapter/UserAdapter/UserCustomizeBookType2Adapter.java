/*
 * Binds Category items into rows that have a check icon and a name, and, when showIndicator1 is
 * set, a marker and colored text for the current item. onClickItem toggles the check state on
 * checkbox clicks and keeps one rule: the item with id 0 and all other items exclude each other.
 * It then records the clicked item as current and rebinds all rows. Subclasses supply onCheckBox,
 * which convert wires to the check icon only when showIndicator1 is true.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Category;
import com.galsanex.main.R;

import java.util.List;

/**
 * Type2 用户自定义书籍 , 左边有选择框
 */
public abstract class UserCustomizeBookType2Adapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * Item from the last onClickItem call, compared by reference in convert.
     */
    private Category currentCategor;
    /**
     * Fixed at construction. It decides whether the icon gets a click listener and whether the
     * current-item marker and text color are used.
     */
    private boolean showIndicator1;//是否显示指示点

    public UserCustomizeBookType2Adapter(boolean showIndicator1) {
        super(R.layout.item_user_customize_book_item2);
        this.showIndicator1 = showIndicator1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Category item) {
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tv_name.setText(item.getName());
        if (showIndicator1) {
            viewHolder.iv_check_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckBox(v, item);
                }
            });
        }
        // Only the icon differs between the two branches. v_indicator1 is INVISIBLE (keeping its
        // space) when showIndicator1 is set, and GONE otherwise.
        if (item.isChecked() == 1) {//check
            viewHolder.iv_check_icon.setImageResource(R.drawable.button_check_selected);
            if (showIndicator1) {
                viewHolder.v_indicator1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.v_indicator1.setVisibility(View.GONE);
            }
        } else {//unchecked
            viewHolder.iv_check_icon.setImageResource(R.drawable.button_check_default);
            if (showIndicator1) {
                viewHolder.v_indicator1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.v_indicator1.setVisibility(View.GONE);
            }
        }
        // The default color is set first so that a recycled row that was highlighted does not keep
        // color_FD6B05.
        viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_1D1D1D));
        // The marker and highlight color apply only when showIndicator1 is set; without it no row
        // looks current.
        if (showIndicator1 && item == currentCategor) {
            viewHolder.v_indicator1.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FD6B05));
        }
    }

    /**
     * With isCheckBoxClick false only the current item moves, and check states stay unchanged.
     */
    public void onClickItem(Category item, boolean isCheckBoxClick) {
        //checkbox切换
        if (isCheckBoxClick) {
            if (item.isChecked() == 1) {
                item.setUnChecked();
            } else {
                //找到所有子背分类项
                List<Category> list = getData();
                if (list != null) {
                    for (Category categor : list) {
                        //子分类项置为不选中
                        if (item.getId() == 0 || categor.getId() == 0) {//同时选定 排除和其他所有选择互斥
                            categor.setUnChecked();
                        }
                    }
                }
                // Set after the loop, because the loop may have cleared this same item (always
                // when its id is 0).
                item.setChecked();
            }
        }

        currentCategor = item;
        notifyDataSetChanged();
    }

    /**
     * unchecked all
     */
    private void unCheckAll() {
        List<Category> list = getData();
        if (list == null) {
            return;
        }

        for (Category item : list) {
            item.setUnChecked();
        }
    }

    /**
     * Called from the check icon's listener with the tapped view and the row's item. It is only
     * wired when showIndicator1 is true.
     */
    public abstract void onCheckBox(View view, Category item);

    public class ViewHolder {
        TextView tv_name;
        ImageView iv_check_icon;
        View v_indicator1;


        public ViewHolder(View view) {
            tv_name = (view.findViewById(R.id.tv_name));
            iv_check_icon = (view.findViewById(R.id.iv_check_icon));
            v_indicator1 = (view.findViewById(R.id.v_indicator1));
        }
    }
}
