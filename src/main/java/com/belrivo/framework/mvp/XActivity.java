package com.belrivo.framework.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.KnifeKit;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.Unbinder;

/**
 * Base activity of the MVP screens: sets the layout of getLayoutId (none when it is 0), binds its
 * views, creates the present from newP, then calls initData.
 */
public abstract class XActivity<P> extends RxAppCompatActivity implements IView<P> {

    protected Activity context;
    private P p;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ViewGroup content = findViewById(android.R.id.content);
            bindUI(content.getChildAt(0));
        }
        initSystemBarTint();
        initData(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses may register themselves during onCreate; the bus takes a subscriber once.
        if (useEventBus() && !BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().register(this);
        }
    }

    /**
     * Binds the ButterKnife fields of this activity to the views under rootView.
     */
    public void bindUI(View rootView) {
        unbinder = KnifeKit.bind(this, rootView);
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    public abstract P newP();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    /**
     * Styles the status bar; runs once the content view is set.
     */
    protected void initSystemBarTint() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus() && BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().unregister(this);
        }
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        p = null;
        KnifeKit.unbind(unbinder);
    }
}
