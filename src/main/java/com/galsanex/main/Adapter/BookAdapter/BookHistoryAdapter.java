/*
 * Shows a list of HistoryBook records as item_portal_comm rows in a RecyclerView. The constructor
 * keeps the caller's list and context and builds one LayoutInflater; onCreateViewHolder inflates a
 * row, ViewHolder binds its views through ButterKnife, and onBindViewHolder fills in title, intro,
 * author, a Glide-loaded cover and up to two comma-separated tags. getItemCount reads the list
 * size on each call, so edits to the caller's list appear once the adapter is notified.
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
import com.galsanex.main.mvp.bean.HistoryBook;

import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<HistoryBook> datas;

    public BookHistoryAdapter(List<HistoryBook> datas, Context context) {
        this.datas = datas;
        this.mContext=context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView does
        // the attaching itself.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryBook bookInfo = datas.get(position);
        holder.booName.setText(bookInfo.getBookname());
        holder.bookDesc.setText(bookInfo.getIntro());
        holder.BookAuthor.setText(bookInfo.getAuthorname());
        Glide.with(mContext).load(datas.get(position).getBookpic()).into(holder.bookIcon);
        // Every branch sets both tag visibilities because holders are recycled and may still carry
        // the state of an earlier book. Traced: null or "" hides both; "," splits to an empty
        // array (trailing empties are dropped) and hides both; "a" or "a," shows only tag1 "a";
        // "a,,b" shows only "a"; "a,b,c" shows "a" and "b", ignoring the rest.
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
                } else {
                    // With ",b" the first part is empty, so tag1 is hidden (its text is still set
                    // to "") while tag2 shows "b".
                    holder.bookType1.setVisibility(TextUtils.isEmpty(numberArray[0]) ? View.GONE : View.VISIBLE);
                    holder.bookType2.setVisibility(View.VISIBLE);
                    holder.bookType1.setText(numberArray[0]);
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
     * The bound fields are package-private so the generated binder in this package can assign
     * them.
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
