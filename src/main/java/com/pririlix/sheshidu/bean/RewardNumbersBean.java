/*
 * Exposes a status, a message and a DataBean of four counts, read-only.
 */
package com.pririlix.sheshidu.bean;

public class RewardNumbersBean {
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
        private int cancelNumber;
        private int completeNumber;
        private int conductNumber;
        /**
         * totalNumber is text while the other three counts are ints, so it must be parsed before
         * comparing it with them.
         */
        private String totalNumber;

        public int getCancelNumber() {
            return cancelNumber;
        }

        public int getCompleteNumber() {
            return completeNumber;
        }

        public int getConductNumber() {
            return conductNumber;
        }

        public String getTotalNumber() {
            return totalNumber;
        }
    }
}
