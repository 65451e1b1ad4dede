/*
 * Exposes rows nested under data, each holding one url string; there is no status field.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        /**
         * Returns the list itself, null when never filled.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
