/*
 * Read-only response whose DataBean holds an int code plus remarks, a url and a version string.
 * Nothing here compares versions, so the version stays text, and code reads 0 when unset.
 */
package com.pririlix.sheshidu.bean;

public class VersionBean {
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
        private int code;
        private String remarks;
        private String url;
        private String version;

        public int getCode() {
            return code;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
