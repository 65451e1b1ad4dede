/*
 * The outer and DataBean types have no fields; only the nested RowsBean holds data.
 */
package com.pririlix.sheshidu.bean;

public class CommBean {

    public static class DataBean {

        /**
         * Has the same fields as the circle summary row minus id, so a row cannot be traced back
         * by id. All five are getter-only Strings, and the counters need parsing before numeric
         * use.
         */
        public static class RowsBean {
            private String concernNumber;
            private String dynamicNumber;
            private String image;
            private String notice;
            private String title;

            public String getConcernNumber() {
                return concernNumber;
            }

            public String getDynamicNumber() {
                return dynamicNumber;
            }

            public String getImage() {
                return image;
            }

            public String getNotice() {
                return notice;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
