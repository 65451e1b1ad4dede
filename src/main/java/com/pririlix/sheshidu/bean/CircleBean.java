/*
 * Holds content, contents, an image url list and a nickName. There is no constructor or setter, so
 * all four stay null unless assigned reflectively.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class CircleBean {
    private String content;
    private String contents;
    private List<String> imageurl;
    private String nickName;

    public String getContent() {
        return content;
    }

    public String getContents() {
        return contents;
    }

    public List<String> getImageurl() {
        return imageurl;
    }

    public String getNickName() {
        return nickName;
    }
}
