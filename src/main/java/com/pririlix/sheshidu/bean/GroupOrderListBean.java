/*
 * Holds a response with status, msg and data, where data wraps a rows list of orders. Each order
 * has a buyer nickname, a creation time, an int order status, a trade number and a total amount.
 * Only getters exist, so fields are set through reflection.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GroupOrderListBean {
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
            private String nickName;
            private String orderCreateTime;
            private int orderStatus;
            private String outTradeNo;
            /**
             * totalAmount and orderCreateTime stay Strings, so sums or ordering need parsing
             * first; comparing them as text would put "10" before "9".
             */
            private String totalAmount;

            public String getNickName() {
                return nickName;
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
