/*
 * Supplies the carousel banner with an image loader that has Glide fetch each URL into the given
 * ImageView.
 */
package com.pririlix.sheshidu.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class ImageFactory implements CarouselImageFactory {
    @Override
    public void onLoadFactory(String url, ImageView mImageView) {
        Glide.with(mImageView).load(url).into(mImageView);
    }
}
