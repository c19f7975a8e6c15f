/*
 * Binds public shelf folders as full-width rows for folder-list portlets. Each row shows the
 * owner's avatar and nickname, a follow button, a coloured sentence naming the folder, and a
 * nested four-column grid of the folder's books driven by DiscoveryFolderBookAdapter. Tapping the
 * user area opens the owner's space, and tapping a book opens its detail page. Following passes a
 * login permission check, then subscribeInterest. On success that sets the folder's subscribe flag
 * to 1 and rebinds the whole list, so the button turns into the disabled followed state.
 */
package com.belrivo.book.Adapter.discovery;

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
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.List;

/****
 * **发现页 公开收藏夹adapter
 *
 */
public class DiscoveryFolderListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

	public DiscoveryFolderListAdapter(){
		super(R.layout.item_discovery_folder_list);
	}
	public DiscoveryFolderListAdapter(List<T> data) {
		super(R.layout.item_discovery_folder_list, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T data) {
		if(data instanceof ShelfFolder){
			bindData(helper, (ShelfFolder)data);
		}
	}

	private void bindData(BaseViewHolder helper, final ShelfFolder info) {
		ViewHolder holder = new ViewHolder(helper);


		// Your own folders get no follow button. For others, subscribe == 1 shows the followed
		// label disabled, and any other value shows an enabled follow button.
		if (LoginUtil.getInstance().isMySelf(info.getUserId())) {//自己
			holder.tv_subscribe.setVisibility(View.GONE);
		} else {
			holder.tv_subscribe.setVisibility(View.VISIBLE);
			if (info.getSubscribe() == 1) {
				holder.tv_subscribe.setText("已关注");
				holder.tv_subscribe.setEnabled(false);
			} else {
				holder.tv_subscribe.setText("+关注");
				holder.tv_subscribe.setEnabled(true);
				holder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The request runs only after the LOGIN permission is granted; on denial
						// nothing happens and the button stays as it is.
						PermissionLoginUtil.requestPermission(mContext, "LOGIN", new PermissionListener() {
							@Override
							public void permissionGranted(@NonNull String[] permissions) {
								subscribeInterest(info);

							}

							@Override
							public void permissionDenied(@NonNull String[] permissions) {

							}
						});

					}
				});
			}
		}

		holder.tv_nickname.setText(info.getNick());
		if(!TextUtils.isEmpty(info.getHeadImg())){
			Glide.with(mContext).load(info.getHeadImg()).into(holder.iv_usericon);
		}else{
			Glide.with(mContext).load((String) null).into(holder.iv_usericon);
		}
		holder.lay_user_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiKitUtil.startUserSpaceDetailActivity(mContext, info.getUserId());
			}
		});

		SpannableStringBuilder builder = new SpannableStringBuilder();
		ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tag1));

		builder.append("整理了");
		builder.append("《" + info.getDirname() + "》");
		builder.append("收藏夹");
		// The span covers the bracketed name. 整理了 takes indices 0 to 2, so the span starts at 3,
		// and the name plus both brackets ends at length+5, exclusive. For a dirname of abc the
		// text is 整理了《abc》收藏夹 and the span runs from 3 to 8. getDirname must not be null here,
		// since its length is read.
		builder.setSpan(span, 3, info.getDirname().length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色;

		holder.tv_folder_name.setText(builder);

		// A new inner adapter is created on every bind, so the nested grid always reflects this
		// folder's current book list.
		DiscoveryFolderBookAdapter adapter = new DiscoveryFolderBookAdapter();
		adapter.setNewData(info.getBooks());
		holder.book_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
		// Recycled rows keep their decorations, so the spacing decoration is added only when none
		// exists; otherwise each rebind would stack another one.
		if(holder.book_recyclerView.getItemDecorationCount()<=0){
			holder.book_recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,0,true));
		}
		holder.book_recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ShelfBook book = (ShelfBook) adapter.getItem(position);
				UiKitUtil.startBookDetailActivity(mContext, book);
			}
		});

		// DiscoveryPorletAdapter calls checkedAll on the last folder of a portlet, and a folder
		// whose isChecked is true hides its bottom divider.
		if(info.isChecked()){
			holder.bottom_line.setVisibility(View.GONE);
		}else{
			holder.bottom_line.setVisibility(View.VISIBLE);
		}
	}


	private void subscribeInterest(final ShelfFolder info) {
		ApiMangerClient.SubscribeUserRequest(info.getUserId(), 1)
				.compose(XApi.<DataResponse<Void>>getApiTransformer())
				.compose(XApi.<DataResponse<Void>>getScheduler())
				.subscribe(new ApiSubcriber<DataResponse<Void>>() {
					@Override
					public void onFailure(NetError error) {
						ToastUtils.show(mContext, R.string.error_request_error);
					}

					@Override
					public void onNext(DataResponse<Void> result) {
						// Only a code of "0" counts as success. Any other code, including null, is
						// routed to onFailure with the server's message, which shows the generic
						// request-error toast.
						if (result.code != null && result.code.equals("0")) {
							info.setSubscribe(1);
							// Rebinding the whole list redraws this row with the follow button in
							// its disabled followed state.
							notifyDataSetChanged();
						} else {
							onFailure(new NetError("1", result.errMsg));
						}
					}
				});
	}

	public class ViewHolder{
		ImageView iv_usericon ;
		TextView tv_subscribe;
		TextView tv_nickname;
		LinearLayout lay_user_info;
		RecyclerView book_recyclerView;
		TextView tv_folder_name;
		View bottom_line;

		public ViewHolder(BaseViewHolder helper){
			iv_usericon = helper.getView(R.id.iv_usericon);
			tv_subscribe = helper.getView(R.id.tv_subscribe);
			tv_nickname = helper.getView(R.id.tv_nickname);
			lay_user_info = helper.getView(R.id.lay_user_info);
			book_recyclerView = helper.getView(R.id.book_recyclerView);
			tv_folder_name = helper.getView(R.id.tv_folder_name);
			bottom_line = helper.getView(R.id.bottom_line);

		}
	}
}
