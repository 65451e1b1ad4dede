/*
 * Stand-in for Transformer of banner 1.4.x (com.youth.banner).
 * No registry serves the 1.4.x library. The page transformer classes the app passes to setBannerAnimation.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
