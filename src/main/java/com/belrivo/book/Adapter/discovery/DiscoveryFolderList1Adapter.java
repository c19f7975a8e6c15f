/*
 * Binds public shelf folders into grid cells, each showing the owner's avatar and nickname, the
 * folder name and up to five cover thumbnails. convert accepts any item type, but only ShelfFolder
 * items are bound. bindData builds a ViewHolder for the row and pushes each field through Glide.
 * Where a URL is empty it loads null, so a recycled cell drops the image of the folder it showed
 * before. DiscoveryPorletAdapter uses it for folder-list1 portlets in a two-column grid.
 */
package com.belrivo.book.Adapter.discovery;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

import java.util.List;

/****
 * **发现页 公开收藏夹adapter
 *
 */
public class DiscoveryFolderList1Adapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

	public DiscoveryFolderList1Adapter(){
		super(R.layout.item_discovery_folder_list1);
	}
	public DiscoveryFolderList1Adapter(List<T> data) {
		super(R.layout.item_discovery_folder_list1, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T data) {
		// Items of any other type leave the cell exactly as it was last bound.
		if(data instanceof ShelfFolder){
			bindData(helper, (ShelfFolder)data);
		}
	}

	private void bindData(BaseViewHolder helper, ShelfFolder info) {
		// The ViewHolder is rebuilt on every bind; it only caches view lookups from helper and
		// holds no state between binds.
		ViewHolder holder = new ViewHolder(helper);
		holder.tv_nickname.setText(info.getNick()+"");
		holder.tv_folder_name.setText(info.getDirname());
		if(!TextUtils.isEmpty(info.getHeadImg())){
			Glide.with(mContext).load(info.getHeadImg()).into(holder.iv_usericon);
		} else {
			// Loading a null model makes Glide clear the target, so the avatar of the previous
			// folder shown in this recycled cell does not linger.
			Glide.with(mContext).load((String) null).into(holder.iv_usericon);
		}

		// The five cover slots are filled in order: pic1 to iv_book1, pic2 to iv_book11, pic3 to
		// iv_book12, pic4 to iv_book21, pic5 to iv_book22. An empty URL clears that slot's image.
		if(!TextUtils.isEmpty(info.getPic1())){
			Glide.with(mContext).load(info.getPic1())
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book1);
		} else {
			Glide.with(mContext).load((String) null)
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book1);
		}
		if(!TextUtils.isEmpty(info.getPic2())){
			Glide.with(mContext).load(info.getPic2())
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book11);
		} else {
			Glide.with(mContext).load((String) null)
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book11);
		}
		if(!TextUtils.isEmpty(info.getPic3())){
			Glide.with(mContext).load(info.getPic3())
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book12);
		} else {
			Glide.with(mContext).load((String) null)
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book12);
		}
		if(!TextUtils.isEmpty(info.getPic4())){
			Glide.with(mContext).load(info.getPic4())
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book21);
		} else {
			Glide.with(mContext).load((String) null)
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book21);
		}
		if(!TextUtils.isEmpty(info.getPic5())){
			Glide.with(mContext).load(info.getPic5())
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book22);
		} else {
			Glide.with(mContext).load((String) null)
					.apply(GlideRequestOptionsUtil.optionsRackBg)
					.into(holder.iv_book22);
		}
	}

	/**
	 * Field holder for the eight views of item_discovery_folder_list1; the five iv_book fields are
	 * the cover slots filled in bindData.
	 */
	public class ViewHolder{
		ImageView iv_usericon ;
		TextView tv_nickname;
		TextView tv_folder_name;
		ImageView iv_book1 ;
		ImageView iv_book11 ;
		ImageView iv_book12 ;
		ImageView iv_book21 ;
		ImageView iv_book22 ;

		public ViewHolder(BaseViewHolder helper){
			iv_usericon = helper.getView(R.id.iv_usericon);
			tv_nickname = helper.getView(R.id.tv_nickname);
			tv_folder_name = helper.getView(R.id.tv_folder_name);
			iv_book1 = helper.getView(R.id.iv_book1);
			iv_book11 = helper.getView(R.id.iv_book11);
			iv_book12 = helper.getView(R.id.iv_book12);
			iv_book21 = helper.getView(R.id.iv_book21);
			iv_book22 = helper.getView(R.id.iv_book22);
		}
	}
}
