package com.pririlix.sheshidu.bean;

import java.util.List;

/**
 * Holds a status, a msg and a plain list of DataBean entries rather than a wrapper with rows. Each
 * entry holds an account, a realName and an int payType.
 */
public class MyCollectionTypeBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String account;
        private int payType;
        private String realName;

        public String getAccount() {
            return account;
        }

        /**
         * Reads 0 when payType was never set, so an unset value and a real 0 look the same.
         */
        public int getPayType() {
            return payType;
        }

        public String getRealName() {
            return realName;
        }
    }
}
