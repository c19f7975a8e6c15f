// A small replacement of the IndicatorSeekBar library's SeekParams, written from the app's calls.
package com.warkiz.widget;

/** What an IndicatorSeekBar tells its listener while it moves (the app reads none of it). */
public class SeekParams {
}
