/*
 * Response shape with a status and a data object holding a rows list, without a msg field. Each
 * row holds a long dynamicId plus title, introduce, oss and violation strings. Nothing here checks
 * violation or filters rows; every row from the payload is returned as is.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class BrowsingHistoryBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long dynamicId;
            private String introduce;
            private String oss;
            private String title;
            private String violation;

            public long getDynamicId() {
                return dynamicId;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getOss() {
                return oss;
            }

            public String getTitle() {
                return title;
            }

            public String getViolation() {
                return violation;
            }
        }
    }
}
