/*
 * Banner page holder. createView makes one centre-cropped ImageView and keeps it in the field.
 * UpdateUI loads the page's URL into that view and shows the default image if loading fails.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;

/**
 * One page of a ConvenientBanner: an image, centre-cropped, loaded from the page's URL with Glide.
 */
public class LocalImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Uses the view from createView, so createView must run on this holder first. Each holder
        // owns exactly one view.
        Glide.with(context)
                .load(data)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.icon_default_imag))
                .into(imageView);
    }
}
