/*
 * Feeds a list of MessageData items to a RecyclerView, one row per item, using the
 * item_portal_comm layout. The constructor keeps the caller's list and builds an inflater from the
 * context. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder is then called for each position below getItemCount.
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

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.MessageData;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder>{
    /**
     * This is the caller's own list, kept by reference. Its size is what getItemCount reports, so
     * after changing it the caller has to notify the adapter.
     */
    private List<MessageData> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserAdapter(List<MessageData> datas, Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to the RecyclerView.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie in 0..datas.size()-1, otherwise List.get throws.
        MessageData bookInfo = datas.get(position);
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

        /**
         * Binding in the constructor means each recycled holder looks up its views once, not on
         * every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
