/*
 * Holds a status, a msg and a DataBean whose rows list holds entries, each with a long businessId,
 * a businessName and a businessPhoto string.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class MyBuinessLikeBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long businessId;
            private String businessName;
            private String businessPhoto;

            /**
             * businessId is a long, so ids above 2147483647 keep their value here but would lose
             * high bits if copied into an int.
             */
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
