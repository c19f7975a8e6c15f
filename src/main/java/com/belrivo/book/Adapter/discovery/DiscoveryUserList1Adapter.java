package com.belrivo.book.Adapter.discovery;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.UserInterest;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/****
 * 横向用户列表 adapter
 *
 */
public class DiscoveryUserList1Adapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

	public DiscoveryUserList1Adapter(List<T> data) {
		super(R.layout.item_discovery_user_list1, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T data) {
		if (data instanceof UserInterest) {
			bindData(helper, (UserInterest) data);
		}
	}

	private void bindData(BaseViewHolder helper, UserInterest info) {
		CircleImageView iv_usericon = helper.getView(R.id.iv_usericon);
		TextView tv_nickname = helper.getView(R.id.tv_nickname);
		tv_nickname.setText(info.getNick());
		if (!TextUtils.isEmpty(info.getHeadImg())) {
			Glide.with(mContext).load(info.getHeadImg()).into(iv_usericon);
		} else {
			Glide.with(mContext).load((String) null).into(iv_usericon);
		}
	}
}
