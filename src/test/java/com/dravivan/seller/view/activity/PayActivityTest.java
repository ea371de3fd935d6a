/*
 * Takes a payment end to end: log in, open the 收款 shortcut, type 25, and let the scanner read the
 * picture named by the seller.scan.image system property. It then checks the toast, the speech and
 * the order the server recorded. The picture holds a QR code made by QrImages, or, for the no-code
 * case, a plain app drawable. Pending payments are followed by pollUntil, which steps the main
 * looper's clock in 2-second jumps so the screen's timed queries run without real waiting.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.server.Data;
import com.dravivan.server.QrImages;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noPicture() {
        System.clearProperty("seller.scan.image");
    }

    /** Logs in as the merchant, opens the "收款" shortcut, types 25 and shows the scanner the code. */
    private void collect(String code) throws Exception {
        host.loginAs("13800000001", "123456");
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            // contentEquals compares the label as a CharSequence, and every shortcut with that
            // label is started.
            if ("收款".contentEquals(shortcut.getShortLabel())) {
                // The shortcut's intent is copied before NEW_TASK is added, which leaves the
                // shortcut's own intent unchanged; the flag is needed to start from the
                // application context.
                app.startActivity(new Intent(shortcut.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        host.settle();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File picture = folder.newFile("code.png");
        // For a null code, the bytes of the app's icon_receipt.png are written: a real image
        // without a QR code.
        Files.write(picture.toPath(), code == null ? Files.readAllBytes(new File("src/main/res/drawable/icon_receipt.png").toPath()) : QrImages.png(code));
        System.setProperty("seller.scan.image", picture.getPath());
        // Keys 2 then 5 give the amount 25, which is spoken and stored as 25.00.
        host.click("key_2");
        host.click("key_5");
        host.click("btn_collection");
    }

    /** The order the stand-in made for the code. */
    private JsonObject order(String code) {
        // get(0) throws if the server made no order for the code.
        return server.server().data().where("orders", "AuthCode", code).get(0);
    }

    /** Lets the 2 s poll timer run, each time once the reply has scheduled the next poll, until the toast shows. */
    private boolean pollUntil(String toast) {
        // At most 80 rounds run, each moving the clock 2 s, so the loop gives up after 160 s of
        // looper time if the toast never shows.
        for (int i = 0; i < 80 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            // Waits until either the toast is up or the next poll is pending on mainHandler.
            // Advancing the clock before the reply has scheduled mRunable would let the 2 s pass
            // with nothing to fire.
            host.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()) || host.current() instanceof PayActivity
                    && ((Handler) ReflectionHelpers.getField(host.current(), "mainHandler"))
                    .hasCallbacks(ReflectionHelpers.getField(host.current(), "mRunable")), 5000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        return toast.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutCollectsAPaidCodeAndSpeaksIt() throws Exception {
        SpeechSynthesizer.clearSpokenTexts();
        collect("134567890123456781");
        // The spoken texts were cleared first, so any text here comes from this payment.
        assertTrue(host.waitUntil(() -> !SpeechSynthesizer.getSpokenTexts().isEmpty(), 5000));
        assertTrue(SpeechSynthesizer.getSpokenTexts().get(0).endsWith("到账25.00元"));
        JsonObject order = order("134567890123456781");
        // The four fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals("1001 25.00 交易成功 微信", Data.text(order, "MerchantID") + " " + Data.text(order, "OrderMoney")
                + " " + Data.text(order, "OrderStatus") + " " + Data.text(order, "CardType"));
        assertTrue(host.current() instanceof PayActivity);
    }

    @Test
    public void scannerWaitsOnAPictureWithoutCode() throws Exception {
        collect(null);
        // The picture has no code, so after the wait the scanner is still current and shows the
        // amount carried over from PayActivity.
        host.waitFor(300);
        assertTrue(host.current() instanceof ScanActivity);
        assertTrue(host.texts().contains("[tvTextMoney] ¥25.00"));
    }

    @Test
    public void emptyOrZeroAmountIsRefused() {
        host.loginAs("13800000001", "123456");
        app.startActivity(new Intent(app, PayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        host.click("btn_collection");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record makes the second check prove a new toast, not the one above.
        ShadowToast.reset();
        host.click("key_0");
        host.waitFor(600);
        // A single 0 key is refused with the same toast.
        host.click("btn_collection");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PayActivity);
    }

    @Test
    public void declinedCodeShowsTheTips() throws Exception {
        collect("284567890123456786");
        assertTrue(host.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The server's refusal text is toasted, and the order is stored as 交易失败.
        assertEquals("交易失败", Data.text(order("284567890123456786"), "OrderStatus"));
    }

    @Test
    public void pendingCodeIsPolledUntilPaid() throws Exception {
        PreferenceUtils.setPrefBoolean(app, "speaker", false);
        collect("134567890123456787");
        assertTrue(pollUntil("收款成功"));
        assertEquals("2", Data.text(order("134567890123456787"), "Queries"));
    }

    @Test
    public void pollingEndsAtItsLimit() throws Exception {
        collect("6212345678901234569");
        assertTrue(pollUntil("请手工查询"));
        // the query after "500", then 20 polls
        assertEquals("21", Data.text(order("6212345678901234569"), "Queries"));
    }
}
