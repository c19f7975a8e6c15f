/*
 * Binds one book of a shelf folder into a grid cell. The title and cover are shown and the info
 * and tag views are hidden. The cover comes from the book's picture URL through Glide, or falls
 * back to a bundled default image. DiscoveryFolderListAdapter creates one of these per folder row
 * and feeds it that folder's books.
 */
package com.belrivo.book.Adapter.discovery;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

public class DiscoveryFolderBookAdapter extends BaseItemDraggableAdapter<ShelfBook, BaseViewHolder> {
	public DiscoveryFolderBookAdapter(){
		super(R.layout.item_dicovery_folder_book, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShelfBook book) {

		ImageView imageview = helper.getView(R.id.img);
		TextView tvStatus = helper.getView(R.id.tv_title);
		TextView tvInfo = helper.getView(R.id.tv_info);
		TextView tvTag = helper.getView(R.id.tv_tag);

		tvStatus.setVisibility(View.VISIBLE);
		imageview.setVisibility(View.VISIBLE);

		tvTag.setVisibility(View.GONE);
		tvInfo.setVisibility(View.GONE);

		// Both branches set the image, so a recycled cell never keeps the previous book's cover.
		if(!TextUtils.isEmpty(book.getBookpic())){
			Glide.with(mContext)
					.load(book.getBookpic())
					.apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
					.into(imageview);
		}else {
			Drawable drawable = mContext.getResources().getDrawable(R.mipmap.book_default);
			imageview.setImageDrawable(drawable);
		}

		tvStatus.setText(book.getBookname());
	}
}
