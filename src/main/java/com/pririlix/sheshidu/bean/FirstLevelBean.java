package com.pririlix.sheshidu.bean;

import java.util.List;

public class FirstLevelBean {
    private String content;
    private String headImg;
    private int isLike;
    private int likeCount;
    private List<String> secondLevelBeans;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<String> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public String getUserName() {
        return userName;
    }
}
