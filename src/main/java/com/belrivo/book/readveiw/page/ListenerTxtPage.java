package com.belrivo.book.readveiw.page;

import java.util.LinkedList;

/**
 * The part of a page being read aloud: which book, chapter (0-based) and page it belongs to, and
 * the spans of the page's lines that are spoken, in order.
 */
public class ListenerTxtPage {
    public String bookId;
    public int curChapterPos;
    public int pagePosition;
    public LinkedList<LinePosition> drawListenLines;

    /**
     * The last spoken span, or null when there is none. Reading resumes after it.
     */
    public LinePosition getLastLinePosition() {
        if (drawListenLines == null || drawListenLines.isEmpty()) {
            return null;
        }
        return drawListenLines.getLast();
    }

    /**
     * The page line of the first spoken span, 0 when there is none.
     */
    public int getFirstPosLines() {
        if (drawListenLines == null || drawListenLines.isEmpty()) {
            return 0;
        }
        return drawListenLines.getFirst().position;
    }

    /**
     * The page line of the last spoken span, 0 when there is none.
     */
    public int getLastPosLines() {
        LinePosition last = getLastLinePosition();
        return last == null ? 0 : last.position;
    }

    @Override
    public String toString() {
        return "ListenerTxtPage{bookId='" + bookId + "', curChapterPos=" + curChapterPos
                + ", pagePosition=" + pagePosition + ", drawListenLines=" + drawListenLines + '}';
    }

    /**
     * One spoken span: characters startPos to endPos of page line position, and its text. A span
     * that runs on to the next page carries that page's opening spans in nextCrossTxtPage.
     */
    public static class LinePosition {
        public int position;
        public int startPos;
        public int endPos;
        public String text;
        public boolean isTitleEnd;
        public boolean isNextCross;
        public ListenerTxtPage nextCrossTxtPage;

        @Override
        public String toString() {
            return "LinePosition{position=" + position + ", startPos=" + startPos + ", endPos=" + endPos
                    + ", text='" + text + "'}";
        }
    }
}
