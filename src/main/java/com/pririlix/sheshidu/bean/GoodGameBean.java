/*
 * Response with status, msg and data rows describing a business offer: business id, name, logo,
 * phone, address and coordinates, a set meal with name, content, price and image URLs, start and
 * end times, several counts, and a list of members with avatar and user id. Every class in the
 * graph implements Serializable, so a whole response or a single row can go through Java
 * serialization, for example as an Android Intent extra.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields makes previously serialized forms fail to read back.
 */
public class GoodGameBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String businessAddress;
            private long businessId;
            private String businessLogo;
            private String businessName;
            private String businessPhone;
            private String endTime;
            private String groupName;
            private long id;
            /**
             * lat and lon are strings, so map or distance code must parse them and handle null
             * first.
             */
            private String lat;
            private String lon;
            /**
             * The list is serialized with the row only if its implementation is Serializable, as
             * ArrayList is; memberBOList stays null when no members were set.
             */
            private List<MemberBOListBean> memberBOList;
            private String numbers;
            private String setmealContent;
            private String setmealName;
            private String setmealPrice;
            /**
             * setmealUrls is one string; splitting it into several URLs is left to the caller.
             */
            private String setmealUrls;
            private String startTime;
            /**
             * surplus, types and userNumber are ints that read 0 when absent, while numbers is a
             * string.
             */
            private int surplus;
            private int types;
            private int userNumber;

            public String getBusinessAddress() {
                return businessAddress;
            }

            public long getBusinessId() {
                return businessId;
            }

            public String getBusinessLogo() {
                return businessLogo;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public List<MemberBOListBean> getMemberBOList() {
                return memberBOList;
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

            public String getSetmealPrice() {
                return setmealPrice;
            }

            public String getSetmealUrls() {
                return setmealUrls;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getSurplus() {
                return surplus;
            }

            public int getTypes() {
                return types;
            }

            public int getUserNumber() {
                return userNumber;
            }

            /**
             * A member of the row holding an avatar URL and a long userId; it must stay
             * Serializable, or serializing a row with members throws NotSerializableException.
             */
            public static class MemberBOListBean implements Serializable {
                private String avatarUrl;
                private long userId;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public long getUserId() {
                    return userId;
                }
            }
        }
    }
}
