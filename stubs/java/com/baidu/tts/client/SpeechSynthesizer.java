// A stand-in for the Baidu TTS SDK (com.baidu.tts.client) that lets the app run: it speaks nothing but reports each text's start, progress and finish.
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Texts are worked through one at a time on a background thread, as the SDK does. For each text
 * the listener hears onSynthesizeStart, onSynthesizeDataArrived, onSynthesizeFinish, onSpeechStart,
 * onSpeechProgressChanged (in steps of a few characters, paced like quick speech) and
 * onSpeechFinish. pause holds the text being spoken, resume goes on, stop drops every text not yet
 * finished.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    /** Characters reported per progress step, and the time each character takes. */
    private static final int STEP_CHARS = 5;
    private static final long MILLIS_PER_CHAR = 40;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final Object lock = new Object();
    private ExecutorService worker;
    private volatile SpeechSynthesizerListener listener;
    private int generation;
    private boolean paused;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public synchronized int initTts(TtsMode mode) {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "SpeechSynthesizer");
                thread.setDaemon(true);
                return thread;
            });
        }
        return 0;
    }

    public int speak(String text, String utteranceId) {
        return enqueue(text, utteranceId);
    }

    public int pause() {
        synchronized (lock) {
            paused = true;
        }
        return 0;
    }

    public int resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public int stop() {
        synchronized (lock) {
            generation++;
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public synchronized void release() {
        stop();
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
    }

    private synchronized int enqueue(final String text, final String utteranceId) {
        if (worker == null) {
            initTts(TtsMode.ONLINE);
        }
        final int queuedGeneration;
        synchronized (lock) {
            queuedGeneration = generation;
        }
        worker.execute(() -> run(text == null ? "" : text, utteranceId, queuedGeneration));
        return 0;
    }

    private void run(String text, String id, int queuedGeneration) {
        SpeechSynthesizerListener l = listener;
        if (l == null || !waitWhilePaused(queuedGeneration)) {
            return;
        }
        l.onSynthesizeStart(id);
        l.onSynthesizeDataArrived(id, new byte[0], text.length());
        l.onSynthesizeFinish(id);
        l.onSpeechStart(id);
        for (int done = 0; done < text.length(); ) {
            int step = Math.min(STEP_CHARS, text.length() - done);
            try {
                Thread.sleep(step * MILLIS_PER_CHAR);
            } catch (InterruptedException e) {
                return;
            }
            if (!waitWhilePaused(queuedGeneration)) {
                return;
            }
            done += step;
            l.onSpeechProgressChanged(id, done);
        }
        l.onSpeechFinish(id);
    }

    /** False once stop has dropped this text. */
    private boolean waitWhilePaused(int queuedGeneration) {
        synchronized (lock) {
            while (paused && queuedGeneration == generation) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return queuedGeneration == generation;
        }
    }
}
