package com.pririlix.sheshidu.Utils.nineheadimg.listener;

/**
 * Told which member picture of a combined group avatar was tapped (its index in the URLs).
 */
public interface OnSubItemClickListener {
    void onSubItemClick(int index);
}
