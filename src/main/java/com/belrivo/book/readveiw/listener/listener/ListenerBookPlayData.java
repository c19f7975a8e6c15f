/*
 * Breaks one chapter's pages into sentence-sized chunks for speech synthesis and tracks the
 * reading position. A single shared instance holds the chapter, its pages, the current page index
 * and the last chunk handed out. splitPairList loads a chapter and prepares the first chunk.
 * getNextPlayBag advances chunk by chunk and page by page, and getCurrPlayBag turns the current
 * chunk into a SpeechSynthesizeBag. When a page break splits a sentence, findNextPageText borrows
 * the next page's opening. seekPlay jumps by percentage, and getPlayPosition reports the current
 * line against the chapter total.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.support.annotation.NonNull;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.belrivo.book.PageView.read.UUBookReaderPageBuilder;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.book.readveiw.page.ListenerTxtPage.LinePosition;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.framework.utils.LogUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ListenerBookPlayData {

    private static final String TAG = "ListenerBookPlayData";

    /**
     * Pages of the current chapter, null until splitPairList runs and again after clearData.
     */
    private List<TxtPage> mTxtPages;
    private Charpter mCharpter;
    /**
     * Index into mTxtPages of the page being read.
     */
    private int mPagePosition = 0;

    /**
     * The chunk last handed out. findNextPlayBag resumes after its last line position.
     */
    private ListenerTxtPage mCurListenPage;

    private ListenerBookPlayData() {

    }

    public void splitPairList(final CollBookBean mCollBook, @NonNull final Charpter mCurrentChapter, @NonNull final BufferedReader mCurrentChapterReader, int pagePosition) {

        // Resets state first, so findNextPlayBag starts at the top of the page instead of after a
        // chunk from an earlier chapter.
        clearData();

        mCurrentChapter.setChaptername(mCurrentChapter.getChaptername());
        this.mCharpter = mCurrentChapter;
        // A negative pagePosition keeps the 0 set by clearData.
        if (pagePosition >= 0) {
            mPagePosition = pagePosition;
        }

        mTxtPages = UUBookReaderPageBuilder.loadPages(mCollBook, mCurrentChapter, mCurrentChapterReader);

        // Prepares the first chunk, which getCurrPlayBag and getListenerTxtPage then read.
        mCurListenPage = findNextPlayBag();
    }

    public ListenerTxtPage getListenerTxtPage() {
        return mCurListenPage;
    }

    /**
     * Returns the text of the next chunk and makes that chunk current. When the current page is
     * used up, moves to the next page. Returns null after the last page.
     */
    public SpeechSynthesizeBag getNextPlayBag() {
        ListenerTxtPage listenerTxtPage = findNextPlayBag();
        if (listenerTxtPage != null) {
            mCurListenPage = listenerTxtPage;
            return getCurrPlayBag();
        } else {
            if (mPagePosition < mTxtPages.size() - 1) {
                mPagePosition = mPagePosition + 1;
                mCurListenPage = null;
                mCurListenPage = findNextPlayBag();
                return getCurrPlayBag();
            } else {
                return null;
            }
        }
    }

    public SpeechSynthesizeBag getCurrPlayBag() {
        // Returns null when there is no chunk or the chunk has no lines. Otherwise joins the line
        // texts in order; a line that crossed a page already carries the borrowed text.
        if (mCurListenPage == null || mCurListenPage.drawListenLines == null || mCurListenPage.drawListenLines.isEmpty() == true) {
            return null;
        } else {
            SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mCurListenPage.drawListenLines.size(); i++) {
                // A full stop is appended after the line that ends the title, so the title forms
                // its own sentence.
                if (mCurListenPage.drawListenLines.get(i).isTitleEnd == true) {
                    stringBuilder.append(mCurListenPage.drawListenLines.get(i).text + "。");
                } else {
                    stringBuilder.append(mCurListenPage.drawListenLines.get(i).text);
                }
            }
            speechSynthesizeBag.setText(stringBuilder.toString());
            return speechSynthesizeBag;
        }
    }

    /**
     * Builds the chunk that follows mCurListenPage on the current page without changing
     * mCurListenPage. It can move mPagePosition when the previous chunk crossed a page. Lines are
     * collected until one contains a sentence mark, which ends the chunk at that line's mark.
     * Returns null when nothing is left on the page or the state is unusable.
     */
    public ListenerTxtPage findNextPlayBag() {

        if (mCharpter == null) {
            return null;
        }

        if (mTxtPages == null || mTxtPages.isEmpty() == true) {
            return null;
        }

        if (mPagePosition < 0 || mPagePosition > mTxtPages.size() - 1) {
            return null;
        }

        TxtPage curTxtPage = mTxtPages.get(mPagePosition);
        if (curTxtPage == null) {
            return null;
        }

        LinePosition lastLinePos = null;
        if (mCurListenPage != null) {
            lastLinePos = mCurListenPage.getLastLinePosition();
        }
        // The previous chunk borrowed text from the next page. Reading jumps to that page and
        // resumes from the position given by the borrowed chunk's getLastLinePosition.
        if (lastLinePos != null && lastLinePos.isNextCross == true && lastLinePos.nextCrossTxtPage != null) {
            mPagePosition = lastLinePos.nextCrossTxtPage.pagePosition;

            if (mPagePosition < 0 || mPagePosition > mTxtPages.size() - 1) {
                return null;
            }

            curTxtPage = mTxtPages.get(mPagePosition);
            if (curTxtPage == null) {
                return null;
            }
            lastLinePos = lastLinePos.nextCrossTxtPage.getLastLinePosition();
        }

        int startLine = 0;
        int startPos = 0;
        int endPos = 0;
        if (lastLinePos == null) {
            startLine = 0;
            startPos = 0;
            endPos = 0;
        } else {
            startLine = lastLinePos.position;
            startPos = lastLinePos.startPos;
            endPos = lastLinePos.endPos;
        }

        List<String> pageLines = curTxtPage.lines;
        int titleLines = curTxtPage.titleLines;

        LinkedList<LinePosition> pairList = new LinkedList<>();
        for (int i = startLine; i < pageLines.size(); i++) {
            String lineText = pageLines.get(i);
            int regexIndex = getRegexLastIndexOf(lineText);
            LogUtils.d(TAG, "regexLastIndex: " + regexIndex);

            // This handles the rest of a line whose start an earlier chunk already read. For
            // example, after "He left. She stayed" was cut at endPos 8, this takes " She stayed"
            // and keeps collecting. If endPos equals the line length, nothing is added for the
            // line.
            if (i == startLine && endPos > 0) {
                if (endPos < lineText.length()) {
                    LinePosition linePosition = new LinePosition();
                    if (titleLines > 0 && i == titleLines - 1) {
                        linePosition.isTitleEnd = true;
                    }
                    linePosition.position = i;
                    linePosition.startPos = endPos;
                    linePosition.endPos = lineText.length();
                    linePosition.text = lineText.substring(endPos, lineText.length());
                    pairList.add(linePosition);

                    // The remainder is the page's last line, so it joins with the next page's
                    // opening, as in the branch below.
                    if (i == pageLines.size() - 1) {
                        LinkedList<LinePosition> cList = findNextPageText(curTxtPage.position);
                        if (cList != null && cList.isEmpty() == false) {
                            StringBuffer stringBuffer = new StringBuffer("");
                            for (int j = 0; j < cList.size(); j++) {
                                stringBuffer.append(cList.get(j).text);
                            }

                            // isNextCross and nextCrossTxtPage tell the next findNextPlayBag call
                            // to continue on the following page after the borrowed text.
                            linePosition.isNextCross = true;

                            ListenerTxtPage nextListenerTxtPage = new ListenerTxtPage();
                            nextListenerTxtPage.bookId = mCharpter == null ? null : mCharpter.getBookid();
                            nextListenerTxtPage.curChapterPos = mCharpter == null ? -1 : mCharpter.getChapterorder() - 1;
                            // TxtPage.position + 1 is later used as an index into mTxtPages.
                            nextListenerTxtPage.pagePosition = curTxtPage.position + 1;
                            nextListenerTxtPage.drawListenLines = cList;
                            linePosition.nextCrossTxtPage = nextListenerTxtPage;

                            linePosition.text = linePosition.text + stringBuffer.toString();
                        }
                    }
                }
            } else if (i == pageLines.size() - 1 && regexIndex == -1) {
                // Last line of the page with no sentence mark: the whole line is taken and joined
                // with the next page's opening, up to its first mark, so one chunk holds the
                // broken sentence.
                LinePosition linePosition = new LinePosition();
                if (titleLines > 0 && i == titleLines - 1) {
                    linePosition.isTitleEnd = true;
                }
                linePosition.position = i;
                linePosition.startPos = 0;
                linePosition.endPos = lineText.length();
                linePosition.text = lineText;
                pairList.add(linePosition);

                LinkedList<LinePosition> cList = findNextPageText(curTxtPage.position);
                if (cList != null && cList.isEmpty() == false) {
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int j = 0; j < cList.size(); j++) {
                        stringBuffer.append(cList.get(j).text);
                    }

                    linePosition.isNextCross = true;

                    ListenerTxtPage nextListenerTxtPage = new ListenerTxtPage();
                    nextListenerTxtPage.bookId = mCharpter == null ? null : mCharpter.getBookid();
                    nextListenerTxtPage.curChapterPos = mCharpter == null ? -1 : mCharpter.getChapterorder() - 1;
                    nextListenerTxtPage.pagePosition = curTxtPage.position + 1;
                    nextListenerTxtPage.drawListenLines = cList;
                    linePosition.nextCrossTxtPage = nextListenerTxtPage;

                    linePosition.text = linePosition.text + stringBuffer.toString();
                }
            } else {
                // The chunk ends just after the mark that getRegexLastIndexOf picked, and the loop
                // stops there. For "He left. She stayed", endPos is 8 and the text is "He left.".
                if (regexIndex != -1) {
                    LinePosition linePosition = new LinePosition();
                    if (titleLines > 0 && i == titleLines - 1) {
                        linePosition.isTitleEnd = true;
                    }
                    linePosition.position = i;
                    linePosition.startPos = 0;
                    linePosition.endPos = regexIndex + 1;
                    linePosition.text = lineText.substring(0, linePosition.endPos);
                    pairList.add(linePosition);
                    break;
                } else {
                    // With no mark, the whole line joins the chunk and the loop moves on.
                    LinePosition linePosition = new LinePosition();
                    if (titleLines > 0 && i == titleLines - 1) {
                        linePosition.isTitleEnd = true;
                    }
                    linePosition.position = i;
                    linePosition.startPos = 0;
                    linePosition.endPos = lineText.length();
                    linePosition.text = lineText;
                    pairList.add(linePosition);
                }
            }
        }

        ListenerTxtPage listenerTxtPage = null;
        // The list is empty when every line from startLine was already read. Returning null then
        // makes getNextPlayBag move to the next page.
        if (!pairList.isEmpty() == true) {
            listenerTxtPage = new ListenerTxtPage();
            listenerTxtPage.bookId = mCharpter == null ? null : mCharpter.getBookid();
            listenerTxtPage.curChapterPos = mCharpter == null ? -1 : mCharpter.getChapterorder() - 1;
            listenerTxtPage.pagePosition = mPagePosition;
            listenerTxtPage.drawListenLines = pairList;
        }
        return listenerTxtPage;
    }

    /**
     * Collects the opening of the page after pagePosition, up to and including its first mark,
     * commas included. Returns null when there is no such page. Returns an empty list when the
     * start line is past the page's end.
     */
    private LinkedList<LinePosition> findNextPageText(int pagePosition) {
        if (mCharpter == null) {
            return null;
        }

        if (mTxtPages == null || mTxtPages.isEmpty() == true) {
            return null;
        }

        if (pagePosition + 1 < 0 || pagePosition + 1 > mTxtPages.size() - 1) {
            return null;
        }

        TxtPage curTxtPage = mTxtPages.get(pagePosition + 1);
        if (curTxtPage == null) {
            return null;
        }

        List<String> pageLines = curTxtPage.lines;
        int titleLines = curTxtPage.titleLines;

        LinkedList<LinePosition> pairList = new LinkedList<>();
        for (int i = titleLines == 0 ? 0 : titleLines + 1; i < pageLines.size(); i++) {
            String lineText = pageLines.get(i);
            int regexIndex2 = getRegexIndexOf2(lineText);

            // The page's final line is taken whole.
            if (i == pageLines.size() - 1) {
                LinePosition linePosition = new LinePosition();
                linePosition.position = i;
                linePosition.startPos = 0;
                linePosition.endPos = lineText.length();
                linePosition.text = lineText;
                pairList.add(linePosition);
            } else {
                // Cuts at the first mark, so only a short lead-in is borrowed.
                if (regexIndex2 != -1) {
                    LinePosition linePosition = new LinePosition();
                    linePosition.position = i;
                    linePosition.startPos = 0;
                    linePosition.endPos = regexIndex2 + 1;
                    linePosition.text = lineText.substring(0, linePosition.endPos);
                    pairList.add(linePosition);
                    break;
                } else {
                    LinePosition linePosition = new LinePosition();
                    linePosition.position = i;
                    linePosition.startPos = 0;
                    linePosition.endPos = lineText.length();
                    linePosition.text = lineText;
                    pairList.add(linePosition);
                }
            }
        }
        return pairList;
    }

    /**
     * Tries the marks in the listed order and returns the last index of the first mark present,
     * not of the latest mark overall. "Yes。No? Ok" gives 3, from "。", although "?" comes later.
     * Returns -1 when no mark is present.
     */
    private int getRegexLastIndexOf(@NonNull String tiemsString) {
        int regexIndexOf = tiemsString.lastIndexOf("。");
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf(".");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("？");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("?");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("！");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("!");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("……");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.lastIndexOf("…");
        }
        return regexIndexOf;
    }

    /**
     * Like getRegexLastIndexOf, but takes the first index and also treats commas as marks.
     */
    private int getRegexIndexOf2(@NonNull String tiemsString) {
        int regexIndexOf = tiemsString.indexOf("。");
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf(".");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("？");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("?");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("！");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("!");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("，");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf(",");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("……");
        }
        if (regexIndexOf == -1) {
            regexIndexOf = tiemsString.indexOf("…");
        }
        return regexIndexOf;
    }

    /**
     * Returns true only when there are no pages or mPagePosition is outside them. Any in-range
     * position returns false from the second check onward.
     */
    public boolean isEndPlay() {
        if (mTxtPages == null || mTxtPages.isEmpty() == true) {
            return true;
        }

        if (mPagePosition < 0 || mPagePosition > mTxtPages.size() - 1) {
            return true;
        }

        if (mPagePosition < mTxtPages.size()) {
            return false;
        } else {
            TxtPage curTxtPage = mTxtPages.get(mPagePosition);
            if (curTxtPage == null) {
                return true;
            }

            if (mCurListenPage == null) {
                return true;
            }

            int startLine = mCurListenPage.getFirstPosLines();
            List<String> pageLines = curTxtPage.lines;
            if (startLine >= pageLines.size() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {current line, total lines} across the whole chapter, or {0, 1} when there are no
     * pages or the position is out of range. The current line is the count of lines on earlier
     * pages plus the current chunk's getLastPosLines.
     */
    @NonNull
    public int[] getPlayPosition() {
        int[] result = new int[]{0, 1};
        if (mTxtPages == null || mPagePosition < 0 || mPagePosition > mTxtPages.size() - 1) {
            return result;
        }

        List<String> pevList = new ArrayList<>();
        List<String> allList = new ArrayList<>();

        for (int i = 0; i < mTxtPages.size(); i++) {
            if (mTxtPages.get(i) != null && mTxtPages.get(i).lines != null) {
                if (i < mPagePosition) {
                    pevList.addAll(mTxtPages.get(i).lines);
                }
                allList.addAll(mTxtPages.get(i).lines);
            }
        }

        result[0] = pevList.size() + (mCurListenPage == null ? 0 : mCurListenPage.getLastPosLines());
        // Never 0, so a caller can divide by it.
        result[1] = allList.size() == 0 ? 1 : allList.size();
        return result;
    }

    /**
     * Jumps to a line chosen by percentage of the chapter's lines and makes a one-line chunk of it
     * current, then returns its text. Progress 0 maps to the first line and 100 to the last.
     */
    public SpeechSynthesizeBag seekPlay(int progress) {

        if (mTxtPages == null || mTxtPages.size() <= 0) {
            return null;
        }

        List<String> lineList = new ArrayList<>();
        for (int i = 0; i < mTxtPages.size(); i++) {
            if (mTxtPages.get(i) != null && mTxtPages.get(i).lines != null) {
                lineList.addAll(mTxtPages.get(i).lines);
            }
        }
        if (lineList.size() <= 0) {
            return null;
        }
        int lineListSize = lineList.size();
        // Example: 51 lines at progress 50 gives (50 * 0.5) = 25.
        int playPositon = (int) ((lineListSize - 1) * (progress / 100f));
        LogUtils.d(TAG, "length: " + lineListSize + ", progress: " + progress + ", playPosition: " + playPositon);
        ListenerTxtPage listenerTxtPage = null;
        int readLineSize = 0;
        for (int i = 0; i < mTxtPages.size(); i++) {
            int pevLineSize = mTxtPages.get(i).lines == null ? 0 : mTxtPages.get(i).lines.size();
            readLineSize = readLineSize + pevLineSize;
            LogUtils.d(TAG, "pevLineSize: " + readLineSize);
            if (readLineSize <= playPositon) {
                continue;
            } else {
                int pagePosition = mTxtPages.get(i).position;
                // Example: pages of 20, 20 and 11 lines with playPositon 25. Page 0 brings the
                // count to 20 and is skipped. Page 1 brings it to 40, so the line is 20 - (40 -
                // 25) = 5 on page 1.
                String text = mTxtPages.get(i).lines.get(pevLineSize - (readLineSize - playPositon));
                listenerTxtPage = new ListenerTxtPage();
                listenerTxtPage.bookId = mCharpter == null ? null : mCharpter.getBookid();
                listenerTxtPage.curChapterPos = mCharpter == null ? -1 : mCharpter.getChapterorder() - 1;
                listenerTxtPage.pagePosition = pagePosition;
                listenerTxtPage.drawListenLines = new LinkedList<>();
                LinePosition linePosition = new LinePosition();
                linePosition.position = pevLineSize - (readLineSize - playPositon);
                linePosition.startPos = 0;
                // endPos equals the line length, so the next findNextPlayBag continues from the
                // following line.
                linePosition.endPos = text.length();
                linePosition.text = text;
                listenerTxtPage.drawListenLines.add(linePosition);
                break;
            }
        }
        LogUtils.d(TAG, "listenerTxtPage: " + listenerTxtPage);
        if (listenerTxtPage != null) {
            // TxtPage.position becomes mPagePosition, which is used as a list index, so it is
            // expected to match the page's index in mTxtPages.
            mPagePosition = listenerTxtPage.pagePosition;
            mCurListenPage = listenerTxtPage;
            return getCurrPlayBag();
        } else {
            return null;
        }
    }

    public int getPagePosition() {
        return mPagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.mPagePosition = pagePosition;
    }

    /**
     * Drops the chapter and resets the position. Afterwards getNextPlayBag and findNextPlayBag
     * have no pages to read from.
     */
    public void clearData() {
        mTxtPages = null;
        mCharpter = null;
        mPagePosition = 0;
        mCurListenPage = null;
    }

    /**
     * The one instance is created on the first getInstance call, through class initialisation of
     * the holder.
     */
    public static ListenerBookPlayData getInstance() {
        return LittleMonkProviderHolder.sInstance;
    }

    private static class LittleMonkProviderHolder {
        private static final ListenerBookPlayData sInstance = new ListenerBookPlayData();
    }

}
