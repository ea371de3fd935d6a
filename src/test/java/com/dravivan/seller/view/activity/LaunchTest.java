/*
 * Launches the app on a fresh install and follows it from splash to login. It checks that the
 * privacy dialog has to be confirmed before the login form is used, and that confirming stores
 * IS_FIRST as "1".
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.widget.LongNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallShowsThePrivacyDialogThenTheLoginForm() {
        AppHost host = new AppHost();
        assertTrue(host.launch() instanceof SplashActivity);
        // waitFor is used because the splash hands over to LoginActivity after the launch returns.
        assertTrue(host.waitFor(LoginActivity.class));

        assertTrue(host.dialog() instanceof LongNoticeDialog);
        host.click("btnConfirm");

        assertNull(host.dialog());
        assertEquals("1", PreferenceUtils.getPrefString("IS_FIRST", ""));
        // Once the dialog is gone, each of the three login form views must be visible.
        for (String id : new String[]{"etPhone", "etPwd", "btnLogin"}) {
            assertEquals(View.VISIBLE, host.find(id).getVisibility());
        }
    }
}
