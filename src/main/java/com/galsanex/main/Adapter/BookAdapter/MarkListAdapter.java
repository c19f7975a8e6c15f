/*
 * Shows a list of BookMark entries in a RecyclerView. Each row has the mark's title, a
 * whitespace-stripped excerpt, a delete icon and a separator. The caller supplies the list, may
 * swap it through addAll, registers item and delete callbacks, and switches night mode through
 * setCurrentTheme. Both addAll and setCurrentTheme rebind every row, because all row state,
 * including click handlers and backgrounds, is applied only in onBindViewHolder.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.MyAdapter;
import com.galsanex.main.mvp.bean.BookMark;

import java.util.List;

public class MarkListAdapter extends RecyclerView.Adapter<MarkListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    /**
     * Backing rows. If this is null, getItemCount reports 0 and no row is ever bound.
     */
    private List<BookMark> datas;
    private MyAdapter.OnItemClickListener mOnItemClickListener;//自定义点击实现
    private MyAdapter.OnDeleteClickListener mOnDeleteClickListener;
    private String bookId;
    /**
     * Read on every bind to choose the row and divider backgrounds. False, the default, selects
     * the light drawables.
     */
    private boolean isNight;

    public MarkListAdapter(List<BookMark> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MarkListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_book_read_mark_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BookMark myItem = datas.get(position);
        holder.tvTocItem.setText(myItem.title);
        // Strips full-width spaces, ASCII spaces and line breaks, so "  第一章\n 开始" becomes "第一章开始".
        // A null desc sets empty text, so a recycled row does not keep the previous mark's
        // excerpt.
        if (myItem.desc != null) {
            holder.tvTocSubItem.setText(myItem.desc
                    .replaceAll("　", "")
                    .replaceAll(" ", "")
                    .replaceAll("\n", ""));
        } else {
            holder.tvTocSubItem.setText("");
        }
        // The handler reports the position captured when this row was bound, and callers use it as
        // an index into datas.
        if (mOnDeleteClickListener != null) {
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnDeleteClickListener.onDeleteClick(view, position);
                }
            });
        }
        if (mOnItemClickListener != null) {
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
        // Both backgrounds are set on every bind, so after the rebind in setCurrentTheme every
        // visible row matches the theme.
        holder.parentView.setBackgroundResource(isNight ? R.drawable.theme_night_bg : R.drawable.theme_white_bg);
        holder.separateView.setBackgroundResource(isNight ? R.color.chapter_content_night : R.color.common_divider_channel);
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Replaces the list reference rather than appending to it, then rebinds every row. Passing
     * null empties the view.
     */
    public void addAll(List<BookMark> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTocItem;
        TextView tvTocSubItem;
        LinearLayout parentView;
        View separateView;
        ImageView deleteItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTocItem = (TextView) itemView.findViewById(R.id.tvMarkItem);
            tvTocSubItem = (TextView) itemView.findViewById(R.id.tvMarkItem_sub);
            parentView = (LinearLayout) itemView.findViewById(R.id.list_prt);
            separateView = itemView.findViewById(R.id.separate_view);
            deleteItem=(ImageView)itemView.findViewById(R.id.delete_view);
        }
    }

    /**
     * A handler is attached only to rows bound after this listener is set, because
     * onBindViewHolder skips the delete icon while the field is null.
     */
    public void setOnDeleteClickListener(MyAdapter.OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setOnItemClickListener(MyAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Has the same (view, position) shape as the MyAdapter callbacks that the setters accept and
     * that the bind step invokes.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stores the flag and rebinds all rows, since backgrounds are applied only in
     * onBindViewHolder.
     */
    public void setCurrentTheme(boolean isNight) {
        this.isNight=isNight;
        notifyDataSetChanged();
    }
}
