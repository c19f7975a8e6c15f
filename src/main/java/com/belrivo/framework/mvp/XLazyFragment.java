package com.belrivo.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.KnifeKit;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.Unbinder;

/**
 * Base fragment that builds its content lazily: the layout of getLayoutId is inflated, bound and
 * initialised (onCreateViewLazy, bindUI, initData) only when the fragment is first visible to the
 * user, e.g. when its ViewPager page is selected. The lazy hooks onStartLazy, onResumeLazy and
 * onPauseLazy run only once the content exists and while the fragment is visible.
 */
public abstract class XLazyFragment<P> extends RxFragment implements IView<P> {

    protected Activity context;
    protected LayoutInflater layoutInflater;
    private P p;
    private Unbinder unbinder;
    /** The holder returned to the fragment manager; the lazy content goes inside it. */
    private FrameLayout layout;
    private View rootView;
    private Bundle savedState;
    private boolean isInitReady = false;
    private boolean isStarted = false;
    private boolean isResumed = false;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        savedState = savedInstanceState;
        isInitReady = false;
        rootView = null;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getUserVisibleHint()) {
            createLazy();
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (layout == null) {
            return;
        }
        if (isVisibleToUser) {
            if (!isInitReady) {
                createLazy();
            }
            if (isStarted) {
                onStartLazy();
            }
            if (isResumed) {
                onResumeLazy();
            }
        } else if (isInitReady && isResumed) {
            onPauseLazy();
        }
    }

    private void createLazy() {
        isInitReady = true;
        if (getLayoutId() > 0) {
            rootView = layoutInflater.inflate(getLayoutId(), layout, false);
            layout.addView(rootView);
        }
        onCreateViewLazy(savedState);
        if (rootView != null) {
            bindUI(rootView);
        }
        if (useEventBus() && !BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().register(this);
        }
        initData(savedState);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * Binds the ButterKnife fields of this fragment to the views under rootView.
     */
    public void bindUI(View rootView) {
        unbinder = KnifeKit.bind(this, rootView);
    }

    /**
     * The inflated layout of getLayoutId; null until the fragment was first visible.
     */
    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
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

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isInitReady && getUserVisibleHint()) {
            onStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isInitReady && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (isInitReady && getUserVisibleHint()) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    public void onStartLazy() {
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment that registered itself (in bindUI) leaves the bus with its view, too.
        if (BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().unregister(this);
        }
        KnifeKit.unbind(unbinder);
        unbinder = null;
        isInitReady = false;
        rootView = null;
        layout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        p = null;
    }
}
