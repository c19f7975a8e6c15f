/*
 * Declares three void requests for one book id; the chapter request also takes an order type and a
 * page index.
 */
package com.galsanex.main.mvp.model;

public interface BookDetailModel {
    void getBookDetail(String bookId);

    void getBookChapter(String bookId, String orderType, int pageIndex);

    void getBookRelation(String bookId);
}
