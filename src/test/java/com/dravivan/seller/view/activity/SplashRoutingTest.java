/*
 * Checks where a launch goes when the preferences already hold a login. If the saved password
 * matches the server's, the app goes to MainActivity. If it no longer matches, the app goes to
 * LoginActivity and LOGIN_STATE becomes "2". savedLogin writes the four preference keys before
 * host.launch() reads them.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    private void savedLogin(String password) {
        PreferenceUtils.setPrefString("IS_FIRST", "1");
        PreferenceUtils.setPrefString("LOGIN_STATE", "1");
        PreferenceUtils.setPrefString("LOGIN_USER_ID", "5001");
        PreferenceUtils.setPrefString("Pwd", password);
    }

    @Test
    public void aLoggedInUserGoesStraightToTheMainScreen() {
        savedLogin("123456");
        host.launch();
        assertTrue(host.waitFor(MainActivity.class));
    }

    @Test
    public void aUserWhosePasswordChangedMustLogInAgain() {
        savedLogin("old-password");
        host.launch();
        assertTrue(host.waitFor(LoginActivity.class));
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
    }
}
