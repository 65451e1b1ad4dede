/*
 * Holds flags about another user: data carries isFans and isFollow as ints, beside status and msg.
 * Absent flags read as 0 because the fields are primitive.
 */
package com.pririlix.sheshidu.bean;

public class OtherdataBean {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int isFans;
        private int isFollow;

        public int getIsFans() {
            return isFans;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
