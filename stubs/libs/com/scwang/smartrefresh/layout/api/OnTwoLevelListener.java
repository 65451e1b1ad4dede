/*
 * Stand-in for OnTwoLevelListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api).
 * No registry serves the 1.x library. A two-level header asks it whether its second floor may open.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface OnTwoLevelListener {
    /** @return true to let the second floor open */
    boolean onTwoLevel(@NonNull RefreshLayout refreshLayout);
}
