/*
 * Backs a RecyclerView with a list of ExCoinBayHistory entries, inflating item_portal_comm for
 * each row. The list is held by reference, so its size drives getItemCount. onCreateViewHolder
 * inflates a row and its ViewHolder binds six views through ButterKnife; after that,
 * onBindViewHolder receives each position.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivo.book.mvp.bean.ExCoinBayHistory;
import com.galsanex.main.R;

import java.util.List;

public class UserCountInfoAdapter extends RecyclerView.Adapter<UserCountInfoAdapter.ViewHolder>{
    /**
     * The list is not copied, so the caller's edits show up in the list only after the adapter is
     * notified of them.
     */
    private List<ExCoinBayHistory> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserCountInfoAdapter(List<ExCoinBayHistory> datas, Context context) {
        this.datas = datas;
        mContext = context;
        // Built once from the context so that every row inflation reuses it.
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Valid positions are 0 through datas.size()-1; anything else makes List.get throw.
        ExCoinBayHistory bookInfo = datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_pic)
        ImageView bookIcon;
        @BindView(R.id.book_name)
        TextView booName;
        @BindView(R.id.book_sum)
        TextView bookDesc;
        @BindView(R.id.book_tag1)
        TextView bookType1;
        @BindView(R.id.book_tag2)
        TextView bookType2;
        @BindView(R.id.book_author)
        TextView BookAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
