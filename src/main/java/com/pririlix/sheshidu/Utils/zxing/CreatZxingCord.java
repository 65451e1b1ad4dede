/*
 * Turns a string into a QR code bitmap with zxing's QRCodeWriter and can draw a logo over its
 * centre. createQRCodeBitmap passes on as encode hints only the optional settings that were given.
 * It paints each pixel from the resulting BitMatrix in one of the two caller colours. When a logo
 * is given, it hands the finished bitmap to addLogo, which draws both images onto a new bitmap of
 * the same size.
 */
package com.pririlix.sheshidu.Utils.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码图片（zxing），可在中间加 logo。
 */
public class CreatZxingCord {

    /**
     * @param content         二维码内容
     * @param width           宽（像素）
     * @param height          高（像素）
     * @param characterSet    字符集，如 "UTF-8"
     * @param errorCorrection 容错级别 "L" "M" "Q" "H"
     * @param margin          空白边距（模块数，字符串）
     * @param colorBlack      黑色色块的颜色
     * @param colorWhite      白色色块的颜色
     * @param logoBitmap      中间的 logo，null 时不加
     * @param logoPercent     logo 宽度占二维码宽度的比例（0~1）
     * @return 二维码图片；内容为空或生成失败时返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent) {
        // Empty content or a non-positive size returns null before any encoding. The pixel array
        // below is sized width * height, so it needs positive sizes.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // A null or empty hint string is left out of the table, so only the settings the
            // caller supplied reach the writer.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (characterSet != null && !characterSet.isEmpty()) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (errorCorrection != null && !errorCorrection.isEmpty()) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (margin != null && !margin.isEmpty()) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row. For example, with width 200 the module at (3,
                    // 1) lands at index 1 * 200 + 3 = 203. The matrix is read only inside the
                    // requested width and height.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-major layout built above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        // A share outside 0..1 falls back to 0.2. A share of exactly 0 is kept and gives a scale
        // of 0, which draws no visible logo.
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2F;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero logo width would divide by zero in the scale below, so the plain code is returned
        // unchanged.
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // The factor makes the logo's drawn width equal to logoPercent of the code's width. For
        // example, a 400 px code, a share of 0.2 and a 100 px logo give 0.8, so the logo is drawn
        // 80 px wide. Height uses the same factor, which keeps the logo's aspect.
        float scale = srcWidth * logoPercent / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The code is drawn before the canvas is scaled, so it stays full size.
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling is done about the centre, and the logo is then placed centred in unscaled
        // coordinates, so it stays centred. For example, 150..250 on a 400 px code becomes
        // 160..240 at a scale of 0.8.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
