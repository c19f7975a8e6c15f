/*
 * Shows a list of ExCoinHistory entries in a RecyclerView using item_user_coin rows. Each row
 * shows the entry's description, its value colored by sign, and its creation date. The ViewHolder
 * caches the three TextViews, so onBindViewHolder only sets text and color.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.ExCoinHistory;

import java.util.List;

public class UserCoinAdapter extends RecyclerView.Adapter<UserCoinAdapter.ViewHolder>{
    private List<ExCoinHistory> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserCoinAdapter(List<ExCoinHistory> datas, Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_user_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExCoinHistory exCoinHistory = datas.get(position);

        holder.titleView.setText(exCoinHistory.getDescription());

        // Only strictly positive values get orange; zero and negatives share the other color. For
        // example, 5 is orange while 0 and -3 are not.
        if(exCoinHistory.getValue()>0) {
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            // Both branches set a color because holders are recycled; without the else, a row
            // could keep the orange left by an earlier positive entry.
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.chapter_content_night));
        }
        // Concatenating with an empty string turns the value into text, for example -3 becomes
        // "-3". A bare int passed to setText would instead be read as a string resource id.
        holder.titleSubEnd.setText(""+exCoinHistory.getValue());

        holder.timeView.setText(exCoinHistory.getCreate_date());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_view)
        TextView titleView;
        @Bind(R.id.title_sub_end)
        TextView titleSubEnd;
        @Bind(R.id.time_view)
        TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
