/*
 * Response with status and a list of gifts, each with an int id, image, name, polls and an int
 * price. price is an int while polls is a string, so only price supports arithmetic without
 * parsing, and both read as their default, 0 or null, when absent.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GiftBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;
        private String img;
        private String name;
        private String polls;
        private int price;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPolls() {
            return polls;
        }

        public int getPrice() {
            return price;
        }
    }
}
