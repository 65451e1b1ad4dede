/*
 * Holds one carousel page's image URL through plain accessors.
 */
package com.pririlix.sheshidu.Utils;

/**
 * 轮播图的一页（图片地址）。
 */
public class ColorInfo {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
