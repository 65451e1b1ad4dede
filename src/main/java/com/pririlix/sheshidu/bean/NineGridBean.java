/*
 * Wraps one url string, set in the constructor and read through getUrl.
 */
package com.pririlix.sheshidu.bean;

public class NineGridBean {
    private String url;

    public NineGridBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
