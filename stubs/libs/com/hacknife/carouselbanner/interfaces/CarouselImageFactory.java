/*
 * Stand-in for CarouselImageFactory of carouselbanner (com.hacknife.carouselbanner.interfaces).
 * No registry serves the library. Loads one banner image into its ImageView.
 */
package com.hacknife.carouselbanner.interfaces;

import android.widget.ImageView;

public interface CarouselImageFactory {
    void onLoadFactory(String url, ImageView view);
}
