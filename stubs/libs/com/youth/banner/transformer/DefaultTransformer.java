/*
 * Stand-in for DefaultTransformer of banner 1.4.x (com.youth.banner.transformer).
 * No registry serves the 1.4.x library. The plain slide: pages keep their place in the pager.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        view.setTranslationX(0);
        view.setAlpha(1f);
    }
}
