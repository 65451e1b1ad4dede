/*
 * Holds a response whose data wraps a rows list of stores, each with a long id, a name and a
 * photo, with status beside data at the top level. No setters exist, so the private fields are
 * filled only through reflection, and unfilled lists read as null.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GoodStoreListBean {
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
            private long businessId;
            private String businessName;
            private String businessPhoto;

            public long getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessPhoto() {
                return businessPhoto;
            }
        }
    }
}
