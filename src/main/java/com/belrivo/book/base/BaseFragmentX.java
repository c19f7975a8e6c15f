/*
 * Fragment base that switches between loading, empty, network-error and content states over the
 * `common_list_view` layout. `bindUI` finds the root panel and the state controller, so it must
 * run before `initData`, which uses the controller. Tapping the error or empty view switches to
 * loading and then calls a hook for the subclass to reload.
 */
package com.belrivo.book.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;

public abstract class BaseFragmentX<P extends IPresent> extends BaseFragment<P>{

    protected LinearLayout mContentPanel;
    protected CustomXStateController mXStateController;

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Subclasses that override `getLayoutId` must still provide views with the ids `root` and
        // `xStateController`.
        mContentPanel = $(R.id.root);
        mXStateController  = $(R.id.xStateController);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading before calling the hook, so the subclass's reload replaces it with
                // content, empty or error.
                mXStateController.showLoadingView();
                onErrorViewClick();
            }
        });
        mXStateController.setEmptyViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                onEmptyViewClick();
            }
        });
    }

    public void showLoadingView() {
        mXStateController.showLoadingView();
    }

    public void showEmptyView() {
        mXStateController.showEmptyView();
    }

    public void showContentView() {
        mXStateController.showContentView();
    }

    public void showNetErrorView() {
        mXStateController.showNetErrorView();
    }

    /**
     * Empty by default, so a tap only shows the loading view until a subclass overrides these
     * hooks.
     */
    protected void onErrorViewClick(){

    }

    protected void onEmptyViewClick(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list_view;
    }


}
