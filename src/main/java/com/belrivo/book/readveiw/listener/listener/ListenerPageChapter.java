/*
 * Holds the single process-wide record of which book the audiobook player has and which chapter
 * index it is on. initCollBookInfo stores the book, takes its chapter list as the play list and
 * sets the starting index. Lookups by index return null or 0 when the list is missing or the index
 * is out of range, except getCanPlayChapter, which snaps a bad index back to 0. The has* checks
 * require a neighbouring chapter to exist, while the can* checks only require the index itself to
 * be in bounds on one side. clearData resets everything.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 有声书播放相关参数
 */
public class ListenerPageChapter {
    private static final String TAG = "ListenerPageChapter";
    /**
     * An index into mPlayList, not a chapter order number. The setter does not range-check it.
     */
    private int mChapterPosition; //当前播放的章节顺序
    private List<Charpter> mPlayList; //播放列表
    private CollBookBean mCollBookBean; //书籍详情

    /**
     * 初始化
     */
    public void initCollBookInfo(@NonNull CollBookBean collBookBean, int chapterPosition) {
        mCollBookBean = collBookBean;
        // The play list is whatever the book bean returns. If that is null, every lookup returns
        // null, 0 or an empty list.
        mPlayList = mCollBookBean.getBookChapterList();
        mChapterPosition = chapterPosition;
    }

    public CollBookBean getCollBookBean() {
        return mCollBookBean;
    }

    /**
     * 获取当前播放的音频
     */
    public Charpter getCurrPlayChapter() {
        return getPlayChapter(mChapterPosition);
    }

    /**
     * 获取可能播放的音频，位置越界时回到第一章
     */
    public Charpter getCanPlayChapter() {
        // Has a side effect: an out-of-range position is reset. With size 10 and position 12, the
        // position becomes 0 and the first chapter is returned.
        if (mPlayList != null && !mPlayList.isEmpty()) {
            if (mChapterPosition >= 0 && mChapterPosition < mPlayList.size()) {
                return mPlayList.get(mChapterPosition);
            } else {
                mChapterPosition = 0;
                return mPlayList.get(mChapterPosition);
            }
        }
        return null;
    }

    /**
     * 获取指定位置的章节信息
     */
    public Charpter getPlayChapter(int order) {
        // Unlike getPlayBag in the segment list, this also rejects negative indices.
        if (mPlayList != null && !mPlayList.isEmpty() && order >= 0 && order < mPlayList.size()) {
            return mPlayList.get(order);
        }
        return null;
    }

    /**
     * 获取当前播放音频的名称
     */
    public String getCurrPlayChapterName() {
        Charpter currPlayChapter = getCurrPlayChapter();
        return currPlayChapter == null ? null : currPlayChapter.getChaptername();
    }

    /**
     * 获取当前播放音频的顺序号
     */
    public int getCurrPlayChapterOrder() {
        Charpter currPlayChapter = getCurrPlayChapter();
        // Falls back to 0 when there is no current chapter.
        return currPlayChapter == null ? 0 : currPlayChapter.getChapterorder();
    }

    public int getChapterPosition() {
        return mChapterPosition;
    }

    /**
     * 获取简化的书籍信息
     */
    public CollBookBean getSimpleBookBean() {
        // Copies only seven fields into a new bean. mCollBookBean is dereferenced, so call this
        // after initCollBookInfo and before clearData.
        CollBookBean collBookBean = new CollBookBean();
        collBookBean.setBookid(mCollBookBean.getBookid());
        collBookBean.setTitle(mCollBookBean.getTitle());
        collBookBean.setBookPic(mCollBookBean.getBookPic());
        collBookBean.setAuthor(mCollBookBean.getAuthor());
        collBookBean.setIntro(mCollBookBean.getIntro());
        collBookBean.setIsCollection(mCollBookBean.getIsCollection());
        collBookBean.setPath(mCollBookBean.getPath());
        return collBookBean;
    }

    /**
     * 是否查询得到下一章
     */
    public boolean hasNext(int playPosition) {
        // Strict: true only if an index after playPosition exists. With size 5, position 3 gives
        // true and position 4 gives false.
        return mPlayList != null && !mPlayList.isEmpty() && playPosition < mPlayList.size() - 1;
    }

    /**
     * 可否播放下一章
     */
    public boolean canPlayNext(int playPosition) {
        // Inclusive: the last index also passes. With size 5, position 4 gives true and position 5
        // gives false. There is no lower bound.
        return mPlayList != null && !mPlayList.isEmpty() && playPosition <= mPlayList.size() - 1;
    }

    /**
     * 是否查询得到前一章
     */
    public boolean hasPrev(int playPosition) {
        // Needs an earlier index, so position 0 gives false. There is no upper bound.
        return mPlayList != null && !mPlayList.isEmpty() && playPosition > 0;
    }

    /**
     * 可否播放前一章
     */
    public boolean canPlayPrev(int playPosition) {
        // Any non-negative position passes, even one past the end of the list.
        return mPlayList != null && !mPlayList.isEmpty() && playPosition >= 0;
    }

    public void setChapterPosition(int chapterPosition) {
        mChapterPosition = chapterPosition;
    }

    /**
     * 获取有声书对应的播放列表
     */
    public List<Charpter> getPlayList() {
        if (mPlayList == null) {
            // A fresh empty list on each call, so anything added to it is not kept.
            return new ArrayList<>();
        }
        return mPlayList;
    }

    public int getPlayListSize() {
        if (mPlayList == null) {
            return 0;
        }
        return mPlayList.size();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mCollBookBean = null;
        mPlayList = null;
        mChapterPosition = 0;
    }

    private ListenerPageChapter() {

    }

    /**
     * The holder class creates the single instance when getInstance is first called.
     */
    private static class LittleMonkProviderHolder {
        private static final ListenerPageChapter sInstance = new ListenerPageChapter();
    }

    /**
     * 获取该类的实例
     */
    public static ListenerPageChapter getInstance() {
        return ListenerPageChapter.LittleMonkProviderHolder.sInstance;
    }


}
