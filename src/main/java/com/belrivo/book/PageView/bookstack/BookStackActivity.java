/*
 * Hosts the book-stack entry screen. It makes the status bar transparent with dark icons and
 * reports the STACKS page name. On first creation it adds a BookStackFragment into
 * fragment_container, and that fragment provides all of the page content.
 */
package com.belrivo.book.PageView.bookstack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

/**
 * 书库入口--Activity
 */
public class BookStackActivity extends BaseActivity<IPresent> {

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public String getPageName() {
        return PageName.STACKS.getValue();
    }

    @Override
    public IPresent newP(){
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bookstack;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getIntent();

        // A recreated activity already has its fragment restored from saved state, so the fragment
        // is added only on a fresh start; otherwise a second copy would be stacked in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    BookStackFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
