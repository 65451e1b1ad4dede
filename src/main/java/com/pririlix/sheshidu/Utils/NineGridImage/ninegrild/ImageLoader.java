package com.pririlix.sheshidu.Utils.NineGridImage.ninegrild;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one picture of a NineGridView into its cell.
 */
public interface ImageLoader {
    void displayNineGridImage(Context context, String url, ImageView imageView);
}
