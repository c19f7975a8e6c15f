/*
 * Keeps one process-wide list of speech synthesis segments for the current text, plus a cursor
 * into that list. splitPairList replaces the list with the segments FileUtil produces and moves
 * the cursor back to 0. getNextPlayBag moves the cursor forward one step at a time, and isEndPlay
 * reports when the cursor is on the last segment. clearData drops the list and resets the cursor.
 */
package com.belrivo.book.readveiw.listener.listener;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.belrivo.book.readveiw.listener.util.FileUtil;

import java.util.List;

/**
 * 有声书播放列表
 */
public class ListenerBookPlayDataCopy {
    /**
     * Null until splitPairList runs, and null again after clearData.
     */
    private List<SpeechSynthesizeBag> mPairList; //播放列表
    private int mPlayPosition = 0; //当前播放位置

    private ListenerBookPlayDataCopy() {

    }

    /**
     * The JVM creates the single instance the first time the holder class is initialised, which is
     * the first getInstance call.
     */
    private static class LittleMonkProviderHolder {
        private static final ListenerBookPlayDataCopy sInstance = new ListenerBookPlayDataCopy();
    }

    /**
     * 获取该类的实例
     */
    public static ListenerBookPlayDataCopy getInstance() {
        return ListenerBookPlayDataCopy.LittleMonkProviderHolder.sInstance;
    }

    public void splitPairList(String content) {
        // The cursor goes back to 0 so the first segment of the new content becomes current.
        mPlayPosition = 0;
        mPairList = FileUtil.splitBagChapterContent(content);
    }

    /**
     * 获取下一个播放列表
     */
    public SpeechSynthesizeBag getNextPlayBag() {
        // Advances only if a later segment exists. With size 3 and position 2, the check 3 < 3
        // fails, null is returned and the position stays 2.
        if (mPairList != null && !mPairList.isEmpty() && (mPlayPosition + 1) < mPairList.size()) {
            mPlayPosition = mPlayPosition + 1;
            SpeechSynthesizeBag speechSynthesizeBag = mPairList.get(mPlayPosition);
            return speechSynthesizeBag;
        }
        return null;
    }

    /**
     * 获取当前播放列表
     */
    public SpeechSynthesizeBag getCurrPlayBag() {
        return getPlayBag(mPlayPosition);
    }

    /**
     * 获取播放的列表
     */
    public SpeechSynthesizeBag getPlayBag(int order) {
        // Gives null when the list is null or empty, or when order is at or past its size.
        if (mPairList != null && !mPairList.isEmpty() && order < mPairList.size()) {
            SpeechSynthesizeBag speechSynthesizeBag = mPairList.get(order);
            return speechSynthesizeBag;
        }
        return null;
    }

    /**
     * 是否是内容的最后部分
     */
    public boolean isEndPlay() {
        // A null or empty list also counts as the end. With size 4, position 3 is the end.
        return (mPairList == null || mPairList.isEmpty() || mPlayPosition == mPairList.size() - 1);
    }

    /**
     * 获取播放列表的长度
     */
    public int getLength() {
        return mPairList == null ? 0 : mPairList.size();
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * No bounds check here. If the position is at or past the size, getCurrPlayBag then returns
     * null.
     */
    public void setPlayPosition(int mPlayPosition) {
        this.mPlayPosition = mPlayPosition;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mPairList = null;
        mPlayPosition = 0;
    }
}
