/*
 * Hosts one reading fragment at a time in lay_container and chooses it from the intent: a paged
 * book reader when a book object is passed, otherwise a web view page built from title, url and
 * book id. Each fragment gets a listener that asks this activity to swap to the other kind, and
 * uuBookReadFragment tracks the current one. Back and other key events are routed by that
 * fragment's type. Page duration tracking is registered with the resolved book id on launch and on
 * each new intent.
 */
package com.belrivo.book.PageView.read;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.util.PageDurationUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.SystemBarUtils;
import com.galsanex.main.R;

public class UUBookReaderActivity extends BaseActivity {

    private static final String TAG ="com.belrivo.book.PageView.read.UUBookReaderActivity";
    @BindView(R.id.lay_container)
    FrameLayout lay_container;
    /**
     * Null until initData runs; both start methods replace it, and the back and key handlers
     * dispatch on its concrete type.
     */
    BaseFragment uuBookReadFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setStatusBarMode(this, true);
        SystemBarUtils.transparentStatusBar(this);
    }
    /**
     * Example: with bookId extra "A" and a book whose getBookid returns "B", "B" is registered and
     * the pager opens with that book. With no book and no bookId extra, "" is registered and the
     * web fragment opens with bookid "". Chapter and isErrorCheck default to 0 when absent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent =getIntent();
        CollBookBean collBookBean= intent.getParcelableExtra("extra_book");
        int chapter = intent.getIntExtra("extra_chapter",0);
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        String bookIdref = intent.getStringExtra("bookId");
        Integer isErrorCheck = intent.getIntExtra("isErrorCheck", 0);
        String bookid=bookIdref;
        //有书籍对象时加载bookPager,否则加载webViewFragment
        if(collBookBean!=null) {
            bookid =collBookBean.getBookid();
        }
        if(bookid == null)bookid="";
        PageDurationUtil.register(getPageName(), bookid);
        if (collBookBean!=null) {
            startUUBookFragment(collBookBean,chapter);
        }else {
            startWebViewFragment(title,url,bookid,isErrorCheck);
        }


    }
    /**
     * Removal and addition are two separate commits queued in order on the same manager, so the
     * old fragment is removed before the new one is added to lay_container.
     */
    private void startWebViewFragment(String title,String url,String bookid,Integer isErrorCheck) {
        if(uuBookReadFragment!=null){
            getSupportFragmentManager().beginTransaction().remove(uuBookReadFragment).commit();
        }
        uuBookReadFragment=UUBookWebViewFragment.newInstance(title,url,bookid,isErrorCheck);
        //设置UUBookWebViewFragment切换回调
        ((UUBookWebViewFragment)uuBookReadFragment).setFragmentChangeListener(new UUBookWebViewFragment.FragmentChangeListener() {
            @Override
            public void onChange(CollBookBean collBookBean,int chapter) {
                startUUBookFragment(collBookBean,chapter);
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.lay_container, uuBookReadFragment).commit();
    }
    private void startUUBookFragment(CollBookBean collBookBean,int chapter) {

        if(uuBookReadFragment!=null){
            getSupportFragmentManager().beginTransaction().remove(uuBookReadFragment).commit();
        }
        uuBookReadFragment=UUBookReaderPagerFragment.newInstance(collBookBean,chapter);
        //设置UUBookReaderPagerFragment切换回调
        ((UUBookReaderPagerFragment)uuBookReadFragment).setFragmentChangeListener(new UUBookReaderPagerFragment.FragmentChangeListener() {
            @Override
            public void onChange(String title,String url,String bookIdref) {
                // Switching back from the pager always reopens the web page with isErrorCheck 0,
                // whatever value the original intent carried.
                startWebViewFragment(title,url,bookIdref,0);
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.lay_container, uuBookReadFragment).commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Repeats the initData steps for an intent delivered to an existing instance; setIntent comes
     * first so that later getIntent calls return this intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        CollBookBean collBookBean= intent.getParcelableExtra("extra_book");
        int chapter = intent.getIntExtra("extra_chapter",0);
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        String bookidref = intent.getStringExtra("bookId");
        Integer isErrorCheck = intent.getIntExtra("isErrorCheck", 0);
        String bookid=bookidref;
        //有书籍对象时加载bookPager,否则加载webViewFragment
        if(collBookBean!=null) bookid =collBookBean.getBookid();
        if(bookid == null)bookid="";
        PageDurationUtil.register(getPageName(), bookid);
        if (collBookBean!=null) {
            startUUBookFragment(collBookBean,chapter);
        }else {
            startWebViewFragment(title,url,bookid,isErrorCheck);
        }


    }




    /**
     * super.onBackPressed is not called, so leaving the reader is up to the active fragment; with
     * no fragment set, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if(uuBookReadFragment instanceof UUBookWebViewFragment){
            ((UUBookWebViewFragment)uuBookReadFragment).onBackPressed();
        }else if(uuBookReadFragment instanceof UUBookReaderPagerFragment){
            ((UUBookReaderPagerFragment)uuBookReadFragment).onBackPressed();

        }

    }

    /**
     * Only the pager fragment receives key-up events; with the web fragment or no fragment, the
     * default handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret;
        if(uuBookReadFragment instanceof UUBookWebViewFragment){
            ret = super.onKeyUp(keyCode, event);
        }else if(uuBookReadFragment instanceof UUBookReaderPagerFragment){
            ret= ((UUBookReaderPagerFragment)uuBookReadFragment).onKeyUp(event);

        }else{
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and sent to onBackPressed, so it never reaches the pager's
        // onKeyDown or the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        boolean ret;
        if(uuBookReadFragment instanceof UUBookWebViewFragment){
            ret = super.onKeyDown(keyCode, event);
        }else if(uuBookReadFragment instanceof UUBookReaderPagerFragment){
            ret= ((UUBookReaderPagerFragment)uuBookReadFragment).onKeyDown(keyCode,event);

        }else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    public String getPageName() {
        return PageName.BOOK_READ.getValue();
    }

}
