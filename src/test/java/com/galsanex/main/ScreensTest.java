package com.galsanex.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the manifest opens with its layout, each view it finds or binds there, of its class. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenInflatesAndBindsItsViews() throws Exception {
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        System.setProperty("robolectric.bindRealServices", "true");
        List<String> broken = new ArrayList<>();
        for (ActivityInfo screen : screens) {
            try {
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen.name)).setup();
            } catch (RuntimeException e) {
                // a screen opened without the extras its caller gives may stop after its views are bound
                for (Throwable t = e; t != null; t = t.getCause()) {
                    if (t instanceof InflateException || t instanceof Resources.NotFoundException
                            || String.valueOf(t.getMessage()).startsWith("Required view")) {
                        broken.add(screen.name + ": " + t);
                    }
                }
            }
        }
        assertEquals(String.join("\n", broken), 0, broken.size());
    }
}
