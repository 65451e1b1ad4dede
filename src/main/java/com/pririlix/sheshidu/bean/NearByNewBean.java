/*
 * Holds a status and a DataBean whose rows list holds entries typed as this file's RowsBean.
 * RowsBean declares no members of its own, so every field and method it has comes from
 * HomeFollowBeans.DataBean.RowsBean.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class NearByNewBean {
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

        /** A row has the same fields as a followed-feed row. */
        public static class RowsBean extends HomeFollowBeans.DataBean.RowsBean {
        }
    }
}
