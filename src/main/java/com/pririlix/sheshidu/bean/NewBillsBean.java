/*
 * Holds a status, a msg and a DataBean whose rows list holds entries, each with a billDescribe
 * string, a createTime string and an int dcoin.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class NewBillsBean {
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
            private String billDescribe;
            private String createTime;
            private int dcoin;

            public String getBillDescribe() {
                return billDescribe;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * dcoin is an int, so it holds whole values from -2147483648 to 2147483647 and reads 0
             * when unset.
             */
            public int getDcoin() {
                return dcoin;
            }
        }
    }
}
