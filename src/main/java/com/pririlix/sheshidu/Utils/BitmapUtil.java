/*
 * Shrinks a photo before upload: it reads only the image size, picks a power-of-two sample factor,
 * decodes at that reduced size, and re-encodes as JPEG at falling quality until the bytes fit. The
 * bytes are then written to a new temporary file, whose path replaces the original. A failed
 * decode or write hands back the input path instead.
 */
package com.pririlix.sheshidu.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边缩到 1280 像素以内，JPEG 质量逐步降低直到不超过 500KB，写到临时文件。
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * @return 压缩后文件的路径；原图读不出或写文件失败时返回原路径
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubling halves each side. For example, 4000×3000 gives 2 (long side 2000, still over
        // 1280) and then 4 (1000), so a larger source ends with a long side between 641 and 1280.
        // An unreadable file reports -1 sizes and leaves the factor at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 90, 80 … 10, so there are at most nine encodings. At 10 the result
        // is kept even if it is still over 500KB.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The pixels are no longer needed once the JPEG bytes are held in memory.
        bitmap.recycle();
        try {
            // A new file is made on every call, and nothing here deletes it.
            File outFile = File.createTempFile("compress_", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                baos.writeTo(fos);
            }
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        }
    }
}
