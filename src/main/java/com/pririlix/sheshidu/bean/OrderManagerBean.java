/*
 * Uses the same envelope as the other list responses here: a status plus a data object holding
 * rows. Each row carries order text fields and an int orderStatus, and this code only reads fields
 * through getters and never sets them.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OrderManagerBean {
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
            private String amount;
            private String groupName;
            private String orderCreateTime;
            private int orderStatus;
            private String outTradeNo;
            /**
             * totalAmount is a String like amount, so summing or comparing values requires
             * parsing, and a null value must be handled by the caller.
             */
            private String totalAmount;

            public String getAmount() {
                return amount;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
