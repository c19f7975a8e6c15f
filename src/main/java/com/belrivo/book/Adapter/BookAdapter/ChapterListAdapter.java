/*
 * Binds chapter rows for either a listening chapter list or a reading table of contents, chosen by
 * the layout id the adapter was built with; any other layout gets no binding. currentChapter holds
 * a chapter order value that is compared with each item's order to highlight the active row, and
 * it is treated as 1-based when scrolling. The night flag only affects the table-of-contents
 * layout.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.galsanex.main.R;

import java.util.List;

public class ChapterListAdapter extends BaseQuickAdapter<Charpter, BaseViewHolder> {

    /**
     * Holds an order value, not a list position, and stays 0 when set by neither a constructor nor
     * a setter.
     */
    private int currentChapter;
    private boolean isNight;

    public ChapterListAdapter() {
        super(R.layout.item_book_read_toc_list);
    }

    public ChapterListAdapter(List<Charpter> data, int currentChapter) {
        super(R.layout.item_book_read_toc_list, data);
        this.currentChapter = currentChapter;
    }

    public ChapterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ChapterListAdapter(List<Charpter> data, int layoutResId, int currentChapter) {
        super(layoutResId, data);
        this.currentChapter = currentChapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Charpter item) {

        // Listening layout: only the active chapter gets the primary colour and the reading icon,
        // and other rows clear the icon so recycled views lose it.
        if (mLayoutResId == R.layout.item_book_listen_chapter_list) {
            TextView tvTitle = (TextView) helper.getView(R.id.tvTocItem);
            tvTitle.setText(item.getChaptername());
            if (currentChapter == item.getChapterorder()) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_read_reading, 0, 0, 0);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.chapter_content_text_1));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (mLayoutResId == R.layout.item_book_read_toc_list) {

            TextView tvTocItem = (TextView) helper.getView(R.id.tvTocItem);
            LinearLayout parentView = (LinearLayout) helper.getView(R.id.list_prt);
            View separateView = helper.getView(R.id.separate_view);
            ImageView download = (ImageView) helper.getView(R.id.chapter_down_finish);
            tvTocItem.setText(item.getChaptername());

            // The download mark depends on whether the repository reports this chapter as cached,
            // which is checked on every bind.
            if (BookRepository.getInstance().isCacheBookChapter(item.getBookid(), item.getChapterid())) {
                download.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.GONE);
            }
            // The item's own read flag short-circuits the repository lookup when it is already
            // true.
            boolean isReadChapter = item.isReadRecord() || BookRepository.getInstance().isReadChapter(item.getBookid(), item.getChapterid());

            // Priority is current chapter first, then read, then normal, so the current chapter
            // shows the activated icon even if it has been read.
            if (currentChapter == item.getChapterorder()) {
                tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_activated);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds must
                // be set first or the icon has no size.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvTocItem.setCompoundDrawables(leftDrawable, null, null, null);
            } else if (isReadChapter) {
                tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));

                Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_download);

                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvTocItem.setCompoundDrawables(leftDrawable, null, null, null);
            } else {
                tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));

                Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_normal);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvTocItem.setCompoundDrawables(leftDrawable, null, null, null);
            }
            // Background and divider are reapplied on every bind so recycled rows follow the
            // current theme.
            parentView.setBackgroundResource(isNight ? R.drawable.theme_night_bg : R.drawable.theme_white_bg);
            separateView.setBackgroundResource(isNight ? R.color.chapter_content_text_1 : R.color.common_divider_channel);
        }
    }


    /**
     * Only redraws the rows for the new highlight and does not scroll.
     */
    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
        notifyDataSetChanged();
    }

    /**
     * Data is replaced before scrolling, so the target position is checked against the new item
     * count.
     */
    public void setCurrentChapter(int currentChapter, List<Charpter> chapters) {
        this.currentChapter = currentChapter;
        setNewData(chapters);
        scrollToPositionByOrder(currentChapter);
    }

    public void setCurrentTheme(boolean isNight) {
        this.isNight = isNight;
        notifyDataSetChanged();
    }

    /**
     * Orders are 1-based, so order 5 scrolls to position 4; order 0, or one past the item count,
     * is ignored. This assumes that list positions follow chapter order.
     */
    public void scrollToPositionByOrder(int order) {
        int rialPosition = order - 1;
        if (rialPosition >= 0 && rialPosition < getItemCount()) {
            scrollToPosition(rialPosition);
        }
    }

    public void scrollToPosition(int position) {
        // getRecyclerView is null until the adapter is attached, and the call is silently skipped
        // then.
        if (getRecyclerView() != null && position >= 0 && position < getItemCount()) {
            getRecyclerView().scrollToPosition(position);
        }
    }
}
