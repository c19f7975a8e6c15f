/*
 * Shows shelf books in a RecyclerView, one item_linear row per ShelfBook. A row before the last
 * position that is not flagged isLastBook is drawn as a book: title, read and updated chapter
 * text, cover and an optional delete icon. The last position, when flagged isLastBook, shows only
 * the jump icon. Clicks on a row and on its delete icon go to listeners that are attached during
 * binding, so a listener set later reaches a row only once it is rebound. The adapter-wide
 * showDelete flag shows every delete icon and clears each book's own flag as rows bind;
 * isShowDeleteItem reports whether any book still has its own flag.
 */
package com.galsanex.main.ThirdView.BookRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.ShelfBook;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

/**
 * 书架书籍列表adapter
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Adapter-wide edit mode. While it is true, every bound book row shows its delete icon.
     */
    private boolean showDelete = false;
    private boolean showDeleteItem = false;
    /**
     * Held by reference, so outside changes to the list show up on the next bind or count.
     */
    private List<ShelfBook> bookData;

    public MyAdapter(List<ShelfBook> datas, Context context) {
        this.bookData = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_linear, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A row that matches neither branch, such as a last entry not flagged isLastBook, keeps
        // whatever views its recycled holder last showed.
        if ((position < (bookData.size() - 1)) && (!bookData.get(position).isLastBook())) {
            holder.contentAllView.setVisibility(View.VISIBLE);
            holder.jumpIcon.setVisibility(View.GONE);

            holder.tv_title.setText(bookData.get(position).getBookname());
            String readChapterName =  bookData.get(position).getChaptername();
            // Each string resource is formatted with the chapter name or chapter order and then
            // parsed as HTML, so markup in the resource appears as styled text.
            holder.tv_reading.setText(Html.fromHtml(mContext.getString(R.string.had_read_chapter, readChapterName)));
            holder.tv_chapter_num.setText(Html.fromHtml(mContext.getString(R.string.had_update_chapter, bookData.get(position).getChapterorder())));
            // A null or empty cover URL skips loading and leaves img as it was.
            if (!TextUtils.isEmpty(bookData.get(position).getBookpic())) {
                Glide.with(mContext)
                        .load(bookData.get(position).getBookpic())
                        .apply(GlideRequestOptionsUtil.optionsDisk)
                        .into(holder.img);
            }
            //添加一个点击事件
            if (mOnItemClickListener != null) {
                // position is captured when the row binds, so the callback reports the index the
                // row had at its last bind.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }
            if (mOnDeleteClickListener != null) {
                holder.deleteLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnDeleteClickListener.onDeleteClick(v, position);
                    }
                });
            }
            // Example: with showDelete true, a book flagged showDelete shows its icon and loses
            // its own flag. If showDelete later turns false and the row rebinds, that icon hides
            // because the book's flag is now false.
            if (showDelete) {
                holder.deleteLog.setVisibility(View.VISIBLE);
                if (bookData.get(position).isShowDelete()) {
                    bookData.get(position).setShowDelete(false);
                }
            } else {
                if (bookData.get(position).isShowDelete()) {
                    holder.deleteLog.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteLog.setVisibility(View.GONE);
                }

            }
        } else if ((position == (bookData.size() - 1)) && (bookData.get(position).isLastBook())) {
            // The jump row always hides the delete icon, whatever showDelete is, and gets no
            // delete listener.
            holder.contentAllView.setVisibility(View.GONE);
            holder.jumpIcon.setVisibility(View.VISIBLE);
            holder.deleteLog.setVisibility(View.GONE);

            if (mOnItemClickListener != null) {
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound.
        return bookData == null ? 0 : bookData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_item)

        RelativeLayout ll_item;
        @Bind(R.id.tv_title)

        TextView tv_title;

        @Bind(R.id.tv_chapter_info)

        TextView tv_reading;

        @Bind(R.id.chapter_number)

        TextView tv_chapter_num;
        @Bind(R.id.img)

        ImageView img;
        @Bind(R.id.delete_icon)

        ImageView deleteLog;
        @Bind(R.id.jump_icon)

        ImageView jumpIcon;

        @Bind(R.id.content_view)
        LinearLayout contentAllView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建RecyclerView的OnItemClickListener的接口
     */
    public static interface OnItemClickListener {
        /**
         * position is the adapter index captured when the clicked row was last bound.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 创建RecyclerView的OnDeleteClickListener的接口
     */
    public static interface OnDeleteClickListener {
        /**
         * Called from the delete icon of book rows only, never from the jump row.
         */
        void onDeleteClick(View view, int position);
    }

    /**
     * 设置RecyclerView的OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        // Changing this does not refresh any rows; the new state appears only as rows are rebound.
        this.showDelete = showDelete;
    }

    public boolean isShowDeleteItem() {
        // Checks books in order and stops at the first one with its own showDelete flag. An empty
        // list gives false.
        boolean isshow = false;
        for (int i = 0; i < bookData.size(); i++) {
            if (bookData.get(i).isShowDelete()) {
                isshow = true;
                break;
            }
        }
        return isshow;
    }
}
