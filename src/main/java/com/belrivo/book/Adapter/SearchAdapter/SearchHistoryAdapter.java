/*
 * Shows past search terms as simple text rows in item_seach_history, one HistorySearchBean per
 * row, using the bean's name. convert reaches the text view through a small ViewHolder built on
 * each bind.
 */
package com.belrivo.book.Adapter.SearchAdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.galsanex.main.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<HistorySearchBean, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_seach_history);
    }

    public SearchHistoryAdapter( List<HistorySearchBean> data) {
        super(R.layout.item_seach_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearchBean item) {


        final SearchHistoryAdapter.ViewHolder vh = new SearchHistoryAdapter.ViewHolder(helper.itemView);

        helper.getLayoutPosition();

        // Visibility is forced on each bind so a recycled row never stays hidden.
        vh.searchTagView.setVisibility(View.VISIBLE);
        vh.searchTagView.setText(item.getName());
    }

    /**
     * Holds the single search_text view, looked up with findViewById.
     */
    public class ViewHolder {
        TextView searchTagView;
        public ViewHolder( View view) {
            searchTagView = (TextView) view.findViewById(R.id.search_text);
        }

    }
}
