/*
 * Declares four void requests keyed by book and chapter ids; none returns a value, so results must
 * arrive some other way.
 */
package com.galsanex.main.mvp.model;

import java.util.List;

public interface BookChapterBayListModel {
    void getCountBayList(String bookById);

    void bayChapter(List<Integer> chapterIds, String bookId, boolean autoBay);

    void bayMoreChapter(String bookId, String chapterId, String itemId);

    void getMoreChapter(String bookId, String chapterId);
}
