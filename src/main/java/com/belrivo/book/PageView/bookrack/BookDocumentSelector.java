/*
 * Hosts a screen that lists book documents and lets the user select, search and sort them, then
 * hands the selection to an action that a subclass defines. initData creates a
 * BookDocumentFragmentScan over contentPanel and loads it. initialToolbars then wires the
 * select-all, search and action buttons to that fragment. The fragment reports changes back
 * through onDataChanged, which refreshes the bottom toolbar's labels, enabled states and selected
 * count. Subclasses supply the action button's text and what to do with the checked rows.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.document.BookDocument;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.PinnedSectionListView;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete subclass must implement onSelectAction and getSelectActionName; the activity also
 * acts as the fragment's list listener.
 */
public abstract  class BookDocumentSelector  extends BaseActivity implements BookDocumentFragment.BookDocumentListViewListener {
    @BindView(R.id.contentPanel) LinearLayout contentPanel;
    @BindView(R.id.indicator) TextView mIndicatorView;
    @BindView(R.id.top_right_bar_layout) LinearLayout top_right_bar_layout;
    @BindView(R.id.search_layout) LinearLayout search_layout;
    @BindView(R.id.search_text) EditText search_text;
    @BindView(R.id.selected_num) TextView selected_num;
    @BindView(R.id.btn_select_all) TextView btn_select_all;
    @BindView(R.id.btn_import_btn)TextView btn_import_btn;
    @BindView(R.id.book_doc_list) PinnedSectionListView book_doc_list;
    protected DelayLoadDialog mDialog;
    protected MenuPopWindow popupWindow = null;
    /**
     * Passed to the fragment before it loads data; it defaults to true and a subclass can change
     * it before initData runs.
     */
    protected boolean mBookShelfFlag = true;
    /**
     * The single fragment that every toolbar handler talks to; it is null until initData assigns
     * it.
     */
    BookDocumentFragment mFragementScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays 0 below KitKat, so the panel then gets no top margin; from 4.4 up the content is
        // pushed down by the status bar height.
        int statusBarHeight = 0;
        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {//4.4及以上
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        }
        // contentPanel must already be bound when super.onCreate returns, and the cast assumes its
        // layout params are FrameLayout ones.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentPanel.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the fragment is created, given the shelf flag and listener, and loaded
        // before initialToolbars, whose handlers and initBottomToolbar call it directly.
        mFragementScan = new BookDocumentFragmentScan(this,contentPanel);
        mFragementScan.setBookShelfFlag(mBookShelfFlag);
        mFragementScan.setOnListViewListener(this);
        mFragementScan.loadData();

        initialToolbars();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setStatusBarMode(this,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrack_import1;
    }


    @Override
    public boolean isFragmentPage() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    protected void initialToolbars(){
        // The search bar starts hidden; search_icon shows it and home_back hides it again.
        search_layout.setVisibility(View.GONE);

        TextView tv_port_title = (TextView)   findViewById(R.id.search_buttom);
        tv_port_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch();
            }
        });

        btn_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If every row is checked, all are unchecked; otherwise, including a partial
                // selection, all become checked.
                if(mFragementScan.isAllChecked() ){
                    mFragementScan.setAllCheck(false);
                }else{
                    mFragementScan.setAllCheck(true);
                }

            }
        });

        // Both the label and the action come from the subclass; the click passes the fragment's
        // currently checked rows.
        btn_import_btn.setText(getSelectActionName());
        btn_import_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectAction(mFragementScan.getCheckedRows());
            }
        });
        initBottomToolbar(mFragementScan);
    }

    /**
     * Called by the fragment when its data or checks change; the toolbar is rebuilt from the
     * reporting fragment rather than from mFragementScan.
     */
    @Override
    public   void onDataChanged(BookDocumentFragment manager){
        initBottomToolbar(manager);

    }

    protected void initBottomToolbar(BookDocumentFragment manager){
        // Returns early when the views are not bound, such as after unbind has cleared the fields.
        if(btn_select_all == null)
            return;
        List<BookDocument> checkedRows = manager.getCheckedRows();
        List<BookDocument> list = manager.getDocumentList();
        // Select-all is enabled only for a non-empty list, and its label reads unselect-all only
        // when the fragment reports every row checked; e.g. 5 documents with 2 checked give
        // "select all", a count of "2" and an enabled action button.
        if(list!=null && list.size()>0){
            if(manager.isAllChecked()){
                btn_select_all.setText(getResources().getString(R.string.book_shelf_import_unselectall));
                btn_select_all.setEnabled(true);
            }else{
                btn_select_all.setText(getResources().getString(R.string.book_shelf_import_selectall));
                btn_select_all.setEnabled(true);
            }
        }else {
            btn_select_all.setText(getResources().getString(R.string.book_shelf_import_selectall));
            btn_select_all.setEnabled(false);
        }

        // A null or empty checked list shows "0" and disables the action button, so it cannot be
        // pressed with nothing selected as of the last refresh.
        if(checkedRows!=null && checkedRows.size()>0){
            selected_num.setText(""+ checkedRows.size());
            btn_import_btn.setEnabled(true);
        }else{
            selected_num.setText("0");
            btn_import_btn.setEnabled(false);
        }
    }

    /**
     * The second argument to setFilterKeyWords is true exactly when the search text is empty, as
     * happens after home_back clears the search.
     */
    protected void clickSearch(){
        String text = search_text.getText().toString();
        if(StringUtils.isEmpty(text)){
            mFragementScan.setFilterKeyWords(text,true);
        }
        else{
            mFragementScan.setFilterKeyWords(text,false);
        }
    }

    /**
     * One handler serves three header views and dispatches on the view id.
     */
    @OnClick({
            R.id.home_back,
            R.id.search_icon,
            R.id.sort_icon
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.home_back:
                // Back first leaves search mode if it is open: it restores the header, clears the
                // text and reruns clickSearch with empty text; only when search is closed does it
                // finish the activity.
                if(search_layout.getVisibility() == View.VISIBLE){
                    search_layout.setVisibility(View.GONE);
                    top_right_bar_layout.setVisibility(View.VISIBLE);
                    mIndicatorView.setVisibility(View.VISIBLE);

                    search_text.setText("");
                    clickSearch();
                }
                else
                    finish();
                return;
            case R.id.search_icon:
                search_layout.setVisibility(View.VISIBLE);
                mIndicatorView.setVisibility(View.GONE);
                top_right_bar_layout.setVisibility(View.GONE);
                //进入搜索状态
                return;
            case R.id.sort_icon:
                showSortPopMenu(view);
                return;
        }
    }

    /**
     * Receives the checked rows when the action button is pressed.
     */
    protected  abstract void onSelectAction(List<BookDocument> checkedRows) ;
    /**
     * Text for the action button, read once in initialToolbars.
     */
    protected abstract String getSelectActionName();



    protected void showSortPopMenu(View view){
        // The menu is built once and reused, and the order of its items defines the positions
        // handled below.
        if(popupWindow == null) {
            popupWindow = new MenuPopWindow(context);
            List<MenuPopWindow.BuilderItem> list = new ArrayList<>();
            list.add(new MenuPopWindow.BuilderItem().setTitle(getString(R.string.book_sort_time)));
            list.add(new MenuPopWindow.BuilderItem().setTitle(getString(R.string.book_sort_name)));
            list.add(new MenuPopWindow.BuilderItem().setTitle(getString(R.string.book_sort_size)));
            popupWindow.setList(list);
        }
        popupWindow.showAtDropDownLeft(view ,true);
        // The listener is registered on each show; positions 0, 1 and 2 map to sorting by date,
        // name and size, in the order the items were added, and other positions are ignored.
        popupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, MenuPopWindow.BuilderItem item) {
                if( position ==0){
                    mFragementScan.setSortMode(BookDocumentFragment.BOOK_SORT_DATE);
                }
                else if(position ==1){
                    mFragementScan.setSortMode(BookDocumentFragment.BOOK_SORT_NAME);
                }
                else if(position ==2){
                    mFragementScan.setSortMode(BookDocumentFragment.BOOK_SORT_SIZE);
                }
            }
        });
    }

}
