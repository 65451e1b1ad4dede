/*
 * Gives PictureSelector a local file path for a network image by having Glide download it, reusing
 * Glide's disk cache when the image is there. createCacheEngine hands out one shared instance.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * PictureSelector 预览网络图片时取本地缓存文件：经 Glide 下载（已缓存则直接取缓存）。
 * PictureSelector 在子线程调用 onCachePath；取不到时返回 ""。
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // submit().get() blocks the calling thread until the download ends. Any exception,
            // including interruption, yields an empty path.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file != null ? file.getAbsolutePath() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
