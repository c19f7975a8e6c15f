/*
 * Renders chapter purchase options in one of two row layouts and tracks one chosen position. The
 * layout id given to the constructor decides which branch of convert runs. setChoicePosition
 * rebinds every row so only the chosen one is highlighted, and getChoiceItem turns that position
 * back into its ChapterPayItem for the caller.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.ChapterPayItem;
import com.galsanex.main.R;

import java.util.List;

public class BookBayNewChapterAdapter extends BaseQuickAdapter<ChapterPayItem,BaseViewHolder>{


    /**
     * Index of the highlighted item. The default -1 means nothing is chosen, and getChoiceItem
     * then returns null.
     */
    private int mChoicePosition = -1;

    public BookBayNewChapterAdapter(){
        this(R.layout.item_chapter_bay_more);
    }

    public BookBayNewChapterAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterPayItem item) {
        // A layout other than these two leaves the row unbound.
        if(mLayoutResId== R.layout.item_chapter_bay_more) {
            TextView textView = helper.getView(R.id.tv_title);
            TextView tvSource = helper.getView(R.id.tv_source);
            TextView tvSourceNow = helper.getView(R.id.tv_source_now);
            TextView tvSourceZ = helper.getView(R.id.tv_source_z);
            RelativeLayout relativeLayout = helper.getView(R.id.item);
            textView.setText(item.getTitle());
            // The total fee is struck through beside the real fee, so the two read as old and new
            // price. The discount note is collapsed when there is no intro text.
            tvSource.setText(item.getTotalFee() + mContext.getString(R.string.user_coin_number));
            tvSource.setPaintFlags(tvSource.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSourceNow.setText(item.getRealFee() + mContext.getString(R.string.user_coin_number));
            if(!TextUtils.isEmpty(item.getDiscountIntro())){
                tvSourceZ.setVisibility(View.VISIBLE);
                tvSourceZ.setText(item.getDiscountIntro());
            }else {
                tvSourceZ.setVisibility(View.GONE);
            }
            // The highlight follows the item index held by the holder, not the view instance, so
            // it stays correct when views are recycled.
            if (mChoicePosition == helper.getAdapterPosition())
                relativeLayout.setBackgroundResource(R.drawable.btn_corner_1_primary_solid_white);
            else
                relativeLayout.setBackgroundResource(R.drawable.btn_corner_1_gray_solid_white);
        }else  if(mLayoutResId== R.layout.item_more_pay_list) {
            helper.setText(R.id.pay_title,item.getTitle());
            // The chosen entry gets bold text, a background shape and the dark primary color. The
            // else branch resets all three, because a recycled view keeps its previous styling.
            if (mChoicePosition == helper.getAdapterPosition()){
                TextView title = helper.getView(R.id.pay_title);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                helper.setBackgroundRes(R.id.pay_title,R.drawable.shape_more_pay_title);
                helper.setTextColor(R.id.pay_title, ContextCompat.getColor(mContext,R.color.colorPrimaryDark));
            }else{
                TextView title = helper.getView(R.id.pay_title);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                helper.setBackgroundRes(R.id.pay_title,android.R.color.transparent);
                helper.setTextColor(R.id.pay_title, ContextCompat.getColor(mContext,R.color.tab_text_color_2));
            }
        }
    }

    /**
     * return the Choice Chapter PayItem
     */
    public ChapterPayItem getChoiceItem(){
        // The bounds check covers the -1 default and a choice left stale after the data shrinks.
        // For example, choice 5 with 3 items returns null.
        if(mChoicePosition>=0&&mChoicePosition<getItemCount()){
            return  getItem(mChoicePosition);
        }else {
            return  null;
        }
    }


    /**
     * Redraws the whole list because both the old and the new highlighted rows must change.
     */
    public void setChoicePosition(final int position){
        mChoicePosition = position;
        notifyDataSetChanged();
    }

    public int getChoicePosition() {
        return mChoicePosition;
    }

    /**
     * The choice is set before the data is replaced, so the rebind that setNewData triggers
     * already highlights it and no extra refresh is needed.
     */
    public void setNewData(int choicePosition,List<ChapterPayItem> data) {
        mChoicePosition = choicePosition;
        setNewData(data);
    }
}
