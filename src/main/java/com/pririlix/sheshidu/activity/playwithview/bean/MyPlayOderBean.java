/*
 * Holds an order reply: status and msg beside data, whose rows list feeds MyPlayOrderAdapter one
 * RowsBean per order item.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.util.List;

public class MyPlayOderBean {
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
            /**
             * Can hold several comma-separated URLs, of which MyPlayOrderAdapter shows only the
             * first.
             */
            private String avatarUrl;
            private String nickName;
            private String classifyName;
            /**
             * Kept as text and shown unchanged with 币 appended, not parsed as a number.
             */
            private String totalPrice;
            private String statusName;
            private String createTime;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
