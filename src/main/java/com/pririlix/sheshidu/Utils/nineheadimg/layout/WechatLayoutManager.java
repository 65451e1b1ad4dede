package com.pririlix.sheshidu.Utils.nineheadimg.layout;

import android.graphics.Rect;

/**
 * Group avatar in the usual chat style: up to nine pictures in a grid of 2 columns (up to four
 * pictures) or 3 columns. Rows are centred vertically and a short first row is centred
 * horizontally: three pictures show one above two.
 */
public class WechatLayoutManager implements ILayoutManager {

    private static final int MAX = 9;

    @Override
    public Rect[] layout(int size, int gap, int count) {
        count = Math.min(count, MAX);
        if (count <= 0) {
            return new Rect[0];
        }
        if (count == 1) {
            return new Rect[]{new Rect(gap, gap, size - gap, size - gap)};
        }
        int columns = count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        Rect[] rects = new Rect[count];
        for (int i = 0; i < count; i++) {
            int row;
            int column;
            int rowCount;
            if (i < firstRow) {
                row = 0;
                column = i;
                rowCount = firstRow;
            } else {
                row = 1 + (i - firstRow) / columns;
                column = (i - firstRow) % columns;
                rowCount = columns;
            }
            int rowWidth = rowCount * cell + (rowCount - 1) * gap;
            int left = (size - rowWidth) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            rects[i] = new Rect(left, y, left + cell, y + cell);
        }
        return rects;
    }
}
