/*
 * Exposes a status, a message and a list of DataBean entries, each with an id, a dcoinAmount, a
 * giveAmount and a price.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class SelectDuBiBean {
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
        /**
         * dcoinAmount and price are text while giveAmount is an int, so parse before adding them.
         */
        private String dcoinAmount;
        private int giveAmount;
        private long id;
        private String price;

        public String getDcoinAmount() {
            return dcoinAmount;
        }

        public int getGiveAmount() {
            return giveAmount;
        }

        public long getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
