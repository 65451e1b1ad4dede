/*
 * Response whose data is a list of name and long id pairs; getData returns null if no list was
 * set.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GameNameBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String names;
        private long id;

        public String getNames() {
            return names;
        }

        public long getId() {
            return id;
        }
    }
}
