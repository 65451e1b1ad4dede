package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide.with ties each load to the lifecycle of that context. Glide throws if the context is an
 * already destroyed Activity.
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // A RequestOptions made with new is mutable, so these calls change options in place even
        // though the returned value is dropped. dontAnimate shows GIFs as a still frame; the
        // crossfade still applies.
        options.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().withCrossFade())
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().withCrossFade())
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int r) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        // CenterCrop runs first so the corners are rounded on the cropped bitmap. r is in pixels.
        options = options.transforms(new CenterCrop(),new RoundedCorners(r));
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().withCrossFade())
                .into(imageView);
    }

    public static void loadSizeImage(Context context, String url, ImageView imageView, int w, int h) {
        RequestOptions options = new RequestOptions();
        // override decodes at w x h whatever the view size is. RESOURCE caches only the decoded
        // result, not the source.
        options.priority(Priority.HIGH).override(w, h).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().withCrossFade())
                .into(imageView);
    }

    public static void loadFileImage(Context context, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * Default options: GIFs animate and no crop or transition is applied.
     */
    public static void loadGifImage(Context context, String path, ImageView imageView){
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
