/*
 * Holds four int counters (evaluate, pay, refund, toUse) inside data, next to an int status.
 * Because the fields are primitive, a counter missing from the source reads as 0 rather than null.
 */
package com.pririlix.sheshidu.bean;

public class OrderQuantityBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int evaluate;
        private int pay;
        private int refund;
        private int toUse;

        public int getEvaluate() {
            return evaluate;
        }

        public int getPay() {
            return pay;
        }

        public int getRefund() {
            return refund;
        }

        public int getToUse() {
            return toUse;
        }
    }
}
