package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.activity.combine.CombinedActivity;
import com.dravivan.seller.view.activity.combine.OrderManagerActivity;
import com.dravivan.seller.view.activity.combine.OrderSeleActivity;
import com.dravivan.seller.view.activity.divide.AddLegerActivity;
import com.dravivan.seller.view.activity.divide.DivideActivity;
import com.dravivan.seller.view.activity.divide.DivideComActivity;
import com.dravivan.seller.view.activity.divide.DivideDetailActivity;
import com.dravivan.seller.view.activity.divide.DivideRecordActivity;
import com.dravivan.seller.view.activity.divide.LegerComActivity;
import com.dravivan.server.MerchantServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Profit sharing of an order or a combined order, sharing records, combined orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DivideJobsTest {

    /**
     * The data is seeded anew for each test, so a submission in one test does not reach another.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    @Test
    public void orderPickedFromTheBillsSharedAndSubmitted() {
        host.loginAs("13800000001", "123456");
        host.click("order_manager");
        assertTrue(host.waitFor(DivideActivity.class));
        // Adding a share before choosing an order is refused with a toast.
        host.click("ll_add_msg");
        toast("请先选择要分账的订单!");
        host.click("tv_Order");
        assertTrue(host.waitFor(DayBillActivity.class));
        see("25.00");
        host.clickText("25.00");
        assertTrue(host.waitFor(DetailActivity.class));
        // btnDivide appears only once the order detail has loaded, so the test waits for it before
        // clicking.
        assertTrue(host.waitUntil(() -> host.find("btnDivide").isShown(), 5000));
        host.click("btnDivide");
        assertTrue(host.waitFor(DivideActivity.class));
        see("P2026000080001", "25.00", "审核状态:未申请");
        host.click("ll_add_msg");
        assertTrue(host.waitFor(AddLegerActivity.class));
        // The account picker opens from rlDel; the search must keep the matching entry and drop
        // the other.
        assertTrue(host.openPicker("rlDel"));
        host.type("et_key_words", "周");
        host.click("rlSearch");
        assertTrue(host.waitUntil(() -> host.texts().contains("[tv_title] 周河-6222020000002222")
                && !host.texts().contains("[tv_title] 李青-6222020000001111"), 5000));
        host.clickText("周河-6222020000002222");
        // An amount of 0 is refused before anything is saved.
        host.type("etMoney", "0");
        host.click("btnSave");
        toast("分账金额无效");
        host.type("etMoney", "10");
        host.click("btnSave");
        assertTrue(host.waitFor(DivideActivity.class));
        // The 10 typed is shown as 10.00元 in the share list.
        see("周河", "10.00元");
        host.click("btn_create");
        host.clickText("立刻申请");
        see("分账申请已提交");
        host.clickText("我已知晓");
        host.click("divide");
        assertTrue(host.waitFor(DivideRecordActivity.class));
        // After submission the record for this order shows as under review, and querying its
        // detail only answers with a toast.
        see("P2026000080001", "审核中");
        host.clickText("P2026000080001");
        assertTrue(host.waitFor(DivideDetailActivity.class));
        see("周河", "10.00元");
        host.clickText("查询");
        toast("分账申请审核中，请稍后查询");
    }

    @Test
    public void recordsListedAndAnEntryQueried() {
        host.loginAs("13800000001", "123456");
        host.click("divide");
        assertTrue(host.waitFor(DivideRecordActivity.class));
        // This seeded record is already approved, with two payees in different states.
        see("P2026000080005", "30.00", "审核通过");
        host.clickText("P2026000080005");
        assertTrue(host.waitFor(DivideDetailActivity.class));
        see("李青", "20.00元", "分账状态:分账中", "周河", "分账状态:分账成功");
        host.clickText("查询");
        // Querying refreshes the payee states, so the payee shown as in progress must change.
        assertTrue(host.waitUntil(() -> !host.texts().contains("[tvState] 分账状态:分账中"), 5000));
    }

    @Test
    public void combinedOrdersFilteredCreatedAndLinked() {
        openCombined();
        host.clickText("新建");
        toast("创建成功");
        see("HD2026000009101", "HD2026000009103");
        // Filtering on 已完成 must hide the first combined order, which is in state 初始.
        host.click("tvState");
        host.clickText("已完成");
        assertTrue(host.waitUntil(() -> host.texts().stream().noneMatch(t -> t.contains("HD2026000009101")), 5000));
        host.click("tvState");
        host.clickText("初始");
        see("HD2026000009101");
        host.clickText("HD2026000009101");
        assertTrue(host.waitFor(CombinedActivity.class));
        // The combined order starts with one linked order of 19.90.
        see("P2026000080007", "19.90", "笔数:1");
        host.clickText("+ 添加关联订单");
        assertTrue(host.waitFor(OrderSeleActivity.class));
        see("P2026000080001", "P2026000080002", "P2026000080003");
        // The picker offers only some orders: the one ending 0007 is already linked here, and the
        // one ending 0005 is left out too.
        assertFalse(host.texts().stream().anyMatch(t -> t.contains("P2026000080005") || t.contains("P2026000080007")));
        host.click("btnConfirm");
        toast("请至少选择一个订单!");
        host.clickText("P2026000080001");
        host.clickText("P2026000080002");
        host.click("btnConfirm");
        assertTrue(host.waitFor(CombinedActivity.class));
        // Linking two more gives 3 orders and 57.40; the delete then removes an order of 19.90,
        // since 57.40 − 37.50 = 19.90.
        see("笔数:3", "57.40");
        host.clickText("删除");
        host.clickText("确定");
        see("笔数:2", "37.50");
    }

    @Test
    public void combinedOrderSharedAndSubmitted() {
        openCombined();
        host.clickText("HD2026000009101");
        assertTrue(host.waitFor(CombinedActivity.class));
        see("P2026000080007");
        // tvDivide appears only after the combined order has loaded.
        assertTrue(host.waitUntil(() -> host.find("tvDivide").isShown(), 5000));
        host.click("tvDivide");
        assertTrue(host.waitFor(DivideComActivity.class));
        see("HD2026000009101", "审核状态:未申请");
        host.click("btn_create");
        toast("请先添加分账信息!");
        host.click("ll_add_msg");
        assertTrue(host.waitFor(LegerComActivity.class));
        see("周河-6222020000002222");
        // Saving checks the amount before the account, so with neither set it asks for the amount.
        host.click("btnSave");
        toast("请输入分账金额!");
        host.type("etMoney", "5");
        host.click("btnSave");
        toast("请选择账户!");
        host.clickText("周河-6222020000002222");
        host.type("etMoney", "25");
        host.click("btnSave");
        // 25 exceeds the 19.90 order total and is refused.
        toast("分账总额不能超过订单金额19.90元");
        // radioB makes the amount a percentage: 50 of 19.90 gives 9.95.
        host.click("radioB");
        host.type("etMoney", "50");
        host.click("btnSave");
        assertTrue(host.waitFor(DivideComActivity.class));
        see("周河", "9.95元");
        host.clickText("删除");
        host.clickText("确定");
        // The test waits for the deleted row to go before adding again.
        assertTrue(host.waitUntil(() -> !host.texts().contains("[tvMoney] 9.95元"), 5000));
        host.click("ll_add_msg");
        see("李青-6222020000001111");
        host.clickText("李青-6222020000001111");
        host.type("etMoney", "19.90");
        host.click("btnSave");
        // The full 19.90 is accepted because it equals the order total rather than exceeding it.
        see("李青", "19.90元");
        host.click("btn_create");
        host.clickText("立刻申请");
        see("分账申请已提交");
        host.clickText("我已知晓");
        assertTrue(host.waitFor(CombinedActivity.class));
        // Once the share is submitted, the sharing entry hides on the combined order.
        assertTrue(host.waitUntil(() -> !host.find("tvDivide").isShown(), 5000));
    }

    @Test
    public void aRefusedPullUpOfCombinedOrdersAsksForTheSamePageAgain() {
        openCombined();
        // A second server object on the same data gives the normal reply for the handler to fall
        // back to.
        MerchantServer real = new MerchantServer(server.server().data());
        List<String> asked = new CopyOnWriteArrayList<>();
        // Records every StartPage other than 1 and fails any request while exactly one has been
        // recorded, so the first later-page load is refused and the next one is answered.
        server.server().on("GetCombinedOrderInfo", fields -> {
            if (!"1".equals(fields.get("StartPage"))) {
                asked.add(fields.get("StartPage"));
            }
            return asked.size() == 1 ? MerchantServer.fail("系统繁忙") : real.answer("GetCombinedOrderInfo", fields);
        });
        // Pulls up only until two later-page requests have arrived, so no third page is asked for.
        assertTrue(host.waitUntil(() -> {
            if (asked.size() < 2) {
                pullUp();
            }
            return asked.size() == 2;
        }, 10000));
        // Both requests ask for page 2, so a refused load does not move the list on to the next
        // page.
        assertEquals(Arrays.asList("2", "2"), asked);
    }

    private void pullUp() {
        // Sends a down at y=900 and an up at y=100, 99 ms later, to the refresh layout; the wait
        // loop repeats this until requests arrive.
        View layout = host.find("refreshLayout");
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 99, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private void openCombined() {
        host.loginAs("13800000001", "123456");
        // Starts OrderManagerActivity directly from the current screen instead of reaching it
        // through clicks.
        host.current().startActivity(new Intent(host.current(), OrderManagerActivity.class));
        assertTrue(host.waitFor(OrderManagerActivity.class));
        see("HD2026000009101");
    }

    /** Waits until each part shows in some text on screen. */
    private void see(String... parts) {
        // On timeout the message shows the parts and the texts that were on screen.
        assertTrue(Arrays.toString(parts) + " in " + host.texts(), host.waitUntil(() -> Arrays.stream(parts)
                .allMatch(p -> host.texts().stream().anyMatch(t -> t.contains(p))), 5000));
    }

    private void toast(String text) {
        // The failure message is the latest toast, which shows what appeared instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
