/*
 * Read-only payment response: an int code and a message wrap a DataBean with an order number and a
 * nested ResultBean that carries prepay_id.
 */
package com.pririlix.sheshidu.bean;

public class WxPayOrderBean {
    /**
     * This bean uses code and message where the sibling beans use status and msg.
     */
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
        private ResultBean result;

        public String getOrderNo() {
            return orderNo;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * Reached through getData().getResult(), and either of those can return null.
             */
            private String prepay_id;

            public String getPrepay_id() {
                return prepay_id;
            }
        }
    }
}
