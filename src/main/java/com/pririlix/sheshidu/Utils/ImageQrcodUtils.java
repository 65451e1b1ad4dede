/*
 * Turns a poster layout that is not shown on screen into a JPEG file. layoutView must run first to
 * give the view a size. viewSaveToImage then draws the view over white and writes it to external
 * storage.
 */
package com.pririlix.sheshidu.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把没有显示出来的海报布局画成图片保存（二维码分享海报）。
 */
public class ImageQrcodUtils {

    /**
     * 按给定宽高测量并布局一个未挂到窗口上的 View，之后才能画出来。
     */
    public static void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Height is AT_MOST, so the view takes its content height up to the given height. The last
        // layout call then uses the measured size.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 把 view 画成 JPEG 存到外部存储根目录下的 name.jpg，返回文件路径；失败时返回 ""。
     */
    public static String viewSaveToImage(LinearLayout view, String name) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view never measured and laid out has zero size, and Bitmap.createBitmap throws on zero
        // dimensions, so an empty path is returned instead.
        if (width <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so transparent areas are filled white first.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // A file with the same name is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
