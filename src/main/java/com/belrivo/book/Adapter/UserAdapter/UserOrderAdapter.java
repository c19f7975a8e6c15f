/*
 * Binds BookOrderList items into order rows. Each row shows the book name, a status text chosen
 * from string resources by the status code, the chapter name, the creation time formatted as a
 * 24-hour date-time, and the cover loaded through Glide. Views are looked up through getView on
 * every bind.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.BookOrderList;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

public class UserOrderAdapter extends BaseQuickAdapter<BookOrderList,BaseViewHolder> {

    public UserOrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookOrderList item) {
        TextView book_name = (TextView) helper.getView(R.id.book_name);
        TextView status = (TextView) helper.getView(R.id.status);
        TextView book_sum = (TextView) helper.getView(R.id.book_sum);
        TextView book_time = (TextView) helper.getView(R.id.book_time);
        ImageView book_pic = (ImageView) helper.getView(R.id.book_pic);
        book_name.setText(item.getBookName());
        // order_0 is the default, so it covers status 1 and any code outside 0 to 4. For example,
        // status 7 shows order_0, and status 0 shows order_1.
        String statusStr = mContext.getString(R.string.order_0);
        if (item.getStatus()==0){
            statusStr = mContext.getString(R.string.order_1);
        }else if (item.getStatus()==1){
            // 保持默认状态文字
        }else if (item.getStatus()==2){
            statusStr = mContext.getString(R.string.order_2);
        }else if (item.getStatus()==3){
            statusStr = mContext.getString(R.string.order_3);
        }else if (item.getStatus()==4){
            statusStr = mContext.getString(R.string.order_4);
        }
        status.setText(statusStr);
        book_sum.setText(item.getChapterName());
        // Uses the same date-time pattern as the message list, converted by FormatUtils from the
        // order's creation time.
        book_time.setText(FormatUtils.longToString(item.getCreatedate(),"yyyy-MM-dd HH:mm:ss"));
        // With an empty cover URL the view is cleared, so it does not keep a previous image.
        if (!TextUtils.isEmpty(item.getBookPic())) {
            Glide.with(mContext).load(item.getBookPic()).into(book_pic);
        } else {
            Glide.with(mContext).load((String) null).into(book_pic);
        }
    }
}
