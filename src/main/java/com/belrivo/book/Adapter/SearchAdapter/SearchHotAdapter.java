/*
 * Binds each hot-search word to a row and gives the first three rows a numbered rank badge, each
 * with its own background color; later rows hide the badge.
 */
package com.belrivo.book.Adapter.SearchAdapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsanex.main.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHotAdapter() {
        super(R.layout.item_hot_search);
    }

    public SearchHotAdapter(List<String> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.hot_text, item);

        // The rank comes from the layout position, so row 0 shows badge 1. The badge is set or
        // hidden on every bind because a recycled row can still carry the badge of the position it
        // showed before.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.setText(R.id.seq, "1");
            helper.setBackgroundColor(R.id.seq, Color.parseColor("#FF4D1F"));
            helper.setVisible(R.id.seq, true);
        } else if (position == 1) {
            helper.setText(R.id.seq, "2");
            helper.setVisible(R.id.seq, true);
            helper.setBackgroundColor(R.id.seq, Color.parseColor("#FF7A45"));
        } else if (position == 2) {
            helper.setText(R.id.seq, "3");
            helper.setVisible(R.id.seq, true);
            helper.setBackgroundColor(R.id.seq, Color.parseColor("#FFAE45"));
        } else {
            helper.setVisible(R.id.seq, false);
        }
    }
}
