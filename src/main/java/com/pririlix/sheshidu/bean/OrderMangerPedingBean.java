/*
 * Holds the list form of refund-request data: a status plus rows. Each row has a numeric id and
 * carries the refund amount, time, reason and group name as text.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OrderMangerPedingBean {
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
            private String applyRefundAmount;
            private String applyRefundTime;
            private String groupName;
            /**
             * id is the only numeric key in a row and defaults to 0 when absent, so an id of 0
             * cannot be told apart from a missing id.
             */
            private long id;
            private String refundReason;

            public String getApplyRefundAmount() {
                return applyRefundAmount;
            }

            public String getApplyRefundTime() {
                return applyRefundTime;
            }

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public String getRefundReason() {
                return refundReason;
            }
        }
    }
}
