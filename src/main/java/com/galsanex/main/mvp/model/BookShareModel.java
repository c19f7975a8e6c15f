/*
 * Declares one void request that takes a book id and returns nothing to its caller.
 */
package com.galsanex.main.mvp.model;

public interface BookShareModel {
    void getBookShare(String bookId);
}
