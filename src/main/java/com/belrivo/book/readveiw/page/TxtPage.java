/*
 * Holds one laid-out page of a chapter as public fields that callers fill in directly: its title,
 * title line count, text lines, page type, book id and position counters.
 */
package com.belrivo.book.readveiw.page;

import java.util.List;

public class TxtPage {
    public int position;
    public int chapterOrder;//章节次序
    public String title;
    public int titleLines;
    public List<String> lines;
    public int pageType;
    public String bookId;
    public int totalPosition;
    public TxtPage() {

    }
    /**
     * Sets only pageType and title, leaving lines null, bookId null and every counter at zero.
     */
    public TxtPage(int pageType, String title) {
        this.pageType = pageType;
        this.title = title;
    }

    @Override
    public String toString() {
        return "TxtPage{" +
                "position=" + position +
                ", title='" + title + '\'' +
                ", titleLines=" + titleLines +
                ", lines=" + lines +
                '}';
    }
    public int adFlag;
}
