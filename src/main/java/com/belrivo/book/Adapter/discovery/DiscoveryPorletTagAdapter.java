/*
 * Binds TabFragment items as tag chips by writing each item's name into tv_tag_text. The caller
 * chooses the item layout, which must contain a TextView with that id.
 */
package com.belrivo.book.Adapter.discovery;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.TabFragment;
import com.galsanex.main.R;

public class DiscoveryPorletTagAdapter extends BaseQuickAdapter<TabFragment, BaseViewHolder> {

	public DiscoveryPorletTagAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, TabFragment info) {
		// Looks the view up through itemView on every bind rather than through the helper's view
		// cache.
		ViewHolder holder = new ViewHolder(helper.itemView);
		holder.tv_tag_text.setText(info.getName());
	}

	public class ViewHolder{
		TextView tv_tag_text;

		public ViewHolder(View itemView){
			tv_tag_text = (TextView) itemView.findViewById(R.id.tv_tag_text);
		}
	}
}
