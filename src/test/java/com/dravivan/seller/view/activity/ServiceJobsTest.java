/*
 * Drives the seller app under Robolectric through its service screens: cloud speakers, device
 * install records, invoice records and titles, subsidy policies and help videos. Each test logs in
 * through the AppHost and reaches a screen by clicks or by a direct intent. It then checks the
 * visible views, the latest toast or the rows stored in the server's data. The helpers see,
 * clickText and clickIn search the visible tree of the open dialog, or else of the current
 * activity, for a TextView whose text equals the given string. So tests wait on rows and click
 * them by what they show, not by their position.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.view.activity.settings.ApplyDetailActivity;
import com.dravivan.seller.view.activity.settings.DeviceApplyActivity;
import com.dravivan.seller.view.activity.subsidy.SubsidyActivity;
import com.dravivan.seller.view.activity.ticket.AddTitleActivity;
import com.dravivan.seller.view.activity.ticket.TicketDetailActivity;
import com.dravivan.seller.view.activity.ticket.TicketListActivity;
import com.dravivan.seller.view.activity.ticket.TitleDetailActivity;
import com.dravivan.server.QrImages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Cloud speakers, device records, invoices and titles, subsidies and help videos. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * JUnit applies this rule around each test; tests here read the rows the app wrote through
     * server.server().data().
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Test
    public void speakerListedAndUnbound() {
        openSpeakers();
        see("设备SN:YS0100012345");
        // clickIn climbs from the SN text to its RecyclerView row and clicks that row's own
        // tvUnbind, so the unbind hits this speaker and no other.
        clickIn("设备SN:YS0100012345", "tvUnbind");
        // The confirm button lives in the dialog, which root() searches first while a dialog is
        // open.
        clickText("确定");
        // The toast comes after the server answers, so the latest toast is polled for up to 5000
        // ms rather than read once.
        assertTrue(host.waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        see("暂未绑定云音箱");
        // The empty-state text alone is not enough: no entry in host.texts() may still mention the
        // unbound SN.
        assertTrue(host.texts().stream().noneMatch(t -> t.contains("YS0100012345")));
    }

    @Test
    public void speakerBoundToAPickedPlateWithTheScannedSn() throws Exception {
        openSpeakers();
        host.click("rlAdd");
        assertTrue(host.waitFor(BindSoundActivity.class));
        // the plate and model pickers exist once their lists have come back
        assertTrue(host.waitUntil(() -> ReflectionHelpers.getField(host.current(), "qrPicker") != null
                && ReflectionHelpers.getField(host.current(), "soundProductPicker") != null, 5000));
        // The first bind, with nothing chosen, must get the plate message. The second bind, with
        // plate and model chosen but no SN, gets the SN message.
        host.click("btnBind");
        assertEquals("请选择绑定的码牌!", ShadowToast.getTextOfLatestToast());
        host.click("rlName");
        clickText("青禾便利店和平路店收款码（QR00004002）");
        host.click("rlProductKey");
        clickText("云音箱YS02(WiFi)");
        host.click("btnBind");
        assertEquals("云音箱SN不能为空!", ShadowToast.getTextOfLatestToast());
        // The scan step reads the picture file named by seller.scan.image, so the PNG is written
        // and the property set before rlScan is clicked; QrImages.png puts the SN into that QR
        // picture.
        File picture = File.createTempFile("speaker", ".png");
        Files.write(picture.toPath(), QrImages.png("YS0299990001"));
        System.setProperty("seller.scan.image", picture.getPath());
        // CAMERA is granted on the shadow application so the scan is not stopped by a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.click("rlScan");
        // The scan returns to BindSoundActivity with the decoded SN in etSoundSN, which
        // host.texts() reports as "[etSoundSN] YS0299990001".
        assertTrue(host.waitUntil(() -> host.current() instanceof BindSoundActivity
                && host.texts().contains("[etSoundSN] YS0299990001"), 5000));
        host.click("btnBind");
        // A successful bind goes back to SoundActivity, where the new row shows the scanned SN and
        // the chosen plate with its code in parentheses.
        assertTrue(host.waitFor(SoundActivity.class));
        see("设备SN:YS0299990001");
        see("收款码:青禾便利店和平路店收款码(QR00004002)");
    }

    @Test
    public void deviceRecordsListedWithTheirProgress() {
        mine("13800000001");
        host.click("llDevice");
        assertTrue(host.waitFor(DeviceApplyActivity.class));
        see("快递单号:SF1034567890");
        see("已装机");
        see("装机方式:邮寄自装");
        // llItem is the click target of the whole row; it opens the detail with the install
        // progress.
        clickIn("快递单号:SF1034567890", "llItem");
        assertTrue(host.waitFor(ApplyDetailActivity.class));
        see("安装进度");
    }

    @Test
    public void groupBodyPicksTheSubMerchantOfTheDeviceRecords() {
        // This account's own device list is empty; records appear only once a sub-merchant is
        // picked in the merchant picker.
        mine("13800000002");
        host.click("llDevice");
        assertTrue(host.waitFor(DeviceApplyActivity.class));
        see("暂无申请记录");
        // the merchant picker exists once the sub-merchants have come back
        assertTrue(host.waitUntil(() -> ReflectionHelpers.getField(host.current(), "merchPicker") != null, 5000));
        host.click("rlMerchant");
        clickText("M200200001-松林餐饮东区店");
        // Picking the sub-merchant reloads the list for it, which brings up that sub-merchant's
        // express number.
        see("快递单号:ZT7700112233");
    }

    @Test
    public void invoiceRecordsAndTheirDetail() {
        openTickets();
        see("审核未通过");
        // clickIn on the status text opens the row with that status, so the amount and express
        // number checked next belong to the approved record.
        clickIn("审核通过", "llItem");
        assertTrue(host.waitFor(TicketDetailActivity.class));
        see("3560.00");
        see("SF2026101500");
    }

    @Test
    public void invoiceAppliedOnceForAMonthOfATitle() {
        openTickets();
        clickText("抬头管理");
        // Runs the same apply twice. The first round must get the request-started toast and the
        // second the already-applied-this-month toast.
        for (String toast : new String[]{"已发起申请开票!", "该月已申请开票"}) {
            see("91310000MA1G000001");
            host.click("rlEdit");
            assertTrue(host.waitFor(TitleDetailActivity.class));
            see("qinghe@example.com");
            host.click("btn_apply");
            // tvPickerConfirm takes the picker's preset month, so both rounds apply for the same
            // month.
            host.click("tvPickerConfirm");
            assertTrue(host.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
            // After the toast the app may still be on TitleDetailActivity; going back only then
            // puts both rounds on the title list.
            if (host.current() instanceof TitleDetailActivity) {
                host.back();
            }
        }
        // Checks the stored rows as well as the toasts: the invoices table must hold 3 rows after
        // both rounds.
        assertEquals(3, server.server().data().rows("invoices").size());
    }

    @Test
    public void titleAddedIsListedAndEdited() {
        openTickets();
        clickText("抬头管理");
        host.click("btnAdd");
        assertTrue(host.waitFor(AddTitleActivity.class));
        // Create with no invoice type is refused first. radioC picks the type shown later as
        // 专用增值税发票, and that type also demands the company fields, so the six fields below alone
        // are refused for the registered address.
        host.click("btn_create");
        assertEquals("请选择发票类型！", ShadowToast.getTextOfLatestToast());
        host.click("radioC");
        String[][] form = {{"etTitle", "青禾便利店河西店"}, {"etTax", "91310000MA1G000009"}, {"etAddresseeName", "周河"},
                {"etMobileTelphone", "13800000004"}, {"etContactAddress", "河西路3号"}, {"etEmail", "hexi@example.com"}};
        for (String[] field : form) {
            host.type(field[0], field[1]);
        }
        host.click("btn_create");
        assertEquals("请输入注册地址！", ShadowToast.getTextOfLatestToast());
        host.type("etAddress", "河西路3号");
        host.type("etTelephone", "021-55550009");
        host.type("etAccountBank", "建设银行河西支行");
        host.type("etBankAccount", "6217000000000009");
        // With address, phone, bank and account filled, create succeeds and returns to the invoice
        // list with the added toast.
        host.click("btn_create");
        assertTrue(host.waitFor(TicketListActivity.class));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // Going back and opening llTicket again reloads the list, so the title list now holds the
        // new tax number.
        host.back();
        host.click("llTicket");
        clickText("抬头管理");
        clickIn("91310000MA1G000009", "rlEdit");
        assertTrue(host.waitFor(TitleDetailActivity.class));
        see("专用增值税发票");
        // btn_edit opens the form for this title; saving returns to TitleDetailActivity showing
        // the changed name.
        host.click("btn_edit");
        host.type("etTitle", "青禾便利店河西分店");
        host.click("btn_create");
        assertTrue(host.waitFor(TitleDetailActivity.class));
        see("青禾便利店河西分店");
    }

    @Test
    public void subsidyPoliciesFromTheHomeTile() {
        // Reached from the home tile, not the mine tab; the list must show both a running policy
        // and an ended one.
        host.loginAs("13800000001", "123456");
        host.click("ll_subsidy");
        assertTrue(host.waitFor(SubsidyActivity.class));
        see("小微商户费率补贴");
        see("进行中");
        see("已结束");
    }

    @Test
    public void helpVideoPlaysFromTheServer() {
        // The cashier account sees only some help categories: one is listed, another must not
        // appear.
        mine("c13900000001");
        host.click("llHelp");
        assertTrue(host.waitFor(VideoListActivity.class));
        see("收款入门");
        assertTrue(host.texts().stream().noneMatch(t -> t.contains("账单与对账")));
        clickText("收款入门");
        assertTrue(host.waitFor(VideosActivity.class));
        clickText("云音箱播报");
        assertTrue(host.waitFor(VideoActivity.class));
        VideoView video = (VideoView) host.find("videoView");
        // The video URI is the seller.server property followed by video/help.mp4.
        assertEquals(System.getProperty("seller.server") + "video/help.mp4", shadowOf(video).getVideoURIString());
        // Robolectric does not prepare media, so the prepared listener is fired by hand; the
        // playback started there is what isPlaying then reports.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
    }

    /**
     * Logs in and clicks the second child of llTabBar, the tab holding llDevice, llTicket and
     * llHelp. Accounts starting with "c" use 654321 and all others 123456, e.g.
     * mine("c13900000001") logs in with 654321.
     */
    private void mine(String account) {
        host.loginAs(account, account.startsWith("c") ? "654321" : "123456");
        ((ViewGroup) host.find("llTabBar")).getChildAt(1).performClick();
        host.settle();
    }

    private void openSpeakers() {
        host.loginAs("13800000001", "123456");
        // Starts SoundActivity by intent from the current activity instead of through a menu.
        host.current().startActivity(new Intent(host.current(), SoundActivity.class));
        assertTrue(host.waitFor(SoundActivity.class));
    }

    private void openTickets() {
        mine("13800000001");
        host.click("llTicket");
        assertTrue(host.waitFor(TicketListActivity.class));
    }

    private void see(String text) {
        // Fails with the text itself as the message if no visible TextView shows exactly that text
        // within 5000 ms.
        assertTrue(text, host.waitUntil(() -> shown(root(), text) != null, 5000));
    }

    private View root() {
        // An open dialog's window comes first, because the dialog's views are not in the
        // activity's window.
        return (host.dialog() != null ? host.dialog().getWindow() : host.current().getWindow()).getDecorView();
    }

    /** Clicks the nearest clickable view around the text shown. */
    private void clickText(String text) {
        see(text);
        View view = shown(root(), text);
        // Row texts usually sit inside a clickable container, so the climb stops at the first
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    /** Clicks the view of that id in the list row that shows the text. */
    private void clickIn(String text, String idName) {
        see(text);
        View row = shown(root(), text);
        // Stops when the parent is the RecyclerView, so row is the item view and findViewById
        // searches only that one row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The id name is resolved at run time in the app's package, which is why ids are passed as
        // strings like "tvUnbind".
        row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName())).performClick();
        host.settle();
    }

    /**
     * Depth-first search in child order for a visible TextView with exactly this text; a view that
     * isn't VISIBLE hides its whole subtree. Returns the first match, or null.
     */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact equality, so a label that only contains the text is not a match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
