/*
 * Base dialog fragment for MVP screens that ties the present, the ButterKnife bindings and the
 * EventBus subscription to the fragment lifecycle. The view is inflated and bound in onCreateView,
 * and the bus subscription and initData follow in onActivityCreated. Both the bindings and the
 * subscription are released in onDestroyView. The present lives longer than the view: created on
 * the first getP, it survives a rebuilt view and is detached only in onDestroy.
 */
package com.belrivo.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.KnifeKit;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import butterknife.Unbinder;

/**
 * Base dialog fragment of the MVP screens: inflates getLayoutId, binds its views, creates the
 * present from newP, and calls initData once the view is set up (after onViewCreated).
 */
public abstract class XDialogFragment<P> extends RxDialogFragment implements IView<P> {

    /**
     * Set only when the fragment is attached to an Activity; otherwise it stays null.
     */
    protected Activity context;
    private P p;
    private Unbinder unbinder;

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
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        bindUI(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a repeated onActivityCreated, e.g. after the view is
        // rebuilt, from registering twice, which EventBus rejects with an exception.
        if (useEventBus() && !BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().register(this);
        }
        initData(savedInstanceState);
    }

    /**
     * Binds the ButterKnife fields of this dialog to the views under rootView.
     */
    public void bindUI(View rootView) {
        unbinder = KnifeKit.bind(this, rootView);
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        // newP runs on the first call only, and the view is attached only when the result is an
        // IPresent.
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
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus() && BusProvider.getEventBus3().isRegistered(this)) {
            BusProvider.getEventBus3().unregister(this);
        }
        KnifeKit.unbind(unbinder);
        unbinder = null;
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
