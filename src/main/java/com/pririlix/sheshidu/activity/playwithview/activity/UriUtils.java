/*
 * getFileAbsolutePath returns null for a null Uri, queries the DATA column for a content Uri, and
 * returns the Uri's path part for any other scheme.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns the Uri of a recorded or picked file into the file's absolute path. */
public class UriUtils {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // The result is null when the provider gives no cursor or no row, or the query
                // throws. The try-with-resources closes the cursor in each case.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return uri.getPath();
    }
}
