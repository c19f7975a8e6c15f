package com.belrivo.book.util.UserUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.belrivo.book.net.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The logged-in user is kept in the preferences and answers who "I" am; logging out forgets it. */
@RunWith(com.galsanex.main.AppTestRunner.class)
public class LoginUtilTest {

    @Test
    public void storedUserIsMeUntilDeleted() {
        LoginUtil login = LoginUtil.getInstance();
        assertNull(login.getUserLongId());
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        login.saveUserInfo(user);

        assertEquals(Long.valueOf(10001), login.getUserLongId());
        assertTrue(login.isMySelf(10001L));
        assertFalse(login.isMySelf(10002L));
        boolean stored = false;
        for (Map.Entry<String, ?> e : PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().entrySet()) {
            stored |= String.valueOf(e.getValue()).length() > 40; // the user, serialized as hex
        }
        assertTrue(stored);

        login.deleteUserInfo();
        assertNull(login.getUserLongId());
    }
}
