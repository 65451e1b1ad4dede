/*
 * Nests RowsBean inside DataBean inside RechargeBean; only RowsBean has fields, a goods name, an
 * amount and a pay time, all text and read-only.
 */
package com.pririlix.sheshidu.bean;

public class RechargeBean {

    public static class DataBean {

        public static class RowsBean {
            private String goodsName;
            private String orderAmount;
            private String orderPayTime;

            public String getGoodsName() {
                return goodsName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getOrderPayTime() {
                return orderPayTime;
            }
        }
    }
}
