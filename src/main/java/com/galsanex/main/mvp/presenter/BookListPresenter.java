/*
 * Contract for loading one page of a book list for a portlet.
 */
package com.galsanex.main.mvp.presenter;

public interface BookListPresenter {
    void getBookListPageView(int portletId,int pageSize);
}
