package com.belrivo.book.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

import java.util.List;

/**
 * Book covers as cards for the carousel of a book list. A tap reports the card and its position.
 */
public class BookImageCardAdapter extends RecyclerView.Adapter<BookImageCardAdapter.ViewHolder> {

    private List<Book> items;
    private OnItemClickListener onItemClickListener;

    public BookImageCardAdapter(List<Book> items) {
        this.items = items;
    }

    public void setItems(List<Book> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_image_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Book book = items.get(position);
        holder.bookName.setText(book.getBookname());
        Glide.with(holder.itemView.getContext())
                .load(book.getBookpic())
                .apply(GlideRequestOptionsUtil.optionsRackBg)
                .into(holder.bookPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int adapterPos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookPic;
        TextView bookName;

        ViewHolder(View itemView) {
            super(itemView);
            bookPic = itemView.findViewById(R.id.book_pic);
            bookName = itemView.findViewById(R.id.book_name);
        }
    }
}
