/*
 * Stand-in for DPUtil of WindVane (android.taobao.windvane.util), which ships only inside Alibaba SDK
 * AARs; no registry serves it. Converts dp to pixels with the display density.
 */
package android.taobao.windvane.util;

import android.content.res.Resources;

public class DPUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
