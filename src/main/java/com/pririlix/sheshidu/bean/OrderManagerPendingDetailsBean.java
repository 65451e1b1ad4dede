/*
 * Wraps one refund-request detail: status, msg, and a DataBean with refund amount, times, reason
 * and order identifiers, all exposed read-only through getters.
 */
package com.pririlix.sheshidu.bean;

public class OrderManagerPendingDetailsBean {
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
        /**
         * All eight values here are Strings, including the amount and the time fields, so this
         * class performs no numeric or date validation. A value absent from the source stays null.
         */
        private String applyRefundAmount;
        private String applyRefundTime;
        private String groupName;
        private String nickName;
        private String orderCreateTime;
        private String outTradeNo;
        private String refundReason;
        /**
         * refundTimeOut is returned exactly as stored, and any comparison with the current time
         * happens outside this class.
         */
        private String refundTimeOut;

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public String getApplyRefundTime() {
            return applyRefundTime;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundTimeOut() {
            return refundTimeOut;
        }
    }
}
