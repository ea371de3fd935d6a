/*
 * Checks the statistics and analysis screens against the server's seeded trades. It covers the
 * merchant, store and terminal summaries for today and history, the per-channel detail, a
 * cashier's narrower view, failing requests, a forced re-login and the business report charts. The
 * h2000dp qualifier gives a tall screen, so more list rows are laid out at once. shows polls
 * host.texts() for up to 10000 ms until every given entry is there.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.R;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.analyse.FormActivity;
import com.dravivan.seller.view.analyse.SummaryActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StatisticsTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    private boolean shows(String... texts) {
        return host.waitUntil(() -> {
            for (String text : texts) {
                if (!host.texts().contains(text)) {
                    return false;
                }
            }
            return true;
        }, 10000);
    }

    @Test
    public void merchantSeesTodayAndAChosenRangePerTabAndARowByChannel() {
        host.loginAs("13800000001", "123456");
        host.click("llStatistics");
        assertTrue(host.waitFor(CurrentActivity.class));
        // merchant, stores and terminals of today's trades (the failed one left out)
        assertTrue(shows("商户汇总", "门店汇总", "终端汇总", "[tvTitle] 青禾便利店", "[tvSumMoney] 137.50",
                "[tvSumFee] 0.53", "[tvSettleMoney] 136.97", "[tvTitle] 青禾便利店河西店", "[tvSumMoney] 100.00",
                "[tvTitle] 终端号:T0001", "[tvSumMoney] 37.50"));

        // the merchant row by pay channel
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // The first row is the merchant summary; clicking it opens its breakdown by pay channel.
        list.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.waitFor(StatisticDetailActivity.class));
        assertTrue(shows("[tvWxSumTradeMoney] 25.00", "[tvZfbSumTradeCount] 1", "[tvYlsmSumTradeMoney] 100.00"));
        host.back();

        // history: yesterday, then the last week chosen in the filter
        host.click("radioHistory");
        // History starts on yesterday, whose 40.00 must replace today's 137.50.
        assertTrue(shows("[tvSumMoney] 40.00"));
        assertFalse(host.texts().contains("[tvSumMoney] 137.50"));
        host.click("rbFilter");
        assertTrue(host.waitFor(FilterActivity.class));
        host.click("radioWeek");
        host.click("btnConfirm");
        assertTrue(host.waitFor(CurrentActivity.class));
        // The week range sums 3 trades to 359.90, the same figure the report's week page must
        // show.
        assertTrue(shows("[tvTitle] 青禾便利店", "[tvSumMoney] 359.90", "[tvSumCount] 3"));
    }

    @Test
    public void failedStatisticsCloseTheLoadingDialog() {
        host.loginAs("13800000001", "123456");
        List<String> asked = new CopyOnWriteArrayList<>();
        // All four actions the screen asks for on opening now throw, so every request fails; asked
        // records each one that came in.
        for (String action : new String[]{"GetBodyStatus", "TodayStatisticsByMerchant", "TodayStatisticsByStore",
                "TodayStatisticsByTerminal"}) {
            server.server().on(action, fields -> {
                asked.add(action);
                throw new IllegalStateException("server down");
            });
        }
        host.click("llStatistics");
        assertTrue(host.waitFor(CurrentActivity.class));
        // Waits for all four asks first, so a loading dialog that has not appeared yet cannot make
        // the no-dialog check pass.
        assertTrue(host.waitUntil(() -> asked.size() >= 4, 10000));
        assertTrue(host.waitUntil(() -> host.dialog() == null, 5000));
    }

    @Test
    public void cashierWithoutMerchantPermissionSeesOwnStoreAndTerminalOnly() {
        host.loginAs("c13900000001", "654321");
        // BodyType 5: the analysis entry opens the statistics
        host.click("llAnalyse");
        assertTrue(host.waitFor(CurrentActivity.class));
        assertTrue(shows("门店汇总", "终端汇总", "[tvTitle] 青禾便利店和平路店", "[tvTitle] 终端号:T0001", "[tvSumMoney] 37.50"));
        // The merchant summary and the other store's 100.00 must both be missing for this cashier.
        assertFalse(host.texts().contains("商户汇总"));
        assertFalse(host.texts().contains("[tvSumMoney] 100.00"));
    }

    @Test
    public void changedPasswordForcesANewLogin() {
        host.loginAs("13800000001", "123456");
        // Changing the stored password after login makes the next statistics request meet a
        // password mismatch. The app then sets LOGIN_STATE to "2" and asks for a new login.
        server.server().data().find("users", "LoginName", "13800000001").addProperty("PassWord", "999999");
        host.click("llStatistics");
        assertTrue(shows("[message] 检测到您的登录密码已修改，请重新登录"));
        assertEquals("2", PreferenceUtils.getPrefString("LOGIN_STATE", ""));
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.waitFor(LoginActivity.class));
    }

    /**
     * Reads the current text of the view with this id inside the fragment's own view.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void businessReportDrawsEachPeriodAndSummarises() {
        host.loginAs("13800000001", "123456");
        host.click("llAnalyse");
        assertTrue(host.waitFor(FormActivity.class));
        // Fragments are taken in manager order; by what each is checked to show, 0 is today, 1
        // yesterday by hour, 2 the week and 3 the month.
        List<Fragment> pages = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments();
        // All four pages fill from their own requests, so one wait polls them together, chart data
        // included.
        assertTrue(host.waitUntil(() -> text(pages.get(0), R.id.tvTranSumMoney).equals("137.50")
                && text(pages.get(2), R.id.tvTranSumMoney).equals("359.90")
                && text(pages.get(1), R.id.tvTranSumMoney).equals("40.00")
                && ((LineChart) pages.get(3).getView().findViewById(R.id.lineChart)).getData() != null, 10000));
        // 72.73% is 100.00 out of today's 137.50: 100 / 137.5 = 0.72727, shown to two places.
        assertTrue(shows("[tvAlType] 银联", "[tvAlAmount] 100.00", "[tvAlPercent] 72.73%"));
        List<String> slices = new ArrayList<>();
        for (PieEntry slice : ((PieChart) pages.get(0).getView().findViewById(R.id.pieChart)).getData().getDataSet().getEntries()) {
            slices.add(slice.getLabel() + "=" + slice.getValue());
        }
        // Slices follow a fixed channel order and keep the zero channel: 25 + 12.5 + 100 + 0 =
        // 137.5, today's total.
        assertEquals("[微信=25.0, 支付宝=12.5, 银联=100.0, 刷卡=0.0]", slices.toString());
        // day: yesterday by hour; week: the last seven days by day; month: yesterday's month by day
        assertEquals("40.00", text(pages.get(1), R.id.tvTranSumMoney));
        LineData day = ((LineChart) pages.get(1).getView().findViewById(R.id.lineChart)).getData();
        // Data set 1 holds the hourly values: 24 points, with all of yesterday's 40 in the point
        // at index 15.
        assertEquals(24, day.getDataSets().get(1).getEntryCount());
        assertEquals(40f, day.getDataSets().get(1).getEntryForIndex(15).getY(), 0.001);
        LineData month = ((LineChart) pages.get(3).getView().findViewById(R.id.lineChart)).getData();
        // One point per day of the month that yesterday falls in, so a run on the 1st counts the
        // previous month's days.
        assertEquals(LocalDate.now().minusDays(1).lengthOfMonth(), month.getDataSets().get(0).getEntryCount());

        // llMore opens the summary, which repeats today's totals and lists each channel's takings
        // and refunds.
        host.click("llMore");
        assertTrue(host.waitFor(SummaryActivity.class));
        assertTrue(shows("[tvTranSumMoney] 137.50", "[tvHandlingCharge] 0.53", "[tvSettMoney] 136.97",
                "[tvCardType] 微信", "[tvAmount] 收款 25.00元 / 1笔", "[tvRefund] 退款 0.00元 / 0笔"));
    }
}
