/*
 * Renders one row per hot-search category: the category name, a two-column grid of that category's
 * words shown through a nested SearchHotAdapter, and a divider between rows. A tap on a word goes
 * to the listener passed to setOnSearchHotClickListener, together with the category id of the row.
 * With no listener set, the tap is ignored.
 */
package com.belrivo.book.Adapter.SearchAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.HotSearchInfo;
import com.galsanex.main.R;

public class SearchHotCateAdapter extends BaseQuickAdapter<HotSearchInfo, BaseViewHolder> {

    /**
     * Shared by the rows of all categories; it may be null, which the click handler checks.
     */
    private OnSearchHotClickListener mOnSearchHotClickListener;

    public SearchHotCateAdapter() {
        super(R.layout.item_hot_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotSearchInfo item) {
        // The last row hides its divider so no line is drawn under the list, and every other row
        // shows it.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }

        helper.setText(R.id.category_name, item.getCategoryName());

        final RecyclerView rec = helper.getView(R.id.category_recyclerView);
        // A recycled row keeps its nested adapter and only has its words replaced. A new
        // GridLayoutManager is still set on each bind.
        rec.setLayoutManager(new GridLayoutManager(mContext, 2));
        SearchHotAdapter mHotBookAdapter;
        if (rec.getAdapter() instanceof SearchHotAdapter) {
            mHotBookAdapter = (SearchHotAdapter) rec.getAdapter();
        } else {
            mHotBookAdapter = new SearchHotAdapter();
            rec.setAdapter(mHotBookAdapter);
        }

        mHotBookAdapter.setNewData(item.getWords());
        // The click listener is set again on each bind so that it captures this row's item.
        // Otherwise a reused nested adapter would report the category id of the row it was first
        // bound to.
        mHotBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                String word = mHotBookAdapter.getItem(position);
                if (mOnSearchHotClickListener != null) {
                    mOnSearchHotClickListener.hotClick(item.getCategoryId(), word);
                }
            }
        });
    }

    public void setOnSearchHotClickListener(OnSearchHotClickListener onSearchHotClickListener) {
        mOnSearchHotClickListener = onSearchHotClickListener;
    }

    public interface OnSearchHotClickListener {
        void hotClick(int categoryId, String hotString);
    }
}
