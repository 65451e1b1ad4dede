/*
 * Image loader for PictureSelector that sends each request through Glide. Plain, GIF, folder-cover
 * and grid loads go straight into the ImageView. The preview loads first fetch a Bitmap and let
 * showBitmap choose between the ordinary ImageView and the SubsamplingScaleImageView for long
 * images. The callback variant shows a loading indicator before the request and hides it on
 * success or failure. createGlideEngine creates one shared instance on first use.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide）。预览时长图交给 SubsamplingScaleImageView 显示。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's defaults, sized to the ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，带加载中回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loading is shown before the request starts. Both onResourceReady and onLoadFailed hide
        // it again.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    // The indicator is hidden before the bitmap is placed in a view.
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the indicator is hidden; both views keep whatever they showed
                // before.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same as the callback variant, without loading events. A failed load leaves both views as
        // they were.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showBitmap(resource, imageView, longImageView);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // A long image needs two things: a long-image view, and a width and height that
        // MediaUtils.isLongImg accepts. With no long-image view, the bitmap always goes to the
        // plain ImageView.
        boolean eqLongImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
        }
        // Only one of the two views is left visible; the long-image view is touched only when it
        // exists.
        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
        if (eqLongImage) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            // Double-tap zoom animates in 100 ms and zooms around the view centre. Quick-scale
            // gestures are also allowed.
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // The starting state is scale 0, centre (0,0) and orientation 0. The view clamps the
            // scale to its minimum, which here is centre-crop.
            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the request to 180×180 and then applies sizeMultiplier(0.5f), so covers
        // decode at about 90×90 pixels before centre-cropping.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 图片列表
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200×200 pixels and are centre-cropped, whatever the ImageView's own
        // size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
