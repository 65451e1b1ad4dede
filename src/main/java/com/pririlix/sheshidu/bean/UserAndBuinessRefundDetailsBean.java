/*
 * Read-only response model for one refund record. A top-level status code and message wrap a
 * DataBean that groups the business address, the group, the order, the refund application, a list
 * of progress entries and the user. No class here assigns its own fields, so every value keeps its
 * Java default (null for objects and strings, 0 for numbers) until something outside fills it, for
 * example through reflection. Callers go down from getData() to the nested beans, and any level
 * can be null, the progress list included.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class UserAndBuinessRefundDetailsBean {
    /**
     * Stays null unless filled from outside, so callers must check it before using any nested
     * getter.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 if never filled, so an unset status cannot be told apart from a real 0.
     */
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
     * Groups the parts of one refund. Each reference can be null on its own, so a non-null
     * getData() does not guarantee that the deeper objects exist.
     */
    public static class DataBean {
        private BusinessAddressBean businessAddress;
        private BusinessGroupBean businessGroup;
        private BusinessOrderBean businessOrder;
        private BusinessRefundApplyBean businessRefundApply;
        /**
         * Can be null as well as empty, and its order is whatever order it was filled in.
         */
        private List<BusinessRefundProgressListBean> businessRefundProgressList;
        private SysUserBean sysUser;

        public BusinessAddressBean getBusinessAddress() {
            return businessAddress;
        }

        public BusinessGroupBean getBusinessGroup() {
            return businessGroup;
        }

        public BusinessOrderBean getBusinessOrder() {
            return businessOrder;
        }

        public BusinessRefundApplyBean getBusinessRefundApply() {
            return businessRefundApply;
        }

        public List<BusinessRefundProgressListBean> getBusinessRefundProgressList() {
            return businessRefundProgressList;
        }

        public SysUserBean getSysUser() {
            return sysUser;
        }

        /**
         * Only the business name and phone, both as strings.
         */
        public static class BusinessAddressBean {
            private String businessName;
            private String businessPhone;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }
        }

        /**
         * Prices, counts, URLs and times are raw strings, so callers parse them and handle empty
         * or bad text themselves; only the two ids are numeric.
         */
        public static class BusinessGroupBean {
            private long businessId;
            private String groupName;
            private long id;
            private String numbers;
            private String setmealPrice;
            private String setmealUrls;
            private String startTime;
            private String types;

            public long getBusinessId() {
                return businessId;
            }

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public String getNumbers() {
                return numbers;
            }

            public String getSetmealPrice() {
                return setmealPrice;
            }

            public String getSetmealUrls() {
                return setmealUrls;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTypes() {
                return types;
            }
        }

        /**
         * amount and totalAmount are strings, while orderStatus and payWay are ints that read 0
         * when unset.
         */
        public static class BusinessOrderBean {
            private String amount;
            private String orderRefundTime;
            private int orderStatus;
            private String outTradeNo;
            private int payWay;
            private String refundFailReason;
            private String refundNo;
            private String refundWay;
            private String totalAmount;

            public String getAmount() {
                return amount;
            }

            public String getOrderRefundTime() {
                return orderRefundTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public int getPayWay() {
                return payWay;
            }

            public String getRefundFailReason() {
                return refundFailReason;
            }

            public String getRefundNo() {
                return refundNo;
            }

            public String getRefundWay() {
                return refundWay;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }

        /**
         * applyStatus is the only numeric field; the amount and the times are strings that the
         * caller must parse.
         */
        public static class BusinessRefundApplyBean {
            private String applyRefundAmount;
            private String applyRefundTime;
            private int applyStatus;
            private String refundReason;
            private String refundTimeOut;

            public String getApplyRefundAmount() {
                return applyRefundAmount;
            }

            public String getApplyRefundTime() {
                return applyRefundTime;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRefundTimeOut() {
                return refundTimeOut;
            }
        }

        /**
         * One entry of the progress list, holding two text fields only.
         */
        public static class BusinessRefundProgressListBean {
            private String refundDescribe;
            private String remark;

            public String getRefundDescribe() {
                return refundDescribe;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Carries only the user's nickname.
         */
        public static class SysUserBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
