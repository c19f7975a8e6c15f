package com.belrivo.book.PageView.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.galsanex.main.AppHost;
import com.galsanex.main.AppTestRunner;
import com.galsanex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The game tab loads the server's game page; a game link opens the game centre screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void gamePageAndGameLink() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");
        host.step("tap 游戏");
        WebView page = host.screen().findViewById(R.id.game_view);
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()), String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("h5/Game"));
        host.step("pageload {server}/h5/game/openGame?id=2");
        assertTrue(host.screen() instanceof GameSenterActivity);
        WebView game = host.screen().findViewById(R.id.game_view);
        assertTrue(shadowOf(game).getLastLoadedUrl().endsWith("h5/game/openGame?id=2"));
        host.step("back");
        assertTrue(host.screen() instanceof HomePageActivity);
    }
}
