/*
 * Lists BookCoupon entries in a RecyclerView with item_user_vonder rows, showing the amount, a
 * formatted sub line, an expiry status and the creation date. For each row, onBindViewHolder reads
 * the current time as text and compares it with the coupon's expiry text. The result picks either
 * a dated due line in orange or an expired line in the other color.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.util.TimeUtils;

import java.util.List;

/**
 * 用户的书券;
 * 这个是在书券中加入处理过期信息!!!!!!!!
 */
public class UserCouponAdapter extends RecyclerView.Adapter<UserCouponAdapter.ViewHolder>{
    private List<BookCoupon> datas;
    private LayoutInflater mLiLayoutInflater; //得到一个LayoutInflater对象用来导入布局
    private Context mContext;

    public UserCouponAdapter(List<BookCoupon> datas, Context context) {
        this.datas = datas;
        mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_user_vonder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookCoupon bookCoupon = datas.get(position);

        // The comparison below is a plain string comparison. It follows time order only if
        // getExpiretime uses this same zero-padded yyyy-MM-dd HH:mm:ss layout, because the first
        // differing digit then decides.
        String currTime = TimeUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");

        holder.titleView.setText(bookCoupon.getAmount()+"书券");
        // The string resource is formatted with 0 as its argument and then parsed as HTML, so any
        // markup in it becomes styled text.
        holder.titleSub.setText(Html.fromHtml(mContext.getString(R.string.bookcoupon_numb,0)));

        // A result greater than zero means the expiry text sorts after now. An expiry equal to the
        // current second compares as 0 and falls to the expired branch.
        if(bookCoupon.getExpiretime().compareTo(currTime) > 0) {
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.titleSubEnd.setText(bookCoupon.getExpiretime()+"到期");
        }else{
            // Color and text are both set in each branch because a recycled holder keeps whatever
            // the previous coupon left.
            holder.titleSubEnd.setTextColor(mContext.getResources().getColor(R.color.chapter_content_night));

            holder.titleSubEnd.setText("已过期");
        }

        holder.timeView.setText(bookCoupon.getCreatedate());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_view)
        TextView titleView;
        @Bind(R.id.title_sub)
        TextView titleSub;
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
