/*
 * Binds UserCommentLog rows of a comment-detail list. Each row shows either a closing layout or a
 * comment with its avatar, emoticon-parsed text, a colored reply nickname, time, like count and an
 * optional divider. Tapping the like area first passes a login permission check. It then toggles
 * the item's like flag and count in place and sends the new flag through one of two like requests,
 * chosen by comment type. If that request fails, undoLike flips the same item object back and
 * redraws the list. The item object is the state shared by the click handler, the request and the
 * rollback.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import java.util.List;

/**
 * T is left open so any list can be passed in, but convert only draws UserCommentLog items. A row
 * holding any other type is not bound at all and keeps whatever its recycled views last showed.
 */
public class UserCommentDetailAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    /**
     * Finds the row's views by id from the item view. bindData builds a new one on every bind
     * rather than caching it on the row.
     */
    public class ViewHolder {
        LinearLayout lay_comment_item;
        LinearLayout lay_last_item;
        ImageView iv_user_icon; //用户头像
        TextView tv_nickname; //昵称
        TextView tv_timestamp; //时间
        TextView tv_likeNum;
        ImageView iv_like_icon;
        LinearLayout layout_likeNum;
        TextView tv_comments;
        View bottom_line;

        public ViewHolder(View view) {
            this.lay_comment_item = (LinearLayout) view.findViewById(R.id.lay_comment_item);
            this.lay_last_item = (LinearLayout) view.findViewById(R.id.lay_last_item);
            this.iv_user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);
            this.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            this.tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
            this.tv_likeNum = (TextView) view.findViewById(R.id.tv_likeNum);
            this.iv_like_icon = (ImageView) view.findViewById(R.id.iv_like_icon);
            this.layout_likeNum = (LinearLayout) view.findViewById(R.id.layout_likeNum);
            this.tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            this.bottom_line = view.findViewById(R.id.bottom_line);
        }
    }

    /**
     * 显示广告
     */
    private boolean mShowAd = false;

    /**
     * Takes the initial list for the base adapter. With this constructor the ad flag keeps its
     * default of false.
     */
    public UserCommentDetailAdapter(List<T> datas) {
        super(R.layout.item_user_comments_detail, datas);
    }

    /**
     * @param isduomeng 是否显示广告
     */
    public UserCommentDetailAdapter(boolean isduomeng) {
        super(R.layout.item_user_comments_detail);
        // Only this constructor sets the flag. It passes no list to the base adapter, so data has
        // to be supplied afterwards.
        mShowAd = isduomeng;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,T item) {
        // The type check is what lets the generic adapter bind only UserCommentLog items; nothing
        // else is drawn.
        if (item instanceof UserCommentLog) {
            bindData(baseViewHolder, (UserCommentLog) item);
        }
    }


    private void bindData(BaseViewHolder baseViewHolder, final UserCommentLog item) {
        // A fresh holder per bind means the click listener below captures this bind's views and
        // this bind's item together.
        final ViewHolder holder=new ViewHolder(baseViewHolder.itemView);
        // A flags value of 9 turns the row into the last-item layout and returns without binding
        // any comment fields. Any other value binds the comment, and only flags of 1 then shows
        // the divider.
        if (item.getFlags() == 9) {
            holder.bottom_line.setVisibility(View.GONE);
            holder.lay_last_item.setVisibility(View.VISIBLE);
            holder.lay_comment_item.setVisibility(View.GONE);
        } else {
            holder.lay_last_item.setVisibility(View.GONE);
            holder.lay_comment_item.setVisibility(View.VISIBLE);
            // An empty or null head image falls to the else branch.
            if (!TextUtils.isEmpty(item.getHeadImg())) {
                Glide.with(mContext)
                        .load(item.getHeadImg())
                        .apply(GlideRequestOptionsUtil.optionsDisk)
                        .into(holder.iv_user_icon);
            } else {
                // Loading a null model still goes through Glide for this ImageView. This replaces
                // any earlier request, so a recycled row does not keep the previous avatar.
                Glide.with(mContext).load((String) null)
                        .into(holder.iv_user_icon);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            //表情解析
            builder.append(SimpleCommonUtils.getEmoticonSpannable(holder.tv_comments, item.getComments()));
            if (!StringUtils.isEmpty(item.getReplyNick())) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tag1));
                // Marks where the reply suffix starts, so the color span covers only the appended
                // part and not the comment text.
                int length = builder.length();
                builder.append("//@" + item.getReplyNick());
                // The span end adds 3 for the "//@" prefix. With converted comment text 2
                // characters long and reply nick "Ann", the suffix occupies characters 2 to 8 and
                // only those are colored.
                builder.setSpan(foregroundColorSpan, length, length + item.getReplyNick().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tv_comments.setText(builder);
            holder.tv_nickname.setText(item.getNick());
            // The stored time is multiplied by 1000 as seconds-to-milliseconds. The long literal
            // keeps the product in long arithmetic.
            holder.tv_timestamp.setText(StringUtils.dateConvertSimple(item.getTimeStamp() * 1000L,"yyyy-MM-dd HH:mm:ss"));
            holder.tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(),1));
            // Only an islike of exactly 1 shows the liked icon; every other value shows the
            // unliked one.
            if (item.getIslike() == 1) {
                holder.iv_like_icon.setImageResource(R.mipmap.icon_liked);
            } else {
                holder.iv_like_icon.setImageResource(R.mipmap.icon_unlike);
            }
            // The listener is set again on every bind, replacing the one left from the row's
            // previous item.
            holder.layout_likeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 点赞
                     */
                    PermissionLoginUtil.requestPermission(mContext,"LOGIN",new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            // The flag is toggled before the request, so the server receives the
                            // new state. Any value other than 0 becomes 0. The icon and count
                            // update at once and are flipped back if the request fails. For
                            // example, liked with 5 likes becomes unliked with 4.
                            item.setIslike(item.getIslike() == 0 ? 1 : 0);//取反操作，0表示取消赞，1表示赞
                            // Only the flag reaches the request. The count is adjusted locally
                            // below and is never sent.
                            giveLikeUserCommentReply(item);
                            if (item.getIslike() == 1) {
                                item.setLikeNum(item.getLikeNum() + 1);
                                holder.iv_like_icon.setImageResource(R.mipmap.icon_liked);
                                holder.tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(),1));
                            } else {
                                item.setLikeNum(item.getLikeNum() - 1);
                                holder.iv_like_icon.setImageResource(R.mipmap.icon_unlike);
                                holder.tv_likeNum.setText(StringUtils.conversionDS(item.getLikeNum(),1));
                            }
                        }

                        // A denied login changes nothing: flag, count and icon stay as they were.
                        @Override
                        public void permissionDenied(@NonNull String[] permission) {

                        }
                    });
                }
            });
            if (item.getFlags() == 1) {
                holder.bottom_line.setVisibility(View.VISIBLE);
            } else {
                holder.bottom_line.setVisibility(View.GONE);
            }

        }
    }


    /**
     * A like the server refused is flipped back and the list redrawn.
     */
    private void undoLike(UserCommentLog like) {
        // Flips the flag back, then steps the count toward the restored state. A liked comment at
        // 5 that was unliked to 4 by the click becomes liked again, and 4 + 1 gives back 5.
        like.setIslike(like.getIslike() == 0 ? 1 : 0);
        like.setLikeNum(like.getLikeNum() + (like.getIslike() == 1 ? 1 : -1));
        // The row's holder is not kept, so the whole list is redrawn and every visible row
        // re-reads its item.
        notifyDataSetChanged();
        ToastUtils.show(mContext, mContext.getString(R.string.data_error));
    }

    /**
     * 对评论进行点赞
     *
     * @param logReply
     */
    private void giveLikeUserCommentReply(UserCommentLog logReply) {
        // Type 1 and type 0 pick different requests. Any other type sends nothing, and the local
        // toggle is then never rolled back.
        if (logReply.getCommentType() == 1) {//文件夹评论
            // Sends the comment id and this row's reply id with the newly toggled flag.
            ApiMangerClient.GiveLikeFolderCommentRequest(logReply.getCommentId(), logReply.getReplyId(), logReply.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            // Any network or API error rolls back both the flag and the count.
                            undoLike(logReply);
                        }

                        // Success keeps the state already shown, so nothing is done here.
                        @Override
                        public void onNext(DataResponse<Void> apiResultObj) {

                        }
                    });
        } else if (logReply.getCommentType() == 0) {//动态评论
            ApiMangerClient.GiveLikeActionLogCommentRequest(logReply.getCommentId(), logReply.getReplyId(), logReply.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            undoLike(logReply);
                        }

                        @Override
                        public void onNext(DataResponse<Void> apiResultObj) {

                        }
                    });
        }
    }








}
