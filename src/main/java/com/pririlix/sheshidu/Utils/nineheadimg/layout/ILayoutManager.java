package com.pririlix.sheshidu.Utils.nineheadimg.layout;

import android.graphics.Rect;

/**
 * Places the member pictures of a group avatar: the square of each of count pictures inside an
 * avatar of size px with gap px between them.
 */
public interface ILayoutManager {
    Rect[] layout(int size, int gap, int count);
}
