/*
 * Exposes a status, a message and a list of DataBean entries, each with a title, content and
 * createTime, all text.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class SystemBean {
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
        private String title;
        private String content;
        /**
         * createTime is text and never parsed here, so ordering by it compares strings.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
