/*
 * Posts home-action events on the app's EventBus from outside any screen. It checks that the home
 * screen's bottom-bar text disappears on code 4 and comes back on code 3.
 */
package com.belrivo.framework.mvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivo.book.event.IBusHomeActionEvent;
import com.belrivo.framework.event.BusProvider;
import com.galsanex.main.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Events posted on the bus reach the screens that registered. */
@RunWith(com.galsanex.main.AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class XActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void homeHearsTheBus() throws Exception {
        host.quiet = true;
        host.launch();
        host.step("tap 男生");
        host.step("tap iv_agree");
        host.step("tap 开始阅读");

        // The 200 ms wait lets the event be delivered and the screen update before its texts are
        // read.
        BusProvider.getEventBus3().post(new IBusHomeActionEvent(4)); // hide the bottom bar
        host.step("wait 200");
        assertFalse(host.texts().contains("精选"));
        BusProvider.getEventBus3().post(new IBusHomeActionEvent(3));
        host.step("wait 200");
        assertTrue(host.texts().contains("精选"));
    }
}
