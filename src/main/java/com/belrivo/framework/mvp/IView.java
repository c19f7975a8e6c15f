package com.belrivo.framework.mvp;

/**
 * Marks a view that owns a present of type P.
 */
public interface IView<P> {
}
