/*
 * Models a response made of an int status and a data wrapper that holds a list of order rows.
 * Every field is private, with a getter and no setter or constructor. Values therefore arrive only
 * from something that writes private fields directly, such as a reflective JSON mapper. A field
 * absent from the source reads back as null or 0.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OrderByStatusBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * May be null when nothing filled it, so callers iterating getRows() need to check it
         * first.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * amount, numbers and orderCreateTime are kept as text, so any arithmetic or date
             * handling needs the caller to parse them first.
             */
            private String amount;
            private long businessId;
            private String businessName;
            private long groupId;
            private String groupName;
            private String numbers;
            private String orderCreateTime;
            private int orderStatus;
            private String outTradeNo;
            private String setmealUrls;
            private int types;

            public String getAmount() {
                return amount;
            }

            public long getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getNumbers() {
                return numbers;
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

            public String getSetmealUrls() {
                return setmealUrls;
            }

            public int getTypes() {
                return types;
            }
        }
    }
}
