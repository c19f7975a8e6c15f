/*
 * A base speech synthesizer callback that logs playback start, playback finish and errors under
 * one tag, and leaves the synthesis callbacks empty. Subclasses override the callbacks and call
 * super, so this logging still happens before their own handling. The log level is chosen in
 * printLogger(String, boolean).
 */
package com.belrivo.book.readveiw.listener.listener;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.framework.utils.LogUtils;

public class MessageListener implements SpeechSynthesizerListener, MainHandlerConstant {
    private static final String TAG = "MessageListener";

    public MessageListener() {

    }

    /**
     * 朗读开始回调接口
     */
    @Override
    public void onSpeechStart(String bagId) {
        printLogger("播放开始回调, 序列号:" + bagId);
    }

    /**
     * 开始合成之后的进度回调
     */
    @Override
    public void onSpeechProgressChanged(String s, int newProgress) {
    }

    @Override
    public void onSynthesizeStart(String s) {

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
    }

    /**
     * 合成结束回调
     */
    @Override
    public void onSynthesizeFinish(String s) {

    }

    /**
     * 朗读结束回调接口
     */
    @Override
    public void onSpeechFinish(String s) {
        printLogger("播放结束回调, 序列号:" + s);
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        // The message combines the error description, the error code and the utterance id.
        // speechError is dereferenced, so a null value would throw.
        printErrorLogger("错误发生：" + speechError.description + "，错误编码："
                + speechError.code + "，序列号:" + s);
    }

    protected void printErrorLogger(String message) {
        printLogger(message, true);
    }

    protected void printLogger(String message) {
        printLogger(message, false);
    }

    /**
     * true logs at error level; false logs at debug level.
     */
    protected void printLogger(String message, boolean isError) {
        if (isError) {
            LogUtils.e(TAG, message);
        } else {
            LogUtils.d(TAG, message);
        }
    }

}
