/*
 * Builds Glide request options that centre-crop an image and round its corners by a radius given
 * in dp.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * 居中裁剪并切 dp 圆角的 Glide 选项
     */
    public static RequestOptions getRoundRe(Context context, int dp) {
        // Converts dp to pixels, rounding to nearest. Example: 10 dp at density 2.75 gives
        // (int)(27.5 + 0.5) = 28.
        int radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
