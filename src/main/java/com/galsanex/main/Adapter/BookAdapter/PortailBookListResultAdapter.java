/*
 * Adapts SpecialBookList entries to RecyclerView rows. Each row shows the list's title and intro,
 * a cover taken from its first book, and a count of the books it holds. The holder constructor
 * fills the views with ButterKnife, and Glide loads covers using the shared optionsBook request
 * options.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.mvp.bean.SpecialBookList;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

/**
 *专题书单的书籍信息二级目录  另一页面书单列表的Adapter
 */

public class PortailBookListResultAdapter extends RecyclerView.Adapter<PortailBookListResultAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<SpecialBookList> datalList;

    public PortailBookListResultAdapter(List<SpecialBookList> datas, Context mContext) {
        this.datalList = datas;
        this.mContext = mContext;
        this.mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PortailBookListResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_special_book_list, parent, false));     //recyclerView的行布局文件
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialBookList bookInfo = datalList.get(position);
        holder.booName.setText(bookInfo.getTitle());
        // The list's intro text goes into the field named BookAuthor.
        holder.BookAuthor.setText(bookInfo.getIntro());

        // The cover comes from the first book of the list, which must be a Book for the cast.
        // An empty list shows no cover.
        if (!bookInfo.getBooks().isEmpty()) {
            Glide.with(this.mContext)
                    .load(((Book) bookInfo.getBooks().get(0)).getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsBook)
                    .into(holder.bookIcon);
        } else {
            // Clearing cancels any pending load and empties the image, so a recycled holder does
            // not show the cover of the row it displayed before.
            Glide.with(this.mContext).clear(holder.bookIcon);
        }

        // book_number is formatted with the size of the books list, so a list of 12 books passes
        // 12 as the format argument.
        holder.bookType1.setText(mContext.getResources().getString(R.string.book_number, bookInfo.getBooks().size()));
    }

    @Override
    public int getItemCount() {
        return datalList != null ? datalList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_name_title)
        TextView booName;
        @Bind(R.id.book_tag1)
        TextView bookType1;
        @Bind(R.id.book_author)
        TextView BookAuthor;
        @Bind(R.id.book_pic)
        ImageView bookIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
