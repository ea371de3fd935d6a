/*
 * Exercises the bill screens. It covers the today, history, rights-order and day-cut tabs, paging
 * by pull-up, filters, order detail with state queries, refunds, signed slips, picking an order
 * for a split, and instalment orders. bills logs in and opens DayBillActivity from the home tile.
 * tap, see, rows and list find views by what is visible in the open dialog or current activity.
 * failFirst and addOrdersToday change the server's answers and data for one test. The tall
 * w360dp-h1600dp screen is narrowed to h640dp for the instalment tests, whose list must scroll.
 */
package com.dravivan.seller.view.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.view.activity.DetailActivity;
import com.dravivan.seller.view.activity.FilterActivity;
import com.dravivan.seller.view.activity.FqDetailActivity;
import com.dravivan.seller.view.activity.divide.DivideActivity;
import com.dravivan.server.Data;
import com.dravivan.server.MerchantServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BillsTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    private void login(String account, String password) {
        // Writes IS_FIRST as "1" before logging in, the same value SplashRoutingTest sets for a
        // saved login.
        PreferenceUtils.setPrefString("IS_FIRST", "1");
        host.loginAs(account, password);
    }

    private void bills(String account, String password) {
        login(account, password);
        host.click("llTransList");
        assertTrue(host.waitFor(DayBillActivity.class));
    }

    private View top() {
        // Searches an open dialog's window first, else the current activity's.
        return host.dialog() != null ? host.dialog().getWindow().getDecorView() : host.current().getWindow().getDecorView();
    }

    /** Taps what shows the text, once it shows: the view itself or the row around it. */
    private void tap(String text) {
        Predicate<View> shown = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text);
        assertTrue(text, host.waitUntil(() -> visible(top(), shown) != null, 5000));
        View view = visible(top(), shown);
        // Climbs from the matched text to its first clickable ancestor, e.g. from an order time to
        // its list row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    /**
     * Depth-first in child order. A view that isn't VISIBLE ends its branch with null even if it
     * matches, and a visible match is returned before its children are searched.
     */
    private static View visible(View view, Predicate<View> wanted) {
        if (view.getVisibility() != View.VISIBLE || wanted.test(view)) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = visible(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows all the texts. */
    private void see(String... texts) {
        // The failure message is the whole list of screen texts, so a failed wait shows what was
        // there instead.
        assertTrue(host.texts().toString(), host.waitUntil(() -> host.texts().containsAll(Arrays.asList(texts)), 5000));
    }

    private RecyclerView list() {
        // Searches only the activity, never a dialog, and takes the first visible RecyclerView in
        // tree order.
        return (RecyclerView) visible(host.current().getWindow().getDecorView(), v -> v instanceof RecyclerView);
    }

    private void rows(int count) {
        // Counts the adapter's items, not the laid-out children, so rows off screen count too.
        assertTrue(host.waitUntil(() -> list().getAdapter().getItemCount() == count, 5000));
    }

    private void refund(String money) {
        host.click("btnRefund");
        host.type("money", money);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so the field must be plain text
        // class whatever variation flags it has; the password typed mixes letters and digits.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) host.find("password")).getInputType() & InputType.TYPE_MASK_CLASS);
        host.type("password", "abc12345");
        host.click("confirm");
    }

    @Test
    public void tabsShowTodaysHistoryAndRightsOrdersWithTotals() {
        bills("13800000001", "123456");
        see("今日查询", "历史查询", "权益订单", "[tvSumMoney] 137.50", "[tvSumCount] 3", "[tvSumFee] 0.53",
                "[tvSettleMoney] 136.97", "[tvPayState] 交易失败");
        // All four of today's orders are listed, the failed one included, while the sums and the
        // count of 3 leave it out.
        rows(4);
        tap("历史查询");
        // History lists yesterday's orders, among them a pending one and a refund of -10.00.
        see("[tvSumMoney] 40.00", "[tvPayState] 支付中", "[tvPayCount] -10.00");
        tap("权益订单");
        see("[tvSumMoney] 45.00", "[tvSumCount] 2", "[tvType] 优惠券核销");
    }

    @Test
    public void dayCutTabCountsOrdersFromTheCutTimeOfTheDayBefore() {
        login("13800000001", "123456");
        // as the home tile opens it when the server offers the day-cut query
        host.current().startActivity(new Intent(host.current(), DayBillActivity.class).putExtra("HasDayCutOrderQuery", "1"));
        tap("日切查询");
        // The day-cut tab counts from the cut time of the day before: 2 orders totalling 65.00,
        // one still pending.
        see("[tvSumMoney] 65.00", "[tvSumCount] 2", "[tvPayState] 支付中");
    }

    @Test
    public void shortcutOpensTheCashiersOwnBills() {
        login("c13900000001", "654321");
        // Fires the intent of the dynamic shortcut labelled 账单, as the launcher would.
        for (ShortcutInfo shortcut : host.current().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if ("账单".contentEquals(shortcut.getShortLabel())) {
                host.current().startActivity(shortcut.getIntent());
            }
        }
        assertTrue(host.waitFor(DayBillActivity.class));
        see("今日查询", "历史查询", "权益订单", "[tvSumMoney] 37.50", "[tvSumCount] 2");
    }

    @Test
    public void pullingUpAtTheEndAppendsTheNextPage() {
        // 101 added orders plus today's 4 make 105 rows, a page of 100 and a page of 5; the count
        // 104 still leaves out the failed order.
        addOrdersToday(101);
        bills("13800000001", "123456");
        rows(100);
        pullUp();
        rows(105);
        see("[tvSumCount] 104");
        // page 2 of a status-filtered list holds that status only
        tap("筛选");
        assertTrue(host.waitFor(FilterActivity.class));
        tap("交易成功");
        host.click("btnConfirm");
        // The success filter matches 104 orders: 100 on page one and 4 on page two.
        rows(100);
        pullUp();
        rows(104);
        for (int i = 0; i < 104; i++) {
            assertEquals("交易成功", ((BillListAdapter) list().getAdapter()).getItem(i).getOrderStatus());
        }
    }

    @Test
    public void aFailedPullUpCanBeTriedAgain() {
        addOrdersToday(101);
        bills("13800000001", "123456");
        rows(100);
        // Set after page one has loaded, so the first ask to fail is the one for page two.
        List<String> asked = failFirst("QueryOrderToday");
        pullUp();
        // while the failed page is loading, a pull is not taken; once it has failed, one is
        assertTrue(host.waitUntil(() -> {
            if (asked.size() < 2) {
                pullUp();
            }
            return asked.size() == 2;
        }, 5000));
        rows(105);
        // Both asks name page 2: the failed page is not counted as loaded, so the retry asks for
        // it again.
        assertEquals(Arrays.asList("2", "2"), asked);
    }

    /** Records the page each ask of the action names; the first ask gets a 500, the others the real answer. */
    private List<String> failFirst(String action) {
        // A MerchantServer over the same data builds the normal answer for every ask after the
        // first.
        MerchantServer real = new MerchantServer(server.server().data());
        List<String> asked = new CopyOnWriteArrayList<>();
        server.server().on(action, fields -> {
            // StartPage is the page number the app asks for.
            asked.add(fields.get("StartPage"));
            if (asked.size() == 1) {
                throw new IllegalStateException("server down");
            }
            return real.answer(action, fields);
        });
        return asked;
    }

    private void addOrdersToday(int count) {
        for (int i = 0; i < count; i++) {
            JsonObject order = new JsonObject();
            // Order ids run from "700" to "70100"; each order is a successful 1.00 of merchant
            // 1001, timed 12:30:00 today.
            order.addProperty("OrderID", "70" + i);
            order.addProperty("MerchantID", "1001");
            order.addProperty("OrderMoney", "1.00");
            order.addProperty("OrderStatus", "交易成功");
            order.addProperty("CreateTime", Data.today() + " 12:30:00");
            server.server().data().add("orders", order);
        }
    }

    private void pullUp() {
        // Row 99 is the last of page one; the pull starts only once the list can't scroll further
        // down.
        list().scrollToPosition(99);
        assertTrue(host.waitUntil(() -> !list().canScrollVertically(1), 5000));
        View layout = host.find("refreshLayout");
        long now = SystemClock.uptimeMillis();
        // A down at y 900, a move to 500 and an up at 100: an 800 px upward drag on the refresh
        // layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 99, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void filterNarrowsTheListToTheStatusAndStoreChosen() {
        bills("13800000001", "123456");
        tap("筛选");
        assertTrue(host.waitFor(FilterActivity.class));
        tap("交易失败");
        // openPicker opens the store picker behind llStoreSelect; the store is then chosen by its
        // text.
        assertTrue(host.openPicker("llStoreSelect"));
        tap("青禾便利店和平路店");
        host.click("btnConfirm");
        rows(1);
        // The one failed order at that store is 8.00, yet the sum stays 0.00 because failed orders
        // add nothing.
        see("[tvPayCount] 8.00", "[tvSumMoney] 0.00");
    }

    @Test
    public void groupPicksASubMerchantInTheHistoryFilter() {
        bills("13800000002", "123456");
        tap("历史查询");
        tap("筛选");
        // The group account picks its sub-merchant in the history filter; the list then shows that
        // sub-merchant's 58.00 Alipay order.
        assertTrue(host.openPicker("llMerch"));
        tap("M200200001-松林餐饮东区店");
        host.click("btnConfirm");
        see("[tvSumMoney] 58.00", "[tvType] 支付宝");
    }

    @Test
    public void rightsFilterFindsAnOrderWhoseDetailShowsIt() {
        bills("13800000001", "123456");
        tap("权益订单");
        tap("筛选");
        // The keyword and the 3-day range must leave one rights order, and its detail shows the
        // order number ending 80005.
        host.type("et_key_words", "80005");
        tap("近3天");
        host.click("btnConfirm");
        rows(1);
        tap("会员权益");
        assertTrue(host.waitFor(RightDetailActivity.class));
        see("[tvOrderId] Q2026000091003", "[tvOrderNumber] P2026000080005", "[tvMerchantName] 青禾便利店");
    }

    @Test
    public void detailQueriesThePayAndTheRefundStateAgain() {
        bills("13800000001", "123456");
        tap("历史查询");
        tap("支付中");
        see("[tvOrderNumber] P2026000080011", "[btnPayQuery] 交易状态查询");
        // Querying the pending order turns it to success, toasts the new state and hides the query
        // button.
        host.click("btnPayQuery");
        see("[tvOrderStatusDesc] 交易成功");
        assertEquals("交易状态：交易成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.find("btnPayQuery").getVisibility());
        host.back();
        // The success row opens an order with its refund still in progress; the refund query then
        // moves it to success.
        tap("交易成功");
        see("[tvOriginState] 退款中", "[btnRefund] 退款");
        host.click("btnRefundQuery");
        see("[tvOriginState] 退款成功");
        assertEquals("退款状态：退款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refundIsRecordedAndRefusedOverTheAmountLeft() {
        bills("13800000001", "123456");
        // Today's 09:12:30 order is the 25.00 one, order 80001. Refunding 20 leaves 5.00, so the
        // 5.01 that follows is refused.
        tap(Data.today() + " 09:12:30");
        see("[btnRefund] 退款");
        refund("20");
        see("[alertTitle] 退款成功提示");
        tap("我已知晓");
        refund("5.01");
        see("[alertTitle] 退款失败提示", "[message] 退款金额超过可退金额");
        List<JsonObject> refunds = server.server().data().where("orders", "SourceOrderID", "80001");
        // The recorded refund is a negative order that points back to 80001 through SourceOrderID.
        assertEquals("-20.00", Data.text(refunds.get(0), "OrderMoney"));
    }

    @Test
    public void signedSlipShowsTheCardPayment() {
        bills("13800000001", "123456");
        // The 11:40:00 order is the card payment whose slip opens in SignatureActivity; its image
        // must be saved as the order number plus .jbig in the external cache.
        tap(Data.today() + " 11:40:00");
        assertTrue(host.waitFor(DetailActivity.class));
        see("[tvOrderNumber] P2026000080003");
        tap("查看签购单");
        assertTrue(host.waitFor(SignatureActivity.class));
        see("[tvPayType] 招商银行", "[tvOrderId] 622588******1234", "[tvAuthCode] A83921", "[tvAmount] 100.00");
        assertTrue(new File(host.current().getExternalCacheDir(), "P2026000080003.jbig").exists());
    }

    @Test
    public void pickerModeReturnsTheChosenOrderToItsCaller() {
        login("13800000001", "123456");
        // order_manager then tv_Order opens DayBillActivity for picking; an order and then 分账 hand
        // it to DivideActivity with its number and amount.
        host.click("order_manager");
        host.click("tv_Order");
        assertTrue(host.waitFor(DayBillActivity.class));
        tap(Data.today() + " 09:12:30");
        tap("分账");
        assertTrue(host.waitFor(DivideActivity.class));
        see("[OrderNumber] P2026000080001", "[tvAmount] 25.00");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void instalmentsLoadTheNextPageAndOpenTheirDetail() {
        login("13800000001", "123456");
        host.click("ll_fq");
        rows(10);
        // On the h640dp screen the 10 first-page rows don't all fit, so each 5000 px scroll
        // reaches the end and asks for page two, until 12 rows are there.
        assertTrue(host.waitUntil(() -> {
            list().scrollBy(0, 5000);
            return list().getAdapter().getItemCount() == 12;
        }, 5000));
        // Row 11 is brought on screen before its number is tapped.
        list().scrollToPosition(11);
        tap("F2026000060012");
        assertTrue(host.waitFor(FqDetailActivity.class));
        see("[tvExchangeAmount] 888.00元", "[tvState] 交易成功", "[tvMerchantName] 青禾便利店");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFailedInstalmentPageIsAskedForAgain() {
        login("13800000001", "123456");
        host.click("ll_fq");
        rows(10);
        // Set after page one has loaded, so the first page-two ask fails.
        List<String> asked = failFirst("GetFqOrder");
        // once the failed load has ended, scrolling back to the end loads again
        assertTrue(host.waitUntil(() -> {
            list().scrollBy(0, -100);
            list().scrollBy(0, 5000);
            return list().getAdapter().getItemCount() == 12;
        }, 5000));
        // Both asks are for page 2: after the failure the same page is asked again, not skipped.
        assertEquals(Arrays.asList("2", "2"), asked);
    }
}
