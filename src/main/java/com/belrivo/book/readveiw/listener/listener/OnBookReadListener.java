/*
 * Defines the callbacks a reading or listening screen implements to follow the audiobook player.
 * It covers play list and play state updates, requests to move to the next section or page,
 * chapter switches, chapter content errors and paid chapters, voice, timer and speed settings, and
 * book info changes. Every method is abstract, so an implementer must supply all of them.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.readveiw.listener.event.ListenerEvent;
import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.framework.net.exception.NetError;

import java.util.List;

/**
 * 书籍阅读的监听
 */
public abstract interface OnBookReadListener {

    /**
     * Receives a chapter list together with a chapter index and a play position. The interface
     * itself sets no range on either value.
     */
    void updatePlayList(List<Charpter> charpters, int chapterPosition, int playPosition);

    /**
     * 播放状态改变
     */
    void onPlayStateChanged(ListenerEvent.Event state);

    /**
     * 提交请下一节（页）
     */
    void onReadChanged(int readAction, int type);

    /**
     * 章节内容获取出错
     */
    void onBookChapterContentError(Charpter charpter, NetError error);

    /**
     * 当前章节那信息改变
     */
    void onChapterChanged(int chapterPosition, Charpter charpter);

    /**
     * 播放音色改变
     */
    void onSoundChanged(MainHandlerConstant.Speaker speaker);

    /**
     * 定时改变的时候
     */
    void onTimeChanged(MainHandlerConstant.TimerTaskRegular timerTaskRegular, long isTimer);

    /**
     * 倍速改变
     */
    void onMultipleSpeedChanged(MainHandlerConstant.SpeedParams speedParams);

    /**
     * 如果是付費內容的時候
     */
    void onBookPayChapterContent(Charpter charpter, boolean isRefresh);

    /**
     * 当前的书籍信息改变
     */
    void updateBook(@NonNull CollBookBean collBookBean);
}
