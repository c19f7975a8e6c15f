package com.belrivo.framework.mvp;

/**
 * A present, attached to its view by the view's base class and detached when the view goes.
 */
public interface IPresent<V> {

    void attachV(V view);

    void detachV();
}
