/*
 * Search screen that switches one area between a history list, a hot-search panel grouped by
 * category, and a result list. A search starts from the keyboard search action, the search button,
 * a history entry or a hot word. All of these except a history entry first store the word through
 * SearchRecordRepository, then each reloads the history and opens the result screen through
 * UiKitUtil. The presenter created in newP reports back through loadHotSearchSuccess,
 * loadSearchBean and the error methods. Emptying the text field brings the history list back.
 */
package com.belrivo.book.PageView.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.SearchAdapter.SearchAdapter;
import com.belrivo.book.Adapter.SearchAdapter.SearchHistoryAdapter;
import com.belrivo.book.Adapter.SearchAdapter.SearchHotCateAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.belrivo.book.greendaot.local.SearchRecordRepository;
import com.belrivo.book.mvp.bean.HotSearchInfo;
import com.belrivo.book.mvp.bean.SearchBook;
import com.belrivo.book.mvp.present.SearchPresent;
import com.belrivo.book.util.PageEnum;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresent> {

    @BindView(R.id.search_tag)
    EditText searchText;
    @BindView(R.id.hot_search_list)
    View hotSearch;
    @BindView(R.id.hot_recyclerView)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.history_list)
    RecyclerView mhistoryRecyclerView;
    @BindView(R.id.result_list)
    RecyclerView mSearchResultRecyclerView;
    private SearchAdapter mSearchAdapter;
    private SearchHotCateAdapter mHotBookAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;

    @Override
    public SearchPresent newP() {
        return new SearchPresent();
    }

    @Override
    public String getPageName() {
        return PageEnum.SEARCH.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    public void initData(Bundle bundle) {
        initView();
    }


    private void initView() {
        mhistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryListData());
        mhistoryRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mhistoryRecyclerView.setAdapter(mSearchHistoryAdapter);
        mhistoryRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the empty footer bean that getHistoryListData appends, so a
                // tap there clears all history instead of searching.
                if (position == mSearchHistoryAdapter.getItemCount() - 1) {
                    deleteAllHistory();
                } else {
                    // A history entry is searched again without being stored a second time.
                    HistorySearchBean bean = mSearchHistoryAdapter.getItem(position);
                    String name = bean.getName();
                    searchText.setText(name);
                    if (!TextUtils.isEmpty(name)) {
                        openSearchResult(name);
                    }
                }
            }
        });

        mSearchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchAdapter();
        mSearchResultRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mSearchResultRecyclerView.setAdapter(mSearchAdapter);
        mSearchResultRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped result opens the book detail screen for that result's book id.
                SearchBook searchBook = mSearchAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, searchBook.getBookid());
            }
        });

        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHotBookAdapter = new SearchHotCateAdapter();
        mHotRecyclerView.setAdapter(mHotBookAdapter);
        mHotBookAdapter.setOnSearchHotClickListener(new SearchHotCateAdapter.OnSearchHotClickListener() {
            @Override
            public void hotClick(int categoryId, String hotString) {
                // setText fires myTextWatcher, which moves the cursor to the end and acts further
                // only when the text is empty.
                searchText.setText(hotString);

                if (!TextUtils.isEmpty(hotString)) {
                    insertHistorySearchList(hotString);
                    openSearchResult(hotString);
                }
            }
        });
        searchText.addTextChangedListener(myTextWatcher);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the field is empty, so nothing else
                // handles it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String textSearch = searchText.getText().toString();
                    if (!TextUtils.isEmpty(textSearch)) {
                        insertHistorySearchList(textSearch);
                        openSearchResult(textSearch);
                        toggleSoftInput();
                    }
                    return true;
                }
                return false;
            }
        });
        // Hot searches are requested once at setup. The panel appears when loadHotSearchSuccess is
        // called with the data; until then the history shows.
        showHistoryListView();
        getP().loadHotSearch();
    }

    /**
     * Only afterTextChanged does any work. It keeps the cursor at the end of the text, and when
     * the field becomes empty it switches back to the history view, which also reloads the stored
     * history.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 判断搜索框内容
            String textSearch = searchText.getText().toString();
            searchText.setSelection(s.length());
            if (TextUtils.isEmpty(textSearch)) {
                showHistoryListView();
            }
        }
    };


    @Override
    protected boolean touchHideInput() {
        return true;
    }

    /**
     * Results take over the whole area. Only showHistoryListView, reached by emptying the field,
     * switches back.
     */
    public void loadSearchBean(List<SearchBook> searchBeans) {
        mSearchAdapter.setNewData(searchBeans);
        hotSearch.setVisibility(View.GONE);
        mhistoryRecyclerView.setVisibility(View.GONE);
        mSearchResultRecyclerView.setVisibility(View.VISIBLE);
    }

    public void loadSearchBeanError(NetError netError) {

    }

    /**
     * The hot panel is only made visible here. showHistoryListView hides it again, for example
     * when the user clears the field after this has run.
     */
    public void loadHotSearchSuccess(List<HotSearchInfo> hotSearchList) {
        mHotBookAdapter.setNewData(hotSearchList);
        hotSearch.setVisibility(View.VISIBLE);
    }

    public void loadHotSearchError(NetError netError) {

    }


    /**
     * ButterKnife routes both buttons here through SearchActivity_ViewBinding.
     */
    @OnClick({R.id.searchBtn, R.id.back_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.searchBtn:
                String textSearch = searchText.getText().toString();
                if (!TextUtils.isEmpty(textSearch)) {
                    insertHistorySearchList(textSearch);
                    openSearchResult(textSearch);
                }
                break;
        }
    }


    /**
     * Builds a new list of the stored history followed by one empty footer bean. When the store
     * returns null the list holds only the footer, so it is never empty. The history click handler
     * treats that last item as the clear-all row.
     */
    private ArrayList<HistorySearchBean> getHistoryListData() {
        ArrayList<HistorySearchBean> listBeans = new ArrayList<>();
        HistorySearchBean footBean = new HistorySearchBean();
        List<HistorySearchBean> hisBeanList = SearchRecordRepository.getInstance().getSearchList();
        if (hisBeanList != null) {
            listBeans.addAll(hisBeanList);
        }
        listBeans.add(footBean);
        return listBeans;
    }


    private void insertHistorySearchList(String name) {
        HistorySearchBean historySearchBean = new HistorySearchBean();
        historySearchBean.setName(name);
        SearchRecordRepository.getInstance().insertHistory(historySearchBean);
    }

    /**
     * The adapter keeps its current list and the view is hidden. The next call to
     * showHistoryListView or openSearchResult rebuilds the list from the store.
     */
    private void deleteAllHistory() {
        SearchRecordRepository.getInstance().deleteAllHistorySearch();
        mSearchHistoryAdapter.notifyDataSetChanged();
        mhistoryRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Opens the results screen for the word. The history list is reloaded first, so it shows the
     * word when the user comes back.
     */
    private void openSearchResult(String word) {
        mSearchHistoryAdapter.setNewData(getHistoryListData());
        // The word reaches the result screen as the title of a new CollBookBean.
        CollBookBean searchBook = new CollBookBean();
        searchBook.setTitle(word);
        UiKitUtil.startSearchActivityResult(context, searchBook);
    }

    /**
     * Shows only the history list, hides the hot panel and the results, and reloads the history
     * from the store.
     */
    private void showHistoryListView() {
        mhistoryRecyclerView.setVisibility(View.VISIBLE);
        hotSearch.setVisibility(View.GONE);
        mSearchResultRecyclerView.setVisibility(View.GONE);
        mSearchHistoryAdapter.setNewData(getHistoryListData());
    }
}
