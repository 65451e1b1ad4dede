/*
 * Exposes a status, a message and a page of rows with a total, each row holding an avatar,
 * nickname and phone as text, read-only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class StaffListBean {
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
        /**
         * total is a separate int and not derived from rows, so it may exceed the number of rows
         * returned.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String avatarUrl;
            private String nickName;
            private String phone;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
