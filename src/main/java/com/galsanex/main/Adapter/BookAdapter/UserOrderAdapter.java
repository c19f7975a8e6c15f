/*
 * Shows book orders in a RecyclerView. Each row is inflated from item_order and filled with the
 * book name, a status label chosen from the numeric status, the chapter name, the creation time
 * and a cover loaded with Glide. The adapter keeps the list reference it is given rather than a
 * copy, so getItemCount and onBindViewHolder read whatever that list holds when they run.
 * ViewHolder fills its fields through ButterKnife.bind.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.BookOrderList;
import com.galsanex.main.util.FormatUtils;

import java.text.ParseException;
import java.util.List;

public class UserOrderAdapter extends RecyclerView.Adapter<UserOrderAdapter.ViewHolder>{
    private LayoutInflater mLiLayoutInflater;
    private Context mContext;
    private List<BookOrderList> datas;

    public UserOrderAdapter(List<BookOrderList> datas,Context context) {
        this.datas = datas;
        this.mContext = context;
        this.mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public UserOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_order, parent, false));
    }


    @Override
    public void onBindViewHolder(UserOrderAdapter.ViewHolder holder, int position) {

        BookOrderList bookInfo = datas.get(position);
        holder.book_name.setText(bookInfo.getBookName());
        // order_0 is the fallback. Status 1 and any code outside 0–4 both show order_0, while
        // status 0 shows order_1.
        String  statusString = mContext.getString(R.string.order_0);
        if(bookInfo.getStatus()==0){
            statusString = mContext.getString(R.string.order_1);
        }else if(bookInfo.getStatus()==1){
            statusString = mContext.getString(R.string.order_0);
        }else if(bookInfo.getStatus()==2){
            statusString = mContext.getString(R.string.order_2);
        }else if(bookInfo.getStatus()==3){
            statusString = mContext.getString(R.string.order_3);
        }else if(bookInfo.getStatus()==4){
            statusString = mContext.getString(R.string.order_4);
        }
        holder.status.setText(statusString);
        holder.book_sum.setText(bookInfo.getChapterName());
        // If parsing fails, the empty string is still written, so a recycled row does not keep the
        // previous order's time.
        String timeString = "";
        try {
            // The pattern gives year-month-day with a 24-hour time down to seconds.
            timeString = FormatUtils.longToString(bookInfo.getCreatedate(),"yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.book_time.setText(timeString);
        // A blank cover URL clears the image instead of loading one.
        if(!TextUtils.isEmpty(bookInfo.getBookPic())){
            Glide.with(mContext).load(bookInfo.getBookPic()).into(holder.book_pic);
        }else{
            // Clearing cancels any load still running for this recycled view, so a cover requested
            // for an earlier row cannot land here later.
            Glide.with(mContext).clear(holder.book_pic);
            holder.book_pic.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the shared list.
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.book_name)
        TextView book_name;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.book_sum)
        TextView book_sum;
        @Bind(R.id.book_time)
        TextView book_time;
        @Bind(R.id.book_pic)
        ImageView book_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
