/*
 * Shows one tag string per row by writing it into the tv_tag_text view of the layout given to the
 * constructor.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsanex.main.R;

public class BookTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BookTagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public class ViewHolder {
        TextView tv_tag_text;

        public ViewHolder(View view) {
            tv_tag_text = view.findViewById(R.id.tv_tag_text);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String tag) {
        // A new ViewHolder is built on every bind, so tv_tag_text is looked up again each time
        // instead of being cached.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tv_tag_text.setText(tag);
    }
}
