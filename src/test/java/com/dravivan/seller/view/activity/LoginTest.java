/*
 * Drives the login screen against the server from the StandInServer rule. A correct login reaches
 * MainActivity and leaves behind preferences, a stored user, shortcuts, push, an alarm and the
 * voice service; a wrong password or empty fields stay on login; account 13800000005 leads to
 * UpdateLoginActivity. One test calls the server directly to show that fields changed after
 * signing are refused. Another checks that the agreement page is a packaged asset.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.db.dao.UserModelDao;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.view.activity.combine.service.SoundService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    @Test
    public void merchantLogsInToTheMainScreen() {
        // agreed to the privacy notice on an earlier start: the login screen starts push, alarm and voice service
        PreferenceUtils.setPrefString("IS_FIRST", "1");
        assertTrue(host.loginAs("13800000001", "123456") instanceof MainActivity);

        assertEquals("1", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
        assertEquals("1001", PreferenceUtils.getPrefString("MerchantID", ""));
        assertEquals("137.50", PreferenceUtils.getPrefString("TradeMoney", ""));
        assertEquals("13800000001", UserModelDao.queryAll().get(0).getAccount());
        Context app = RuntimeEnvironment.getApplication();
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Labels go into a TreeSet, so the comparison ignores the order in which ShortcutManager
        // returns them.
        Set<String> labels = new TreeSet<>();
        for (ShortcutInfo shortcut : shortcuts) {
            labels.add(shortcut.getShortLabel().toString());
        }
        assertEquals(new TreeSet<>(Arrays.asList("账单", "收款", "收款单")), labels);
        assertTrue(JPushInterface.isInited());
        // A non-null next alarm only shows that something was scheduled, not when.
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm() != null);
        // getNextStartedService hands back the earliest service start not yet taken, so
        // SoundService must be the first service this login started.
        assertEquals(SoundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        host.openLogin();
        host.type("etPhone", "13800000001");
        host.type("etPwd", "000000");
        host.click("btnLogin");
        // The server's error text arrives asynchronously, so the toast is polled for up to 5000.
        assertTrue(host.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(host.current() instanceof LoginActivity);
        // The default of "2" makes the check pass whether the key was never written or was written
        // as "2"; only a stored "1" fails it.
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", "2"));
    }

    @Test
    public void emptyFieldsAndAPasswordToChange() {
        host.openLogin();
        host.click("btnLogin");
        // With both fields empty, the account check fires first.
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());

        host.type("etPhone", "13800000005");
        host.type("etPwd", "111111");
        host.click("btnLogin");
        // Account 13800000005 with password 111111 is answered with an AlertDialog instead of the
        // main screen; confirming it opens UpdateLoginActivity.
        assertTrue(host.waitUntil(() -> host.dialog() instanceof AlertDialog, 5000));
        host.clickText("确定");
        assertTrue(host.current() instanceof UpdateLoginActivity);
    }

    @Test
    public void theServerRefusesAWrongSign() {
        // A TreeMap keeps its keys sorted, so the fields reach ParamUtil.mapPrivateToSign in a
        // fixed order.
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("UserCode", "10000001");
        fields.put("Timespan", TimeUtils.getCurrentTime());
        fields.put("LoginName", "13800000001");
        fields.put("PassWord", "123456");
        String sign = ParamUtil.mapPrivateToSign(fields);
        // The sign is put in only after it is computed, so it does not cover itself.
        fields.put("sign", sign);
        // The untouched, correctly signed request gets status "00".
        assertEquals("00", server.server().answer("Login", fields).get("status").getAsString());
        // Changing the password after signing leaves the old sign attached to different fields,
        // and the reply's msg is the sign error.
        fields.put("PassWord", "1234567");
        assertEquals("签名错误", server.server().answer("Login", fields).get("msg").getAsString());
    }

    @Test
    public void theAgreementPageShipsWithTheApp() throws Exception {
        // Build.MANUFACTURER is a static final field, so it is overwritten through reflection, and
        // this happens before the login screen opens.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        host.openLogin();
        host.click("tv_deal");
        WebView page = (WebView) host.find("webView");
        assertEquals("file:///android_asset/fzg_ffh.html", shadowOf(page).getLastLoadedUrl());
        // read returns the first byte, or -1 on an empty stream, so a positive value shows that
        // the asset exists and has content.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("fzg_ffh.html").read() > 0);
    }
}
