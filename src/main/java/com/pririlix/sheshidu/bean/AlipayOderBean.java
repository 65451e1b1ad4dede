/*
 * Reply shape using code and message instead of the status and msg seen in sibling beans, with
 * data holding an orderNo and a result string.
 */
package com.pririlix.sheshidu.bean;

public class AlipayOderBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String orderNo;
        private String result;

        public String getOrderNo() {
            return orderNo;
        }

        public String getResult() {
            return result;
        }
    }
}
