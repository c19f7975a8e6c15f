/*
 * Supplies rows for a RecyclerView from a list of ExCoinHistory entries, each row inflated from
 * item_portal_comm. The constructor stores the list and an inflater built from the context.
 * onCreateViewHolder wraps each inflated row in a ViewHolder that binds its six views once.
 * onBindViewHolder is handed positions from 0 up to getItemCount minus one.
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

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.ExCoinHistory;

import java.util.List;

public class UserCountPayAdapter extends RecyclerView.Adapter<UserCountPayAdapter.ViewHolder>{
    /**
     * The list is shared with the caller, not copied, so getItemCount returns its current size.
     */
    private List<ExCoinHistory> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserCountPayAdapter(List<ExCoinHistory> datas, Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // List.get throws for a position outside the list.
        ExCoinHistory bookInfo = datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_pic)
        ImageView bookIcon;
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

        /**
         * Binding here ties the lookup cost to holder creation rather than to each rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
