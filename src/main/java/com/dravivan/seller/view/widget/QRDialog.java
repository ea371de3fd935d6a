/*
 * Displays a QR image fetched by address and lets the caller save it to the gallery. onCreate
 * binds the views and starts the image load, and a long press only notifies the listener, which is
 * expected to call saveImage. saveImage takes a bitmap from whatever the ImageView shows. It
 * writes through MediaStore on Android 10 and later, or to a file in the public Pictures folder
 * below that, and reports success or failure with a toast.
 */
package com.dravivan.seller.view.widget;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows one QR code image (loaded from its address) large, with a close button. A long press on the
 * image asks the listener, which checks the storage permission and then calls saveImage() to put
 * the code into the gallery.
 */
public class QRDialog extends Dialog {

    @BindView(R.id.ivQR)
    ImageView imageView;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Address handed straight to Glide. The load is asynchronous, so the image may not be there
     * yet when saveImage runs.
     */
    private final String qrImage;
    private OnLongClickListener listener;

    public interface OnLongClickListener {
        void onLongClick();
    }

    public QRDialog(Context context, int themeResId, String qrImage) {
        super(context, themeResId);
        this.qrImage = qrImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr);
        // Binds through the committed QRDialog_ViewBinding, which needs the content view set.
        ButterKnife.bind(this);

        Glide.with(getContext()).load(qrImage).into(imageView);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick();
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    public void setListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Saves the shown code as a PNG in the gallery's Pictures folder and says how it went. Below
     * Android 10 the caller must hold WRITE_EXTERNAL_STORAGE.
     */
    public void saveImage() {
        // Before Glide finishes, or if it failed, the view may hold no drawable or one without a
        // size; the toast then asks the user to wait.
        Bitmap bitmap = imageView == null ? null : toBitmap(imageView.getDrawable());
        if (bitmap == null) {
            ToastUtil.showToast("二维码尚未加载完成！");
            return;
        }
        // The current time in milliseconds makes the name, as in QR_<millis>.png.
        String name = "QR_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(bitmap, name);
            } else {
                saveToPictures(bitmap, name);
            }
            ToastUtil.showToast("已保存到相册");
        } catch (IOException | RuntimeException e) {
            ToastUtil.showToast("保存失败！");
        }
    }

    /**
     * Inserts a row in the shared images collection under Pictures and writes the PNG through that
     * row's output stream.
     */
    private void saveToMediaStore(Bitmap bitmap, String name) throws IOException {
        ContentResolver resolver = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri, and below it a null stream, are turned into an IOException so that saveImage
        // shows the failure toast.
        if (uri == null) {
            throw new IOException("insert failed");
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new IOException("no stream");
        }
        try {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed in finally so the stream is released even if compress throws.
            out.close();
        }
    }

    private void saveToPictures(Bitmap bitmap, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the folder is missing. If creating it fails, the save stops before
        // any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("no folder");
        }
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        // Lets the gallery see the new picture.
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()},
                new String[]{"image/png"}, null);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned as it is, without drawing it again.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as a plain colour, report -1 and cannot be
        // rendered at a size, so null is returned.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is the one the ImageView shows: draw it at full size, then give its bounds
        // back.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }
}
