/*
 * Stand-in for ImageLoaderInterface of banner 1.4.x (com.youth.banner.loader).
 * No registry serves the 1.4.x library. Makes the view of one page and loads the image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
