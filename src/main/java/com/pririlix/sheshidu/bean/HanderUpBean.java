/*
 * Holds one avatar URL that can be set but has no getter.
 */
package com.pririlix.sheshidu.bean;

public class HanderUpBean {
    private String avatarUrl;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
