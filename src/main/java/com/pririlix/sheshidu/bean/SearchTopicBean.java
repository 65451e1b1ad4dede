/*
 * Exposes a status, a message and a list of DataBean entries, each wrapping a single topic string.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class SearchTopicBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    /**
     * Returns null when the list was never filled.
     */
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
        private String topic;

        public String getTopic() {
            return topic;
        }
    }
}
