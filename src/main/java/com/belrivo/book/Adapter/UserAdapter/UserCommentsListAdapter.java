/*
 * Binds top-level comment rows. Each row shows an avatar and nickname that open the author's
 * space, emoticon text, time, a like toggle, an optional grid of attached books and posts, and up
 * to two reply previews plus a "view all" link. Clicks on the comment text, the reply previews and
 * the link are registered as child clicks. The host handles them through the base adapter's
 * child-click listener. A like is shown at once and then sent by comment type. A failed request
 * flips the flag and count back on the same item and redraws the list.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.UserCommentItem;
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
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.panghaha.it.testchatdemo.common.SimpleCommonUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are always UserCommentLog, so convert binds without a type check.
 */
public class UserCommentsListAdapter extends BaseQuickAdapter<UserCommentLog,BaseViewHolder>{

    /**
     * Finds every row view by id. convert builds a new one per bind, so listeners capture that
     * bind's views.
     */
    public class ViewHolder{

        ImageView iv_user_icon; //用户头像
        TextView tv_nickname; //昵称
        TextView tv_replymore; //查看全部回复
        TextView tv_timestamp; //时间
        TextView tv_like;
        ImageView iv_like_icon;
        LinearLayout layout_likeNum;
        TextView tv_comments; //评论内容

        LinearLayout lay_reply; //两条简单回复layout
        TextView tv_reply1; //第一条评论
        TextView tv_reply2; //第二条评论
        RecyclerView lay_list_recyclerView;


        public ViewHolder(View view){
            this.iv_user_icon=(ImageView) view.findViewById(R.id.iv_user_icon);
            this.tv_nickname=(TextView) view.findViewById(R.id.tv_nickname);
            this.tv_replymore=(TextView) view.findViewById(R.id.tv_replymore);
            this.tv_timestamp=(TextView) view.findViewById(R.id.tv_timestamp);
            this.tv_like=(TextView) view.findViewById(R.id.tv_like);
            this.iv_like_icon=(ImageView) view.findViewById(R.id.iv_like_icon);
            this.layout_likeNum=(LinearLayout) view.findViewById(R.id.layout_likeNum);
            this.tv_comments=(TextView) view.findViewById(R.id.tv_comments);
            this.lay_reply=(LinearLayout) view.findViewById(R.id.lay_reply);
            this.tv_reply1=(TextView) view.findViewById(R.id.tv_reply1);
            this.tv_reply2=(TextView) view.findViewById(R.id.tv_reply2);
            this.lay_list_recyclerView=(RecyclerView) view.findViewById(R.id.lay_list_recyclerView);
        }

    }


    /**
     * Starts with no list; data is supplied to the base adapter later.
     */
    public UserCommentsListAdapter(){
        super(R.layout.item_user_comments_list);
    }

    /**
     * 构造函数,传递数据
     * @param data
     */
    public UserCommentsListAdapter(List<UserCommentLog> data){
        // Hands the initial list and the row layout to the base adapter.
        super(R.layout.item_user_comments_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserCommentLog item) {
        // A new holder per bind keeps the like listener tied to this bind's item and views.
        final ViewHolder holder=new ViewHolder(helper.itemView);
        //用户头像
        if (!TextUtils.isEmpty(item.getHeadImg())) {
            // A non-empty head image loads with the shared disk-cache options.
            Glide.with(mContext)
               .load(item.getHeadImg())
               .apply(GlideRequestOptionsUtil.optionsDisk)
               .into(holder.iv_user_icon);
        } else {
            // A null model still replaces any pending avatar load on a recycled row.
            Glide.with(mContext).load((String) null)
               .into(holder.iv_user_icon);
        }
        SimpleCommonUtils.spannableEmoticonFilter(holder.tv_comments,item.getComments());
        //昵称
        holder.tv_nickname.setText(item.getNick());
        // Only registers the id. The base adapter routes a tap to its item-child-click listener,
        // so the host decides what a comment tap does.
        helper.addOnClickListener(R.id.tv_comments);

        //点击昵称跳转到用户详情界面
        holder.tv_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the nickname and the avatar open the same user space, keyed by the item's
                // user id.
                UiKitUtil.startUserSpaceDetailActivity(mContext,item.getUserId());
            }
        });

        holder.iv_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiKitUtil.startUserSpaceDetailActivity(mContext,item.getUserId());
            }
        });

        //时间
        holder.tv_timestamp.setText(StringUtils.dateConvertSimple(item.getTimeStamp()*1000L,"yyyy-MM-dd HH:mm:ss"));
        // The count text and icon read the item, so the optimistic update below survives a later
        // rebind.
        holder.tv_like.setText(StringUtils.conversionDS(item.getLikeNum(),1));
        if (item.getIslike()==1) {
            holder.iv_like_icon.setImageResource(R.mipmap.icon_liked);
        }else{
            holder.iv_like_icon.setImageResource(R.mipmap.icon_unlike);
        }


        //对评论点赞的监听事件
        holder.layout_likeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like only proceeds once the login permission check grants it.
                PermissionLoginUtil.requestPermission(mContext,"LOGIN",new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        /**
                         * 点赞
                         */
                        item.setIslike(item.getIslike() == 0 ? 1 : 0);//取反操作，0表示取消赞，1表示赞
                        // In this adapter the icon and count change before the request is sent.
                        // The request reads only the toggled flag, so the order does not change
                        // what is sent.
                        if (item.getIslike() == 1) {
                            item.setLikeNum(item.getLikeNum() + 1);
                            holder.iv_like_icon.setImageResource(R.mipmap.icon_liked);
                            holder.tv_like.setText(StringUtils.conversionDS(item.getLikeNum(),1));
                        } else {
                            item.setLikeNum(item.getLikeNum() - 1);
                            holder.iv_like_icon.setImageResource(R.mipmap.icon_unlike);
                            holder.tv_like.setText(StringUtils.conversionDS(item.getLikeNum(),1));
                        }
                        //对当前评论进行点赞
                        giveLikeUserComment(item);
                    }

                    // A denied login leaves the like state untouched.
                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        //拒绝

                    }
                });


            }
        });


        //专辑/帖子列表
        if(item.getAlbums()!=null&&item.getAlbums().size()>0){
            // The grid is shown only when the albums list is non-null and non-empty; otherwise it
            // is hidden below.
            holder.lay_list_recyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter and list are built on each bind, so no album data carries over
            // from a recycled row.
            final UserCommentAlbumsAdapter itemAdapter=new UserCommentAlbumsAdapter();
            ArrayList<UserCommentItem> arrayList=new ArrayList<>();
            //设置推荐书籍，帖子列表
            int spans=item.getDisplayListAlbums(arrayList);
            // Caps the columns at 3. A return of 5 gives 3, a return of 2 stays 2, and 0 skips
            // setting a layout manager.
            if(spans>=4){//一行最多显示3条
                spans=3;
            }
            itemAdapter.setNewData(arrayList);
            itemAdapter.setSpanCount(spans);
            if(spans>0){
                holder.lay_list_recyclerView.setLayoutManager(new GridLayoutManager(mContext,spans));
                // The decoration is added only when the RecyclerView has none, so rebinding a
                // recycled row does not stack spacing.
                if(holder.lay_list_recyclerView.getItemDecorationCount()<=0){
                    holder.lay_list_recyclerView.addItemDecoration(new GridSpacingItemDecoration(spans,0,false));
                }
            }
            holder.lay_list_recyclerView.setAdapter(itemAdapter);
            itemAdapter.disableSwipeItem();
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The inner adapter is the one captured above, so position indexes this row's
                    // album list.
                    UserCommentItem albumItem = itemAdapter.getItem(position);
                    // A book item is copied into a CollBookBean (title, author, book id, union id,
                    // content type) and passed to the search screen.
                    if (albumItem.getCategory() == UserCommentItem.ITEM_CATEGORY_BOOK) {
                        //书籍
                        CollBookBean bean = new CollBookBean();
                        bean.setTitle(albumItem.getBookname());
                        bean.setAuthor(albumItem.getAuthorname());
                        bean.setBookid(albumItem.getBookid());
                        bean.setUnionid(albumItem.getUnionid());
                        bean.setContenttype(albumItem.getContenttype());
                        UiKitUtil.startSearchActivityResult(mContext,bean);
                    } else if (albumItem.getCategory() == UserCommentItem.ITEM_CATEGORY_FOLDER) {// 文件夹
                    } else {// 帖子
                    }


                }
            });
        }else{
            holder.lay_list_recyclerView.setVisibility(View.GONE);
        }

        // The reply container shows whenever at least one reply exists; the two previews and the
        // link are then decided one by one.
        if((item.getReplys()!=null&&item.getReplys().size()>0)){
            holder.lay_reply.setVisibility(View.VISIBLE);
        }else{
            holder.lay_reply.setVisibility(View.GONE);
        }
        //加载回复内容
        //第一条评论
        if(item.getReplys()!=null&&item.getReplys().size()>0){
            holder.tv_reply1.setVisibility(View.VISIBLE);
            // Each preview is registered as a child click only when it is shown.
            displayReply(holder.tv_reply1,item.getReplys().get(0));
            helper.addOnClickListener(R.id.tv_reply1);
        }else{
            holder.tv_reply1.setVisibility(View.GONE);
        }

        //第二条评论
        if(item.getReplys()!=null&&item.getReplys().size()>1){
            holder.tv_reply2.setVisibility(View.VISIBLE);
            displayReply(holder.tv_reply2,item.getReplys().get(1));
            helper.addOnClickListener(R.id.tv_reply2);
        }else{
            holder.tv_reply2.setVisibility(View.GONE);
        }

        //查看更多
        if (item.getReplys() != null && item.getReplys().size() > 2) {
            holder.tv_replymore.setVisibility(View.VISIBLE);
            // The number comes from getReplyNum, not from the list size. A list of 3 replies with
            // a reply count of 12 shows two previews and "查看全部12条回复 >".
            holder.tv_replymore.setText("查看全部" + item.getReplyNum() + "条回复" + " >");
            helper.addOnClickListener(R.id.tv_replymore);
        } else {
            holder.tv_replymore.setVisibility(View.GONE);
        }

    }

    /**
     * 加载显示回复内容
     *
     * @param textView
     * @param reply
     */
    private void displayReply(TextView textView,UserCommentLog reply) {
        // Builds "nick：" in the tag color, then, when there is a replied-to nick, a gray " 回复 "
        // and that nick with a colon in the tag color, then the emoticon-parsed text. For nick
        // "Ann" and reply nick "Bo" the spans cover 0–4, 4–8 and 8–11.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //前景色
        ForegroundColorSpan foregroundColorSpan =new ForegroundColorSpan(mContext.getResources().getColor(R.color.tag1));
        //昵称着色
        int position=0;
        builder.append(reply.getNick() + "：");
        // The +1 takes in the full-width colon after the nickname.
        builder.setSpan(foregroundColorSpan,position,position+reply.getNick().length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //改变位置
        position=position+reply.getNick().length()+1;
        ForegroundColorSpan foreColor;
        //判断是否有被回复的用户
        if(!TextUtils.isEmpty(reply.getReplyNick())){
            //回复位置
            builder.append(" 回复 ");
            // Each color needs its own span object. Setting one span instance a second time moves
            // it rather than adding a copy.
            foreColor =new ForegroundColorSpan(Color.GRAY);
            // The 4 matches the length of " 回复 ": two spaces and two characters.
            builder.setSpan(foreColor,position,position+4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //更新位置
            position=position+4;
            //昵称着色
            builder.append(reply.getReplyNick() + "：");
            foreColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tag1));
            // As with the first nick, the +1 covers the trailing colon.
            builder.setSpan(foreColor,position,position+reply.getReplyNick().length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //表情解析并显示评论内容
        builder.append(SimpleCommonUtils.getEmoticonSpannable(textView,reply.getComments()));
        textView.setText(builder);
    }


    /**
     * A like the server refused is flipped back and the list redrawn.
     */
    private void undoLike(UserCommentLog like) {
        // Restores the pre-click state. An unliked comment at 3 that the click raised to liked 4
        // is flipped back to unliked, and 4 − 1 gives 3.
        like.setIslike(like.getIslike() == 0 ? 1 : 0);
        like.setLikeNum(like.getLikeNum() + (like.getIslike() == 1 ? 1 : -1));
        // The row holder is not kept, so all rows are redrawn from their items.
        notifyDataSetChanged();
        ToastUtils.show(mContext, mContext.getString(R.string.data_error));
    }

    /**
     * 对评论进行点赞
     *
     * @param logComment
     */
    private void giveLikeUserComment(UserCommentLog logComment) {
        // Top-level comments send a null reply id. Types other than 1 and 0 send nothing, so the
        // local toggle stands.
        if (logComment.getCommentType() == 1) {//文件夹评论
            ApiMangerClient.GiveLikeFolderCommentRequest(logComment.getCommentId(), null, logComment.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            // Any error rolls the optimistic change back and shows the data-error
                            // toast.
                            undoLike(logComment);
                        }

                        @Override
                        public void onNext(DataResponse<Void> apiResultObj) {

                        }
                    });
        } else if (logComment.getCommentType() == 0) {//动态评论
            ApiMangerClient.GiveLikeActionLogCommentRequest(logComment.getCommentId(), null, logComment.getIslike())
                    .compose(XApi.<DataResponse<Void>>getApiTransformer())
                    .compose(XApi.<DataResponse<Void>>getScheduler())
                    .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                        @Override
                        public void onFailure(NetError error) {
                            undoLike(logComment);
                        }

                        @Override
                        public void onNext(DataResponse<Void> apiResultObj) {

                        }
                    });
        }
    }



}
