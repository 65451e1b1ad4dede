/*
 * Read-only response model for one order's details. Status and message wrap a DataBean that holds
 * the business address, the group, a list of member avatars and the order itself. Nothing in these
 * classes assigns a field, so values stay null or 0 until filled from outside. Each nested object
 * can be missing on its own, so callers going down from getData() must check every level.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class UserOrderDeactBean {
    /**
     * Stays null until filled, and every nested getter below is reached only through it.
     */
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
     * The four parts of the order view; any of them can be null independently of the others.
     */
    public static class DataBean {
        private BusinessAddressBean businessAddress;
        private BusinessGroupBean businessGroup;
        private List<BusinessImMemberBOListBean> businessImMemberBOList;
        private BusinessOrderBean businessOrder;

        public BusinessAddressBean getBusinessAddress() {
            return businessAddress;
        }

        public BusinessGroupBean getBusinessGroup() {
            return businessGroup;
        }

        public List<BusinessImMemberBOListBean> getBusinessImMemberBOList() {
            return businessImMemberBOList;
        }

        public BusinessOrderBean getBusinessOrder() {
            return businessOrder;
        }

        /**
         * lat and lon are strings here, so map code must parse them and decide how to handle empty
         * or malformed text.
         */
        public static class BusinessAddressBean {
            private String businessAddress;
            private long businessId;
            private String businessPhone;
            private String lat;
            private String lon;

            public String getBusinessAddress() {
                return businessAddress;
            }

            public long getBusinessId() {
                return businessId;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }
        }

        /**
         * Unlike the group bean in the refund details, types here is an int, and this bean also
         * carries endTime, setmealContent and setmealName; the two shapes are not interchangeable.
         */
        public static class BusinessGroupBean {
            private String endTime;
            private String groupName;
            private long id;
            private String numbers;
            private String setmealContent;
            private String setmealName;
            private String setmealUrls;
            private String startTime;
            private int types;

            public String getEndTime() {
                return endTime;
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

            public String getSetmealContent() {
                return setmealContent;
            }

            public String getSetmealName() {
                return setmealName;
            }

            public String getSetmealUrls() {
                return setmealUrls;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getTypes() {
                return types;
            }
        }

        /**
         * One member entry with an avatar URL and a numeric user id, which defaults to 0 when
         * unset.
         */
        public static class BusinessImMemberBOListBean {
            private String avatarUrl;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getUserId() {
                return userId;
            }
        }

        /**
         * groupId links the order to a group by number; amount, totalAmount and orderCreateTime
         * are strings, and verifyCode is returned exactly as stored.
         */
        public static class BusinessOrderBean {
            private String amount;
            private long groupId;
            private String orderCreateTime;
            private String outTradeNo;
            private String totalAmount;
            private String verifyCode;

            public String getAmount() {
                return amount;
            }

            public long getGroupId() {
                return groupId;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getVerifyCode() {
                return verifyCode;
            }
        }
    }
}
