/*
 * Holds a status int, a msg string and one nested DataBean of business fields. Every member has
 * only a getter, so the class never changes its own values, and unset fields read as null or 0.
 */
package com.pririlix.sheshidu.bean;

public class MerchantSettingBean {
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

    /**
     * Holds the business record. Every field except businessOff is a String, so values such as
     * businessStart and businessEnd come back as raw text that callers must parse themselves.
     */
    public static class DataBean {
        private String businessAddress;
        private String businessEnd;
        private String businessLogo;
        private String businessName;
        private int businessOff;
        private String businessPhone;
        private String businessPhoto;
        private String businessStart;
        private String classifyName;
        private String storeUrl;

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getBusinessEnd() {
            return businessEnd;
        }

        public String getBusinessLogo() {
            return businessLogo;
        }

        public String getBusinessName() {
            return businessName;
        }

        /**
         * businessOff is the only numeric field in DataBean and reads 0 when it was never set,
         * like any int field.
         */
        public int getBusinessOff() {
            return businessOff;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getBusinessPhoto() {
            return businessPhoto;
        }

        public String getBusinessStart() {
            return businessStart;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
