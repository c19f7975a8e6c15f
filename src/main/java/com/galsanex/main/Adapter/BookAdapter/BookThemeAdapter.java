/*
 * Shows a list of Book records as item_portal_comm rows in a RecyclerView. The constructor stores
 * the caller's list and context and creates one LayoutInflater; onCreateViewHolder inflates a row,
 * ViewHolder binds it with ButterKnife, and onBindViewHolder sets title, intro, author, a
 * Glide-loaded cover and up to two comma-separated tags. The list is read on every call, so
 * changes to it appear after the adapter is notified.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

public class BookThemeAdapter extends RecyclerView.Adapter<BookThemeAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<Book> datas;

    public BookThemeAdapter(List<Book> datas, Context context) {
        this.datas = datas;
        this.mContext=context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, RecyclerView attaches the row.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Book bookInfo = datas.get(position);
        holder.booName.setText(bookInfo.getBookname());
        holder.bookDesc.setText(bookInfo.getIntro());
        holder.BookAuthor.setText(bookInfo.getAuthorname());
        Glide.with(mContext).load(datas.get(position).getBookpic()).into(holder.bookIcon);
        // Both tag views get a visibility in each branch since recycled holders keep the last
        // book's state. Traced: "" hides both; "," yields an empty array and hides both; "a" or
        // "a,,b" shows only tag1; "a,b" shows both.
        if (!TextUtils.isEmpty(bookInfo.getTag())){
            String[] numberArray = bookInfo.getTag().split(",");
            if (numberArray == null || numberArray.length == 0) {
                holder.bookType1.setVisibility(View.GONE);
                holder.bookType2.setVisibility(View.GONE);
            } else {
                if ( numberArray.length == 1 || TextUtils.isEmpty(numberArray[1])) {
                    holder.bookType2.setVisibility(View.GONE);
                    holder.bookType1.setVisibility(View.VISIBLE);
                    holder.bookType1.setText(numberArray[0]);
                } else if (!TextUtils.isEmpty(numberArray[0])&&!TextUtils.isEmpty(numberArray[1])){
                    holder.bookType1.setVisibility(View.VISIBLE);
                    holder.bookType2.setVisibility(View.VISIBLE);
                    holder.bookType1.setText(numberArray[0]);
                    holder.bookType2.setText(numberArray[1]);
                } else {
                    // ",b" lands here: tag1 is hidden and keeps whatever text it had, tag2 shows
                    // "b".
                    holder.bookType1.setVisibility(View.GONE);
                    holder.bookType2.setVisibility(View.VISIBLE);
                    holder.bookType2.setText(numberArray[1]);
                }
            }
        }else {
            holder.bookType1.setVisibility(View.GONE);
            holder.bookType2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Fields stay package-private so the generated binder in this package can set them.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        @Bind(R.id.book_name)
        TextView booName;
        @Bind(R.id.book_sum)
        TextView bookDesc;
        @Bind(R.id.book_tag1)
        TextView bookType1;
        @Bind(R.id.book_tag2)
        TextView bookType2;
        @Bind(R.id.book_author)
        TextView BookAuthor;
        @Bind(R.id.book_pic)
        ImageView bookIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
