/*
 * Holds a response with status, msg and a data list of items, each with id, image, title, a
 * dynamicNumber String, an int isConcern flag and concernNumber. Only isConcern and concernNumber
 * have setters, so those two values can change in place on an item.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class HotBean {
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
        private int concernNumber;
        private String dynamicNumber;
        private long id;
        private String image;
        private int isConcern;
        private String title;

        public int getConcernNumber() {
            return concernNumber;
        }

        public void setConcernNumber(int concernNumber) {
            this.concernNumber = concernNumber;
        }

        public String getDynamicNumber() {
            return dynamicNumber;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIsConcern() {
            return isConcern;
        }

        /**
         * The flag and concernNumber are separate, so a caller changing isConcern from 1 to 0 must
         * also lower concernNumber, for example from 12 to 11.
         */
        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        public String getTitle() {
            return title;
        }
    }
}
