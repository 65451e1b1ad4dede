/*
 * Computes where on screen to show a popup beside an anchor view. The popup is right-aligned to
 * the screen edge, placed below the anchor when the space under it is tall enough and above it
 * otherwise.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;

public class PopupWindowUtil {
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth =ScreenUtils.getScreenWidth(anchorView.getContext());
        // Measuring with 0 specs (UNSPECIFIED) lets the content report its natural size before it
        // is shown.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight ;
        }
        return windowPos;
    }
}
