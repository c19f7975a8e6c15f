/*
 * Passes synthesis and playback callbacks on to a Handler as Messages with what codes 1 to 4 and
 * the utterance id in obj, so they are handled on the handler's thread. The base class logging
 * runs first through super. With a null handler nothing is forwarded. Synthesis start and finish
 * are not forwarded.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.os.Handler;
import android.os.Message;

/**
 * 用于在UI线程上自定义处理合成、播放回调
 */
public class UiMessageListener extends MessageListener {
    private Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSynthesizeStart(String s) {
        super.onSynthesizeStart(s);

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
        // super is called first so the base class logging still runs.
        super.onSynthesizeDataArrived(s, bytes, i);
        if (mainHandler != null) {
            // 2：合成数据到达
            Message msg = mainHandler.obtainMessage(2, i, 0);
            msg.obj = s;
            mainHandler.sendMessage(msg);
        }
    }

    @Override
    public void onSpeechStart(String s) {
        super.onSpeechStart(s);
        if (mainHandler != null) {
            // 3：朗读开始
            Message msg = mainHandler.obtainMessage(3);
            msg.obj = s;
            mainHandler.sendMessage(msg);
        }
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {
        super.onSpeechProgressChanged(s, i);
        if (mainHandler != null) {
            // 1：朗读进度改变
            Message msg = mainHandler.obtainMessage(1, i, 0);
            msg.obj = s;
            mainHandler.sendMessage(msg);
        }
    }

    @Override
    public void onSpeechFinish(String s) {
        super.onSpeechFinish(s);
        if (mainHandler != null) {
            // 4：朗读结束
            Message msg = mainHandler.obtainMessage(4);
            msg.obj = s;
            mainHandler.sendMessage(msg);
        }
    }
}
