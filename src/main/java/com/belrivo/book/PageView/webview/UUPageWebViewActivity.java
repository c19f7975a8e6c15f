package com.belrivo.book.PageView.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.mvp.bean.UUWebPage;
import com.belrivo.framework.mvp.IPresent;
import com.galsanex.main.R;

/**
 * In-app web page: hosts UUPageWebViewFragment for the UUWebPage passed under "PAGE", with the
 * page's title in the toolbar.
 */
public class UUPageWebViewActivity extends ToolbarActivity<IPresent> {

    private UUPageWebViewFragment mWebViewFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        UUWebPage page = getIntent().getParcelableExtra(UUPageWebViewFragment.KEY_PAGE_PARAM);
        mWebViewFragment = UUPageWebViewFragment.newInstance(page);
        mWebViewFragment.setOnTitleChangeListener(new UUPageWebViewFragment.OnTitleChangeListener() {
            @Override
            public void onTitleReceive(String title) {
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        // The page fills the toolbar's content panel; this screen has no layout of its own.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentPanel, mWebViewFragment).commit();
    }

    /**
     * Back goes back in the page history first.
     */
    @Override
    protected boolean navigationOnBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebViewFragment != null && mWebViewFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results of screens the page's bridge started from this activity (login 11201, share) go to
     * the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebViewFragment != null) {
            mWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public boolean isFragmentPage() {
        return true;
    }
}
