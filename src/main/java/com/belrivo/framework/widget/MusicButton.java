/*
 * Keeps one rotation animator, made on the first play, that turns the view through 360 degrees
 * every 10 seconds without end.
 */
package com.belrivo.framework.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Round cover that turns like a record while playing: playMusic turns it, pauseMusic holds it
 * where it is, stopMusic turns it back to the start.
 */
public class MusicButton extends ImageView {

    private ObjectAnimator mRotation;

    public MusicButton(Context context) {
        super(context);
    }

    public MusicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playMusic() {
        if (mRotation == null) {
            mRotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mRotation.setDuration(10000);
            mRotation.setInterpolator(new LinearInterpolator());
            mRotation.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A paused animator still reports being started, so pause is checked first; this continues
        // from the current angle instead of leaving it held.
        if (mRotation.isPaused()) {
            mRotation.resume();
        } else if (!mRotation.isStarted()) {
            mRotation.start();
        }
    }

    public void pauseMusic() {
        if (mRotation != null && mRotation.isStarted()) {
            mRotation.pause();
        }
    }

    public void stopMusic() {
        if (mRotation != null) {
            mRotation.cancel();
        }
        // Cancelling leaves the view at the angle it reached, so the angle is reset here.
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animation when the view leaves the window.
        if (mRotation != null) {
            mRotation.cancel();
        }
        super.onDetachedFromWindow();
    }
}
