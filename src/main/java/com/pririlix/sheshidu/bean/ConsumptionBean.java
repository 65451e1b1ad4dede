/*
 * Only the nested RowsBean holds data, three Strings.
 */
package com.pririlix.sheshidu.bean;

public class ConsumptionBean {

    public static class DataBean {

        public static class RowsBean {
            private String createTime;
            /**
             * dcoinConsume is a String, so amounts must be parsed before summing or comparing.
             */
            private String dcoinConsume;
            private String dcoinType;

            public String getCreateTime() {
                return createTime;
            }

            public String getDcoinConsume() {
                return dcoinConsume;
            }

            public String getDcoinType() {
                return dcoinType;
            }
        }
    }
}
