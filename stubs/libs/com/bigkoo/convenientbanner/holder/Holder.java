/*
 * Stand-in for Holder of ConvenientBanner 2.0.x (com.bigkoo.convenientbanner.holder).
 * No registry serves the library. A holder makes the view of one page and fills it with its data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
