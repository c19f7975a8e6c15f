package com.belrivo.framework.mvp;

/**
 * Base of the presents. The view is set by attachV when the view creates the present, and
 * cleared by detachV when the view is destroyed; after that getV returns null.
 */
public class XPresent<V> implements IPresent<V> {

    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
