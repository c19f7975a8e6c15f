/*
 * Hosts a UserSpaceDetailFragment in visit mode for the user id passed in the intent, inside a
 * frame container, with a transparent status bar and no presenter.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

public class UserSpaceDetailActivity extends BaseActivity<IPresent> {

    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    /**
     * Read from the "userId" extra; it is 0 when the extra is missing.
     */
    private Long userId;
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getLongExtra("userId",0);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, UserSpaceDetailFragment.newInstance(UserSpaceDetailFragment.DISPLAY_MODE_VISIT, userId))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initSystemBarTint() {
        // Makes the status bar transparent with null as the view argument, then sets its mode with
        // true.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public String getPageName() {
        return PageName.USER_SPACE_DETAIL.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userspace_detail;
    }

    @Override
    public IPresent newP() {
        // No presenter; the fragment does this screen's work.
        return null;
    }
}
