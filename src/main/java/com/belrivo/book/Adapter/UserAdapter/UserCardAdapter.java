/*
 * Shows a list of coupon cards in a RecyclerView, each with an amount, an intro, an expiry and a
 * status button. A card whose expiry is still ahead and whose status is 0 keeps its default
 * colours and opens a web page when tapped. Any other card is greyed out, loses its tap action and
 * shows a used or expired label. Because holders are recycled, each holder records its original
 * background, colours and button text when it is created, and binding restores them before
 * applying changes for the coupon.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.CardCoupon;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

import java.util.List;

public class UserCardAdapter extends RecyclerView.Adapter<UserCardAdapter.ViewHolder>{

    /**
     * Stored by reference, not copied. getItemCount and binding read it directly, so the caller
     * must notify the adapter after changing the list.
     */
    private List<CardCoupon> datas;
    private Context          mContext;
    private LayoutInflater   mLiLayoutInflater;

    public UserCardAdapter(List<CardCoupon> datas, Context Context) {
        this.datas = datas;
        this.mContext = Context;
        mLiLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_user_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CardCoupon cardCoupon = datas.get(position);

        // Only "HB" sets its own background; other codes keep the layout's default. "CASH" changes
        // just the subtitle, and any other code changes neither.
        ViewCompat.setBackground(holder.cardBackground, holder.defaultBackground);
        // Resetting the background first stops a recycled HB holder from showing the red
        // background for another code. getCode must not be null, or equals throws.
        if (cardCoupon.getCode().equals("HB")) {
            holder.cardBackground.setBackgroundResource(R.mipmap.user_redbag_bg);
            holder.titleSub.setText(R.string.user_card_sub_title_hb);
        } else if (cardCoupon.getCode().equals("CASH")) {
            holder.titleSub.setText(R.string.user_card_sub_title_cash);
        }
        holder.titleDesc.setText(cardCoupon.getIntro());
        // Both sides of the expiry check are in seconds; the expiry is multiplied by 1000 only to
        // format it for display.
        Long nowLong = System.currentTimeMillis() / 1000;
        String expTime = FormatUtils.longToString(Long.valueOf(cardCoupon.getExpiretime()) * 1000);
        // The amount is divided by 100 before formatting; if it is an integer the remainder is
        // dropped, so 1250 shows as 12.
        holder.titleView.setText(String.format(mContext.getResources().getString(R.string.user_card_title_str), (cardCoupon.getAmount() / 100)));
        // The card is active only if its expiry is strictly later than now and its status is 0.
        // With expiry 2000, now 1500 and status 0 it is active; the same coupon at now 2000 goes
        // to the else branch and, because its status is not 1, shows the expired label.
        if((Long.valueOf(cardCoupon.getExpiretime()).compareTo(nowLong) > 0) && cardCoupon.getStatus() == 0){//未过期
            holder.timeView.setText(String.format(mContext.getResources().getString(R.string.user_card_expired_str), expTime));
            holder.titleSub.setTextColor(holder.defaultTitleSubColors);
            holder.titleView.setTextColor(holder.defaultTitleColors);
            holder.userBtn.setTextColor(holder.defaultBtnColors);
            holder.userBtn.setText(holder.defaultBtnText);

            holder.cardBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiKitUtil.startWebActivity(mContext, cardCoupon.getIntro(), cardCoupon.getUrl(), 1);
                }
            });
        }else{
            // Clearing the listener stops a recycled holder from keeping the tap action of an
            // earlier active card.
            holder.cardBackground.setOnClickListener(null);
            holder.titleSub.setTextColor(mContext.getResources().getColor(R.color.text_de_black));
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.text_de_black));

            // Status 1 keeps the expiry text; every other case in this branch shows an empty time.
            if (cardCoupon.getStatus() == 1) {//已使用
                holder.timeView.setText(expTime + "到期");
                holder.userBtn.setText("已使用");
            } else {//已过期
                holder.timeView.setText("");
                holder.userBtn.setText("已过期");
            }

            holder.userBtn.setTextColor(mContext.getResources().getColor(R.color.text_de_black));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_bg)
        RelativeLayout cardBackground;
        @BindView(R.id.card_title_view)
        TextView       titleView;
        @BindView(R.id.card_title_sub)
        TextView       titleSub;
        @BindView(R.id.card_title_desc)
        TextView       titleDesc;
        @BindView(R.id.card_time_view)
        TextView       timeView;
        @BindView(R.id.card_user_bt)
        TextView       userBtn;
        /**
         * These defaults are captured right after the views are bound and before any
         * onBindViewHolder changes, so they hold the layout's own values.
         */
        Drawable       defaultBackground;
        ColorStateList defaultTitleSubColors;
        ColorStateList defaultTitleColors;
        ColorStateList defaultBtnColors;
        CharSequence   defaultBtnText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = cardBackground.getBackground();
            defaultTitleSubColors = titleSub.getTextColors();
            defaultTitleColors = titleView.getTextColors();
            defaultBtnColors = userBtn.getTextColors();
            defaultBtnText = userBtn.getText();
        }
    }
}
