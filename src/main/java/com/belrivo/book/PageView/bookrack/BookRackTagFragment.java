/*
 * Shows a shelf's tags as clickable chips, a page at a time, and reports a clicked tag to the
 * bookshelf. `initData` splits the comma-separated "tags" argument that `newInstance` stores into
 * `mTagList`, then sets up a flow layout and the adapter. It shows the first page through
 * `showTags`, which each later call advances cyclically. A click posts an `IBusShelfActionEvent`
 * with id 4 and the clicked tag text on the event bus.
 */
package com.belrivo.book.PageView.bookrack;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookTagsAdapter;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.mvp.present.BookRackTagsPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.view.FlowLayoutManager;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Callers should build it through `newInstance` so that `getArguments()` is non-null when
 * `initData` reads it.
 */
public class BookRackTagFragment extends BaseFragment<BookRackTagsPresent> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BookTagsAdapter mBookTagsAdapter;
    /**
     * Stays an empty list when the argument is empty, so `showTags` still works. Otherwise it is
     * replaced by the fixed-size view that `Arrays.asList` returns.
     */
    List<String> mTagList = new ArrayList<>();
    /**
     * Start index of the next page to show; `showTags` moves it forward after each page.
     */
    int pagePostion = 0;
    int pageSize = 12;

    public static BookRackTagFragment newInstance(String tags) {
        BookRackTagFragment mBookRackTagFragment = new BookRackTagFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tags", tags);
        mBookRackTagFragment.setArguments(arguments);
        return mBookRackTagFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String tagString = getArguments().getString("tags");
        if (!StringUtils.isEmpty(tagString)) {
            // `split` keeps empty entries between commas, so "a,,b" gives three tags including "".
            // Trailing empty entries are dropped.
            mTagList = Arrays.asList(tagString.split(","));
        }
        // 创建布局管理
        recyclerView.setLayoutManager(new FlowLayoutManager());
        // 添加Item间距
        recyclerView.addItemDecoration(new FlowLayoutManager.SpacesItemDecoration(0, 0, 0));
        // 创建适配器，并且设置
        mBookTagsAdapter = new BookTagsAdapter(R.layout.item_bookrack_unselect_tag);
        recyclerView.setAdapter(mBookTagsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 将点击的标签发送给书架
                IBusShelfActionEvent event = new IBusShelfActionEvent(4);
                // `position` indexes the adapter's current page, not `mTagList`, so the tag is
                // read from the adapter data.
                event.setEventData(mBookTagsAdapter.getData().get(position));
                BusProvider.getEventBus3().post(event);
            }
        });
        showTags();
    }


    public void showTags() {
        List<String> showTag = new ArrayList<>();
        // Wraps to the start once every tag has been shown. With 30 tags and a page size of 12,
        // calls show 0–11, then 12–23, then 24–29, and the fourth call sees 30 ≤ 30 and starts
        // again at 0. An empty list resets to 0 and shows nothing.
        if (mTagList.size() <= pagePostion) pagePostion = 0;
        int end = pagePostion + pageSize;
        if (end > mTagList.size()) {
            end = mTagList.size();
        }
        // `subList` is a view backed by `mTagList`, so the list must not be resized while the
        // adapter holds it.
        mBookTagsAdapter.setNewData(mTagList.subList(pagePostion, end));
        mBookTagsAdapter.notifyDataSetChanged();
        pagePostion = end;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookrack_tag;
    }

    @Override
    public String getPageName() {
        return PageName.SHELF.getValue();
    }

    @Override
    public BookRackTagsPresent newP() {
        return new BookRackTagsPresent();
    }
}
