/*
 * Lays out the current chapter of a book as pages and decides what the PageView shows. Navigation
 * moves mCurChapterPos, then loadCurPageList builds the chapter's pages through
 * UUBookReaderPageBuilder from the reader the subclass supplies. setCurPage then notifies the
 * listener, saves the reading record and redraws. When the text is missing, fails or is empty,
 * mStatus records the reason and drawCurPage shows a one-line status page instead. The requested
 * page waits in mPendingPagePos until the subclass calls openChapter() again. drawAd, called by
 * the PageView, draws a per-page ad below the text.
 */
package com.belrivo.book.readveiw.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.belrivo.book.PageView.read.UUBookReaderPageBuilder;
import com.belrivo.book.PageView.read.UUBookReaderPaint;
import com.belrivo.book.PageView.read.dialog.ReadSettingDialog;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.LogUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays the chapters of a book out in pages, keeps the current chapter and page, turns pages and
 * chapters, and hands the page to show to the PageView. Chapter positions are 0-based; chapter
 * orders are 1-based. Subclasses say where chapter text comes from.
 */
public abstract class PageLoader implements ReadSettingDialog.ReadSettingChangerListener {
    private static final String TAG = "PageLoader";

    protected Context mContext;
    protected PageView mPageView;
    protected CollBookBean mCollBook;
    protected List<Charpter> mChapterList = new ArrayList<>();
    protected OnPageChangeListener mPageChangeListener;
    protected AdSDKViewBuilder mAdViewBuilder;

    /**
     * Until this is true, opening a chapter only draws the status page, page turns across chapters
     * return false, and no reading record is saved.
     */
    protected boolean isChapterListPrepare;
    /**
     * This becomes true on the first openChapter after the chapter list is ready.
     * skipToChapter(int) reads it to use the saved page only on that first open.
     */
    private boolean isChapterOpen;
    /**
     * closeBook sets this flag, and after that drawCurPage returns without drawing anything.
     */
    private boolean isClose;
    /**
     * This is the page asked for while the chapter text was not yet available. openChapter()
     * retries at this page, and it is reset to 0 once a layout succeeds.
     */
    private int mPendingPagePos;
    protected int mStatus = PageEnum.PageStatus.STATUS_LOADING;
    protected int mCurChapterPos;

    /**
     * These are the pages of mCurChapterPos only, and the field is null while that chapter is not
     * laid out. The code relies on each page's position being its index in this list.
     */
    private List<TxtPage> mCurPageList;
    private TxtPage mCurPage;
    private ListenerTxtPage mListenerTxtPage;

    private final AdSDKViewLoader mAdViewLoader = new AdSDKViewLoader();
    /**
     * This is the page whose ad view is currently loaded. drawAd compares it by identity, so the
     * ad view is rebuilt only when a different page object is shown.
     */
    private TxtPage mAdPage;
    private RectF mAdNativeAreaRectF;

    public PageLoader(PageView pageView, CollBookBean collBook, AdSDKViewBuilder adSDKViewBuilder) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        mAdViewBuilder = adSDKViewBuilder;
    }

    public abstract void refreshChapterList(int chapterPos);

    protected abstract BufferedReader getChapterReader(Charpter charpter) throws Exception;

    protected abstract boolean hasChapterData(Charpter charpter);

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
        // The list may already be there when the listener comes.
        if (isChapterListPrepare) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public boolean isChapterOpen() {
        return isChapterOpen;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getChapterOrder() {
        return mCurChapterPos + 1;
    }

    public int getPagePos() {
        // This also returns 0 while a chapter is loading or failed, not only on its first page.
        return mCurPage == null ? 0 : mCurPage.position;
    }

    public Charpter getCurrTxtChapter() {
        if (mChapterList == null || mCurChapterPos < 0 || mCurChapterPos >= mChapterList.size()) {
            return null;
        }
        return mChapterList.get(mCurChapterPos);
    }

    /**
     * The first two body lines of the page, without blanks (the bookmark text).
     */
    public String getFormatHeadLine() {
        String headLine = "";
        if (mCurPage != null && mCurPage.lines != null) {
            for (int i = mCurPage.titleLines; i < mCurPage.lines.size() && i < mCurPage.titleLines + 2; i++) {
                headLine += mCurPage.lines.get(i);
            }
        }
        // All whitespace is removed, including spaces between words.
        return headLine.replaceAll("\\s", "");
    }

    /**
     * Opens a chapter at its first page; on the first open the saved page of that chapter.
     */
    public void skipToChapter(int chapterPos) {
        skipToChapter(chapterPos, isChapterOpen ? 0 : getRecordPage(chapterPos));
    }

    public void skipToChapter(int chapterPos, int pagePos) {
        if (mChapterList != null && !mChapterList.isEmpty()) {
            // The position is clamped into the list. For example, 12 with 10 chapters becomes 9,
            // and -3 becomes 0. With a null or empty list the position is kept as given.
            chapterPos = Math.max(0, Math.min(chapterPos, mChapterList.size() - 1));
        }
        mCurChapterPos = chapterPos;
        // The old page and list are dropped first, so a chapter that fails to load shows the
        // status page rather than a page of the previous chapter.
        mCurPage = null;
        mCurPageList = null;
        mStatus = PageEnum.PageStatus.STATUS_LOADING;
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        openChapter(pagePos);
    }

    /**
     * Back to a chapter at the page saved in the reading record.
     */
    public void skipToChapterRecord(int chapterPos) {
        skipToChapter(chapterPos, getRecordPage(chapterPos));
    }

    public boolean skipPreChapter() {
        if (mCurChapterPos <= 0) {
            return false;
        }
        // The previous chapter opens at its first page here, unlike skipToPrePage, which opens it
        // at its last page.
        skipToChapter(mCurChapterPos - 1, 0);
        return true;
    }

    public boolean skipNextChapter() {
        if (mChapterList == null || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        skipToChapter(mCurChapterPos + 1, 0);
        return true;
    }

    public void skipToPage(int pagePos) {
        if (mCurPageList == null || mCurPageList.isEmpty()) {
            return;
        }
        // The page index is clamped, so an index past the end shows the last page and a negative
        // one shows the first.
        pagePos = Math.max(0, Math.min(pagePos, mCurPageList.size() - 1));
        setCurPage(mCurPageList.get(pagePos));
    }

    public boolean skipToPrePage() {
        // Inside a laid-out chapter this just steps back one index in mCurPageList.
        if (mStatus == PageEnum.PageStatus.STATUS_FINISH && mCurPage != null && mCurPage.position > 0) {
            setCurPage(mCurPageList.get(mCurPage.position - 1));
            return true;
        }
        // On the first page of chapter 0, or before the list is ready, nothing changes and the
        // caller gets false.
        if (mCurChapterPos <= 0 || !isChapterListPrepare) {
            return false;
        }
        mCurChapterPos -= 1;
        mCurPage = null;
        // If this chapter's text is not available yet, a later openChapter() opens it at page 0,
        // not at its last page.
        mPendingPagePos = 0;
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        // The previous chapter opens at its last page.
        if (parsePrevChapter()) {
            setCurPage(mCurPageList.get(mCurPageList.size() - 1));
        } else {
            drawCurPage();
        }
        return true;
    }

    public boolean skipToNextPage() {
        if (mStatus == PageEnum.PageStatus.STATUS_FINISH && mCurPage != null
                && mCurPage.position + 1 < mCurPageList.size()) {
            setCurPage(mCurPageList.get(mCurPage.position + 1));
            return true;
        }
        // On the last page of the last chapter this returns false and nothing changes.
        if (!isChapterListPrepare || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        mCurChapterPos += 1;
        mCurPage = null;
        mPendingPagePos = 0;
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        if (parseNextChapter()) {
            setCurPage(mCurPageList.get(0));
        } else {
            drawCurPage();
        }
        return true;
    }

    /**
     * Lays out the current chapter again when its text has arrived.
     */
    public void openChapter() {
        openChapter(mPendingPagePos);
    }

    private void openChapter(int pagePos) {
        // The position is stored before any early return, so a call that cannot finish now is
        // retried at the same page by openChapter().
        mPendingPagePos = pagePos;
        if (!isChapterListPrepare) {
            drawCurPage();
            return;
        }
        // This is set before the emptiness check, so later skipToChapter(int) calls use page 0
        // even if this open failed.
        isChapterOpen = true;
        if (mChapterList == null || mChapterList.isEmpty()) {
            mStatus = PageEnum.PageStatus.STATUS_CATEGORY_EMPTY;
            drawCurPage();
            return;
        }
        if (parseCurChapter()) {
            mPendingPagePos = 0;
            // The page is clamped to the new layout. For example, a saved page 30 in a chapter now
            // laid out as 20 pages opens page 19.
            setCurPage(mCurPageList.get(Math.max(0, Math.min(pagePos, mCurPageList.size() - 1))));
        } else {
            drawCurPage();
        }
    }

    public void chapterError() {
        mStatus = PageEnum.PageStatus.STATUS_ERROR;
        drawCurPage();
    }

    public void chapterPayError() {
        mStatus = PageEnum.PageStatus.STATUS_NEED_PAY;
        drawCurPage();
    }

    /**
     * Lays the current chapter out again at the same page, e.g. after the text size changed.
     */
    public void adjustPageList() {
        // Relayout happens only while a chapter page is shown. Otherwise the status page is
        // redrawn and new settings apply at the chapter's next layout.
        if (!isChapterOpen || mStatus != PageEnum.PageStatus.STATUS_FINISH) {
            drawCurPage();
            return;
        }
        int pagePos = getPagePos();
        if (parseCurChapter()) {
            // The page index is kept, not the reading position in the text. If smaller text cuts
            // the chapter from 12 to 9 pages, page 11 becomes page 8.
            setCurPage(mCurPageList.get(Math.min(pagePos, mCurPageList.size() - 1)));
        } else {
            drawCurPage();
        }
    }

    /**
     * All three parse methods lay out whichever chapter mCurChapterPos names, so callers move that
     * position before calling them.
     */
    boolean parseCurChapter() {
        return loadCurPageList();
    }

    boolean parsePrevChapter() {
        return loadCurPageList();
    }

    boolean parseNextChapter() {
        return loadCurPageList();
    }

    /**
     * Pages of the current chapter from its text. Without the text the status stays loading, so
     * the subclass asks for it.
     */
    private boolean loadCurPageList() {
        // The list is cleared first, so any failure below leaves no pages of another chapter
        // behind.
        mCurPageList = null;
        Charpter charpter = getCurrTxtChapter();
        if (charpter == null) {
            mStatus = PageEnum.PageStatus.STATUS_CATEGORY_EMPTY;
            return false;
        }
        if (!hasChapterData(charpter)) {
            mStatus = PageEnum.PageStatus.STATUS_LOADING;
            return false;
        }
        try {
            BufferedReader reader = getChapterReader(charpter);
            // A null reader is treated as text not ready yet, not as an error, so the status stays
            // loading.
            if (reader == null) {
                mStatus = PageEnum.PageStatus.STATUS_LOADING;
                return false;
            }
            mCurPageList = UUBookReaderPageBuilder.loadPages(mCollBook, charpter, reader);
        } catch (Exception e) {
            LogUtils.e(TAG, "loadCurPageList: " + e);
            mStatus = PageEnum.PageStatus.STATUS_ERROR;
            return false;
        }
        // A chapter that lays out to no pages gets STATUS_EMPTY, and its list stays null.
        if (mCurPageList == null || mCurPageList.isEmpty()) {
            mCurPageList = null;
            mStatus = PageEnum.PageStatus.STATUS_EMPTY;
            return false;
        }
        mStatus = PageEnum.PageStatus.STATUS_FINISH;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(mCurPageList.size());
        }
        return true;
    }

    private void setCurPage(TxtPage page) {
        // The order here is: set the page, tell the listener, save the record, then draw, so the
        // saved record always matches the page about to be shown.
        mCurPage = page;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(page.position);
        }
        saveRecord();
        drawCurPage();
    }

    public void saveRecord() {
        // No record is saved without a book id or before the chapter list is ready.
        if (mCollBook == null || TextUtils.isEmpty(mCollBook.getBookid()) || !isChapterListPrepare) {
            return;
        }
        // The record holds the 0-based chapter position, not the 1-based chapter order.
        BookRecordBean record = new BookRecordBean(mCollBook.getBookid(), mCurChapterPos, getPagePos());
        BookRepository.getInstance().saveBookRecord(record);
    }

    public void saveReadChapter() {
        Charpter charpter = getCurrTxtChapter();
        if (charpter != null) {
            charpter.setIsRead("1");
            BookRepository.getInstance().saveBookReadChapter(charpter.getBookid(), charpter.getChapterid(), true);
        }
    }

    private int getRecordPage(int chapterPos) {
        if (mCollBook == null || TextUtils.isEmpty(mCollBook.getBookid())) {
            return 0;
        }
        BookRecordBean record = BookRepository.getInstance().getBookRecord(mCollBook.getBookid());
        // The saved page is used only when the record points at this same chapter. For example, a
        // record for chapter 4, page 7 gives page 7 for chapter 4 and page 0 for any other
        // chapter.
        return record != null && record.getChapter() == chapterPos ? record.getPagePos() : 0;
    }

    /**
     * Shows the page being read aloud, turning to it when the reader is elsewhere in the book.
     */
    public void drawListenPlayPage(ListenerTxtPage listenerTxtPage) {
        mListenerTxtPage = listenerTxtPage;
        // The reader follows the spoken page only for the same book. A null page or a page of
        // another book only redraws, still passing that page on to the PageView.
        if (listenerTxtPage != null && mCollBook != null && TextUtils.equals(listenerTxtPage.bookId, mCollBook.getBookid())) {
            if (listenerTxtPage.curChapterPos != mCurChapterPos) {
                // If that chapter's text is not available yet, the spoken page waits in
                // mPendingPagePos.
                skipToChapter(listenerTxtPage.curChapterPos, listenerTxtPage.pagePosition);
                return;
            }
            if (listenerTxtPage.pagePosition != getPagePos()) {
                skipToPage(listenerTxtPage.pagePosition);
                return;
            }
        }
        drawCurPage();
    }

    /**
     * Keeps the page being read aloud without turning to it.
     */
    public void setListenerTxtPage(ListenerTxtPage listenerTxtPage) {
        // This is stored without drawing, so it shows on the next drawCurPage.
        mListenerTxtPage = listenerTxtPage;
    }

    public void setNightMode(boolean nightMode) {
        ReadSettingManager.getInstance().setNightMode(nightMode);
        drawCurPage();
    }

    public void updateBattery(int level) {
        // The battery level is a static field, shared by every user of UUBookReaderPaint.
        UUBookReaderPaint.mBatteryLevel = level;
        drawCurPage();
    }

    public void updateTime() {
        drawCurPage();
    }

    @Override
    public void onChangePageMode(PageEnum.PageMode pageMode) {
        // The mode is only saved here, with no redraw or relayout.
        ReadSettingManager.getInstance().setPageMode(pageMode);
    }

    @Override
    public void onChangePageStyle(PageEnum.PageStyle pageStyle) {
        ReadSettingManager.getInstance().setPageStyle(pageStyle);
        drawCurPage();
    }

    @Override
    public void onChangeTextSize(int textSize) {
        ReadSettingManager.getInstance().setTextSize(textSize);
        // The size is saved first, then the current chapter is laid out again at the same page
        // index.
        adjustPageList();
    }

    /**
     * The area of the native ad on the shown page, or null when the page has none.
     */
    public RectF getAdNativeAreaRectF() {
        return mAdNativeAreaRectF;
    }

    /**
     * Hands a tap inside the ad area to the ad view (skip / video).
     */
    void clickAd(int x, int y) {
        AdSDKView adView = mAdViewLoader.getView();
        if (adView != null) {
            int area = adView.getAdArea(x, y);
            // An area of 0 is ignored, so a tap that getAdArea places in no area does nothing.
            if (area != 0) {
                adView.onClick(area);
            }
        }
    }

    /**
     * Draws the ad of an ad page below its text. Called by the PageView after the page.
     */
    void drawAd(Canvas canvas, int width, int height, float top) {
        // This is reset on every draw, so a page without an ad leaves no old tap area for PageView
        // to match.
        mAdNativeAreaRectF = null;
        // Status pages never carry an ad, even if the last chapter page did.
        TxtPage page = mStatus == PageEnum.PageStatus.STATUS_FINISH ? mCurPage : null;
        if (page == null || page.adFlag == 0 || mAdViewBuilder == null || mCollBook == null) {
            mAdViewLoader.clearView();
            mAdPage = null;
            return;
        }
        if (mAdPage != page) {
            mAdViewLoader.clearView();
            // The center flag gives a native center view and the full flag a native full view. Any
            // other non-zero flag gives a banner.
            int type = page.adFlag == AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_CENTER ? AdSDKView.AD_VIEW_TYPE_NATIVE_CENTER
                    : page.adFlag == AdSDKPlacement.SDK_PLACEMENT_SIZE_VIEW_FULL ? AdSDKView.AD_VIEW_TYPE_NATIVE_FULL : AdSDKView.AD_VIEW_TYPE_NATIVE_BANNER;
            mAdViewLoader.setView(mAdViewBuilder.build(type));
            mAdPage = page;
        }
        // top is where the page text ended. The returned area is kept for taps only if it has
        // height.
        RectF rect = mAdViewLoader.drawView(canvas, width, height, top, null, mCollBook.getBookid());
        if (rect != null && rect.height() > 0) {
            mAdNativeAreaRectF = rect;
        }
    }

    /**
     * The page to show: a page of the chapter, or a page telling the status.
     */
    private void drawCurPage() {
        // After closeBook nothing is drawn, even if a load finishes later.
        if (isClose) {
            return;
        }
        TxtPage page = mCurPage;
        // A status page is shown unless the status is finished and a current page exists.
        if (mStatus != PageEnum.PageStatus.STATUS_FINISH || page == null) {
            page = createStatusPage();
        }
        mPageView.setTxtPage(page);
        // The listen page is passed on every draw, so the spoken-text marking follows each redraw
        // and each page turn.
        mPageView.drawListenPage(mListenerTxtPage);
        mPageView.drawCurPage();
    }

    private TxtPage createStatusPage() {
        String tip;
        switch (mStatus) {
            case PageEnum.PageStatus.STATUS_ERROR:
                tip = "加载失败，请稍后重试";
                break;
            case PageEnum.PageStatus.STATUS_EMPTY:
                tip = "文章内容为空";
                break;
            case PageEnum.PageStatus.STATUS_CATEGORY_EMPTY:
                tip = "目录列表为空";
                break;
            case PageEnum.PageStatus.STATUS_NEED_PAY:
                tip = "本章为付费章节";
                break;
            default:
                tip = "正在拼命加载中...";
                break;
        }
        Charpter charpter = getCurrTxtChapter();
        // The status page is page 0, and its title is the chapter name, or empty when no chapter
        // is found.
        TxtPage page = new TxtPage(0, charpter == null ? "" : charpter.getChaptername());
        page.bookId = mCollBook == null ? null : mCollBook.getBookid();
        // chapterOrder is 1-based, one more than the position.
        page.chapterOrder = mCurChapterPos + 1;
        page.lines = new ArrayList<>();
        page.lines.add(tip);
        return page;
    }

    /**
     * Lays out again for a new view size.
     */
    void onSizeChanged() {
        adjustPageList();
    }

    public void closeBook() {
        // The chapter list and position are kept. Only drawing, the ad view, the pages and the
        // listener callbacks are stopped.
        isClose = true;
        mAdViewLoader.clearView();
        mCurPageList = null;
        mCurPage = null;
        mPageChangeListener = null;
    }

    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        void requestChapters(List<Charpter> requestChapters, int currChapterOrder);

        void onCategoryFinish(List<Charpter> chapters);

        void onPageCountChange(int count);

        void onPageChange(int pos);
    }
}
