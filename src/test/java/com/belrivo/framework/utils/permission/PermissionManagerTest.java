/*
 * Launches the splash screen and checks that the first screen it opens is the permission prompt.
 * Builds that prompt from the same intent, answers its request with every permission denied, and
 * expects the splash to open the guide next.
 */
package com.belrivo.framework.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belrivo.book.PageView.StartActivity.GuideActivity;
import com.belrivo.book.PageView.StartActivity.SplashActivity;
import com.github.dfqin.grantor.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The splash asks for its permissions and goes on when the user has answered the system's prompt. */
@RunWith(com.galsanex.main.AppTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void splashAsksThenGoesOnToTheGuideOnceTheUserHasAnswered() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Takes the first intent the splash started; a second call further down returns the one
        // after it.
        Intent prompt = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());

        Activity permission = Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        // A new int array holds only zeros, which is PERMISSION_GRANTED, so the fill is what makes
        // each answer a denial.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        // The guide opens even though every permission was refused.
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
