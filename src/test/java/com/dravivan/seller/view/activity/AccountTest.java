/*
 * Logs in with one account while a second account is already saved locally, switches to the saved
 * one from the account screen, then deletes a saved account and checks what remains. State is read
 * back from preferences and from the local account store.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.db.User;
import com.dravivan.seller.db.dao.UserModelDao;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.activity.account.AccountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    @Test
    public void switchesToASavedAccountAndDeletesOne() {
        // Saving the account before login lets the account screen list it beside the logged-in
        // one.
        User cashier = new User();
        cashier.setAccount("c13900000001");
        cashier.setPwd("654321");
        cashier.setName("青禾便利店和平路店");
        UserModelDao.saveAccount(cashier);
        host.loginAs("13800000001", "123456");
        host.clickText("我的");
        host.click("llOtherAccount");
        assertTrue(host.current() instanceof AccountActivity);

        host.clickText("账号:c13900000001");
        // The switch is done once the stored BodyType becomes "5"; only then is the new main
        // screen awaited and BodyID checked.
        assertTrue(host.waitUntil(() -> "5".equals(PreferenceUtils.getPrefString("BodyType", "")), 5000));
        assertTrue(host.waitFor(MainActivity.class));
        assertEquals("3001", PreferenceUtils.getPrefString("BodyID", ""));

        host.clickText("我的");
        host.click("llOtherAccount");
        host.click("tvDelete");
        host.clickText("确定");
        // The cashier account is the one deleted, so only the account logged in first remains.
        assertEquals(1, UserModelDao.queryAll().size());
        assertEquals("13800000001", UserModelDao.queryAll().get(0).getAccount());
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
    }
}
