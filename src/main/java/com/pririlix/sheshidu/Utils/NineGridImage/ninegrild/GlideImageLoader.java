package com.pririlix.sheshidu.Utils.NineGridImage.ninegrild;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;

/**
 * Loads the nine-grid pictures with Glide, centre-cropped, with the default picture while loading
 * and on failure.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_imag)
                        .error(R.mipmap.icon_default_imag))
                .into(imageView);
    }
}
