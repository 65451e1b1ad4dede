/*
 * Exposes a status, a message and rows nested under data; each row describes one item with a long
 * id, text for title, classes, deadline and counts, and an int types.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RewardAllBean {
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

        /**
         * Returns the list itself, not a copy; null when never filled.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * Counts and unitPrice are text, so arithmetic needs parsing first; a remaining count
             * of 3 arrives as the string "3".
             */
            private String classifyNames;
            private String deadlineTime;
            private long id;
            private String quantityCompletion;
            private String remainingQuantity;
            private String title;
            /**
             * types is the only int among the row fields; id is a long and the rest are text.
             */
            private int types;
            private String unitPrice;

            public String getClassifyNames() {
                return classifyNames;
            }

            public String getDeadlineTime() {
                return deadlineTime;
            }

            public long getId() {
                return id;
            }

            public String getQuantityCompletion() {
                return quantityCompletion;
            }

            public String getRemainingQuantity() {
                return remainingQuantity;
            }

            public String getTitle() {
                return title;
            }

            public int getTypes() {
                return types;
            }

            public String getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
