/*
 * Shows a full-screen dialog with two lists: a vertical list of navigator entries and a
 * four-column grid of recommended books. onCreate inflates the layout before initData, because
 * initData looks up both RecyclerViews, attaches their adapters and click handlers, and then
 * starts one request for each list. Each response replaces the data of its own adapter. Tapping an
 * entry turns it into a Banner and hands it to NativeStartWebHelper. Tapping a book opens its
 * detail screen. The context must be a BaseActivity, because it is cast to one for each request
 * and cast to Activity for the web helper.
 */
package com.belrivo.book.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.NavigatorBookListAdapter;
import com.belrivo.book.Adapter.NavigatorItemAdapter;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.NavigatorItem;
import com.belrivo.book.mvp.bean.RelationBook;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryRelationBookResponse;
import com.belrivo.book.net.entity.response.user.QueryUserTaskResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

/**
 * Keeps both adapters in fields so the asynchronous onNext callbacks can fill them after initData
 * has returned.
 */
public class NavigatorItemDialog extends Dialog{
    private Context context;
    NavigatorItemAdapter adapter;
    NavigatorBookListAdapter bookAdapter;
    public NavigatorItemDialog(Context context) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects a window feature request made after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.content_navigator_popup);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The window attributes are adjusted only after the content view is set, so they apply to
        // the inflated dialog window.
        initLayoutParams();
        initData();
    }

    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }

    /**
     * Adapters and touch listeners are attached before the requests start, so a response that
     * arrives quickly always finds an adapter to fill.
     */
    public void initData() {
        RecyclerView navRecyclerView = (RecyclerView) findViewById(R.id.item_list_recycleView);
        RecyclerView recommendRecyclerView = (RecyclerView) findViewById(R.id.recommend_list_recycleView);
        navRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new NavigatorItemAdapter();
        navRecyclerView.setAdapter(adapter);
        navRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the entry into a Banner: hrefUrl goes into both clickUrl and url, and
                // dwdesc becomes the description, with isSSO forced to 1.
                NavigatorItem item = (NavigatorItem) adapter.getItem(position);
                Banner banner = new Banner();
                banner.setClickUrl(item.getHrefUrl());
                banner.setTitle(item.getWorkName());
                banner.setUrl(item.getHrefUrl());
                banner.setDesc(item.getDwdesc());
                banner.setIsSSO(1);
                // Throws ClassCastException if the dialog was built with a context that is not an
                // Activity.
                NativeStartWebHelper helper = new NativeStartWebHelper((Activity) context);
                helper.onClickBanner(banner);
            }
        });

        bookAdapter = new NavigatorBookListAdapter(false);
        // Four columns, matching the span count given to the spacing decoration on the next lines,
        // which puts 5 dp between cells.
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        int headerFooterWidth = ScreenUtils.dpToPxInt(5);
        recommendRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, headerFooterWidth, false));
        recommendRecyclerView.setAdapter(bookAdapter);
        recommendRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position comes from the recommend adapter, so the item is always a
                // RelationBook from the last getRecommendBooks response.
                RelationBook item = (RelationBook) adapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, item.getBookid());

            }
        });
        // The two calls run independently, and either list can fill first.
        getNavigatorItem();
        getRecommendBooks();
    }

    private void getNavigatorItem() {
        // Runs the shared API transformer and scheduler, then the activity's bindToLifecycle
        // transformer, before subscribing.
        ApiMangerClient.QueryUserTaskRequest(4)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(((BaseActivity) context).bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserTaskResponse.Body>>() {

                    @Override
                    public void onFailure(NetError e) {

                    }

                    @Override
                    public void onNext(DataResponse<QueryUserTaskResponse.Body> s) {
                        // setNewData swaps in the task list, and the explicit notify redraws the
                        // rows.
                        if (s.body != null) {
                            adapter.setNewData(s.body.tasks);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A missing body is routed to onFailure, which does nothing, so the
                            // list keeps whatever it showed before.
                            onFailure(new NetError("", NetError.NoDataError));
                        }
                    }
                });
    }


    private void getRecommendBooks() {
        ApiMangerClient.QueryTodayRecommendBooksRequest(4)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(((BaseActivity) context).bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryRelationBookResponse.Body>>() {

                    @Override
                    public void onFailure(NetError e) {

                    }

                    @Override
                    public void onNext(DataResponse<QueryRelationBookResponse.Body> s) {
                        // Follows the same pattern as getNavigatorItem: a non-null body replaces
                        // the grid contents, and anything else is dropped silently.
                        if (s.body != null) {
                            bookAdapter.setNewData(s.body.books);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            onFailure(new NetError("", NetError.NoDataError));
                        }
                    }
                });
    }
}
