/*
 * Exposes a status and a DataBean holding a long id and an int msgSet, read-only; msgSet is 0 when
 * not filled.
 */
package com.pririlix.sheshidu.bean;

public class SearchPrivateSetBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private long id;
        private int msgSet;

        public long getId() {
            return id;
        }

        public int getMsgSet() {
            return msgSet;
        }
    }
}
