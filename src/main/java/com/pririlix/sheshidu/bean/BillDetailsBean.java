/*
 * Response shape for a bill listing: status, msg and a data object holding expend and income
 * totals as strings plus a list of detail entries. Each entry has an amount string, a creation
 * time string and an incomeType int. No arithmetic happens here; expend and income are stored as
 * given, not summed from the list.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class BillDetailsBean {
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
        private List<BusinessIncomeDetailListBean> businessIncomeDetailList;
        private String expend;
        private String income;

        public List<BusinessIncomeDetailListBean> getBusinessIncomeDetailList() {
            return businessIncomeDetailList;
        }

        public String getExpend() {
            return expend;
        }

        public String getIncome() {
            return income;
        }

        public static class BusinessIncomeDetailListBean {
            private String amount;
            private String createTime;
            private int incomeType;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIncomeType() {
                return incomeType;
            }
        }
    }
}
