/*
 * Robolectric tests of the mine tab: the account code and its copy to the clipboard, which rows
 * each account type sees, and logout from the tab and from the settings screen. Tests log in
 * through mine and then check row visibility, text, the current activity and stored preferences.
 * The static ok and clip helpers are public for use by other tests.
 */
package com.dravivan.seller.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.activity.ProfitActivity;
import com.dravivan.seller.view.activity.SoundReportActivity;
import com.dravivan.seller.view.activity.settings.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    /**
     * Clicks the positive button of the shown androidx AlertDialog and lets the screen settle; a
     * framework AlertDialog would fail this cast.
     */
    public static void ok(AppHost host) {
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /**
     * Text of the first item of the primary clip; an empty clipboard makes this throw.
     */
    public static String clip() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void mine(String account, String pwd) {
        host.loginAs(account, pwd);
        host.click("tabMine");
    }

    /**
     * Each failure message is the row's id name, so a wrong row is named directly.
     */
    private void assertRows(int visibility, String... rows) {
        for (String row : rows) {
            assertEquals(row, visibility, host.find(row).getVisibility());
        }
    }

    @Test
    public void mineShowsNameAndCodeCopiesTheCodeAndOpensRows() {
        mine("13800000001", "123456");
        assertTrue(host.texts().contains("[tvAccount] M100100001"));
        // A merchant sees store, seller, ticket and device rows but not the merchant row.
        assertRows(View.VISIBLE, "llStore", "llSeller", "llTicket", "llDevice");
        assertRows(View.GONE, "llMerchant");
        host.click("tvAccount");
        assertEquals("M100100001", clip());
        host.click("llSound");
        assertTrue(host.current() instanceof SoundReportActivity);
    }

    @Test
    public void rowsByBodyType() {
        mine("c13900000001", "654321");
        assertTrue(host.texts().contains("[tvAccount] c13900000001"));
        assertRows(View.GONE, "llSeller", "llStore", "llTicket", "llDevice", "llMerchant");
        // Sets the same LOGIN_STATE value that logout leaves (see the logout test) before logging
        // in again as the group account.
        PreferenceUtils.setPrefString("LOGIN_STATE", "2");
        mine("13800000002", "123456");
        assertTrue(host.texts().contains("[tvAccount] B900100001"));
        assertRows(View.VISIBLE, "llMerchant", "llTicket", "llDevice");
        assertRows(View.GONE, "llStore");
    }

    @Test
    public void logoutClearsTheSessionAndTheStartLeadsToLogin() {
        mine("13800000001", "123456");
        host.click("llLogout");
        ok(host);
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
        // The "x" defaults show up if either key is missing, so only both keys present and empty
        // give "".
        assertEquals("", PreferenceUtils.getPrefString("MerchantID", "x") + PreferenceUtils.getPrefString("BodyID", "x"));
        // A new AppHost starting the app is expected to land on the login screen once the session
        // is cleared.
        assertTrue(new AppHost().openLogin() instanceof LoginActivity);
    }

    @Test
    public void setActivityOpensAboutAndLogsOut() {
        mine("13800000001", "123456");
        // llAbout is used twice: on the mine tab it opens SetActivity, and there it opens
        // ProfitActivity, which shows the version.
        host.click("llAbout");
        assertTrue(host.current() instanceof SetActivity);
        host.click("llAbout");
        assertTrue(host.current() instanceof ProfitActivity);
        assertTrue(host.texts().contains("[tvVersion] 版本 1.0"));
        host.back();
        host.click("llLogout");
        ok(host);
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
    }
}
