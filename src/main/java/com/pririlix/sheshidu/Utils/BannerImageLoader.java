package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Loads the pages of a banner with Glide, centre-cropped. It is made with the screen's list of
 * banner pages (ColorInfo); a page may be given as its URL or as one of those ColorInfo entries.
 */
public class BannerImageLoader extends ImageLoader {

    private final List<ColorInfo> colorList;

    public BannerImageLoader(List<ColorInfo> colorList) {
        this.colorList = colorList;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path;
        if (path instanceof ColorInfo) {
            source = ((ColorInfo) path).getImgUrl();
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(source)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.icon_default_imag))
                .into(imageView);
    }
}
