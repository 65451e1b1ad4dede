/*
 * Stand-in for OnBannerListener of banner 1.4.x (com.youth.banner.listener).
 * No registry serves the 1.4.x library. Receives the index of the clicked image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
