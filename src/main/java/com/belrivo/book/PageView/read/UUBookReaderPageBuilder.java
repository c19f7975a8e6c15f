/*
 * Splits book chapters into screen-sized pages and keeps a sliding window of three paginated
 * chapters: previous, current and next. The window sits around a zero-based chapter position and a
 * page index within the current chapter. Callers set the chapter list, then move with
 * setPageIndex; a move of exactly one chapter shifts the window, and only the slots left empty are
 * reloaded. Chapter text comes from the chapter cache; on a miss the listener is asked to fetch
 * it, and setChapterContent later feeds the text back, paginates it with loadPages and files the
 * pages by chapter order. Page getters return a placeholder loading page while a slot is still
 * empty.
 */
package com.belrivo.book.PageView.read;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.book.util.FileUtils;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 章节，页分离后的一个构建，与视图分离
 *
 */

public class UUBookReaderPageBuilder {
    private static final String TAG = UUBookReaderPageBuilder.class.getCanonicalName();
    private Context mContext;
    private List<Charpter> charpterList;
    /**
     * Paginated previous, current and next chapters; null means the chapter is not loaded yet, and
     * the getters then fall back to a loading page.
     */
    private List<TxtPage> lastPages, currentPages, nextPages;
    protected CollBookBean mCollBook;
    /**
     * chapterPos is a zero-based index into charpterList, while callers of setCharpterList and
     * setPageIndex pass one-based chapter numbers; pageIndex indexes currentPages.
     */
    private int chapterPos, pageIndex;
    PagerBuilderListener mPagerBuilderListener;

    public UUBookReaderPageBuilder(@NonNull Context context, CollBookBean book, PagerBuilderListener pagerBuilderListener) {
        mContext = context;
        mCollBook = book;
        mPagerBuilderListener = pagerBuilderListener;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns null instead of throwing when no list is set or chapterPos is outside it.
     */
    public Charpter getCurrentChapter() {
        if (charpterList == null || chapterPos < 0 || chapterPos >= charpterList.size()) return null;

        return charpterList.get(chapterPos);
    }

    /**
     * Re-paginates the three window chapters from the cache without clearing the slots first, so
     * old pages stay visible until the new ones replace them; uncached chapters are requested from
     * the listener instead.
     */
    public void onPaintDisplayChanged() {
        if (charpterList == null || charpterList.size() <= 0) {
            return;
        }

        //当前章节
        if (chapterPos >= 0 && chapterPos < charpterList.size()) {
            loadChapterContent(charpterList.get(chapterPos));
        }

        //下一章节
        int nextPos = getNextChapterPos();
        if (nextPos >= 0 && nextPos < charpterList.size()) {
            loadChapterContent(charpterList.get(nextPos));
        }

        //上一章节
        int lastPos = getLastChapterPos();
        if (lastPos >= 0 && lastPos < charpterList.size()) {
            loadChapterContent(charpterList.get(lastPos));
        }
    }

    /**
     * 根据章节设置当前章节所在的页
     *
     * @param chapter
     * @param index
     */
    public int setPageIndex(int chapter, int index) {
        // Converts the one-based chapter number to a list index, so chapter 1 becomes position 0
        // and any chapter below 1 is rejected just below.
        chapter -= 1;
        int lastChapterPos = chapterPos;
        int lastPageIndex = pageIndex;

        if (chapter < 0) {
            return 0;
        }

        //加配条件，避免重复读
        if (chapterPos == chapter && currentPages != null && index >= 0 && index < currentPages.size()) {
            pageIndex = index;
            if (mPagerBuilderListener != null && lastPageIndex != pageIndex) {
                mPagerBuilderListener.onPageIndexChange(lastPageIndex, pageIndex);
            }

            return 0;
        }

        if (charpterList == null || charpterList.size() <= 0) {
            return -1;
        }

        // chapterPos must be updated before any loading, because a cache hit paginates at once in
        // setChapterContent, and that method decides which slot to fill by comparing against the
        // chapter at chapterPos.
        pageIndex = index;
        chapterPos = chapter;

        // Only the upper end is clamped; the lower end was already rejected above. For example,
        // chapter 12 in a 10-chapter list lands on position 9.
        if (chapterPos > charpterList.size() - 1) chapterPos = charpterList.size() - 1;

        //判断章节切换前后(为了优化)
        if (chapterPos == lastChapterPos + 1) {
            //加载上一章的数据
            lastPages = currentPages;
            currentPages = nextPages;
            nextPages = null;
        } else if (chapterPos == lastChapterPos - 1) {
            //加载下一章的数据
            nextPages = currentPages;
            currentPages = lastPages;
            lastPages = null;
        } else if (lastChapterPos != chapterPos) { //为空则更新信息,加配的条件是lastChapterPos != postion(位置一样就不用更新数据了)
            //统一清空
            currentPages = null;
            lastPages = null;
            nextPages = null;
        }

        //中间
        if (currentPages == null) {
            loadChapterContent(charpterList.get(chapterPos));//当前chapter
        }

        //下一章节 && nextPages == null，下一章节不为过度信息
        if (nextPages == null) {
            int nexChapterPos = getNextChapterPos();
            if (nexChapterPos >= 0) {
                loadChapterContent(charpterList.get(nexChapterPos));
            }
        }

        //上一章节 && lastPages == null
        if (lastPages == null) {
            int lastPos = getLastChapterPos();
            if (lastPos >= 0) {
                loadChapterContent(charpterList.get(lastPos));
            }
        }

        // Events fire only after all loading is done, and only for values that actually changed.
        if (mPagerBuilderListener != null && lastChapterPos != chapterPos) {
            mPagerBuilderListener.onCharpterChange(lastChapterPos, chapterPos);
        }
        if (mPagerBuilderListener != null && lastPageIndex != pageIndex) {
            mPagerBuilderListener.onPageIndexChange(lastPageIndex, pageIndex);
        }
        return 0;
    }

    /**
     * Clamps chapterPos into the list, then discards all three slots and repaginates the window
     * from scratch.
     */
    public void reloadPageList() {
        if (charpterList == null || charpterList.size() <= 0) {
            return;
        }

        if (chapterPos < 0) {
            chapterPos = 0;
        }
        if (chapterPos > charpterList.size() - 1) {
            chapterPos = charpterList.size() - 1;
        }

        //统一清空
        currentPages = null;
        nextPages = null;
        lastPages = null;

        //当前章节
        Charpter charpter = getCurrentChapter();
        if (charpter != null) {
            loadChapterContent(charpter);
        }

        //下一章节
        int nextPos = getNextChapterPos();
        if (nextPos >= 0) {
            loadChapterContent(charpterList.get(nextPos));
        }

        //上一章节
        int lastPos = getLastChapterPos();
        if (lastPos >= 0) {
            loadChapterContent(charpterList.get(lastPos));
        }
    }

    /**
     * 设置所有章节
     */
    public void setCharpterList(List<Charpter> charpters, int chapter, int pageindex) {
        this.charpterList = charpters;
        if (chapter <= 0) chapter = 1;
        pageIndex = pageindex;
        chapterPos = chapter - 1;

        // With no chapters the positions are still stored, but nothing is loaded.
        if (charpterList == null || charpterList.size() <= 0) {
            return;
        }

        if (chapterPos < 0) {
            chapterPos = 0;
        }
        if (chapterPos > charpterList.size() - 1) {
            chapterPos = charpterList.size() - 1;
        }

        //统一清空
        currentPages = null;
        nextPages = null;
        lastPages = null;

        //当前章节
        Charpter charpter = getCurrentChapter();
        if (charpter != null) {
            loadChapterContent(charpter);
        }

        //下一章节
        int nextPos = getNextChapterPos();
        if (nextPos >= 0) {
            loadChapterContent(charpterList.get(nextPos));
        }

        //上一章节
        int lastPos = getLastChapterPos();
        if (lastPos >= 0) {
            loadChapterContent(charpterList.get(lastPos));
        }
    }

    /**
     * 获取当前页的显示内容
     */
    public TxtPage getCurrentPage() {
        Charpter charpter = getCurrentChapter();
        if (charpter == null) {
            return null;
        }

        if (currentPages == null || currentPages.size() <= 0) {
            return createLoadingPage(charpter);
        }

        if (pageIndex < 0 || pageIndex >= currentPages.size()) {
            pageIndex = currentPages.size() - 1;
        }
        return currentPages.get(pageIndex);
    }

    /**
     * 获取下一页的显示内容
     */
    public TxtPage getNextPage() {
        //如果不是最后一页
        if ((pageIndex + 1) >= 0 && currentPages != null && (pageIndex + 1) <= currentPages.size() - 1) {
            return currentPages.get(pageIndex + 1);
        }

        //否则直接返回下一章节的数据
        int nextChapterPos = getNextChapterPos();
        if (nextChapterPos < 0) {
            return null;
        }
        Charpter charpter = charpterList.get(nextChapterPos);

        //下一章节尚未加载，返回加载页
        if (nextPages == null || nextPages.size() <= 0) {
            return createLoadingPage(charpter);
        }

        return nextPages.get(0);
    }

    /**
     * 获取上一页的显示内容
     */
    public TxtPage getPreviousPage() {
        if ((pageIndex - 1) >= 0 && currentPages != null && (pageIndex - 1) <= currentPages.size() - 1) {
            return currentPages.get(pageIndex - 1);
        }

        //否则直接返回上一章节的数据
        int lastChapterPos = getLastChapterPos();
        if (lastChapterPos < 0) {
            return null;
        }
        Charpter charpter = charpterList.get(lastChapterPos);

        //上一章节尚未加载，返回加载页
        if (lastPages == null || lastPages.size() <= 0) {
            return createLoadingPage(charpter);
        }

        return lastPages.get(lastPages.size() - 1);
    }

    /**
     * Returns -1 when there is no list or the current chapter is the first; otherwise chapterPos -
     * 1, capped at the last index.
     */
    public int getLastChapterPos() {
        if (charpterList == null || charpterList.size() <= 0) {
            return -1;
        }

        int newChapterPos = chapterPos - 1;
        if (newChapterPos < 0) {
            return -1;
        }

        if (newChapterPos > charpterList.size() - 1) {
            newChapterPos = charpterList.size() - 1;
        }
        return newChapterPos;
    }

    /**
     * Returns -1 when there is no list or the current chapter is the last one; otherwise
     * chapterPos + 1, raised to 0 if it would be negative.
     */
    public int getNextChapterPos() {
        if (charpterList == null || charpterList.size() <= 0) {
            return -1;
        }
        int newChapterPos = chapterPos + 1;
        if (newChapterPos > charpterList.size() - 1) {
            return -1;
        }
        if (newChapterPos < 0) {
            newChapterPos = 0;
        }
        return newChapterPos;
    }

    /**
     * True at the last chapter (or beyond) when its pages are not loaded, or when pageIndex is on
     * its final page; also true when no list is set.
     */
    public boolean isfinishPage() {
        if (charpterList == null) {
            return true;
        }

        if (chapterPos < charpterList.size() - 1) {
            return false;
        }
        if (currentPages != null && pageIndex != currentPages.size() - 1) {
            return false;
        }
        return true;
    }

    /**
     * True only when both the chapter position and the page index are 0 or below.
     */
    public boolean isStartPage() {
        if (chapterPos > 0 || pageIndex > 0) {
            return false;
        }

        return true;
    }

    /**
     * A cache hit is paginated immediately; a miss only asks the listener to fetch the chapter,
     * and that content is expected to come back through setChapterContent. Exceptions are logged
     * and swallowed, leaving the slot null.
     */
    private void loadChapterContent(Charpter charpter) {
        try {
            BufferedReader reader = BookCacheManager.getInstance().getCacheChapterBufferedReader(charpter.getBookid(), charpter.getChapterid());
            if (reader != null) {
                setChapterContent(charpter, reader);
            } else {
                //缓存中没有，通知监听器加载该章节
                if (mPagerBuilderListener != null) {
                    mPagerBuilderListener.requestLoadChapter(charpter, chapterPos);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadChapterContent->e" + e);
        }
    }

    /**
     * Entry point for after a requested chapter has been stored in the cache; if it is still not
     * cached, nothing happens.
     */
    public void setChapterContent(Charpter charpter) {
        if (charpter == null) return;

        try {
            //从缓存读取章节内容
            BufferedReader reader = BookCacheManager.getInstance().getCacheChapterBufferedReader(charpter.getBookid(), charpter.getChapterid());
            if (reader != null) {
                setChapterContent(charpter, reader);
            }
        } catch (Exception e) {
            Log.e(TAG, "setChapterContent->e" + e);
        }
    }

    /**
     * 已经章节信息，通知构造器加载成功
     *
     * @param charpter
     * @param reader
     */
    public void setChapterContent(Charpter charpter, BufferedReader reader) {
        // Dereferences charpterList at chapterPos directly, so a chapter list must already be set.
        // A chapter is recognised as a neighbour only when its chapterorder differs by exactly one
        // from the current chapter's, not by its list index.
        if (reader == null) return;

        int curChpter = charpterList.get(chapterPos).getChapterorder();
        //如果是当前章节
        if (curChpter == charpter.getChapterorder()) {
            currentPages = loadPages(mCollBook, charpter, reader);
            // A negative index means the last page: with 5 pages, -1 becomes 5 and is then clamped
            // to 4 below.
            if (pageIndex < 0) {
                pageIndex = currentPages.size();
            }
            if (pageIndex >= currentPages.size()) {
                pageIndex = currentPages.size() - 1;
            }

            if (mPagerBuilderListener != null) {
                mPagerBuilderListener.onPageCountChange(currentPages.size());
            }
        } else if (curChpter + 1 == charpter.getChapterorder()) {
            nextPages = loadPages(mCollBook, charpter, reader);
        } else if (curChpter - 1 == charpter.getChapterorder()) {
            lastPages = loadPages(mCollBook, charpter, reader);
        } else {
            FileUtils.close(reader);
            return;
        }

        if (mPagerBuilderListener != null) {
            mPagerBuilderListener.onChapterLoaded();
        }
    }

    /**
     * pageType 1 marks a placeholder page. It carries the chapter's title and a single empty line,
     * so code that reads lines always finds at least one entry.
     */
    private TxtPage createLoadingPage(Charpter charpter) {
        TxtPage txtPage = new TxtPage();
        txtPage.pageType = 1;
        txtPage.bookId = charpter.getBookid();
        txtPage.chapterOrder = charpter.getChapterorder();
        txtPage.position = 0;
        txtPage.title = StringUtils.convertCC(charpter.getChaptername());
        txtPage.lines = new ArrayList<>();
        txtPage.lines.add("");
        txtPage.titleLines = 0;

        return txtPage;
    }

    /**
     * position is the page count before adding, so every page (ad pages included) gets a
     * sequential zero-based position. lines is copied because callers clear their buffer right
     * after this call.
     */
    private static void createTxtPage(int adFlag, List<TxtPage> pages, List<String> lines, Charpter charpter, int titleLines) {
        TxtPage txtPage = new TxtPage();
        txtPage.adFlag = adFlag;
        txtPage.bookId = charpter.getBookid();
        txtPage.chapterOrder = charpter.getChapterorder();
        txtPage.position = pages.size();
        txtPage.title = StringUtils.convertCC(charpter.getChaptername());
        if (lines == null || lines.size() <= 0) {
            txtPage.lines = new ArrayList<>();
            txtPage.lines.add("");
        } else {
            txtPage.lines = new ArrayList<>(lines);
        }
        txtPage.titleLines = titleLines;
        pages.add(txtPage);
    }

    /**
     * 从BufferedReader中获取页的列表
     *
     * @param collBook
     * @param charpter
     * @param reader
     * @return
     */
    public static List<TxtPage> loadPages(CollBookBean collBook, Charpter charpter, BufferedReader reader) {
        // Page metrics come from a fresh paint built with the application context, so pagination
        // follows the current text settings and does not need a view.
        UUBookReaderPaint paint = new UUBookReaderPaint(BookApplication.getInstance().getApplicationContext());
        charpter.setChaptername(charpter.getChaptername());

        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // rHeight is the pixel height still free on the page being filled; every line subtracts
        // its text size plus its spacing.
        int rHeight = paint.mVisibleHeight; //得到每页的高度
        int titleLines = 0; //章节行数
        boolean isTitle = true;//是否是标题
        int skipCount = 0; //广告次数
        // Number of plain pages between mid-chapter ad pages (default 2); the scale value "full"
        // inserts a separate ad page, and anything else places the ad inside a text page.
        int adShowNativeCenter = AdverseUtil.getInstance().getAdParams("AdShowNativeCenterInterval", Integer.valueOf(2));
        String adShowNativeCenterScale = AdverseUtil.getInstance().getAdParams("AdShowNativeCenterScale", "center");
        // The chapter name is paginated first, as title lines, before any body text is read.
        String paragraph = charpter.getChaptername();

        try {
            while (true) {
                if (!isTitle) {
                    //读取下一行
                    paragraph = reader.readLine();
                    // 如果已读到文章末尾
                    if (paragraph == null) {

                        // Flushes the partly filled last page, tagged as a banner page only when
                        // more than 140dp is still free and a banner is allowed for this book.
                        if (lines.size() != 0) {
                            if (rHeight > ScreenUtils.dpToPxInt(140) && AdverseUtil.getInstance().isShowNativePage(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_BANNER, collBook)) {
                                createTxtPage(AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_BANNER, pages, lines, charpter, titleLines);
                            } else {
                                createTxtPage(0, pages, lines, charpter, titleLines);
                            }
                            lines.clear();
                        }

                        //章节末尾的整页广告
                        if (AdverseUtil.getInstance().isShowNativePage(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_SEPARATE, collBook)) {
                            createTxtPage(AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_FULL, pages, null, charpter, 0);
                        }

                        break;
                    }
                }

                paragraph = StringUtils.convertCC(paragraph);

                if (!isTitle) {
                    //去掉所有空白字符，之后再加首行缩进
                    paragraph = paragraph.replaceAll("\\s", "");

                    // 如果只有换行符，那么就不执行
                    if (paragraph.equals("")) continue;

                    //段落缩进 + \n
                    paragraph = StringUtils.halfToFull("  " + paragraph + "\n");
                } else {
                    //标题
                    rHeight -= paint.mTitlePara;
                }

                int wordCount;
                String subStr;
                // Each pass takes as many characters as fit on one line; when a line would
                // overflow, the page is closed and the same remaining text is retried on a new
                // page.
                while (paragraph.length() > 0) {
                    if (isTitle) {
                        rHeight -= paint.mTitlePaint.getTextSize();
                    } else {
                        rHeight -= paint.mTextPaint.getTextSize();
                    }

                    // 一页已经填充满了，创建 TextPage
                    if (rHeight <= 0) {
                        // 创建Page
                        rHeight = paint.mVisibleHeight;
                        //每隔若干页在页中央显示广告
                        if (skipCount == adShowNativeCenter && AdverseUtil.getInstance().isShowNativePage(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER, collBook)) {
                            createTxtPage(AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_CENTER, pages, lines, charpter, titleLines);
                            skipCount = 0;
                        } else {
                            createTxtPage(0, pages, lines, charpter, titleLines);
                            skipCount++;

                            if (skipCount == adShowNativeCenter && AdverseUtil.getInstance().isShowNativePage(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER, collBook)) {
                                if (adShowNativeCenterScale.equals("full")) {//全屏广告
                                    createTxtPage(AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_FULL, pages, null, charpter, 0);
                                    skipCount = 0;
                                } else {//中间广告
                                    // Leaves room for the centre ad on the next page: 360dp plus
                                    // two text lines are taken off the page height.
                                    rHeight = (int) (paint.mVisibleHeight - ScreenUtils.dpToPxInt(360) - (paint.mTextPaint.getTextSize() * 2));
                                }
                            }
                        }
                        lines.clear();
                        // titleLines counts only the title lines on the current page, so it resets
                        // with each new page.
                        titleLines = 0;
                        continue;
                    }
                    // 测量一行占用的字符数
                    if (isTitle) {
                        // breakText returns how many characters of the paragraph fit within the
                        // visible width.
                        wordCount = paint.mTitlePaint.breakText(paragraph, true, paint.mVisibleWidth, null);
                    } else {
                        wordCount = paint.mTextPaint.breakText(paragraph , true, paint.mVisibleWidth, null);
                    }
                    subStr = paragraph.substring(0, wordCount);
                    // A lone newline left over after the last chunk is neither stored nor counted
                    // for spacing.
                    if (!subStr.equals("\n")) {
                        // 将一行字节，存入line中
                        lines.add(subStr);

                        // 设置行间距
                        if (isTitle) {
                            titleLines += 1;
                            rHeight -= paint.mTitleInterval;
                        } else {
                            rHeight -= paint.mTextInterval;
                        }
                    }
                    // 裁剪
                    paragraph = paragraph.substring(wordCount);
                }//end while()

                //增加段落的间距
                if (!isTitle && lines.size() != 0) {
                    // After a paragraph, the last line's normal spacing is replaced by the
                    // paragraph spacing.
                    rHeight = rHeight - paint.mTextPara + paint.mTextInterval;
                }

                if (isTitle) {
                    //减去标题距离
                    rHeight = rHeight - paint.mTitlePara + paint.mTitleInterval;
                    isTitle = false;
                }
            }//end while()
        } catch (FileNotFoundException e) {
            Log.e(TAG, "loadPages(" + charpter.toString() + ")," + e);
        } catch (IOException e) {
            Log.e(TAG, "loadPages(" + charpter.toString() + ")," + e);
        } finally {
            FileUtils.close(reader);
        }

        //设置最终的页数量
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).totalPosition = pages.size();
        }

        Log.d(TAG, "loadPages(" + charpter.toString() + "),size=" + pages.size());
        return pages;
    }

    /**
     * Joins up to two lines that follow the title lines on the current page; returns an empty
     * string when the page is not loaded or the index is out of range.
     */
    public String getTwoHeadLine() {
        String headerLine = "";
        if (pageIndex >= 0 && currentPages != null && pageIndex < currentPages.size()) {
            TxtPage pager = currentPages.get(pageIndex);
            if (pager != null && pager.lines != null) {
                for (int h = pager.titleLines; h < pager.lines.size() && h < pager.titleLines + 2; h++) {
                    headerLine += pager.lines.get(h);
                }
            }
        }
        return headerLine;
    }

    /**
     * Same text as getTwoHeadLine, with all line breaks and whitespace removed.
     */
    public String getFormatHeadLine() {
        String headerLine = getTwoHeadLine();
        headerLine = headerLine.replaceAll("\\r\\n", "");
        headerLine = headerLine.replaceAll("\\s", "");
        return headerLine;
    }

    /**
     * Callbacks from the builder: a chapter fetch request on a cache miss, a notice when content
     * has been paginated into a slot, and changes of chapter position, page index and current
     * chapter page count.
     */
    public interface PagerBuilderListener{
        void requestLoadChapter(Charpter requestCharpter, int pos);
        void onChapterLoaded();
        void onPageCountChange(int count);
        void onPageIndexChange(int oldIndex, int index);
        void onCharpterChange(int oldChapterPos, int chapterPos);
    }
}
