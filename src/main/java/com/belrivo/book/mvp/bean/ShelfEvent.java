/*
 * Public bookid plus an old and a new int position, each 0 until set.
 */
package com.belrivo.book.mvp.bean;

public class ShelfEvent {
    public String bookid;
    public int oldPosition;
    public int newPosition;
}
