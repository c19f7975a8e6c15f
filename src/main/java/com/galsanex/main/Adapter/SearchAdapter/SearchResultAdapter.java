/*
 * Shows HistoryBook entries in rows of the item_seach_book layout. onBindViewHolder writes the
 * book name into four text views and the chapter name into the source view. The adapter keeps the
 * caller's list reference, so the row count follows that list.
 */
package com.galsanex.main.Adapter.SearchAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.HistoryBook;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<HistoryBook> datas;

    public SearchResultAdapter(List<HistoryBook> datas,Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_seach_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every call reads the element at position again from the list. The name fills the name,
        // description and both type views.
        holder.booName.setText(datas.get(position).getBookname());
        holder.bookDesc.setText(datas.get(position).getBookname());
        holder.bookType1.setText(datas.get(position).getBookname());
        holder.bookType2.setText(datas.get(position).getBookname());
        // The chapter name is the only field that differs from the book name in the row.
        holder.bookResource.setText(datas.get(position).getChaptername());
    }


    @Override
    public int getItemCount() {
        // The count equals the list size, with no extra or reserved rows.
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView booName ;
         TextView bookDesc ;
        ImageView bookIcon ;
         TextView bookType1 ;
         TextView bookType2 ;
         TextView bookResource ;


        /**
         * Each view is found once when the holder is created. Binding then only sets text on the
         * stored fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            booName = (TextView) itemView.findViewById(R.id.book_name);
            bookDesc = (TextView) itemView.findViewById(R.id.book_desc);
            bookIcon = (ImageView) itemView.findViewById(R.id.Book_icon);
            bookType1 = (TextView) itemView.findViewById(R.id.book_type1);
            bookType2 = (TextView) itemView.findViewById(R.id.book_type2);
            bookResource = (TextView) itemView.findViewById(R.id.book_src);
        }
    }
}
