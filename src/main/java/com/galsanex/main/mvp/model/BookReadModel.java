/*
 * Declares void book-id requests for chapter lists, paged chapter data and its caching, plus
 * bayChapter and a read update from a PageClickEvent; nothing is returned, so results arrive
 * elsewhere.
 */
package com.galsanex.main.mvp.model;

import com.galsanex.main.mvp.bean.PageClickEvent;

import java.util.List;

public interface BookReadModel {
    void getBookChapterList(String bookId);

    void getBookChapterListFirst(String bookId,int pageindex);

    void getBookChapterDate(String bookId, String orderType, int pageIndex);

    void cacheBookChapterData(String bookId, String orderType, int pageIndex);

    void startReadRequest(String bookId);

    void bayChapter(List<Integer> chapterIds, String bookId, boolean autoBay);

    void updateReadInfo(PageClickEvent chapterId);
}
