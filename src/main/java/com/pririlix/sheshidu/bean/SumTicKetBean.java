/*
 * Exposes a status and a DataBean of three ints, dcoin, numbers and polls, read-only.
 */
package com.pririlix.sheshidu.bean;

public class SumTicKetBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * All three are ints that default to 0, so a missing value reads as 0.
         */
        private int dcoin;
        private int numbers;
        private int polls;

        public int getDcoin() {
            return dcoin;
        }

        public int getNumbers() {
            return numbers;
        }

        public int getPolls() {
            return polls;
        }
    }
}
