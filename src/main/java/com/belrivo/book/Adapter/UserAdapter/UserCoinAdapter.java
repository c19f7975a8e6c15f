/*
 * A RecyclerView adapter that lists coin history entries. Each row is inflated once per holder,
 * with Butter Knife binding its three text views, and onBindViewHolder writes the description, the
 * signed value coloured by sign, and the creation date.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivo.book.mvp.bean.ExCoinHistory;
import com.galsanex.main.R;

import java.util.List;

public class UserCoinAdapter extends RecyclerView.Adapter<UserCoinAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so no binding takes place.
     */
    private List<ExCoinHistory> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;

    public UserCoinAdapter(List<ExCoinHistory> _data, Context mContext) {
        this.datas = _data;
        this.mContext = mContext;

        mLiLayoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_user_coin, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExCoinHistory item = datas.get(position);

        holder.titleView.setText(item.getDescription());
        // Positive values use colorPrimary, while zero and negative use the other colour. For
        // example, 5 shows "5" in the primary colour and -3 shows "-3" in the other.
        if (item.getValue() > 0) {
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.chapter_content_text_1));
        }
        // Concatenating with an empty string turns the value into its text form.
        holder.titleSubEnd.setText("" + item.getValue());

        holder.timeView.setText(item.getCreate_date());

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.title_sub_end)
        TextView titleSubEnd;
        @BindView(R.id.time_view)
        TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // UserCoinAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
