/*
 * Read-only response for a single withdrawal: status and message wrap one DataBean rather than a
 * list. The DataBean holds alipayAccount, amount, serviceAmount, createTime, outBizNo and remark
 * as strings, plus an int transStatus.
 */
package com.pririlix.sheshidu.bean;

public class WithdrawDetailBean {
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
        private String alipayAccount;
        private String amount;
        private String createTime;
        private String outBizNo;
        private String remark;
        /**
         * serviceAmount is text like amount, so any sum or difference of the two must be parsed
         * first.
         */
        private String serviceAmount;
        private int transStatus;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOutBizNo() {
            return outBizNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public int getTransStatus() {
            return transStatus;
        }
    }
}
