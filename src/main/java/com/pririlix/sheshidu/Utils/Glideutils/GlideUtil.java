/*
 * Loads a URL into an ImageView, applying the given transformation first and then rounding the
 * corners by radius pixels. Glide uses the ImageView's own context.
 */
package com.pririlix.sheshidu.Utils.Glideutils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 圆角图片（聊天图片、视频封面）：先做 transformation（如 FitCenter），再切 radius 像素的圆角。
 */
public class GlideUtil {

    public static void loadRoundPicture(String url, ImageView imageView, int radius, BitmapTransformation transformation) {
        Glide.with(imageView.getContext())
                .load(url)
                .transform(transformation, new RoundedCorners(radius))
                .into(imageView);
    }
}
