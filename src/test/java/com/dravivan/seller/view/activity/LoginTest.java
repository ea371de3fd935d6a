package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.db.dao.UserModelDao;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.activity.combine.service.SoundService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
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
        Set<String> labels = new TreeSet<>();
        for (ShortcutInfo shortcut : shortcuts) {
            labels.add(shortcut.getShortLabel().toString());
        }
        assertEquals(new TreeSet<>(Arrays.asList("账单", "收款")), labels);
        assertTrue(JPushInterface.isInited());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm() != null);
        assertEquals(SoundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        host.openLogin();
        host.type("etPhone", "13800000001");
        host.type("etPwd", "000000");
        host.click("btnLogin");
        assertTrue(host.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", "2"));
    }
}
