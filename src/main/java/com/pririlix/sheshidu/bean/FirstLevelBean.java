/*
 * A comment with user name, avatar, an int like flag and count, and its list of SecondLevelBean
 * replies; every field is read-only from outside.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class FirstLevelBean {
    private String content;
    private String headImg;
    private int isLike;
    private int likeCount;
    /**
     * Null unless set, so code listing the replies must check it before iterating.
     */
    private List<SecondLevelBean> secondLevelBeans;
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

    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A reply under the comment; VerticalCommentLayout shows it as "userName: content".
     */
    public static class SecondLevelBean {
        private String content;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }
    }
}
