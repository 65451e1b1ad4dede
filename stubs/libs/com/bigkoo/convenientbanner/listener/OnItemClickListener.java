/*
 * Stand-in for OnItemClickListener of ConvenientBanner 2.0.x (com.bigkoo.convenientbanner.listener).
 * No registry serves the library. Receives the index of the clicked page in the data list.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
