/*
 * Shows a list of MsgInfo messages in a RecyclerView using item_message rows. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its seven views once through ButterKnife.
 * onBindViewHolder then fills the title, creation time and intro from the item at the position,
 * and asks Glide to load the item's url into the message_url image. The list is kept by reference,
 * so its size decides getItemCount.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.MsgInfo;

import java.util.List;

/**
 * Desc: 用户消息adapter
 */
public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ViewHolder>{
    private List<MsgInfo> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserMessageAdapter(List<MsgInfo> datas, Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MsgInfo bookInfo = datas.get(position);

        holder.message_title.setText(bookInfo.getTitle());
        // Prefixing an empty string turns whatever getCreatedate returns into text, so setText
        // never gets a bare int that it would read as a resource id.
        holder.message_time.setText(""+bookInfo.getCreatedate());
        holder.message_content_first.setText(bookInfo.getIntro());
        // Glide.with(mContext) ties the request to the context's lifecycle. Calling into() on a
        // recycled ImageView replaces the earlier row's pending request, so an image for a row
        // that has scrolled away does not land in this holder.
        Glide.with(mContext)
                 .load(datas.get(position).getUrl())
                .into(holder.message_url);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.message_time)
        TextView message_time;
        @Bind(R.id.message_content_first)
        TextView message_content_first;
        @Bind(R.id.message_content)
        TextView message_content;
        @Bind(R.id.message_url)
        ImageView message_url;
        @Bind(R.id.show_close)
        ImageView show_close;
        @Bind(R.id.all_info)
        LinearLayout all_info;

        /**
         * Binding once at creation lets onBindViewHolder use the fields directly on every rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
