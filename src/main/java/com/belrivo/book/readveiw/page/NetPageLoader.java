/*
 * Loads a book's chapters for paging when chapter text comes over the network and is kept in the
 * cache. Chapter text is read from CacheManager, and checked there, by book id and chapter id.
 * After each parent parse of the previous, current or next chapter, a small window of neighbouring
 * chapter indexes is worked out. The page-change listener is then asked to fetch only the chapters
 * in that window that are not yet cached. Saving the reading position and read chapter is limited
 * to chapters that are free or already cached, and a saved read chapter is also reported to the
 * server when the device is online.
 */
package com.belrivo.book.readveiw.page;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.readveiw.manager.CacheManager;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

public class NetPageLoader extends PageLoader {
    private static final String TAG = "NetPageLoader";

    public NetPageLoader(PageView pageView, CollBookBean collBookBean, AdSDKViewBuilder adSDKViewBuilder) {
        super(pageView, collBookBean, adSDKViewBuilder);
    }

    @Override
    public void refreshChapterList(int chapterSize) {
        // With no chapters on the book yet, the existing list, the prepared flag and the listener
        // are left untouched, and no jump happens.
        if (mCollBook.getBookChapters() == null) {
            return;
        }
        // 将目录列表加入到 Chapterlist 中。
        mChapterList = mCollBook.getBookChapters() == null ? new ArrayList<Charpter>() : mCollBook.getBookChapters();
        isChapterListPrepare = true;
        // 目录加载完成的时候，回调给监听器。
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        LogUtils.d(TAG, "refreshChapterList: " + chapterSize);

        // 如果章节没有打开
        if (!isChapterOpen()) {
            // Reached only while no chapter is open, so a refresh after a chapter is open never
            // jumps; chapterSize is used here as the index of the chapter to open.
            LogUtils.d(TAG, "Chapter open");
            // 跳转至指定章节
            skipToChapter(chapterSize);
        }
    }

    @Override
    protected BufferedReader getChapterReader(Charpter charpter) throws Exception {
        if (charpter == null) return null;
        // Text comes only from the cache, keyed by book id and chapter id; a null chapter yields a
        // null reader instead of a lookup.
        return CacheManager.getInstance().getCacheChapterBufferedReader(mCollBook.getBookid(), charpter.getChapterid());
    }

    @Override
    protected boolean hasChapterData(Charpter curChapter) {
        if (curChapter == null) {
            return false;
        }
        // A chapter counts as having data only when its text is cached; a null chapter never does,
        // and saveRecord and saveReadChapter rely on that.
        return CacheManager.getInstance().isChapterCached(mCollBook.getBookid(), curChapter.getChapterid());
    }

    @Override
    boolean parsePrevChapter() {
        boolean isRight = super.parsePrevChapter();
        LogUtils.d(TAG, "parsePrevChapter isRight:" + isRight + ", Status: " + mStatus);

        // A successful parent parse is forced to FINISH so the chapters before it get prefetched;
        // a parse still LOADING requests the window around the current chapter instead, and any
        // other status requests nothing.
        if (isRight) {
            mStatus = PageEnum.PageStatus.STATUS_FINISH;
        }

        if (mStatus == PageEnum.PageStatus.STATUS_FINISH) {
            loadPrevChapter();
        } else if (mStatus == PageEnum.PageStatus.STATUS_LOADING) {
            loadCurrentChapter();
        }

        return isRight;
    }

    @Override
    boolean parseCurChapter() {
        boolean isRight = super.parseCurChapter();
        LogUtils.d(TAG, "parseCurChapter isRight:" + isRight + ", Status: " + mStatus);

        // Only a chapter still waiting for text triggers a request, and that request also covers
        // its neighbours.
        if (mStatus == PageEnum.PageStatus.STATUS_LOADING) {
            loadCurrentChapter();
        }
        return isRight;
    }

    @Override
    boolean parseNextChapter() {
        boolean isRight = super.parseNextChapter();
        LogUtils.d(TAG, "parseNextChapter isRight:" + isRight + ", Status: " + mStatus);

        // Same scheme as parsePrevChapter, but a successful parse prefetches the chapters after
        // the current one.
        if (isRight) {
            mStatus = PageEnum.PageStatus.STATUS_FINISH;
        }

        if (mStatus == PageEnum.PageStatus.STATUS_FINISH) {
            loadNextChapter();
        } else if (mStatus == PageEnum.PageStatus.STATUS_LOADING) {
            loadCurrentChapter();
        }

        return isRight;
    }

    /**
     * Asks for the current chapter and up to two before it, clamped at zero: position 1 gives 0 to
     * 1 and position 5 gives 3 to 5. Without a listener nothing is requested, since
     * requestChapters calls it unchecked.
     */
    private void loadPrevChapter() {
        if (mPageChangeListener != null) {
            int start = mCurChapterPos - 2 < 0 ? 0 : mCurChapterPos - 2;
            int end = mCurChapterPos;

            requestChapters(start, end);
        }
    }

    /**
     * Asks for the chapter before, the current one and the one after. At position 4 of five
     * chapters, end becomes 5, is cut back to 4, and start becomes 3, giving 3 to 4.
     */
    private void loadCurrentChapter() {
        if (mPageChangeListener != null) {
            int start = mCurChapterPos;
            int end = mCurChapterPos;

            if (end < mChapterList.size()) {
                end++;
                if (end >= mChapterList.size()) {
                    end = mChapterList.size() - 1;
                }
            }
            // The zero test short-circuits before the decrement, so position 0 keeps start at 0
            // rather than going to -1.
            if (start == 0 || --start < 0) {
                start = 0;
            }

            requestChapters(start, end);
        }
    }

    private void loadNextChapter() {
        if (mPageChangeListener != null) {

            // Asks for the two chapters after the current one. With five chapters and position 3,
            // start is 4 and end 5 is cut to 4.
            int start = mCurChapterPos + 1;
            int end = start + 1;

            // 判断是否合法。
            if (start >= mChapterList.size()) {
                // There is no following chapter, so nothing is requested.
                return;
            }
            if (end > mChapterList.size()) {
                end = mChapterList.size() - 1;
            }

            requestChapters(start, end);
        }
    }

    /**
     * Both ends of the range are inclusive and are clamped again here, so callers may pass an end
     * past the list. Callers must ensure mPageChangeListener is non-null. Only uncached chapters
     * are sent; an empty list or a fully cached range sends nothing.
     */
    protected void requestChapters(int start, int end) {
        LogUtils.d(TAG, "start: " + start + ", end: " + end);
        if (start < 0) start = 0;
        if (end >= mChapterList.size()) end = mChapterList.size() - 1;

        // 收集范围内尚未缓存的章节。
        List<Charpter> chapters = new ArrayList<>();
        // 遍历
        for (int i = start; i <= end; ++i) {
            Charpter chapter = mChapterList.get(i);
            // 如果该章节没有缓存。

            if (!hasChapterData(chapter)) {
                chapters.add(chapter);
            }
        }
        if (!chapters.isEmpty()) {
            mPageChangeListener.requestChapters(chapters, getChapterOrder());
        }
    }

    @Override
    public void saveRecord() {
        Charpter curr = getCurrTxtChapter();
        // A record is saved only for a free chapter (vip "0") or a cached one; a null chapter
        // fails both tests.
        if ((curr != null && "0".equals(curr.getVip()))||(hasChapterData(curr))) {
            LogUtils.d(TAG, "save record");
            super.saveRecord();
        }
    }

    @Override
    public void saveReadChapter() {
        Charpter curr = getCurrTxtChapter();
        if ((curr != null && "0".equals(curr.getVip())) || (hasChapterData(curr))) {
            LogUtils.d(TAG, "saveReadChapter");
            super.saveReadChapter();
            // The upload runs only when online; curr cannot be null here because the condition
            // above fails for null.
            if (NetworkUtils.isConnected(mContext)) {
                //上传阅读记录
                updateReadInfo(curr.getBookid(), curr.getChapterid());
            }
        }
    }

    public void updateReadInfo(String bookid, String chapterid) {
        PageClickEvent pageClickEvent = new PageClickEvent();
        pageClickEvent.setBookid(bookid);
        pageClickEvent.setEvent("Read");
        pageClickEvent.setEventKey("PageClick");
        pageClickEvent.setChapterid(chapterid);
        // The event goes through the API transformer and scheduler, and both callbacks are empty,
        // so the response and any failure are dropped.
        ApiMangerClient.UploadReadEventRequest(pageClickEvent)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {

                    }
                });
    }
}
