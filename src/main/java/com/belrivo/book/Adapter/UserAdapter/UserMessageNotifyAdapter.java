/*
 * Binds MsgInfo items into message rows. Each row shows a new-message flag when the status is 0,
 * the title, the creation time as a formatted date-time, the intro text and an optional image
 * loaded through Glide. Every field is set or cleared on each bind, so recycled rows do not keep
 * the previous message's flag, time or image.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.MsgInfo;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

public class UserMessageNotifyAdapter extends BaseQuickAdapter<MsgInfo,BaseViewHolder> {

    public UserMessageNotifyAdapter() {
        super(R.layout.item_message);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgInfo item) {

        final ViewHolder viewHolder = new ViewHolder(helper);
        // getStatus is boxed. The null check comes first so that unboxing for the comparison
        // cannot throw; null and any nonzero value hide the flag.
        if (item.getStatus()!= null && item.getStatus() == 0) {
            viewHolder.newMsgFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newMsgFlag.setVisibility(View.GONE);
        }
        viewHolder.message_title.setText(item.getTitle());
        String timeStr;
        // The time is set only for a non-null, positive createdate. Otherwise message_time is
        // cleared.
        if (item.getCreatedate()!=null && item.getCreatedate()>0) {
            // The pattern gives a 24-hour date-time with seconds, formatted by FormatUtils from
            // the stored long value.
            timeStr = FormatUtils.longToString(item.getCreatedate(), "yyyy-MM-dd HH:mm:ss");
            viewHolder.message_time.setText(timeStr);
        } else {
            viewHolder.message_time.setText("");
        }
        viewHolder.message_content_first.setText(item.getIntro());

        // A null or empty URL hides the image view entirely. Otherwise the view is shown and
        // loaded with optionsDisk.
        if (!TextUtils.isEmpty(item.getUrl())) {
            viewHolder.message_url.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getUrl())
                    .apply(GlideRequestOptionsUtil.optionsDisk)
                    .into(viewHolder.message_url);
        }else {
            viewHolder.message_url.setVisibility(View.GONE);
        }

    }

    /**
     * Created per bind; each getView result is cast to the widget type the layout must provide,
     * and a different type throws ClassCastException.
     */
    public class ViewHolder {
        ImageView newMsgFlag;
        TextView message_title;
        TextView message_time;
        TextView message_content_first;
        TextView message_content;
        ImageView show_close;
        LinearLayout all_info;
        ImageView message_url;

        public ViewHolder(BaseViewHolder helper) {
            message_title = (TextView) helper.getView(R.id.message_title);
            newMsgFlag = (ImageView) helper.getView(R.id.msg_tile_new_img);
            message_time = (TextView) helper.getView(R.id.message_time);
            message_content_first = (TextView) helper.getView(R.id.message_content_first);
            message_content = (TextView) helper.getView(R.id.message_content);
            message_url = (ImageView) helper.getView(R.id.message_url);

            show_close = (ImageView) helper.getView(R.id.show_close);
            all_info = (LinearLayout) helper.getView(R.id.all_info);
        }
    }
}
