// Stand-in for BGA QRCode: QRCodeView without camera; the picture comes from the file named by the
// Java system property "seller.scan.image" (decoded by ZXingView).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * startSpot() reads the picture from the main looper and hands a found code to the delegate once
 * (onScanQRCodeSuccess). No picture or a picture with no code gives no callback: it waits for
 * the next startSpot().
 */
public abstract class QRCodeView extends FrameLayout {

    /** System property naming the picture file that stands in for the camera. */
    public static final String SCAN_IMAGE_PROPERTY = "seller.scan.image";

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;
    private boolean spotting;

    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            if (!spotting || delegate == null) {
                return;
            }
            String result = processPicture(System.getProperty(SCAN_IMAGE_PROPERTY));
            if (result != null) {
                spotting = false;
                delegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the picture file; null when there is no picture or no code in it. */
    protected abstract String processPicture(String path);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        spotting = true;
        handler.removeCallbacks(spot);
        handler.post(spot);
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spot);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
