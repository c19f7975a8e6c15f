/*
 * Shows a fixed list of BookCoupon items in a RecyclerView, one row per coupon. Each bind sets the
 * amount, and a remaining-balance line only when the balance is below the amount. It compares the
 * expiry text with the current time to choose the validity text and amount colors, then shows the
 * first ten characters of the creation time. The caller's list is kept and read directly, so
 * getItemCount and each bind follow its current size and contents.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivo.book.mvp.bean.BookCoupon;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

import java.util.List;

public class UserCouponAdapter extends RecyclerView.Adapter<UserCouponAdapter.ViewHolder> {

    @SuppressWarnings(value = {"unused", "FieldCanBeLocal"})
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_title_view)
        TextView titleView;
        @BindView(R.id.coupon_title_sub)
        TextView titleSub;
        @BindView(R.id.coupon_title_sub_end)
        TextView titleSubEnd;
        @BindView(R.id.coupon_time_view)
        TextView timeView;
        @BindView(R.id.coupon_title_unit)
        TextView titleUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view through the companion binding class.
            ButterKnife.bind(this, itemView);
        }
    }


    private Context mContext;
    private List<BookCoupon> datas;
    private LayoutInflater mLiLayoutInflater;

    public UserCouponAdapter(List<BookCoupon> datas, Context context){
        this.datas = datas;
        this.mContext = context;

        // The inflater is made once from the context and reused for every row.
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_user_vonder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookCoupon item = datas.get(position);
        // The current time is formatted in the same pattern as the expiry strings so the two can
        // be compared as text.
        String nowtime = FormatUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        holder.titleView.setText(item.getAmount() + "");
        // A balance at or above the amount clears the sub line. A lower balance shows it through
        // an HTML string resource.
        if (item.getBalance() >= item.getAmount()) {
            holder.titleSub.setText("");
        } else {
            holder.titleSub.setText(Html.fromHtml(mContext.getString(R.string.bookcoupon_numb, item.getBalance())));
        }
        // String comparison follows time order only because both values share the fixed-width
        // "yyyy-MM-dd HH:mm:ss" layout.
        if (item.getExpiretime().compareTo(nowtime) > 0) {
            // The first ten characters are the date part of that layout; a shorter string would
            // throw.
            holder.titleSubEnd.setText(String.format(mContext.getResources().getString(R.string.user_card_expired_str), item.getExpiretime().substring(0, 10)));
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.titleUnit.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            // Runs after the balance line, so an expired coupon never shows a remaining balance.
            holder.titleSub.setText("");
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.text_de_black));
            holder.titleUnit.setTextColor(mContext.getResources().getColor(R.color.text_de_black));
            holder.titleSubEnd.setText("已过期");
        }

        // Needs at least ten characters, like the expiry substring above.
        holder.timeView.setText(item.getCreatedate().substring(0, 10));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
