/*
 * Chat sessions are rendered as list rows, but convert binds only items whose message type is 11.
 * bindData fills the last message content with emoticon handling, a formatted time stamp, the
 * other party's name, the sender's avatar, and a bottom divider that the showLine flag turns on or
 * off. The logged-in user's id from LoginUtil decides whether the recipient name or the sender
 * name is shown.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.StringUtils;
import com.panghaha.it.testchatdemo.bean.ChatBean;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserChatSessionAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    /**
     * Only the boolean constructor sets this; with the list constructor it stays false, so the
     * divider is hidden.
     */
    private boolean showLine;

    public UserChatSessionAdapter(boolean showLine) {
        super(R.layout.item_user_chat_session);
        this.showLine = showLine;
    }

    /**
     * Starts with the given data but leaves showLine at its default of false.
     */
    public UserChatSessionAdapter(List<ChatBean> data) {
        super(R.layout.item_user_chat_session, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {

        // 只绑定会话消息类型
        if (item.getMsgType() == 11) {
            bindData(helper, item);
        }
    }

    private void bindData(BaseViewHolder helper, ChatBean item) {

        // A new holder is built on every bind, so the view lookups repeat for each row.
        ViewHolder holder = new ViewHolder(helper);

        //内容
        SimpleCommonUtils.spannableEmoticonFilter(holder.tv_content, item.getContent());

        //日期
        holder.tv_timestamp.setText(StringUtils.dateConvertSimple(item.getCreatime() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        //ChatBean返回对象有自己和对方的信息,这里需判断是自己还是对方
        if (LoginUtil.getInstance().getUserLongId().compareTo(item.getSender()) == 0) {
            //自己 userId
            holder.tv_nickname.setText(item.getRecipientName());
        } else {
            //别人 senderId
            holder.tv_nickname.setText(item.getSenderName());
        }

        // The avatar always comes from the sender's image, even when the name shown is the
        // recipient's. If the image is empty, the view keeps whatever it held before.
        if (!TextUtils.isEmpty(item.getSenderHeadImg())) {
            Glide.with(mContext).load(item.getSenderHeadImg()).into(holder.iv_usericon);
        }

        // Visibility is set both ways so that the flag, not an earlier bind of a recycled row,
        // decides the divider.
        if (showLine) {
            holder.bottom_line.setVisibility(View.VISIBLE);
        } else {
            holder.bottom_line.setVisibility(View.GONE);
        }

    }

    public class ViewHolder {

        public ViewHolder(BaseViewHolder helper) {
            tv_content = (TextView) helper.getView(R.id.tv_content);
            tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
            tv_timestamp = (TextView) helper.getView(R.id.tv_timestamp);
            iv_usericon = (CircleImageView) helper.getView(R.id.iv_usericon);
            bottom_line = helper.getView(R.id.bottom_line);
        }

        TextView tv_content;
        TextView tv_nickname;
        TextView tv_timestamp;
        CircleImageView iv_usericon;
        View bottom_line;
    }
}
