/*
 * Shows a bottom sheet dialog for editing the tags of one or more shelf books, opened through
 * show(manager, shelfBooks). That call stores the books and seeds the selected tags from their
 * comma-separated tag strings before the dialog is shown. onCreateView builds the selected-tag
 * list and a tab pager, which fills once the tag dictionary request returns, and registers for bus
 * events. Tags are added from the text field or from bus event id 4, and removed by tapping them.
 * mAddedTagsMap and mAddedTagsList change together: the map answers duplicate checks and the list
 * feeds the adapter. Save writes the joined list to every book, persists it, posts event id 6 and
 * dismisses.
 */
package com.belrivo.book.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookTagsAdapter;
import com.belrivo.book.Adapter.TabBarIndicatorFragmentAdapter;
import com.belrivo.book.PageView.bookrack.BookRackTagFragment;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.BookTag;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryBookTagDictionaryListResponse;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.view.FlowLayoutManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class BookShelfTagListDialog extends DialogFragment {
    private static final String TAG = BookShelfTagListDialog.class.getName();
    /**
     * Tag to marker: 1 for tags read from the books, 0 for tags added here. This class only checks
     * whether a key is present; it never reads the value. LinkedHashMap keeps the order in which
     * tags were first inserted.
     */
    private Map<String, Integer> mAddedTagsMap = new LinkedHashMap<>();
    /**
     * Ordered tags shown in the selected list. The adapter receives this list once, and each
     * change to it is followed by notifyDataSetChanged.
     */
    private List<String> mAddedTagsList = new ArrayList<>();
    private List<ShelfBook> mShelfBooks;

    /**
     * Use this overload rather than the base show, so mShelfBooks and the tag state exist before
     * onCreateView binds the adapter and formats the title.
     */
    public void show(FragmentManager manager, List<ShelfBook> shelfBooks) {
        mShelfBooks = shelfBooks;
        initTags();
        show(manager, "");
    }
    /**
     * Assigned through findViewById in initView.
     */
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    IndicatorViewPager mIndicatorViewPager;
    TabBarIndicatorFragmentAdapter mMainTabAdapter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is inflated and attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        View view = inflater.inflate(R.layout.content_bookrack_addtags, container, false);
        initView(view);

        // Requests the dictionary with a null category; the tabs appear only after the response
        // arrives.
        getBookTagsList(null);
        // Registration lets onShelfEvent receive events; onDestroyView balances it.
        BusProvider.getEventBus3().register(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window background transparent and pins it to the bottom edge at full width and
        // content height. If there is no activity or window manager, it returns before the layout
        // params are applied.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() == null) {
                return;
            }
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDestroyView() {
        BusProvider.getEventBus3().unregister(this);
        super.onDestroyView();
    }

    private BookTagsAdapter mAddedTagsAdapter;

    private void initView(View view) {
        RecyclerView tagsRecyclerView = view.findViewById(R.id.tags_recyclerView);
        tagsRecyclerView.setLayoutManager(new FlowLayoutManager());
        FlowLayoutManager.SpacesItemDecoration decoration = new FlowLayoutManager.SpacesItemDecoration(0, 0, 0);
        tagsRecyclerView.addItemDecoration(decoration);
        mAddedTagsAdapter = new BookTagsAdapter(R.layout.item_bookrack_selected_tag);
        mAddedTagsAdapter.setNewData(mAddedTagsList);
        tagsRecyclerView.setAdapter(mAddedTagsAdapter);
        tagsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a selected tag removes it from both collections so they stay in sync.
                // For example, with [a, b, c], tapping position 1 leaves [a, c].
                String tag = (String) mAddedTagsAdapter.getData().get(position);
                mAddedTagsMap.remove(tag);
                mAddedTagsList.remove(tag);
                mAddedTagsAdapter.notifyDataSetChanged();
            }
        });
        mIndicatorView = view.findViewById(R.id.indicator);
        mIndicatorView.setSplitAuto(false);
        mViewPager = view.findViewById(R.id.view_pager);
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        // Keeps tab titles at 14 in both states with separate selected and unselected colors, and
        // bolds only the current tab.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else{
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return textView;
            }
        }.setSize(14, 14).setColorId(getContext(), R.color.chapter_content_text_4, R.color.color_9E9E9E));
        // Keeps up to four pages on each side of the current one alive.
        mIndicatorViewPager.setPageOffscreenLimit(4);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });

        //添加标签
        TextView bt_add = view.findViewById(R.id.bt_add);
        EditText ev_newtag = view.findViewById(R.id.ev_newtag);

        //保存
        TextView tv_save = view.findViewById(R.id.tv_save);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_change_btn = view.findViewById(R.id.tv_change_btn);

        String text = getResources().getString(R.string.book_shelf_mg_sel_title);
        // The count of books being tagged fills the title format, and 0 is used when no books were
        // passed.
        tv_title.setText(String.format(text,mShelfBooks==null?0:mShelfBooks.size()));
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = ev_newtag.getText().toString();
                // Ignores empty input and tags already selected. Typing "sci" and pressing add
                // twice adds it only once; the field is cleared only after a successful add.
                if (StringUtils.isEmpty(tag)) {
                    return;
                }
                if (mAddedTagsMap.get(tag) != null) {
                    return;
                }
                mAddedTagsMap.put(tag, 0);
                mAddedTagsList.add(tag);
                mAddedTagsAdapter.notifyDataSetChanged();
                ev_newtag.setText("");
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTags();
                dismiss();
            }
        });
        tv_change_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // mMainTabAdapter stays null until the dictionary response arrives, so taps before
                // then do nothing. Otherwise the current tab's fragment is asked to showTags.
                Fragment fragment = mMainTabAdapter == null ? null : mMainTabAdapter.getCurrentFragment();
                if (fragment == null) {
                    return;
                }else if (fragment instanceof BookRackTagFragment) {
                    ((BookRackTagFragment)fragment).showTags();
                }
            }
        });
    }

    /**
     * Rebuilds the selection as the union of all books' tags, in first-seen order. Tags are split
     * on commas without trimming. For example, "x,y" and "y,z" give [x, y, z].
     */
    private void initTags(){
        mAddedTagsList.clear();
        mAddedTagsMap.clear();
        if (mShelfBooks!=null && mShelfBooks.size() > 0){
            for (ShelfBook shelfBook: mShelfBooks) {
                String tagsStr = shelfBook.getTags();
                if (StringUtils.isEmpty(tagsStr)){
                    continue;
                }
                List<String> tags = Arrays.asList(tagsStr.split(","));
                for (String tag: tags) {
                    mAddedTagsMap.put(tag, 1);
                }
            }
            for (String tag: mAddedTagsMap.keySet()) {
                mAddedTagsList.add(tag);
            }
        }
    }

    private void saveTags(){
        if (mShelfBooks!=null && mShelfBooks.size() > 0){
            for (ShelfBook shelfBook: mShelfBooks) {
                // Each book gets the same joined list, which replaces its previous tags, so a
                // removed tag disappears from all books. For example, [x, y, z] is stored as
                // "x,y,z".
                shelfBook.setTags(StringUtil.join(mAddedTagsList,","));
                BookRepository.getInstance().updateBookTags(shelfBook.getBookid(),shelfBook.getTags());
                // The event is posted inside the loop, so n books produce n events.
                BusProvider.getEventBus3().post(new IBusShelfActionEvent(6));
            }
        }
    }

    /**
     * Delivered on the main thread because it changes the adapter. Event id 4 carries a String tag
     * and follows the same duplicate check as the add button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfEvent(IBusShelfActionEvent event) {
        if (event.getEventId() == 4){
            String addTag = (String) event.getEventData();
            if (mAddedTagsMap.get(addTag) != null) {
                return;
            }
            mAddedTagsMap.put(addTag, 0);
            mAddedTagsList.add(addTag);
            mAddedTagsAdapter.notifyDataSetChanged();
            Log.i(TAG,"[onShelfEvent]->addTag="+addTag);
        }
    }

    /**
     * Builds one tab per BookTag: its name, its category as the tab id, and a BookRackTagFragment
     * over its tags. A null or empty list leaves any existing tabs unchanged.
     */
    private void showTagsList(List<BookTag> list) {
        if (list != null && list.size()>0) {
            List<TabFragment> tabs = new ArrayList<>();
            for (BookTag tag : list) {
                TabFragment tabFragment = new TabFragment();
                tabFragment.setName(tag.getName());
                tabFragment.setId(tag.getCategory().intValue());
                tabFragment.setFragment(BookRackTagFragment.newInstance(tag.getTags()));
                tabs.add(tabFragment);
            }
            // Tab items use R.layout.view_tab_booktag_type.
            mMainTabAdapter = new TabBarIndicatorFragmentAdapter(getChildFragmentManager(), tabs) {
                @Override
                public int getItemLayoutId() {
                    return R.layout.view_tab_booktag_type;
                }
            };
            mIndicatorViewPager.setAdapter(mMainTabAdapter);
            mMainTabAdapter.notifyDataSetChanged();
        }
    }

    public void getBookTagsList(Integer category) {
        // The request is transformed, scheduled and bound to the host's lifecycle. The host
        // activity must be a BaseActivity, or the cast throws. A response without a body is
        // ignored, and a failure shows a toast.
        ApiMangerClient.QueryBookTagDictionaryListRequest(category).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(((BaseActivity) getActivity()).bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookTagDictionaryListResponse.Body>>() {
                    @Override
                    public void onNext(DataResponse<QueryBookTagDictionaryListResponse.Body> response) {
                        if (response.body != null) {
                            showTagsList(response.body.tags);
                        }
                    }
                    @Override
                    public void onFailure(NetError e) {
                        ToastUtils.show(getActivity(),"获取分类标签列表失败！");
                    }
                });
    }
}
