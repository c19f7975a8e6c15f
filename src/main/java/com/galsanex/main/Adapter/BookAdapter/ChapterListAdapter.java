/*
 * Builds the reader's table of contents from BookMixAToc chapters, one item_book_read_toc_list row
 * per chapter with a left icon. The chapter being read is orange with the activated icon; any
 * other chapter whose file from FileUtils.getChapterFile is longer than 10 gets the download icon,
 * otherwise the normal icon. setCurrentChapter and setCurrentTheme change the shared state and
 * rebind every row, and the isNight flag picks the row background and divider colour.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookMixAToc;
import com.galsanex.main.util.FileUtils;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<BookMixAToc.mixToc.Chapters> datas;
    /**
     * One-based: a value of 3 highlights the row at position 2.
     */
    private int currentChapter;
    private String bookId;
    /**
     * Starts false, so rows use the day theme until setCurrentTheme is called.
     */
    private boolean isNight;

    public ChapterListAdapter(List<BookMixAToc.mixToc.Chapters> datas, Context context, int currentChapter, String bookId) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
        this.bookId = bookId;
        this.currentChapter = currentChapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_book_read_toc_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTocItem.setText(datas.get(position).chaptername);
        // Compares with position+1 because currentChapter counts from one and positions from zero.
        if (currentChapter==position+1){
            holder.tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            holder.drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_activated);
        }else {
            // Other rows get the download icon when the row's own chapter file has
            // length() above 10.
            if (position < datas.size()
                    && FileUtils.getChapterFile(bookId, datas.get(position).chapterid).length() > 10) {
                holder.tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                holder.drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_download);
            } else {
                holder.tvTocItem.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                holder.drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_toc_item_normal);
            }
        }

//        显示目录：
//        正在阅读：丛书名称变为橙色
//        已下载：丛书名称变黑色，下载图标
//        未下载：丛书名称变黑色，无下载图标
        holder.drawable.setBounds(0, 0, holder.drawable.getMinimumWidth(), holder.drawable.getMinimumHeight());
        // setCompoundDrawables draws using the bounds set just above; unlike the
        // WithIntrinsicBounds variant it does not size the drawable itself.
        holder.tvTocItem.setCompoundDrawables(holder.drawable, null, null, null);

        // Background and divider are set on every bind so a recycled row follows the current theme
        // flag.
        holder.parentView.setBackgroundResource(isNight
                ? R.drawable.theme_night_bg
                : R.drawable.theme_white_bg);
        holder.separateView.setBackgroundResource(!isNight
                ? R.color.common_divider_channel
                : R.color.chapter_content_night);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 更新目录，即当前阅读章节提示
     */
    public void setCurrentChapter(int chapter) {
        currentChapter = chapter;
        // Rebinding every row also restores the icon and colour of the previously highlighted
        // chapter.
        notifyDataSetChanged();
    }

    /**
     * 白天黑夜模式切换
     */
    public void setCurrentTheme(boolean isNight) {
        this.isNight=isNight;
        // All rows rebind so their background and divider pick up the new flag.
        notifyDataSetChanged();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        TextView tvTocItem;
        LinearLayout parentView;
        View separateView;
        /**
         * Icon chosen for the row's last bind; every branch of onBindViewHolder assigns it before
         * its bounds are set.
         */
        Drawable drawable;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTocItem = (TextView) itemView.findViewById(R.id.tvTocItem);
            // The list_prt view must be a LinearLayout or this cast throws.
            parentView = (LinearLayout) itemView.findViewById(R.id.list_prt);
            separateView = (View) itemView.findViewById(R.id.separate_view);
        }


    }
}
