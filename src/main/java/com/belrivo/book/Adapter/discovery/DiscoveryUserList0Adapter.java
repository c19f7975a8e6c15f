/*
 * Binds users into the horizontal top-list strip, showing each user's avatar and nickname. An
 * entry with userId 0 becomes a more-users tile with a fixed label and a bundled icon, and
 * DiscoveryPorletAdapter ignores taps on it.
 */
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
 * 热门排行榜 adapter
 *
 */
public class DiscoveryUserList0Adapter<T> extends BaseQuickAdapter<T, BaseViewHolder>{

	public DiscoveryUserList0Adapter(){
		super(R.layout.item_discovery_user_list0);
	}
	public DiscoveryUserList0Adapter(List<T> data){
		super(R.layout.item_discovery_user_list0, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T data) {
		// Items that are not UserInterest leave the cell as it was last bound.
		if(data instanceof UserInterest){
			bindData(helper, (UserInterest)data);
		}
	}

	private void bindData(BaseViewHolder helper, UserInterest info) {
		ViewHolder holder = new ViewHolder(helper);
		if(info.getUserId() == 0){
			holder.tv_nickname.setText("更多书友");
			// Clearing the Glide request first keeps an earlier avatar load for this recycled cell
			// from finishing later and replacing the bundled icon.
			Glide.with(mContext).clear(holder.iv_usericon);
			holder.iv_usericon.setImageResource(R.mipmap.more_interest_icon);
		}else{
			holder.tv_nickname.setText(info.getNick());
			// An empty head image clears the icon and any pending load for this row.
			if(!TextUtils.isEmpty(info.getHeadImg())){
				Glide.with(mContext).load(info.getHeadImg()).into(holder.iv_usericon);
			}else{
				Glide.with(mContext).load((String) null).into(holder.iv_usericon);
			}
		}
	}

	public class ViewHolder{
		CircleImageView iv_usericon ;
		TextView tv_nickname;
		public ViewHolder(BaseViewHolder helper){
			iv_usericon = helper.getView(R.id.iv_usericon);
			tv_nickname = helper.getView(R.id.tv_nickname);
		}
	}
}
