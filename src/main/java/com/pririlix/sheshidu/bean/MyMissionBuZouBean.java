/*
 * Serializable holder for one mission step: a text value and an image URL string.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

public class MyMissionBuZouBean implements Serializable {
    private String Context;
    private String ImgUrl;

    public String getContext() {
        return Context;
    }

    /**
     * The fields start with capital letters, so the lowercase parameter names do not shadow them,
     * and the assignments work without using this.
     */
    public void setContext(String context) {
        Context = context;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
