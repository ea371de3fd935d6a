/*
 * Walks the merchant screens reached from the Mine tab (information, pay permissions, stores,
 * store remarks and cashiers) and checks each change against both the StandInServer data and the
 * screen. Every test starts with openMine, which logs in and opens one row. shows and clickIn wait
 * for text in the views; clickIn also finds a list row by its text and clicks a view inside that
 * row. confirm presses the positive button of whichever AlertDialog appears. row reads the
 * server's tables directly, so a test can prove that an edit or delete reached the server and not
 * only the screen.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.R;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.view.activity.cashier.CashierActivity;
import com.dravivan.seller.view.activity.merchant.MerchantActivity;
import com.dravivan.seller.view.activity.merchant.PayPermissionActivity;
import com.dravivan.seller.view.activity.store.AddStoreActivity;
import com.dravivan.seller.view.activity.store.StoreActivity;
import com.dravivan.seller.view.activity.store.StorePermissionActivity;
import com.dravivan.server.Data;
import com.dravivan.server.MerchantServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Merchant information, permissions, stores and cashiers, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();

    /** Logs in and opens a row of the Mine tab. */
    private void openMine(String account, String password, String row) {
        host.loginAs(account, password);
        ((ViewGroup) host.find("llTabBar")).getChildAt(1).performClick();
        // The Mine tab is the second child of llTabBar, hence index 1; settle lets the switch
        // finish before the row is looked up.
        host.settle();
        host.click(row);
    }

    private boolean shows(String text) {
        // Joins all texts into one string and polls up to 5000 for a substring match, so a name
        // inside a longer label also counts.
        return host.waitUntil(() -> host.texts().toString().contains(text), 5000);
    }

    /** Clicks a view of the list row that shows the text. */
    private void clickIn(String text, int id) {
        // Waiting for the text first gives the list time to fill, and if the text never shows, the
        // message names it.
        assertTrue(text, shows(text));
        ViewGroup list = (ViewGroup) host.find("recyclerView");
        // Only the recyclerView's attached children are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row qualifies only if it holds the target view and its joined texts contain the
            // text. The first qualifying child index wins, so text shared by two rows picks the
            // lower index.
            if (row.findViewById(id) != null && String.valueOf(texts(row)).contains(text)) {
                row.findViewById(id).performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static StringBuilder texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            all.append(((android.widget.TextView) view).getText()).append('|');
        }
        // The loop runs only for ViewGroups and descends depth-first, so texts come out in view
        // order with a '|' after each; a row with TextViews "A" and "B" yields "A|B|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private void confirm() {
        // Either AlertDialog class is accepted; they share no type declaring getButton, which is
        // why there are two casts below.
        assertTrue(host.waitUntil(() -> host.dialog() instanceof androidx.appcompat.app.AlertDialog
                || host.dialog() instanceof android.app.AlertDialog, 5000));
        Dialog dialog = host.dialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        // settle after the click lets the dialog's action run before the test moves on.
        host.settle();
    }

    private JsonObject row(String table, String field, String value) {
        // Looks up a row in the server's data by one field value; the tests read a null result as
        // no such row.
        return server.server().data().find(table, field, value);
    }

    @Test
    public void infoScreensShowTheMerchantsProfileAccountRatesAndLimits() {
        openMine("13800000001", "123456", "rlInfo");
        assertTrue(host.current() instanceof InfoActivity);
        host.click("llMerchantInfo");
        // The && chain stops at the first text that never appears, and each text waits up to 5000.
        assertTrue(shows("和平路12号") && shows("李青") && shows("M100100001"));
        host.back();
        host.click("llAccountInfo");
        assertTrue(shows("6222 0212 0000 1001"));
        host.back();
        host.click("llRate");
        assertTrue(shows("银联二维码") && shows("0.55%"));
        host.back();
        host.click("llLimit");
        assertTrue(shows("5000元") && shows("不限"));
    }

    @Test
    public void editedPayPermissionIsReadBack() {
        openMine("13800000001", "123456", "rlInfo");
        host.click("llAgreement");
        assertTrue(host.current() instanceof PayPermissionActivity && shows("青禾便利店"));
        host.click("rlEdit");
        host.click("buttonScanRefund");
        host.click("buttonIsForceRemark");
        host.type("et_remark", "写明用途");
        host.click("btnConfirm");
        // btnConfirm opens an AlertDialog, and confirm presses its positive button.
        confirm();
        assertTrue(host.waitUntil(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The stored row is polled as well as the toast, so the test proves the server holds
        // IsQRRefund "1" and the remark, not only that the screen reported success.
        assertTrue(host.waitUntil(() -> "1".equals(Data.text(row("payPermissions", "MerchantID", "1001"), "IsQRRefund")), 5000));
        assertEquals("写明用途", Data.text(row("payPermissions", "MerchantID", "1001"), "ForceRemarkContent"));
        host.back();
        host.click("llAgreement");
        assertTrue(shows("写明用途"));
        // Reopened, the toggle is checked again, so the edited value survives the round trip
        // through the server.
        assertTrue(((android.widget.ToggleButton) host.find("buttonScanRefund")).isChecked());
    }

    @Test
    public void cashierSeesNoPermissionRow() {
        openMine("c13900000001", "654321", "rlInfo");
        // For a cashier login, an account starting with c, llAgreement is hidden as GONE rather
        // than left empty.
        assertEquals(View.GONE, host.find("llAgreement").getVisibility());
    }

    @Test
    public void groupBodyListsItsMerchantsWithTheirStoresAndPermissions() {
        openMine("13800000002", "123456", "llMerchant");
        assertTrue(host.current() instanceof MerchantActivity);
        assertTrue(shows("松林餐饮总店") && shows("M200200001"));
        // Group account 13800000002 lists several merchants. tvStoreList on the head store's row
        // opens its stores; tvDetail on another row opens that merchant's pay permissions.
        clickIn("松林餐饮总店", R.id.tvStoreList);
        assertTrue(host.current() instanceof StoreActivity && shows("松林餐饮总店大堂"));
        host.back();
        clickIn("松林餐饮东区店", R.id.tvDetail);
        assertTrue(host.current() instanceof PayPermissionActivity && shows("请填写桌号"));
    }

    @Test
    public void addedStoreIsListedAndDeletedOneGone() {
        openMine("13800000001", "123456", "llStore");
        assertTrue(shows("青禾便利店河西店"));
        host.click("rlAddStore");
        assertTrue(host.current() instanceof AddStoreActivity);
        host.type("etName", "青禾便利店新街店");
        host.type("etContactPersonal", "孙新");
        host.type("etMobile", "13800000009");
        host.type("etAddress", "新街1号");
        host.click("btnSeller");
        // btnSeller submits the new store, and the test waits for the store list to become current
        // again.
        assertTrue(host.waitFor(StoreActivity.class));
        // The new store is deleted through its own row's tvDelete, while 河西店 must stay listed.
        clickIn("青禾便利店新街店", R.id.tvDelete);
        confirm();
        assertTrue(host.waitUntil(() -> !host.texts().toString().contains("青禾便利店新街店"), 5000));
        assertTrue(shows("青禾便利店河西店"));
    }

    @Test
    public void storeWithCashiersIsNotDeleted() {
        openMine("13800000001", "123456", "llStore");
        clickIn("青禾便利店河西店", R.id.tvDelete);
        confirm();
        // Store 河西店 still has a cashier, so its delete is refused with a message, and store 3002
        // stays in the stores table.
        assertTrue(shows("门店下还有收银员"));
        assertTrue(row("stores", "StoreID", "3002") != null);
    }

    @Test
    public void editedStoreRemarkIsReadBack() {
        openMine("13800000001", "123456", "llStore");
        clickIn("青禾便利店和平路店", R.id.tvRemark);
        assertTrue(host.current() instanceof StorePermissionActivity && shows("请填写取货单号"));
        host.click("rlEdit");
        host.click("buttonIsForceRemark");
        host.click("btnConfirm");
        confirm();
        // Switching buttonIsForceRemark off stores IsForceRemark "0" for store 3001 and hides the
        // remark content.
        assertTrue(host.waitUntil(() -> "0".equals(Data.text(row("storeRemarks", "StoreID", "3001"), "IsForceRemark")), 5000));
        assertTrue(host.waitUntil(() -> host.find("ll_remark_content").getVisibility() == View.GONE, 5000));
    }

    @Test
    public void storeRemarkThatCannotBeReadClosesItsScreen() {
        openMine("13800000001", "123456", "llStore");
        // The GetStoreRemarkInfo reply is replaced before the row is clicked: it becomes an ok
        // reply whose payload is the string "?" instead of an object.
        server.server().on("GetStoreRemarkInfo", fields -> MerchantServer.ok(new JsonPrimitive("?")));
        clickIn("青禾便利店和平路店", R.id.tvRemark);
        assertTrue(host.waitUntil(() -> "请求失败，请稍后重试!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // settle lets the failing screen finish after the toast, so StoreActivity is current
        // again.
        host.settle();
        assertTrue(host.current() instanceof StoreActivity);
    }

    @Test
    public void storeRowListsItsCashiersAndDeletedCashierIsGone() {
        openMine("13800000001", "123456", "llStore");
        clickIn("青禾便利店河西店", R.id.llItem);
        // The row opens SellerActivity for that store only: 林银 works at 河西店, while 陈收 belongs to
        // 和平路店 and is absent.
        assertTrue(host.current() instanceof SellerActivity && shows("林银"));
        assertFalse(host.texts().toString().contains("陈收"));
        clickIn("林银", R.id.tvDelete);
        confirm();
        assertTrue(host.waitUntil(() -> !host.texts().toString().contains("林银"), 5000));
        // The deleted cashier's user row is gone from the server, not just from the list.
        assertTrue(row("users", "LoginName", "c13900000002") == null);
    }

    @Test
    public void addedCashierFollowsTheAccountRulesAndIsListed() {
        openMine("13800000001", "123456", "llSeller");
        assertTrue(shows("陈收") && shows("林银"));
        host.click("rlAdd");
        assertTrue(host.waitFor(AddSellerActivity.class));
        // the store picker exists once the stores have come back
        assertTrue(host.waitUntil(() -> ReflectionHelpers.getField(host.current(), "storePicker") != null, 5000));
        host.type("etAccount", "x13900000003");
        host.type("etPwd", "abcd1234");
        host.type("etName", "吴新");
        host.click("btnSeller");
        // The account check runs first: x13900000003 fails on its first letter.
        assertEquals("登录账号必须要以字母c开头!", ShadowToast.getTextOfLatestToast());
        // An upper-case C passes the letter check, so the next failure is the password: 12345678
        // has no letter.
        host.type("etAccount", "C13900000003");
        host.type("etPwd", "12345678");
        host.click("btnSeller");
        assertEquals("密码必须包含数字和字母且不少于8位", ShadowToast.getTextOfLatestToast());
        host.type("etPwd", "abcd1234");
        host.click("btnSeller");
        // With account, password and name valid but no store chosen, the click opens a dialog, and
        // clickIn then picks 河西店 from its list.
        assertTrue(host.dialog() != null);
        clickIn("青禾便利店河西店", R.id.rlItem);
        host.click("btnSeller");
        assertTrue(host.waitFor(SellerActivity.class));
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Two cashiers existed before, so the new one brings the adapter count to 3.
        assertTrue(host.waitUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
        // Position 2 is the new third row; scrolling attaches it so that shows can find its text.
        list.scrollToPosition(2);
        assertTrue(shows("吴新"));
        // The stored user keeps the account as typed, with an upper-case C, and belongs to store
        // 3002.
        assertEquals("3002", Data.text(row("users", "LoginName", "C13900000003"), "StoreID"));
    }

    @Test
    public void cashierDetailShowsThePasswordAndResetShowsTheNewOne() {
        openMine("13800000001", "123456", "llSeller");
        clickIn("陈收", R.id.llItem);
        // The detail screen shows the cashier's current password, 654321, and the cashier's store.
        assertTrue(host.current() instanceof CashierActivity && shows("654321") && shows("青禾便利店和平路店"));
        host.click("tvReset");
        confirm();
        assertTrue(shows("登录密码为:"));
        // The new password is read from the server, so the dialog and the screen are checked
        // against what the server now holds.
        String pwd = Data.text(row("users", "LoginName", "c13900000001"), "PassWord");
        assertTrue(shows("登录密码为:" + pwd));
        // The second confirm closes the dialog that shows the new password; after that the detail
        // screen shows it as well.
        confirm();
        assertTrue(shows(pwd));
    }
}
