/*
 * Binds each NavigatorItem to a row that shows its work name and description, with a button whose
 * enabled state depends on the link.
 */
package com.belrivo.book.Adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.NavigatorItem;
import com.galsanex.main.R;

public class NavigatorItemAdapter extends BaseQuickAdapter<NavigatorItem, BaseViewHolder> {

    public NavigatorItemAdapter() {
        super(R.layout.item_navigator_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigatorItem item) {
        final TextView titleText = helper.getView(R.id.tv_title);
        final TextView introText = helper.getView(R.id.tv_intro);
        final TextView buttonText = helper.getView(R.id.tv_btn);

        titleText.setText(item.getWorkName());
        introText.setText(item.getDwdesc());
        // The button is disabled when the href is null or empty; both branches set the state
        // because recycled rows keep the previous one.
        if(TextUtils.isEmpty(item.getHrefUrl())) {
            buttonText.setEnabled(false);
        } else {
            buttonText.setEnabled(true);
        }
    }
}
