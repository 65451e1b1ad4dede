package com.pririlix.sheshidu.Utils.weibo;

import android.graphics.Bitmap;

public class SharesBean {
    private String title;
    private String url;
    private int type;

    public SharesBean(int type) {
        this.type = type;
    }

    public void setPicture(Bitmap picture) {
    }

    public void setSummary(String summary) {
    }

    public void setThumb(String thumb) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }
}
