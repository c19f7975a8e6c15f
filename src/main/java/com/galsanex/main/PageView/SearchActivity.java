/*
 * Searches for books: typed text is sent through SearchPresenter, and results arrive back in
 * loadSearchBean. Two panels swap visibility: the history panel shows saved queries from
 * SearchUtil while the text is empty, and the result panel shows the paged list. datas is shared
 * with SearchAdapter, and its size is the offset for loading more pages. searchHitorydatas is
 * shared with SearchHistoryAdapter and ends in an extra placeholder row that clears the history
 * when tapped.
 */
package com.galsanex.main.PageView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.SearchAdapter.SearchAdapter;
import com.galsanex.main.Adapter.SearchAdapter.SearchHistoryAdapter;
import com.galsanex.main.BaseActivity;
import com.galsanex.main.PageView.BookView.BookDetailViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.DividerGridItemDecoration;
import com.galsanex.main.ThirdView.BookRecyclerView.OnRecyclerItemClickListener;
import com.galsanex.main.mvp.bean.HistorySearch;
import com.galsanex.main.mvp.bean.SearchBook;
import com.galsanex.main.mvp.presenter.Impl.SearchPresenterImpl;
import com.galsanex.main.mvp.presenter.SearchPresenter;
import com.galsanex.main.mvp.view.SearchView;
import com.galsanex.main.util.LoginUtil.SearchUtil;
import com.galsanex.main.util.UtilsStyle;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {

    private SearchPresenter mySearchPresenter;
    /**
     * Shared by reference with mSearchAdapter; its size is the paging offset and its index is the
     * clicked row.
     */
    private List<SearchBook> datas = new ArrayList<SearchBook>();
    /**
     * When non-empty, its last entry is a blank HistorySearch placeholder standing for the
     * clear-all row, not a saved query.
     */
    private List<HistorySearch> searchHitorydatas = new ArrayList<HistorySearch>();
    private SearchAdapter mSearchAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    @Bind(R.id.edit)
    ImageView searchBtn;
    @Bind(R.id.search_tag)
    EditText searchText;
    @Bind(R.id.resultpullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.history_list)
    View history;
    @Bind(R.id.result_list)
    View result;
    @Bind(R.id.searchhistoryRecyclerView)
    PullLoadMoreRecyclerView mhistoryRecyclerView;

    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box brings back the history panel and reloads saved queries. Any
            // non-empty text switches to the result panel without searching.
            String phones = searchText.getText().toString();
            if (TextUtils.isEmpty(phones)) {
                history.setVisibility(View.VISIBLE);
                result.setVisibility(View.GONE);
                initHistory();
            } else {
                history.setVisibility(View.GONE);
                result.setVisibility(View.VISIBLE);
            }
            // Keeps the cursor at the end, for example after a history tap fills the box via
            // setText.
            searchText.setSelection(searchText.getText().length());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this, true);
        mySearchPresenter = new SearchPresenterImpl(this);
        // Binding must happen before initView, which uses the bound recycler views and text field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        searchHitorydatas.clear();
        HistorySearch delelte = new HistorySearch();
        if (SearchUtil.getInstance().getSearchList() != null && SearchUtil.getInstance().getSearchList().size() > 0) {
            searchHitorydatas.addAll(SearchUtil.getInstance().getSearchList());
        }
        // The placeholder is appended only when there is saved history. For example, 3 saved
        // queries give a list of size 4, and index 3 is the clear row.
        if (searchHitorydatas.size() > 0) {
            searchHitorydatas.add(delelte);
        }
        mhistoryRecyclerView.setLinearLayout();
        mSearchHistoryAdapter = new SearchHistoryAdapter(searchHitorydatas, this);
        mhistoryRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mhistoryRecyclerView.setAdapter(mSearchHistoryAdapter);
        mhistoryRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mhistoryRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int index = vh.getAdapterPosition();
                // 最后一项为清空历史
                if (index == searchHitorydatas.size() - 1) {
                    deleteAllHistory();
                } else {
                    String tag = searchHitorydatas.get(index).getName();
                    // setText fires myTextWatcher, which switches to the result panel before the
                    // search starts. A history tap does not re-record the query.
                    searchText.setText(tag);
                    if (!TextUtils.isEmpty(tag)) {
                        startSearchAction(tag, 0);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // The history list is a fixed list with pull-to-refresh and load-more both turned off.
        mhistoryRecyclerView.setPullRefreshEnable(false);
        mhistoryRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mSearchAdapter = new SearchAdapter(datas, this);
        mPullLoadMoreRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mPullLoadMoreRecyclerView.setAdapter(mSearchAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                String searchTag = searchText.getText().toString();
                if (!TextUtils.isEmpty(searchTag)) {
                    // A refresh restarts at offset 0 and records the query in history. Empty text
                    // does nothing.
                    startSearchAction(searchTag, 0);
                    insertSearchList(searchTag);
                }
            }

            @Override
            public void onLoadMore() {
                String searchTag = searchText.getText().toString();
                // Requests the next page starting after what is already loaded; with 20 results
                // shown, the request uses offset 20. Empty text is ignored by startSearchAction.
                startSearchAction(searchTag, datas.size());
            }
        });

        mPullLoadMoreRecyclerView.getRecyclerView().addOnItemTouchListener(new OnRecyclerItemClickListener(mPullLoadMoreRecyclerView.getRecyclerView()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                startActivity(new Intent(SearchActivity.this, BookDetailViewActivity.class)
                        .putExtra("bookid", datas.get(viewHolder.getLayoutPosition()).getBookid()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        // Added last because the watcher's initHistory needs mSearchHistoryAdapter, which is
        // created above.
        searchText.addTextChangedListener(myTextWatcher);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadSearchBean(List<SearchBook> booklist) {
        // Ends the refresh or load-more spinner before the list is updated.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A load-more appends the page. Any other load, such as a new search at offset 0, replaces
        // the list.
        if (mPullLoadMoreRecyclerView.isLoadMore()) {
            datas.addAll(booklist);
            mSearchAdapter.notifyDataSetChanged();
            history.setVisibility(View.GONE);
            result.setVisibility(View.VISIBLE);
        } else {
            datas.clear();
            datas.addAll(booklist);
            mSearchAdapter.notifyDataSetChanged();
            history.setVisibility(View.GONE);
            result.setVisibility(View.VISIBLE);
        }
    }

    private void insertSearchList(String searchTag) {
        HistorySearch item = new HistorySearch();
        item.setName(searchTag);
        SearchUtil.getInstance().insertHistory(item);
    }

    /**
     * Clears both the stored history and the in-memory list, so the history adapter shows no rows,
     * including no clear row.
     */
    private void deleteAllHistory() {
        SearchUtil.getInstance().deleteAllHistorySearch();
        searchHitorydatas.clear();
        mSearchHistoryAdapter.notifyDataSetChanged();
        history.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back_icon, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.edit:
                String searchTag = searchText.getText().toString();
                if (!TextUtils.isEmpty(searchTag)) {
                    startSearchAction(searchTag, 0);
                    insertSearchList(searchTag);
                }
                break;
        }
    }

    /**
     * Every search path passes through here, so an empty tag never reaches the presenter.
     */
    private void startSearchAction(String tag, int pos) {
        if (!TextUtils.isEmpty(tag)) {
            mySearchPresenter.getSearchData(tag, pos);
        }
    }

    /**
     * Rebuilds the history list the same way initView does, but refreshes the existing adapter
     * instead of creating a new one.
     */
    private void initHistory() {
        searchHitorydatas.clear();
        HistorySearch delelte = new HistorySearch();
        if (SearchUtil.getInstance().getSearchList() != null && SearchUtil.getInstance().getSearchList().size() > 0) {
            searchHitorydatas.addAll(SearchUtil.getInstance().getSearchList());
        }
        if (searchHitorydatas.size() > 0) {
            searchHitorydatas.add(delelte);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
    }
}
