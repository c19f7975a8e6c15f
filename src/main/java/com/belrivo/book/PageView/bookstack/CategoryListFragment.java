/*
 * Shows the portlets of one CategoryChannel as a vertical list. newInstance puts the channel into
 * the arguments and onCreate reads it back. initData then builds a CategoryPorletAdapter from the
 * channel's id and portlet list and switches the state controller to the empty or content view. No
 * presenter is created for this fragment.
 */
package com.belrivo.book.PageView.bookstack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrivo.book.Adapter.BookAdapter.CategoryPorletAdapter;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.mvp.bean.CategoryChannel;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;

import java.util.List;

public class CategoryListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.xStateController)
    CustomXStateController mXStateController;

    private CategoryPorletAdapter mAdapter;
    /**
     * Null when the fragment has no arguments, in which case initData falls back to channel id 0
     * and a null portlet list.
     */
    private CategoryChannel myPageChannel;

    public static CategoryListFragment newInstance( @NonNull CategoryChannel pageChannel) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("bookStack", pageChannel);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            myPageChannel = (CategoryChannel) bundle.getSerializable("bookStack");
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.common_simple_list_view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        int channelId = myPageChannel != null ? myPageChannel.getId(): 0;
        List mPorletlist = myPageChannel == null?null:  myPageChannel.getPorletList();
        mAdapter = new CategoryPorletAdapter(channelId,mPorletlist);
        mRecyclerView.setAdapter(mAdapter);

        // The view is chosen once, from the item count right after the adapter is attached: a
        // count of 0 gives the empty view and any other count gives the content view.
        if (mAdapter.getItemCount() == 0) {
            mXStateController.showEmptyView();
        } else {
            mXStateController.showContentView();
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
