/*
 * List response with status and data rows, each row holding ids, names, an icon and avatar along
 * with amount, price, unit, trade number, service time and a status value; every field is read
 * through getters only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class FragOrdeRreceiAllBean {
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
            /**
             * amount and orderPrice are strings while orderUnit is an int, so any arithmetic on
             * them needs parsing and a null check first.
             */
            private String amount;
            private String avatarUrl;
            /**
             * classifyId, manitoId and userId are long, and manitoTwoLevelStatus is an int that
             * reads 0 when absent.
             */
            private long classifyId;
            private String classifyNames;
            private String icon;
            private long manitoId;
            private int manitoTwoLevelStatus;
            private String nickName;
            private String orderPrice;
            private int orderUnit;
            /**
             * outTradeNo is kept as a string, so leading zeros and long digit runs survive
             * unchanged.
             */
            private String outTradeNo;
            private String serviceTime;
            private long userId;

            public String getAmount() {
                return amount;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getClassifyId() {
                return classifyId;
            }

            public String getClassifyNames() {
                return classifyNames;
            }

            public String getIcon() {
                return icon;
            }

            public long getManitoId() {
                return manitoId;
            }

            public int getManitoTwoLevelStatus() {
                return manitoTwoLevelStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public int getOrderUnit() {
                return orderUnit;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
