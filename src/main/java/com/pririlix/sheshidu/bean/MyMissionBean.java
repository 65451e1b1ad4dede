/*
 * Holds a status, a msg and a DataBean whose rows list holds entries. Each row has a long id, a
 * long orderId, title, appName, classifyNames, commonTime and deliveryTime as strings, a unitPrice
 * string, a reason and an int types.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class MyMissionBean {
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
            private String appName;
            private String classifyNames;
            private String commonTime;
            private String deliveryTime;
            /**
             * id and orderId are separate longs, so a row carries two distinct keys, and code
             * looking a row up must pick the right one.
             */
            private long id;
            private long orderId;
            private String reason;
            private String title;
            /**
             * types is an int here but a long in MyMissDetsilsBean, so copying from that class
             * into this one needs a cast that drops high bits beyond the int range.
             */
            private int types;
            private String unitPrice;

            public String getAppName() {
                return appName;
            }

            public String getClassifyNames() {
                return classifyNames;
            }

            public String getCommonTime() {
                return commonTime;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public long getId() {
                return id;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getReason() {
                return reason;
            }

            public String getTitle() {
                return title;
            }

            public int getTypes() {
                return types;
            }

            public String getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
