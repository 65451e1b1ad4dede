/*
 * Integer codes marking an image source as a local path or a drawable resource.
 */
package com.pririlix.sheshidu.bigimage;

public class ImageUrlType {
    public static final int LOCAL = 0;//本地地址
    public static final int DRAWABLE = 1;//drawable 资源
}
