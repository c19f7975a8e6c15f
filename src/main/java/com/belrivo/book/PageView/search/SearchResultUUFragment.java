/*
 * Shows the in-app result list for a search page. It keeps one placeholder SearchBook built from
 * the query book and asks the presenter for books matching that placeholder's name. When the first
 * page of results has no exact name match, the placeholder goes at the top. Tapping the
 * placeholder asks the host activity to switch to tab 1, and tapping a normal result opens the
 * reader. The placeholder is created in onCreate, so search and requestRefresh depend on onCreate
 * having run; requestLoadMore does nothing, so only one page is requested.
 */
package com.belrivo.book.PageView.search;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.SearchAdapter.SearchAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.SearchBook;
import com.belrivo.book.mvp.present.SearchResultPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchResultUUFragment extends ListFragment<SearchBook, SearchResultPresent> {

    /**
     * Reset to 1 by refresh and incremented after each result delivery, so only the first delivery
     * after a refresh counts as page one.
     */
    private int mPageNo = 1;

    /**
     * Item of type 2 holding the current query; it serves both as the not-found entry and as the
     * source of the search name.
     */
    private SearchBook searchNotFoundItem;
    private SearchResultActivity.OnSetFragmentListener onSetFragmentListener;

    public static SearchResultUUFragment newInstance(CollBookBean searchBook) {
        SearchResultUUFragment fragment = new SearchResultUUFragment();
        Bundle bundle = new Bundle();
        // Stored as arguments so the fragment can be rebuilt from its Bundle.
        bundle.putParcelable(SearchResultActivity.SEARCH_KEY_BOOK, searchBook);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Updates the existing placeholder in place instead of replacing it, so a copy already in the
     * list shows the new values, then reloads from page one.
     */
    public void search(CollBookBean searchBook) {
        searchNotFoundItem.setBookname(searchBook.getTitle());
        searchNotFoundItem.setAuthorname(searchBook.getAuthor());
        searchNotFoundItem.setBookpic(searchBook.getBookPic());
        searchNotFoundItem.setBookid(searchBook.getBookid());
        searchNotFoundItem.setUnionid(searchBook.getUnionid());
        searchNotFoundItem.setContenttype(searchBook.getContenttype());

        requestRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same key the activity uses for its intent extra.
        CollBookBean searchBook = getArguments().getParcelable(SearchResultActivity.SEARCH_KEY_BOOK);

        searchNotFoundItem = new SearchBook();
        searchNotFoundItem.setBookname(searchBook.getTitle());
        searchNotFoundItem.setAuthorname(searchBook.getAuthor());
        searchNotFoundItem.setBookpic(searchBook.getBookPic());
        searchNotFoundItem.setBookid(searchBook.getBookid());
        searchNotFoundItem.setUnionid(searchBook.getUnionid());
        searchNotFoundItem.setContenttype(searchBook.getContenttype());
        searchNotFoundItem.setItemType(2); // 找不到列表
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public SearchResultActivity.OnSetFragmentListener getOnSetFragmentListener() {
        return onSetFragmentListener;
    }

    public void setOnSetFragmentListener(SearchResultActivity.OnSetFragmentListener onSetFragmentListener) {
        this.onSetFragmentListener = onSetFragmentListener;
    }

    @Override
    public void requestRefresh() {
        // Resetting first makes the next result delivery replace the list instead of appending to
        // it.
        mPageNo = 1;
        getP().searchAuthorizedBooks(searchNotFoundItem.getBookname());
    }

    @Override
    public void requestLoadMore() {
    }

    public void showErrorMsg(NetError e) {
        // The flag tells onError whether the failure hit the first page.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void showSearchAuthorizedBooks(List<SearchBook> books) {
        // Read before the increment below; true means the list is replaced rather than appended.
        boolean isE = mPageNo == 1;
        // Example: query "A" returns "B" and "C"; no name equals "A", so the list becomes
        // [placeholder, B, C]. The remove first drops any earlier copy so the placeholder is never
        // listed twice.
        if (mPageNo == 1 && !isSearchFound(books)) {
            //搜索结果没有找到置顶查找
            books.remove(searchNotFoundItem);
            books.add(0, searchNotFoundItem);
        }
        mPageNo++;

        resetList(isE, false, books);
    }

    /**
     * Uses exact, case-sensitive name equality; an empty or null list counts as not found.
     */
    private boolean isSearchFound(List<SearchBook> books) {
        if (books != null && books.size() > 0) {
            for (SearchBook sb : books) {
                if (sb.getBookname().equals(searchNotFoundItem.getBookname())) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public BaseQuickAdapter<SearchBook, BaseViewHolder>
    getBaseAdapter() {
        BaseQuickAdapter<SearchBook, BaseViewHolder> adapter = new SearchAdapter();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 is the placeholder and switches to tab 1, the first web search page; type
                // 0 opens the book in the reader; other types do nothing.
                SearchBook book = mInfoAdapter.getItem(position);
                if (book.getItemType() == 2) {
                    if (onSetFragmentListener != null) {
                        onSetFragmentListener.setFragment(1);
                    }
                    return;
                } else if (book.getItemType() == 0) {
                    UiKitUtil.startReadActivity(context, book.getCollBookBean(), 0, true);
                } else if (book.getItemType() == 2) {
                }
            }
        });

        return adapter;
    }

    public void appBarOnOffChanged(int verticalOffset) {
        // Offset 0 means the app bar is fully expanded, and pull-to-refresh is enabled only then;
        // overscroll stays off in both cases.
        if (Math.abs(verticalOffset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public SearchResultPresent newP() {
        // Presenter that requestRefresh uses for the search request.
        return new SearchResultPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result_uu_view;
    }

    @Override
    public String getPageName() {
        return PageName.SEARCH_RESULT_UU.getValue();
    }

    public void loadSearchBeanError(NetError error) {

    }
}
