/*
 * Wraps a list of DataBean entries, each holding four strings: an id, a number, a money value and
 * a new number. The outer class implements Serializable, and the list is null until setData is
 * called.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;
import java.util.List;

public class DuBiBean implements Serializable {


    /**
     * The setter stores the caller's list reference directly, so later changes the caller makes to
     * that list show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so instances can be created without an outer DuBiBean.
     */
    public static class DataBean {
        private String dubiId;
        private String dubinumber;
        private String dubimoney;
        private String newdubinumber;

        /**
         * The first argument, named id, is stored in dubiId. The number and money amounts stay
         * strings, so no arithmetic or formatting happens here.
         */
        public DataBean(String id, String dubinumber, String dubimoney,String newdubinumber) {
            this.dubiId = id;
            this.dubinumber = dubinumber;
            this.dubimoney = dubimoney;
            this.newdubinumber=newdubinumber;
        }

        public String getDubiId() {
            return dubiId;
        }

        public void setDubiId(String dubiId) {
            this.dubiId = dubiId;
        }

        public String getNewdubinumber() {
            return newdubinumber;
        }

        public void setNewdubinumber(String newdubinumber) {
            this.newdubinumber = newdubinumber;
        }

        public String getDubinumber() {
            return dubinumber;
        }

        public void setDubinumber(String dubinumber) {
            this.dubinumber = dubinumber;
        }

        public String getDubimoney() {
            return dubimoney;
        }

        public void setDubimoney(String dubimoney) {
            this.dubimoney = dubimoney;
        }
    }

}
