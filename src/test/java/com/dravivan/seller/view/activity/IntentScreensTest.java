/*
 * Starts screens from bare intents, the way Android does, through the application context, and
 * checks what each one loads or shows. Each test goes through open, which starts the intent and
 * returns the screen AppHost reports as current afterwards, so later find, click and text checks
 * read that screen. The StandInServer rule supplies the HTTP endpoint the file reader downloads
 * from. The shadow WebView's last loaded URL is the evidence for what a page shows.
 */
package com.dravivan.seller.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.server.QrImages;
import com.xuexiang.xaop.cache.XDiskCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Screens that only an intent opens, started as Android starts an intent. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    /**
     * The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK for
     * this start. settle runs before current so the answer reflects the started screen; a screen
     * that closes itself at once yields null.
     */
    private Activity open(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        return host.current();
    }

    /**
     * Takes the URL from the Robolectric shadow of the WebView, which records the last URL passed
     * to it instead of rendering it.
     */
    private String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void articleShowsTheContractInTheAssetViewerOtherPagesAsTheyAre() throws Exception {
        open(new Intent(app, ArticleActivity.class).putExtra("name", "电子合同").putExtra("url", "http://h/c.pdf"));
        assertTrue(host.texts().contains("[tvTitle] 电子合同"));
        // With this name the contract URL is not loaded directly but passed as the query string of
        // the bundled pdf viewer page.
        assertEquals("file:///android_asset/pdf/index.html?http://h/c.pdf", loaded((WebView) host.find("webView")));
        // Opening the asset throws if pdf/index.html is not packaged, so this proves that the
        // viewer page the URL points at exists.
        app.getAssets().open("pdf/index.html").close();
        open(new Intent(app, ArticleActivity.class).putExtra("name", "商家故事").putExtra("url", "http://h/story"));
        WebView story = (WebView) host.find("webView");
        assertEquals("http://h/story", loaded(story));
        // Pages other than the contract load their URL unchanged, and their text zoom is checked
        // at 80 percent.
        assertEquals(80, story.getSettings().getTextZoom());
    }

    @Test
    public void webViewOpensTheDataUriOrTheExtraInItsFragment() {
        // With neither a data URI nor the URL extra, the screen toasts an error and no screen is
        // left current.
        assertNull(open(new Intent(app, WebViewActivity.class)));
        assertEquals("数据出错！", ShadowToast.getTextOfLatestToast());
        // The two intents carry a URL by different routes: one as the intent data, one under the
        // com.rich_pay.key_url extra.
        for (Intent intent : new Intent[]{new Intent(app, WebViewActivity.class).setData(Uri.parse("http://h/a")),
                new Intent(app, WebViewActivity.class).putExtra("com.rich_pay.key_url", "http://h/b")}) {
            open(intent);
            // The WebView is the first child of the fragment's root view, which is itself the
            // first child of container_frame_layout.
            ViewGroup page = (ViewGroup) ((ViewGroup) host.find("container_frame_layout")).getChildAt(0);
            assertEquals(intent.getData() != null ? "http://h/a" : "http://h/b", loaded((WebView) page.getChildAt(0)));
        }
    }

    @Test
    public void fileReaderDownloadsKeepsAndSharesTheFile() {
        // The download URL is built on the port the StandInServer rule opened for this test, not
        // on a fixed one.
        String url = QrImages.url("http://127.0.0.1:" + server.server().port() + "/", "contract");
        open(new Intent(app, TbsFileReaderActivity.class).putExtra(TbsFileReaderActivity.KEY_FILE_URI, url));
        // The download runs asynchronously, so the test polls up to 5000 for the file name to
        // appear.
        assertTrue(host.waitUntil(() -> host.texts().toString().contains("contract.png"), 5000));
        // XDiskCache holds the downloaded file's path under the URL as key, and a non-empty file
        // there shows the bytes were written.
        File file = new File((String) XDiskCache.getInstance().load(url));
        assertTrue(file.length() > 0);
        host.find("rlAdd").performClick();
        // Clicking rlAdd starts an activity whose EXTRA_INTENT carries the share intent, so the
        // ACTION_SEND intent is read out of that wrapper.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // opened again, the kept file is shown without the server
        server.server().stop();
        open(new Intent(app, TbsFileReaderActivity.class).putExtra(TbsFileReaderActivity.KEY_FILE_URI, url));
        // This is checked right after open, with the server stopped and no wait for a download.
        assertTrue(host.texts().toString().contains(file.getPath()));
    }

    @Test
    public void oldPhoneLeadsToTheNewPhoneForm() {
        open(new Intent(app, OldPhoneActivity.class));
        host.click("btnNext");
        assertTrue(host.current() instanceof UpdatePhoneActivity);
        // A seven-digit number is refused with a toast.
        host.type("etPhone", "1390000");
        host.click("btnConfirm");
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        host.type("etPhone", "13900000009");
        host.type("etCode", "1234");
        host.click("btnConfirm");
        assertEquals("暂不支持在线更换手机号", ShadowToast.getTextOfLatestToast());
        // After the refusal the phone form closes, and the old-phone screen is current again.
        assertTrue(host.current() instanceof OldPhoneActivity);
    }
}
