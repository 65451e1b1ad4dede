/*
 * Holds a response with status and a data list of entries, each holding one industry String, with
 * getters only and no setters.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class IndustrBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String industry;

        public String getIndustry() {
            return industry;
        }
    }
}
