/*
 * Hosts a BookRackFragment created with argument 1, and closes with an activity result when a
 * shelf event reports that selection has finished. On first creation the fragment is added to the
 * container. After recreation the existing fragment is looked up again, so the field always refers
 * to the live instance. The back key is offered to the fragment first. onShelfEvent is marked for
 * EventBus delivery on the main thread and handles two event ids.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookRackSelectorActivity extends BaseActivity<IPresent> {
    private static final String TAG =BookRackSelectorActivity.class.getCanonicalName();

    /**
     * Extra key under which the selected items are returned as a parcelable ArrayList.
     */
    public static final String RESULT_SHELF_ITEM_LIST = "shelf-items";
    /**
     * Used as the resultCode in both setResult calls, so callers must compare resultCode against
     * this value.
     */
    public static final int REQUEST_CODE_BOOK_SELECT = 21011;

    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    BookRackFragment bookRackFragment;

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        getIntent();
        // Skips adding a new fragment when state is being restored, because the fragment manager
        // restores the old one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            bookRackFragment = BookRackFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,bookRackFragment).commit();
        } else {
            // May be null if nothing was restored into the container; onBackPressed would then
            // fail.
            bookRackFragment = (BookRackFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }
    @Override
    public void onBackPressed() {
        // The fragment returns false when it does not use the back press, and only then does the
        // activity close.
        if (!bookRackFragment.bookRackBackPressed()){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrack_selector;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfEvent(IBusShelfActionEvent event) {

        switch (event.getEventId()) {
            // selection complete
            case 7:

                // Raw cast: the event data must be an ArrayList of parcelable items, or null.
                ArrayList items=(ArrayList)event.getEventData();
                Log.d(TAG,"IBusShelfActionEvent.EVENT_SHEFL_SELECTTION_COMPLETE,items="+(items==null?0:items.size()));
                Intent data=new Intent();
                // A null or empty list still returns a data Intent, just without the extra, so
                // callers must treat a missing extra as no selection.
                if (items!=null && items.size()>0){
                    data.putParcelableArrayListExtra(RESULT_SHELF_ITEM_LIST,items);
                }
                setResult(REQUEST_CODE_BOOK_SELECT,data);
                finish();

                break;
            // selection cancelled
            case 8:
                // No data Intent here, so the caller receives null data along with the same result
                // code.
                setResult(REQUEST_CODE_BOOK_SELECT);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initSystemBarTint() {
        // Makes the status bar transparent, and the true flag picks the status bar mode that
        // setStatusBarMode supports.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public String getPageName() {
        return PageName.FOLDER_DETAIL.getValue();
    }
}
