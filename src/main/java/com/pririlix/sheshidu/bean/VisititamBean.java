/*
 * Read-only response of a status and a DataBean holding a list of rows, each with a numeric
 * circleId plus a title, an image and two counts as strings.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class VisititamBean {
    private DataBean data;
    /**
     * Unlike the sibling response beans there is no msg field; status defaults to 0.
     */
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

        public static class RowsBean {
            private long circleId;
            /**
             * concernNumber and dynamicNumber are strings, so they display as given and must be
             * parsed before any arithmetic.
             */
            private String concernNumber;
            private String dynamicNumber;
            private String image;
            private String title;

            public long getCircleId() {
                return circleId;
            }

            public String getConcernNumber() {
                return concernNumber;
            }

            public String getDynamicNumber() {
                return dynamicNumber;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
