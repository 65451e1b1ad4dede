/*
 * Holds a status, a msg and a plain list of DataBean entries. Each entry has long classifyId and
 * id values, classifyNames, an icon, an orderPrice string, an int orderUnit and an int orderOff.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class MySkillBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private long classifyId;
        private String classifyNames;
        private String icon;
        private long id;
        private int orderOff;
        private String orderPrice;
        private int orderUnit;

        public long getClassifyId() {
            return classifyId;
        }

        public String getClassifyNames() {
            return classifyNames;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public int getOrderOff() {
            return orderOff;
        }

        /**
         * orderOff is the only field with a setter, so it is the one value callers can change on
         * an existing entry; every other field stays as built.
         */
        public void setOrderOff(int orderOff) {
            this.orderOff = orderOff;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getOrderUnit() {
            return orderUnit;
        }
    }
}
