/*
 * Lists Charpter records as item_chapter_list rows, one chapter name per row; the ViewHolder looks
 * up its single TextView once, and onBindViewHolder only sets that text from the caller's list.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.Charpter;

import java.util.List;

public class ChapterListDetailAdapter extends RecyclerView.Adapter<ChapterListDetailAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<Charpter> datas;

    public ChapterListDetailAdapter(List<Charpter> datas, Context context) {
        this.datas = datas;
        this.mContext=context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_chapter_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text changes per bind; the row has no other state to reset when recycled.
        holder.tvTocItem.setText(datas.get(position).getChaptername());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the caller must notify the adapter after changing the list.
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
