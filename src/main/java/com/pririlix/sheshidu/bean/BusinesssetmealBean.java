/*
 * Response shape with status, msg and a data object holding a rows list and a total count; each
 * row has an int id plus content, names, price and urls strings. Every level implements
 * Serializable, so the whole object graph, down to each row, can go through Java serialization; a
 * non-Serializable field added at any level would break that.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;
import java.util.List;

public class BusinesssetmealBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean implements Serializable {
            private String content;
            /**
             * Row id is an int, unlike the long ids in other beans such as AddSearchBean.
             */
            private int id;
            private String names;
            private String price;
            private String urls;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getNames() {
                return names;
            }

            public String getPrice() {
                return price;
            }

            public String getUrls() {
                return urls;
            }
        }
    }
}
