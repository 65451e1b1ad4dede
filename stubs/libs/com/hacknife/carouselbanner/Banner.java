/*
 * Stand-in for Banner of carouselbanner (com.hacknife.carouselbanner).
 * No registry serves the library. The app only registers the image factory that the library's
 * carousel views load their images with; no carousel view is used by the app.
 */
package com.hacknife.carouselbanner;

import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class Banner {

    private static CarouselImageFactory factory;

    public static void init(CarouselImageFactory imageFactory) {
        factory = imageFactory;
    }
}
