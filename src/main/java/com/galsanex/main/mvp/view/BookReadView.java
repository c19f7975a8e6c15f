/*
 * Reading callbacks: table of contents lists, chapter bodies tagged with their chapter number,
 * cached bodies that also carry book and chapter ids, a body paired with a coin count, account
 * info, and the last chapter read against the chapter total, with no progress or error callback.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.BookMixAToc;

import java.util.List;

public interface BookReadView {
    void showBookToc(List<BookMixAToc.mixToc.Chapters> chaptersList);
    void showFirstBookToc(List<BookMixAToc.mixToc.Chapters> chaptersList);
    void onSuccessChapterContent(String body, int chapter);
    void onSuccessChapterContentCache(String bookId,String chapterId,String body, int chapter);
    void onSuccessChapterNeedBayContent(String body,int chapter,int coin);
    void onSuccessBay(List<Integer> list);
    void showUserCount(AccountInfo accountInfo);
    void showAddSuccess();
    void showLastChapter(int chapter, int sumChapter);
}
