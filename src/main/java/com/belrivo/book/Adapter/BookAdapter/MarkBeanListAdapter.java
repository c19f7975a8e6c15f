/*
 * Binds bookmark rows that show the chapter title and description, with the background and divider
 * chosen by the night flag. Each bind registers the delete icon as a child click view, so taps on
 * it reach the adapter's item-child click listener along with the tapped position.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.greendaot.bean.BookMarkBean;
import com.galsanex.main.R;

import java.util.List;

public class MarkBeanListAdapter extends BaseQuickAdapter<BookMarkBean, BaseViewHolder> {

    private boolean isNight;

    public MarkBeanListAdapter() {
        super(R.layout.item_book_read_mark_list);
    }

    public MarkBeanListAdapter(List<BookMarkBean> data) {
        super(R.layout.item_book_read_mark_list, data);
    }

    /**
     * Looks up the row's views from the recycled holder on each bind; it holds no state of its
     * own.
     */
    public class ViewHolder {
        TextView tvMarkItem;
        TextView tvMarkSubItem;
        LinearLayout parentView;
        View separateView;
        ImageView deleteItem;

        public ViewHolder(BaseViewHolder holder) {
            tvMarkItem = holder.getView(R.id.tvMarkItem);
            tvMarkSubItem = holder.getView(R.id.tvMarkItem_sub);
            parentView = holder.getView(R.id.list_prt);
            separateView = holder.getView(R.id.separate_view);
            deleteItem = holder.getView(R.id.delete_view);
            // Registering the delete icon here makes its taps go to the item-child click listener
            // instead of the row click.
            holder.addOnClickListener(R.id.delete_view);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, BookMarkBean item) {

        ViewHolder viewHolder = new ViewHolder(helper);
        viewHolder.tvMarkItem.setText(item.getChapterTitle());
        viewHolder.tvMarkSubItem.setText(item.getDesc());
        // Theme resources are reapplied on every bind so recycled rows match the current night
        // flag.
        viewHolder.parentView.setBackgroundResource(isNight ? R.drawable.theme_night_bg : R.drawable.theme_white_bg);
        viewHolder.separateView.setBackgroundResource(isNight ? R.color.chapter_content_text_1 : R.color.common_divider_channel);
    }


    /**
     * Refreshes every row so the new theme applies to rows already on screen.
     */
    public void setCurrentTheme(boolean isNight) {
        this.isNight = isNight;
        notifyDataSetChanged();
    }
}
