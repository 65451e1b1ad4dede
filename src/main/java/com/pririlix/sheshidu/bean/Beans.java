/*
 * Response shape with status, msg and a data object holding a rows list and a total count. total
 * is stored apart from rows, and nothing here ties it to the list's size.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class Beans {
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
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /** A row has the same fields as a followed-feed row. */
        public static class RowsBean extends HomeFollowBeans.DataBean.RowsBean {
        }
    }
}
