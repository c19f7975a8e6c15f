/*
 * Builds a bare pager controller whose listener records each page callback in order. It lays the
 * view out at 900 by 1600 and sends four taps. Both neighbour pages are reported present and every
 * touch is accepted, so the recorded list depends only on where each tap lands.
 */
package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A tap on the reader turns the page back on the left third, forward on the right, and opens the menu in the centre. */
@RunWith(RobolectricTestRunner.class)
public class UUBookReaderPagerControllorTest {
    /**
     * Filled in call order by the listener; a tap that hits no zone adds nothing, and that is how
     * the fourth tap is checked.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void tapZonesTurnPagesOrOpenTheMenu() {
        UUBookReaderPagerControllor pager = new UUBookReaderPagerControllor(RuntimeEnvironment.getApplication());
        pager.setPageTouchListener(new UUBookReaderPagerControllor.PageTouchListener() {
            public boolean onTouch() { return true; }
            public void onPrePage() { calls.add("pre"); }
            public void onNextPage() { calls.add("next"); }
            public boolean hasPrePage() { return true; }
            public boolean hasNextPage() { return true; }
            public void onCenter() { calls.add("center"); }
        });
        // Exact specs fix the view at 900 by 1600, so x=100 lies in the left third (0 to 300),
        // x=800 in the right third (600 to 900) and x=450 in the middle.
        pager.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 900, 1600);

        tap(pager, 100, 800);
        tap(pager, 800, 800);
        tap(pager, 450, 800);
        tap(pager, 450, 100); // the middle column above the centre zone is no zone

        assertEquals(java.util.Arrays.asList("pre", "next", "center"), calls);
    }

    /**
     * Down and up share one point and are 10 ms apart, so they form a short tap rather than a
     * drag; both go straight to onTouchEvent.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
