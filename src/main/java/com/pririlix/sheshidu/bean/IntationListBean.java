/*
 * Holds a response with status, msg and data wrapping a rows list, each row an avatar URL, a
 * creation time and a phone, all Strings. Fields are private with getters only, so values come
 * through reflection, and createTime needs parsing before any date comparison.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class IntationListBean {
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
            private String avatarUrl;
            private String createTime;
            private String phone;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
