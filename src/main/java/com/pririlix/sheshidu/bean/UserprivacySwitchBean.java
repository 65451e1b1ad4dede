/*
 * Write-only pair of an id and an int isFollow, set only through the setters.
 */
package com.pririlix.sheshidu.bean;

public class UserprivacySwitchBean {
    private long id;
    private int isFollow;

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
