/*
 * Wraps a list of DataBean entries, each pairing a jobprovince string with a job_list of strings.
 * getData returns null if the list was never set.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class MissBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> job_list;
        private String jobprovince;

        public List<String> getJob_list() {
            return job_list;
        }

        public String getJobprovince() {
            return jobprovince;
        }
    }
}
