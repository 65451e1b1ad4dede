/*
 * Holds a nested DataBean describing one item with id, image, title, an int isConcern flag and
 * concernNumber; the outer class has no members. The flag and the count each have their own setter
 * and are independent, so changing isConcern from 0 to 1 needs concernNumber raised as well.
 */
package com.pririlix.sheshidu.bean;

public class HomepagesearchBean {

    public static class DataBean {
        private int concernNumber;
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

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        public String getTitle() {
            return title;
        }
    }
}
