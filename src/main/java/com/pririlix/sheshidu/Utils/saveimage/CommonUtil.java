/*
 * Writes a bitmap as a full-quality JPEG with a time-stamped name into the shared Pictures folder,
 * falling back to the app's own Pictures folder when the shared one cannot be created. On success
 * it records the file's path, asks the media scanner to index the file and shows a toast. On a
 * write failure it shows a failure toast and returns before recording anything.
 */
package com.pririlix.sheshidu.Utils.saveimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存海报到相册。
 */
public class CommonUtil {

    /**
     * 存成外部存储 Pictures 目录下的 JPEG，通知相册扫描，并把路径记在 SpUtils "filePath"
     * （随后的 QQ 图片分享读取它）。
     */
    public static void saveBitmap1file(Bitmap bitmap, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(context, "保存失败");
            return;
        }
        SpUtils.putString(context, "filePath", file.getAbsolutePath());
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showShort(context, "保存成功");
    }
}
