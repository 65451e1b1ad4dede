/*
 * Exposes a status, a message and rows nested under data; each row joins an item's id, title,
 * classes, counts and price with the avatar, nickname and id of a user.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RewardBean {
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
         * Returns the list itself, not a copy, so edits by the caller show in this object; null if
         * rows was never filled.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String avatarUrl;
            private String classifyNames;
            /**
             * id and userId are two separate long fields; passing one where the other is expected
             * is not caught here.
             */
            private long id;
            private String nickName;
            /**
             * quantityCompletion, remainingQuantity and unitPrice are text, unlike the int counts
             * in RewardNumbersBean, so parse them before any arithmetic.
             */
            private String quantityCompletion;
            private String remainingQuantity;
            private String title;
            private String unitPrice;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getClassifyNames() {
                return classifyNames;
            }

            public long getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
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

            public String getUnitPrice() {
                return unitPrice;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
