// A small replacement of the IndicatorSeekBar library's SeekParams, written from the app's calls.
package com.warkiz.widget;

/** Where an IndicatorSeekBar is while it moves. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
