/*
 * Holds a response with status and a data list whose entries each carry a single String value,
 * read through getters only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class HotTopicBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
