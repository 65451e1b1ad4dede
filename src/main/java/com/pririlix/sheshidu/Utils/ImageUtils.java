/*
 * Loads a URL into an ImageView centre-cropped. Corners are rounded only when radius is positive.
 * The placeholder resource shows while loading and on error.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageUtils {

    /**
     * 加载圆角图片：radius 为圆角像素，0 时只居中裁剪（圆形控件自己切圆）；加载中和失败时显示 placeholder。
     */
    public static void loadRoundImage(Context context, int radius, String url, int placeholder, ImageView imageView) {
        // Glide's RoundedCorners rejects a radius of 0 or less, so those values take the plain
        // centre-crop branch.
        if (radius > 0) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                    .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                    .centerCrop().into(imageView);
        }
    }
}
