package com.pririlix.sheshidu.Utils.tablelayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Follows the page swipe in the tab bar: the title of the page in view grows to 1.2 times its size
 * and the others shrink back to normal, in step with the swipe.
 */
public class MyPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.2f;

    private final TabLayout tabLayout;

    public MyPageTransformer(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (page.getWidth() == 0) {
            return;
        }
        // Pages sit side by side, one page width apart, so the left edge tells the page index.
        int index = Math.round((float) page.getLeft() / page.getWidth());
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        float fraction = 1f - Math.min(1f, Math.abs(position));
        float scale = 1f + (MAX_SCALE - 1f) * fraction;
        tab.getView().getTextView().setScaleX(scale);
        tab.getView().getTextView().setScaleY(scale);
    }
}
