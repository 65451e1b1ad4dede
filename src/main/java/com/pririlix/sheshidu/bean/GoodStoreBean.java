/*
 * Holds a response with an int status and a list of store entries. Each entry carries an id, name,
 * photo, group number and two collect fields. Fields are private and have only getters, so they
 * get values only through reflection, and the list stays null until filled.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GoodStoreBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String businessCollect;
        private long businessId;
        private String businessName;
        private String businessPhoto;
        private String groupNumber;
        /**
         * isCollect is an int, while businessCollect above it is a String; the two are stored
         * separately and neither is computed from the other.
         */
        private int isCollect;

        public String getBusinessCollect() {
            return businessCollect;
        }

        public long getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhoto() {
            return businessPhoto;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
