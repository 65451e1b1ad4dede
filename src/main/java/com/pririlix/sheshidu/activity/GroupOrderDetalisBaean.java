package com.pririlix.sheshidu.activity;

import java.util.List;

public class GroupOrderDetalisBaean {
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
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String incomePrice;
            private List<MemberBOListBean> memberBOList;
            private String participation;
            private String toatlPrice;

            public String getIncomePrice() {
                return incomePrice;
            }

            public List<MemberBOListBean> getMemberBOList() {
                return memberBOList;
            }

            public String getParticipation() {
                return participation;
            }

            public String getToatlPrice() {
                return toatlPrice;
            }

            public static class MemberBOListBean {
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
