/*
 * Contract for the reading screen: loading tables of contents and chapter text, caching chapters,
 * buying chapters with optional auto-buy, account info, shelf adds and reporting reading progress.
 */
package com.galsanex.main.mvp.presenter;

import com.galsanex.main.mvp.bean.PageClickEvent;

import java.util.List;

public interface BookReadPresenter {
    void getBookMixAToc(String BookId);
    void getBookStartPage(String bookid);
    void getChapterRead(String bookid,String chapterid,int chapterNumber);
    void cacheChapterContent(String bookid,String chapterid,int chapterNumber);
    void bayBookChapter(List<Integer> chapterid,String bookId,boolean autobuy);
    void getUserCountInfo();
    void addShelf(String bookId);
    void getfirstChaprerList(String bookId,int bookcount);
    void updateReadInfo(PageClickEvent readInfo);
}
