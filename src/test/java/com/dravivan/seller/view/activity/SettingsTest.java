/*
 * Checks the settings screens: resetting the refund password, changing the login and refund
 * passwords, and the speaker sound switch. open logs in as 13800000001 and walks the Mine tab,
 * then Settings, then the given row. passwords fills the old, new and repeated fields and
 * confirms. Results are read from toasts, the current activity, the server's stored data, the
 * clipboard and the app's preferences.
 */
package com.dravivan.seller.view.activity;

import static com.dravivan.seller.view.fragment.MineFragmentTest.clip;
import static com.dravivan.seller.view.fragment.MineFragmentTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.server.Data;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    private void open(String row) {
        host.loginAs("13800000001", "123456");
        host.click("tabMine");
        host.click("llSettings");
        host.click(row);
    }

    private void passwords(String old, String pwd, String again) {
        host.type("etOldPwd", old);
        host.type("etNewPwd", pwd);
        host.type("etSendNewPwd", again);
        host.click("btnConfirm");
    }

    /**
     * Toasts from server answers come after the click returns, so this polls for up to 5000 ms.
     */
    private boolean toast(String text) {
        return host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void resetRefundPasswordShowsKeepsAndCopiesTheNewOne() {
        open("llUpdateBindPhone");
        assertTrue(host.waitUntil(() -> host.dialog() != null, 5000));
        // The new password sits in the third text from the end. The greedy regex keeps the word
        // characters between the last colon and 请妥善保存, e.g. "新密码:ab12cd请妥善保存" becomes "ab12cd".
        String shown = host.texts().get(host.texts().size() - 3).replaceAll(".*:(\\w+)请妥善保存", "$1");
        // The shown password must equal the ReturnPwd stored for merchant 1001.
        assertEquals(shown, Data.text(server.server().data().find("refundPasswords", "MerchantID", "1001"), "ReturnPwd"));
        ok(host);
        // Confirming the dialog must put that same password on the clipboard.
        assertEquals(shown, clip());
    }

    @Test
    public void changeLoginPasswordReplacesTheOldOne() {
        host.loginAs("13800000005", "111111");
        ok(host); // asked to change the password
        // After the change the app returns to LoginActivity. The old password is then refused and
        // the new one logs in.
        passwords("111111", "abcd1234", "abcd1234");
        assertTrue(host.waitFor(LoginActivity.class));
        host.type("etPwd", "111111");
        host.click("btnLogin");
        assertTrue(toast("账号或密码错误"));
        host.type("etPwd", "abcd1234");
        host.click("btnLogin");
        assertTrue(host.waitFor(MainActivity.class));
    }

    @Test
    public void passwordMistakesShowTheMessages() {
        open("llUpdateLoginPwd");
        // Two failures in a row: repeated passwords that differ, then a wrong old password; the
        // screen stays on UpdateLoginActivity after both.
        passwords("123456", "abcd1234", "abcd9999");
        assertTrue(toast("两次密码输入不一致!"));
        passwords("654321", "abcd1234", "abcd1234");
        assertTrue(toast("原密码错误"));
        assertTrue(host.current() instanceof UpdateLoginActivity);
    }

    @Test
    public void changeRefundPasswordThenTheOldOneIsRefused() {
        open("llUpdatePayPwd");
        // After the change, the same old password abc12345 is refused on a second attempt.
        passwords("abc12345", "xyz98765", "xyz98765");
        assertTrue(toast("退款密码修改成功!"));
        assertTrue(host.waitFor(SettingsActivity.class));
        host.click("llUpdatePayPwd");
        passwords("abc12345", "xyz00000", "xyz00000");
        assertTrue(toast("原密码错误"));
    }

    @Test
    public void soundSwitchIsKeptInSpeaker() {
        host.loginAs("13800000001", "123456");
        host.click("tabMine");
        host.click("llSound");
        host.click("buttonSpeak");
        // Turning the switch off stores false under "speaker"; the read defaults to true, so a key
        // that was never written fails the check.
        assertFalse(PreferenceUtils.getPrefBoolean(RuntimeEnvironment.getApplication(), "speaker", true));
        host.back();
        host.click("llSound");
        // Reopening the screen must load the saved value back into the toggle.
        assertFalse(((ToggleButton) host.find("buttonSpeak")).isChecked());
    }
}
