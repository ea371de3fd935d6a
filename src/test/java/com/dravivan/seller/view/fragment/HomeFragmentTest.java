/*
 * Robolectric tests of the home page after login: today's total and count, the seven-day chart,
 * the trade rows, the message tabs and the switch to the mine tab, for a merchant, a cashier and a
 * group account. The static home helper logs in and waits for a given trade amount before any
 * check.
 */
package com.dravivan.seller.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.view.activity.bill.DayBillActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    /** Logs in and waits until the home page shows the stand-in's trade list with this row. */
    public static AppHost home(AppHost host, String account, String pwd, String row) {
        host.loginAs(account, pwd);
        assertTrue(host.waitUntil(() -> host.texts().contains("[tvMoney] " + row), 10000));
        return host;
    }

    @Test
    public void homeShowsTodaysFiguresChartTradesMessagesAndTabs() {
        home(host, "13800000001", "123456", "100.00");
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("[dancingNumberView] 137.50", "[tvTradeCount] 3")));
        // paid amounts of the last 7 days, oldest first, as % of the largest (300.00, six days ago)
        assertEquals(Arrays.asList(100, 0, 0, 6, 0, 13, 45), ReflectionHelpers.getField(host.find("chart"), "mData"));
        // tabs "0", "1", "2", each its category's messages, newest first
        List<String> titles = new ArrayList<>();
        // The result is not asserted; a timeout shows up as a mismatch in the check below. Titles
        // are rebuilt on each poll, and substring(10, 14) skips the 10-character "[tvTitle] "
        // prefix and keeps the first four characters.
        host.waitUntil(() -> {
            titles.clear();
            for (String text : host.texts()) {
                if (text.startsWith("[tvTitle] ")) {
                    titles.add(text.substring(10, 14));
                }
            }
            return titles.size() == 4;
        }, 5000);
        assertEquals(Arrays.asList("午市客流", "会员复购", "系统升级", "青禾便利"), titles);

        host.click("tabMine");
        assertTrue(host.texts().contains("[tvName] 青禾便利店"));
        // After switching to the mine tab the home figures are expected to be gone from the shown
        // texts.
        assertFalse(host.texts().contains("[tvTradeCount] 3"));
        host.click("tabHome");
        host.click("llTransList");
        assertTrue(host.waitFor(DayBillActivity.class));
        // Opening the trade list passes HasDayCutOrderQuery as "1".
        assertEquals("1", host.current().getIntent().getStringExtra("HasDayCutOrderQuery"));
    }

    @Test
    public void cashierSeesOnlyOwnTrades() {
        // The cashier sees 25.00 but not the merchant's 100.00 row, and the total is 37.50.
        home(host, "c13900000001", "654321", "25.00");
        assertTrue(host.texts().containsAll(Arrays.asList("[tvChartTitle] 交易统计", "[dancingNumberView] 37.50")));
        assertFalse(host.texts().contains("[tvMoney] 100.00"));
    }

    @Test
    public void groupSeesTheTradesOfItsMerchants() {
        home(host, "13800000002", "123456", "230.00");
        assertTrue(host.texts().containsAll(Arrays.asList("[dancingNumberView] 230.00", "[tvTradeCount] 1")));
    }
}
