/*
 * Describes one thumbnail entry. Because the interface extends Parcelable, every implementer must
 * also supply the Parcelable methods.
 */
package com.pririlix.sheshidu.bean;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {


    Rect getBounds();//Rect ：图片容器的坐标，指定图片的渲染位置

    String getUrl();//图片地址

    String getVideoUrl();//视频地址，如果无视频显示位null
}
