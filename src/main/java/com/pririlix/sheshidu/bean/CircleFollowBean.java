/*
 * Holds a status/msg/data envelope whose data lists circle summary rows. Each row has an id plus
 * title, image, notice and two counters. Only getters exist, so the values must be assigned from
 * outside.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class CircleFollowBean {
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
            /**
             * Both counters are Strings, so they must be parsed before any comparison or
             * arithmetic.
             */
            private String concernNumber;
            private String dynamicNumber;
            /**
             * id is a primitive long, so an absent value reads as 0.
             */
            private long id;
            private String image;
            private String notice;
            private String title;

            public String getConcernNumber() {
                return concernNumber;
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

            public String getNotice() {
                return notice;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
