/*
 * Robolectric tests that drive the collection (receipt form) screens through an AppHost, against
 * the data held by the StandInServer rule. Each test logs in and opens the list with open, acts on
 * the screen, then checks shown text, toasts, intent extras and the "receiptActivities" rows of
 * the server data. Helpers find views by their resource id name, read the list of whichever
 * fragment is visible, and click by shown text. Loading is asynchronous, so checks poll with
 * host.waitUntil or host.waitFor under a time limit instead of asserting at once.
 */
package com.dravivan.seller.view.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.base.recycler.XRecyclerAdapter;
import com.dravivan.seller.jpush.model.entity.CollectBean;
import com.dravivan.server.Data;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Test
    public void listSearchesAndSharesAFormForAStoreAndTheMerchant() {
        open("13800000001", "123456", "会员年费", "暑期研学报名");
        assertEquals("青禾便利店", text("tvSelectedStore"));
        // Switches to the 未开始 tab, which is expected to hold only the summer form; 全部 then brings
        // back the full list before the search.
        clickText("未开始");
        shows("暑期研学报名");
        clickText("全部");
        host.type("et_key_words", "年费");
        host.click("rlSearch");
        shows("会员年费");
        // the store picker opens once the stores have come back
        assertTrue(host.waitUntil(() -> {
            row(0, "tv_collect_share");
            return host.dialog() != null;
        }, 5000));
        ((RecyclerView) host.find("recyclerView")).getChildAt(1).performClick();
        assertTrue(host.waitFor(ReceiptActivity.class));
        assertEquals("会员年费", text("tv_name"));
        String url = host.current().getIntent().getStringExtra("url");
        // The url is also the failure message; it must start with the server base from the
        // seller.server property plus "qr/" and hold "4001%2F3002", the URL-encoded form of
        // "4001/3002".
        assertTrue(url, url.startsWith(System.getProperty("seller.server") + "qr/") && url.contains("4001%2F3002"));
        host.back();
        shows("会员年费", "暑期研学报名");
        // The merchant code link gives a ReceiptActivity whose tv_name is hidden and whose url
        // names the merchant instead of a form.
        row(0, "tv_merchant_code");
        assertTrue(host.waitFor(ReceiptActivity.class));
        assertEquals(View.GONE, host.find("tv_name").getVisibility());
        assertTrue(host.current().getIntent().getStringExtra("url").contains("merchant%2F1001"));
    }

    @Test
    public void groupCreatesAFormFromATemplateForItsMerchantsStores() {
        open("13800000002", "123456", "团餐预订");
        clickText("新建");
        host.click("llAddPiFa");
        host.type("etTitle", "周末团购");
        assertTrue(host.openPicker("llMerchantSelect"));
        host.click("ll_scb_select_all");
        host.click("btnConfirm");
        assertTrue(host.openPicker("llSelectStore"));
        host.click("ll_scb_select_all");
        host.click("btnConfirm");
        host.click("llSelectTime");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.click("radioB");
        host.click("ll_add_more");
        // Ticks the muxCheck entry of the most recently shown popup, then fills its title and two
        // option rows.
        popup("muxCheck");
        host.type("etTitle", "口味");
        option(0, "微辣");
        option(1, "不辣");
        host.click("btnSave");
        host.click("btn_create");
        assertTrue(host.waitFor(CollectionListActivity.class));
        assertEquals("创建成功!", ShadowToast.getTextOfLatestToast());
        shows("周末团购", "团餐预订");
        JsonObject form = form("周末团购");
        // The three fields are joined into one string so a failure shows all three values
        // together.
        assertEquals("3003 0 9001", Data.text(form, "StoreID") + " " + Data.text(form, "ActivityMoneyType") + " " + Data.text(form, "BodyID"));
        // Compared as JSON text, so key order matters: the template's field keeps id 4005-1 and
        // type "1", the added field gets 4005-2, type "5" and option ids 4005-2-1 and 4005-2-2 in
        // entry order.
        assertEquals("[{\"FieldID\":\"4005-1\",\"FieldName\":\"顾客姓名\",\"FieldType\":\"1\",\"FieldDetails\":[]},"
                + "{\"FieldID\":\"4005-2\",\"FieldName\":\"口味\",\"FieldType\":\"5\",\"FieldDetails\":[{\"FieldDetailID\":\"4005-2-1\","
                + "\"FieldDetailText\":\"微辣\"},{\"FieldDetailID\":\"4005-2-2\",\"FieldDetailText\":\"不辣\"}]}]", form.get("FieldInfos").toString());
    }

    @Test
    public void formIsShownAndAnEditIsSeenInTheDetail() {
        open("13800000001", "123456", "会员年费", "暑期研学报名");
        row(0, "llItem");
        assertTrue(host.waitFor(CollectRecordActivity.class));
        // The detail screen fills its fields after its request returns, hence the poll rather than
        // a direct check.
        assertTrue(host.waitUntil(() -> text("etTitle").equals("会员年费"), 5000));
        // Entries of host.texts() read "[viewId] text"; store names are joined with 、 and the
        // options are prefixed with 选项:.
        assertTrue(host.waitUntil(() -> host.texts().containsAll(Arrays.asList("[tvStore] 青禾便利店和平路店、青禾便利店河西店",
                "[etMoney] 99.00", "[tvTitle] 姓名", "[tvOptions] 选项:银卡、金卡")), 5000));
        // An existing form's amount is shown but not editable.
        assertFalse(host.find("etMoney").isEnabled());
        host.click("rlChange");
        host.type("etTitle", "会员年卡");
        // Opens the editor of the first field; the etTitle typed next is that editor's title, not
        // the form's.
        editField(0);
        host.type("etTitle", "会员姓名");
        host.click("btnSave");
        host.click("radioD");
        host.click("btn_create");
        assertTrue(host.waitFor(CollectionListActivity.class));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        shows("会员年卡", "暑期研学报名");
        row(0, "llItem");
        assertTrue(host.waitUntil(() -> text("etTitle").equals("会员年卡"), 5000));
        assertTrue(host.waitUntil(() -> host.texts().contains("[tvTitle] 会员姓名"), 5000));
        // The state chosen with radioD before saving must come back checked when the form is
        // reopened.
        assertEquals(host.find("radioD").getId(), ((RadioGroup) host.find("radioState")).getCheckedRadioButtonId());
    }

    @Test
    public void formDeletedElsewhereIsReportedWhenOpened() {
        open("13800000001", "123456", "会员年费", "暑期研学报名");
        // The row is removed after the list has loaded, so the list still shows it but the detail
        // request finds nothing.
        server.server().data().remove("receiptActivities", form("会员年费"));
        row(0, "llItem");
        assertTrue(host.waitFor(CollectRecordActivity.class));
        assertTrue(host.waitUntil(() -> "获取活动详情为空！".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void deletedFormIsGone() {
        open("13800000001", "123456", "会员年费", "暑期研学报名");
        row(0, "llItem");
        assertTrue(host.waitUntil(() -> text("etTitle").equals("会员年费"), 5000));
        host.click("rlDelete");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.waitFor(CollectionListActivity.class));
        shows("暑期研学报名");
        // form returns null once no row has that name.
        assertNull(form("会员年费"));
    }

    @Test
    public void formWithoutTitleIsRefusedAndACreatedOneIsListedUnderItsStatusAndMonth() {
        open("13800000001", "123456", "会员年费", "暑期研学报名");
        clickText("新建");
        host.click("llAddFast");
        assertTrue(host.openPicker("llSelectStore"));
        ((RecyclerView) host.find("recyclerView")).getChildAt(0).performClick();
        host.click("btnConfirm");
        host.click("llSelectTime");
        // Dates in the next year put the new form in the future; DatePicker months are zero-based,
        // so 0 and 1 give 1 January to 1 February.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ((DatePicker) host.find("datePickerStart")).updateDate(next, 0, 1);
        ((DatePicker) host.find("datePickerEnd")).updateDate(next, 1, 1);
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.type("etMoney", "50");
        host.click("btn_create");
        // Without a title creation is refused, and the row count staying at 4 shows nothing
        // reached the server.
        assertEquals("请输入收款标题！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.server().data().rows("receiptActivities").size());
        host.type("etTitle", "新年礼盒");
        host.click("btn_create");
        assertTrue(host.waitFor(CollectionListActivity.class));
        clickText("未开始");
        shows("新年礼盒", "暑期研学报名");
        clickText("收款中");
        shows("会员年费");
        clickText("全部");
        // Forty days back always lands in an earlier month: run on 15 March it gives 4 February,
        // so the pickers get that year and month 1 + 1 = 2.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -40);
        host.click("tvDate");
        spin("npPickerFirst", earlier.get(Calendar.YEAR));
        spin("npPickerSecond", earlier.get(Calendar.MONTH) + 1);
        host.click("tvPickerConfirm");
        // Only 旧款清仓 is expected for that earlier month.
        shows("旧款清仓");
    }

    /**
     * Logs in, opens the collection screen and waits for exactly these forms on the first tab.
     */
    private void open(String account, String password, String... forms) {
        host.loginAs(account, password);
        host.click("ll_collection");
        shows(forms);
    }

    /** Waits until the shown tab lists these forms (in any order: new ones are made at the time of day the test runs). */
    private void shows(String... forms) {
        // Sorts the caller's array in place so it can be compared with the sorted names; the
        // failure message gives both lists.
        Arrays.sort(forms);
        assertTrue(Arrays.toString(forms) + " " + names(), host.waitUntil(() -> names().equals(Arrays.asList(forms)), 8000));
    }

    /**
     * Names of every item in the adapter of each visible fragment's list, sorted; no visible
     * fragment gives an empty list, and a null name becomes "null".
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Fragment tab : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                XRecyclerAdapter<?> adapter = (XRecyclerAdapter<?>) list(tab.getView()).getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    names.add(String.valueOf(((CollectBean.DataBean.ReceiptActivityInfoBean) adapter.getItem(i)).getActivityName()));
                }
                Collections.sort(names);
            }
        }
        return names;
    }

    private RecyclerView list(View root) {
        return root.findViewById(id("recyclerView"));
    }

    /** Clicks a view of a row of the shown list. */
    private void row(int index, String view) {
        // The last visible fragment wins; one must be visible, or list stays null and the click
        // below throws.
        View list = null;
        for (Fragment tab : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            list = tab.isVisible() ? list(tab.getView()) : list;
        }
        ((RecyclerView) list).getChildAt(index).findViewById(id(view)).performClick();
        host.settle();
    }

    private void editField(int index) {
        ((RecyclerView) host.find("recyclerView")).getChildAt(index).findViewById(id("tvEdit")).performClick();
        host.settle();
    }

    private void option(int index, String value) {
        ((EditText) ((RecyclerView) host.find("recyclerView")).getChildAt(index).findViewById(id("etContent"))).setText(value);
    }

    private void popup(String view) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id(view)).performClick();
        host.settle();
    }

    /**
     * NumberPicker.setValue does not notify its OnValueChangeListener, so the listener is called
     * by hand with the old and new values.
     */
    private void spin(String picker, int value) {
        NumberPicker wheel = (NumberPicker) host.find(picker);
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Clicks the nearest ancestor with a click listener of the first view showing this text; the
     * text must be on screen.
     */
    private void clickText(String text) {
        View view = withText(host.current().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    /**
     * Depth-first, parent before children, returning the first match; contentEquals compares the
     * CharSequence directly, including styled text.
     */
    private View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String text(String view) {
        return ((TextView) host.find(view)).getText().toString();
    }

    /**
     * getIdentifier returns 0 for a name with no id, which makes findViewById return null.
     */
    private int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private JsonObject form(String name) {
        return server.server().data().find("receiptActivities", "ActivityName", name);
    }
}
