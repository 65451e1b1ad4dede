/*
 * Stand-in for RefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api).
 * No registry serves the 1.x library (the served 2.x kernel uses the package com.scwang.smart.refresh),
 * so this small replacement keeps the layout interface that the listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {

    @NonNull
    ViewGroup getLayout();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();

    boolean autoLoadMore();
}
