/*
 * Logs in, opens a shelf book and starts listening from the reader; then checks that pause holds
 * the play position while a sleep timer counts down, that resuming plays on into the next chapter,
 * and that hiding the player returns to the reader with a floating control that reopens the
 * player.
 */
package com.belrivo.book.PageView.read;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.iwgang.countdownview.CountdownView;

import com.belrivo.book.readveiw.listener.listener.ListenerBookPlayData;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Listening to a book from the reader, through the app's host as a user would. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListenerBookActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void listensParagraphByParagraphIntoTheNextChapterPausesResumesAndFloatsOverTheReader() throws Exception {
        host.quiet = true;
        host.launch();
        // Passes the opening screens, logs in, opens the book, touches the middle of the reader to
        // show its menu, then taps tvBookReadReading.
        for (String step : new String[] {"tap 男生", "tap iv_agree", "tap 开始阅读", "tap 我的", "tap tv_login",
                "type phone_edit 13800138000", "tap code_btn", "type code_edit 000831", "tap login_btn",
                "tap 书架", "tap 青云剑歌", "touch 360 640", "tap tvBookReadReading"}) {
            host.step(step);
        }
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof ListenerBookActivity);
        assertTrue(host.texts().toString(), host.texts().contains("第一章 断剑"));

        host.step("tap book_read_play_btn"); // pause
        // Snapshot of the play position, compared after the wait to prove nothing advanced while
        // paused.
        int[] paused = ListenerBookPlayData.getInstance().getPlayPosition();
        host.step("tap book_read_timer_btn"); // a 30-minute timer: its countdown moves
        // A finger drawn along y 1201 from x 72 to 360 of the top window, in its pixels.
        host.step("swipe 72 1201 360 1201");
        host.step("wait 3000");
        assertArrayEquals(paused, ListenerBookPlayData.getInstance().getPlayPosition());
        CountdownView countdown = host.screen().findViewById(R.id.count_time);
        // Seconds left from the countdown's fields; 0:28:57 gives 1737, inside the 1500 to 1800
        // window that allows for the time the steps took.
        int left = countdown.getHour() * 3600 + countdown.getMinute() * 60 + countdown.getSecond();
        assertTrue(String.valueOf(left), left > 25 * 60 && left < 30 * 60);
        host.step("tap close_timer_btn");
        // Closing the timer leaves the player paused on the first chapter.
        assertTrue(host.texts().contains("第一章 断剑"));

        host.step("tap book_read_play_btn"); // resume: the rest of the chapter, then the next one
        // Polls at most 20 times 500 ms, about ten seconds, and stops as soon as the next
        // chapter's title shows.
        for (int i = 0; i < 20 && !host.texts().contains("第二章 剑灵"); i++) host.step("wait 500");
        assertTrue(host.texts().toString(), host.texts().contains("第二章 剑灵"));

        host.step("tap listener_book_hide"); // back to the reader, listening goes on under the float control
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof UUBookReaderActivity);
        // The floating control is in the reader's own views.
        assertNotNull(host.screen().findViewById(R.id.floating_view_ll_id));
        // Tapping its cd_image_view opens the player again.
        host.step("tap cd_image_view");
        assertTrue(String.valueOf(host.screen()), host.screen() instanceof ListenerBookActivity);
    }
}
