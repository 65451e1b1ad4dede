/*
 * Exposes one DataBean holding rows and a total; the class has no status field, and each row's
 * concernNumber and isConcern are the only values with setters, so they are the only ones that can
 * change after filling.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RightClassFyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * total is kept apart from rows and is not derived from the list size.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private int concernNumber;
            /**
             * dynamicNumber is text while concernNumber is an int, matching
             * RecommendDataBean.DataBean field for field.
             */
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

            public void setIsConcern(int isConcern) {
                this.isConcern = isConcern;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
