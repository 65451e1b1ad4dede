/*
 * Stand-in for OnRefreshListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener).
 * No registry serves the 1.x library. Called when a refresh starts (pull-down or autoRefresh).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
