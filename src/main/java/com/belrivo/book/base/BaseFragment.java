/*
 * Base lazy fragment that reapplies status bar styling on each lazy start and resume. It reports
 * page start and end to analytics only when the subclass supplies a non-empty page name. It also
 * offers the same toast helpers as `BaseActivity`.
 */
package com.belrivo.book.base;

import android.text.TextUtils;

import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.mvp.XLazyFragment;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.UmengManager;

public abstract class BaseFragment<P extends IPresent> extends XLazyFragment<P> {

    @Override
    public void onStartLazy() {
        super.onStartLazy();
        initSystemBarTint();
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Reapplied on each resume, so the host activity's status bar follows whichever fragment
        // is showing.
        initSystemBarTint();
        String pageName = getPageName();
        if(!TextUtils.isEmpty(pageName)){
            UmengManager.onPageStart(pageName);
        }
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        String pageName = getPageName();
        if(!TextUtils.isEmpty(pageName)){
            UmengManager.onPageEnd(pageName);
        }
    }

    public void showToast(int resid){
        showToast(getString(resid));
    }

    public void showToast(String strTip){
        ToastUtils.show(this.context,strTip);
    }

    public void showToastLong(int resid){
        showToastLong(getString(resid));
    }

    public void showToastLong(String strTip){
        ToastUtils.showLong(this.context,strTip);
    }

    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        StatusBarUtil.setStatusBarMode(getActivity(), true);
    }

    /**
     * 获取页面名称
     */
    public String getPageName(){
        // Returning null by default means the fragment sends no page analytics unless a subclass
        // overrides this.
        return null;
    }
}
