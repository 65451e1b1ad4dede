/*
 * Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker). No registry serves the library.
 * start() opens the system's document chooser for any file; the chosen file's Uri comes back to the
 * activity's onActivityResult under the request code (as Intent data). The directory filter and hidden
 * files options have no counterpart there and are only kept.
 */
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

public class MaterialFilePicker {

    private Activity activity;
    private int requestCode;
    private boolean filterDirectories;
    private boolean showHidden;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean directoriesFilter) {
        this.filterDirectories = directoriesFilter;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        this.showHidden = show;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new RuntimeException("You must pass activity by calling withActivity method");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
