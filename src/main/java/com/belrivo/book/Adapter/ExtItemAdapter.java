/*
 * Binds each Banner to a row of the item_ext_list layout, showing its description as the text and
 * loading its image with Glide.
 */
package com.belrivo.book.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Banner;
import com.galsanex.main.R;

public class ExtItemAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

    public ExtItemAdapter() {
        super(R.layout.item_ext_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {

        helper.setText(R.id.title_text, item.getDesc());//title

        //image
        ImageView logoView = helper.getView(R.id.icon_view);
        // An empty or null image URL hides the icon with INVISIBLE, not GONE, so the row keeps its
        // layout; visibility is set on every bind because rows are recycled.
        if(!TextUtils.isEmpty(item.getImg())) {
            logoView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).into(logoView);
        } else {
            logoView.setVisibility(View.INVISIBLE);
        }
    }
}
