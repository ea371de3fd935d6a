/*
 * Encodes a string as a 300x300 QR code with ZXing and copies the module matrix into an ARGB
 * bitmap, black for set modules and white otherwise.
 */
package com.dravivan.seller.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

/**
 * 二维码生成工具类
 */
public class QRUtils {

    /**
     * 生成二维码
     *
     * @param qrString 生成二维码内容
     * @return 生成的二维码图片
     */
    public static Bitmap generateQRCodeFromString(String qrString) {
        /* 宽度和高度 */
        final int width = 300;
        final int height = 300;

        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        MultiFormatWriter writer = new MultiFormatWriter();
        // UTF-8 lets non-ASCII content such as Chinese text be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = writer.encode(qrString, BarcodeFormat.QR_CODE, width, height, hints);

            // Row-major buffer: pixel (x, y) sits at y * width + x, e.g. (2, 1) at index 302.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // Stride equals width because the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            // Returns null when ZXing cannot encode the content, so callers must check.
            return null;
        }
    }
}
