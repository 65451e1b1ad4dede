/*
 * Stand-in for BannerConfig of banner 1.4.x (com.youth.banner).
 * No registry serves the 1.4.x library (the served 2.x has another API). The constants the app uses.
 */
package com.youth.banner;

public class BannerConfig {
    /** indicator style */
    public static final int CIRCLE_INDICATOR = 1;
    /** indicator gravity */
    public static final int CENTER = 6;
}
