/*
 * Chat messages are bound into a two-sided row layout. convert draws an item on the right when its
 * sender equals the id given to the constructor, and on the left otherwise. Each bind method wraps
 * the row in a fresh ViewHolder and shows its own side's container while hiding the other. It then
 * fills the avatar, the text with emoticon handling, an optional picture, the sender name and a
 * formatted send time. Avatar, name and time are written only when the item has a value for them.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.framework.utils.StringUtils;
import com.panghaha.it.testchatdemo.bean.ChatBean;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserChatMessageAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    /**
     * The id compared with each message's sender to pick a side. Both it and getSender() must be
     * non-null, because Long.compareTo unboxes its argument.
     */
    private Long myuserid;

    public UserChatMessageAdapter(Long myuserid) {
        super(R.layout.item_user_chat_msg_list);
        this.myuserid = myuserid;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // compareTo compares the numeric values, so two distinct Long objects holding the same id
        // still match. A == test on boxed Longs would compare object identity instead.
        if (item.getSender().compareTo(myuserid) == 0) {
            bindDataRight(helper, item);
        } else {
            bindDataLeft(helper, item);
        }
    }

    private void bindDataRight(BaseViewHolder helper, ChatBean item) {

        ViewHolder holder = new ViewHolder(helper);

        // Both containers are set on every bind because rows are recycled, and a reused row may
        // last have shown the other side.
        holder.lay_left_chat.setVisibility(View.GONE);
        holder.lay_right_chat.setVisibility(View.VISIBLE);

        //头像
        if (!TextUtils.isEmpty(item.getSenderHeadImg())) {
            Glide.with(mContext).load(item.getSenderHeadImg()).into(holder.iv_right_avatar);
        }

        //聊天内容
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.tv_right_content.setVisibility(View.VISIBLE);
            // The text and its target view are handed to spannableEmoticonFilter instead of
            // calling setText directly.
            SimpleCommonUtils.spannableEmoticonFilter(holder.tv_right_content, item.getContent());
        } else {
            holder.tv_right_content.setVisibility(View.GONE);
        }

        // The picture view is visible only when getBitmap() is non-null. Otherwise it is hidden,
        // so a recycled row does not keep showing an earlier picture slot.
        if (null != item.getBitmap()) {
            holder.iv_right_image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getBitmap()).into(holder.iv_right_image);
        } else {
            holder.iv_right_image.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSenderName())) {
            holder.tv_right_chatname.setText(item.getSenderName());
        }

        if (null != item.getCreatime()) {
            // The creation time is multiplied by 1000L, treating it as seconds and producing
            // milliseconds; for example, 90 becomes 90000. The long literal keeps the product in
            // long arithmetic.
            holder.tv_right_sendtime.setText(StringUtils.dateConvertSimpleDetail(item.getCreatime() * 1000L, "yyyy-MM-dd HH:mm"));
        }

    }

    /**
     * Mirror of bindDataRight for messages from anyone else. It uses the left-side views and shows
     * the left container.
     */
    private void bindDataLeft(BaseViewHolder helper, ChatBean item) {

        ViewHolder holder = new ViewHolder(helper);

        holder.lay_left_chat.setVisibility(View.VISIBLE);
        holder.lay_right_chat.setVisibility(View.GONE);

        //头像
        if (!TextUtils.isEmpty(item.getSenderHeadImg())) {
            Glide.with(mContext).load(item.getSenderHeadImg()).into(holder.iv_left_avatar);
        }

        //聊天内容
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.tv_left_content.setVisibility(View.VISIBLE);
            SimpleCommonUtils.spannableEmoticonFilter(holder.tv_left_content, item.getContent());
        } else {
            holder.tv_left_content.setVisibility(View.GONE);
        }

        if (null != item.getBitmap()) {
            holder.iv_left_image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getBitmap()).into(holder.iv_left_image);
        } else {
            holder.iv_left_image.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSenderName())) {
            holder.tv_left_chatname.setText(item.getSenderName());
        }

        if (null != item.getCreatime()) {
            holder.tv_left_sendtime.setText(StringUtils.dateConvertSimpleDetail(item.getCreatime() * 1000L, "yyyy-MM-dd HH:mm"));
        }

    }


    /**
     * Looks up all twelve row views, for both sides, each time it is constructed. One instance is
     * made per bind call and is not cached.
     */
    public class ViewHolder {

        public ViewHolder(BaseViewHolder helper) {
            lay_right_chat = helper.getView(R.id.lay_right_chat);
            tv_right_content = helper.getView(R.id.tv_right_content);
            iv_right_image = helper.getView(R.id.iv_right_image);
            iv_right_avatar = helper.getView(R.id.iv_right_avatar);
            tv_right_chatname = helper.getView(R.id.tv_right_chatname);
            tv_right_sendtime = helper.getView(R.id.tv_right_sendtime);
            lay_left_chat = helper.getView(R.id.lay_left_chat);
            tv_left_content = helper.getView(R.id.tv_left_content);
            iv_left_image = helper.getView(R.id.iv_left_image);
            iv_left_avatar = helper.getView(R.id.iv_left_avatar);
            tv_left_chatname = helper.getView(R.id.tv_left_chatname);
            tv_left_sendtime = helper.getView(R.id.tv_left_sendtime);
        }

        /**
         * These fields are package-private, so the enclosing adapter reads them directly after the
         * constructor has assigned them.
         */
        RelativeLayout lay_right_chat;
        TextView tv_right_content;
        ImageView iv_right_image;
        CircleImageView iv_right_avatar;
        TextView tv_right_chatname;
        TextView tv_right_sendtime;
        RelativeLayout lay_left_chat;
        TextView tv_left_content;
        ImageView iv_left_image;
        CircleImageView iv_left_avatar;
        TextView tv_left_chatname;
        TextView tv_left_sendtime;
    }


}
