/*
 * Public-field event carrying a book's name, id and url plus its old and new positions.
 */
package com.galsanex.main.mvp.bean;

public class ShelfEvent {
    public String name;
    public String bookid;
    public String url;
    public ShelfEvent pic;
    public int oldPosition, newPosition;
}
