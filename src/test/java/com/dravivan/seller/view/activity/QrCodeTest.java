/*
 * Checks the collection hub, the store QR code screens and the WeChat auth code screen against the
 * StandInServer data. Screens are reached through loginAs and an explicit CollectionActivity
 * start. Results are read from shown text, toasts, loaded image drawables and the clipboard.
 * Saving a code runs on a worker thread, so after the toast workersEnded waits until no thread is
 * still running code of that screen.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.view.activity.auth.AuthCodeActivity;
import com.dravivan.seller.view.activity.finalcial.CollectionActivity;
import com.dravivan.seller.view.widget.QRDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in as the merchant and opens the collection hub (declared, opened by nothing in the app). */
    private void openHub() {
        host.loginAs("13800000001", "123456");
        // NEW_TASK is required because the application context, not an activity, starts the hub.
        app.startActivity(new Intent(app, CollectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
    }

    private boolean shows(String text) {
        return host.waitUntil(() -> host.texts().toString().contains(text), 5000);
    }

    private boolean toasted(String text) {
        return host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Waits until no thread is left running code of the screen, as its save worker must end. */
    private boolean workersEnded(Class<?> screen) {
        // Nested, anonymous and lambda classes have binary names that start with the outer class
        // name followed by $, so any such stack frame means one of the screen's workers is still
        // running. The whole thread snapshot is retaken on each poll.
        return host.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> Arrays.stream(
                thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(screen.getName() + "$"))), 5000);
    }

    private boolean loaded(String imageId) {
        // A non-null drawable means the code image has been set on the view.
        return host.waitUntil(() -> ((ImageView) host.find(imageId)).getDrawable() != null, 5000);
    }

    /** From the hub to the QR code list. */
    private void openQrList() {
        openHub();
        host.click("rlQrCode");
        assertTrue(shows("收款码:QR00004001"));
        host.click("rlAdd");
        // rlAdd leads to the list screen, where code QR00004002 must show.
        assertTrue(shows("编号:QR00004002"));
    }

    @Test
    public void hubOpensScanPayAndQrCode() {
        openHub();
        host.click("rlScanPay");
        assertTrue(host.current() instanceof PayActivity);
        host.back();
        host.click("rlQrCode");
        assertTrue(host.current() instanceof ShowQrActivity);
    }

    @Test
    public void showQrPicksAStoreAndSavesItsCode() {
        openHub();
        host.click("rlQrCode");
        assertTrue(shows("收款码:QR00004001"));
        // openPicker on ll_store opens the store choice, and it must report success.
        assertTrue(host.openPicker("ll_store"));
        assertTrue(shows("青禾便利店河西店"));
        // Picking the first store row switches the shown code to QR00004002, and its image must
        // load before saving.
        host.click("rlItem");
        assertTrue(shows("收款码:QR00004002"));
        assertTrue(loaded("iv_qr"));
        host.click("tvSave");
        assertTrue(toasted("保存成功！"));
        // The test ends only once the save worker has finished.
        assertTrue(workersEnded(ShowQrActivity.class));
    }

    @Test
    public void qrListEnlargesACodeAndSavesItOnLongPress() {
        openQrList();
        host.click("llItem");
        // Clicking a list row opens the enlarged code in a QRDialog.
        assertTrue(host.dialog() instanceof QRDialog);
        assertTrue(loaded("ivQR"));
        host.find("ivQR").performLongClick();
        assertTrue(toasted("已保存到相册"));
    }

    @Test
    public void addedStoreQrCodeIsListed() {
        openQrList();
        host.click("rlAdd");
        host.click("btnStore");
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());
        // The store picker here hangs off etAccount; a store is chosen before btnStore is pressed
        // again.
        assertTrue(host.openPicker("etAccount"));
        assertTrue(shows("青禾便利店河西店"));
        host.click("rlItem");
        host.click("btnStore");
        assertTrue(host.waitFor(QrListActivity.class));
        // After the submit the list screen returns and shows the new code QR00004004 with its
        // store label.
        assertTrue(shows("编号:QR00004004"));
        assertTrue(shows("青禾便利店和平路店收款码"));
    }

    @Test
    public void authCodeShowsTheWeChatCodeAndCopiesTheNumber() {
        host.loginAs("13800000001", "123456");
        ((ViewGroup) host.find("llTabBar")).getChildAt(1).performClick();
        // The second tab-bar child is clicked to reach the tab that holds llAuth, and settle lets
        // the switch finish.
        host.settle();
        host.click("llAuth");
        host.click("btnSaveWx");
        assertTrue(host.current() instanceof AuthCodeActivity);
        assertTrue(shows("[tv_code_content] 1600123401"));
        assertTrue(shows("[tv_name_content] 青禾便利店"));
        assertTrue(loaded("iv_qr"));
        host.click("tv_code_content");
        // Clicking the code text puts the number on the clipboard as the first item of the primary
        // clip.
        assertEquals("1600123401", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        host.click("tvSave");
        assertTrue(toasted("保存成功！"));
        assertTrue(workersEnded(AuthCodeActivity.class));
    }
}
