/*
 * Response shape whose data is a plain list of entries, each an id with a classifyName, beside a
 * status code and no msg.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class BusinessType {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String classifyName;
        private long id;

        public String getClassifyName() {
            return classifyName;
        }

        public long getId() {
            return id;
        }
    }
}
