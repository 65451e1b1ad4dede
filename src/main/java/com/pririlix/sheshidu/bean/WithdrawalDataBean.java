/*
 * Read-only paged response: status and message wrap a DataBean whose rows each hold an id, amount
 * and createTime as text, and an int transStatus; unlike the details list bean there is no
 * realTransTime.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class WithdrawalDataBean {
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
         * Can be null as well as empty.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String amount;
            private String createTime;
            private long id;
            private int transStatus;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public int getTransStatus() {
                return transStatus;
            }
        }
    }
}
