/*
 * Lists BookMixAToc chapters in item_book_read_toc_list rows showing only each chapter's name,
 * with no highlight, icons or theme handling; the ViewHolder finds the TextView once and
 * onBindViewHolder sets its text from the list passed to the constructor.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookMixAToc;

import java.util.List;

public class ChapterListForActivityAdapter extends RecyclerView.Adapter<ChapterListForActivityAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<BookMixAToc.mixToc.Chapters> datas;

    public ChapterListForActivityAdapter(List<BookMixAToc.mixToc.Chapters> datas, Context context) {
        this.datas = datas;
        this.mContext=context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_book_read_toc_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the chaptername field directly; a null name simply gives an empty row.
        holder.tvTocItem.setText(datas.get(position).chaptername);
    }

    @Override
    public int getItemCount() {
        // The size comes from the caller's list on each call.
        return datas.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        TextView tvTocItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTocItem = (TextView) itemView.findViewById(R.id.tvTocItem);
        }
    }
}
