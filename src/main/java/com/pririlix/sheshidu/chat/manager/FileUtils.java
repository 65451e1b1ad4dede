package com.pririlix.sheshidu.chat.manager;

import android.content.Context;

import java.io.File;

/**
 * Where voice recordings are kept: the app's own "record" folder (on external storage when there
 * is one, else internal), made on first use.
 */
public class FileUtils {

    public static File getAppRecordDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
