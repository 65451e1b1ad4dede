/*
 * Response shape with status, msg and a data object grouping a balance holder, a withdraw
 * configuration, withdraw account details, day and month withdraw counts and a phone string. The
 * class only stores values; no limit is enforced here, so comparing dayWithdrawCount with dayNum,
 * monthWithdrawCount with monthNum, or an amount with floorLimit and upperLimit is left to
 * callers. balance, floorLimit and upperLimit are strings, while serviceCharge is an int.
 */
package com.pririlix.sheshidu.bean;

public class BuinessPhoneAndAlipayAccountBean {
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
        /**
         * Nested objects stay null when absent, so check businessIncome, businessWithdrawConfig
         * and businessWithdrawInfo before calling their getters.
         */
        private BusinessIncomeBean businessIncome;
        private BusinessWithdrawConfigBean businessWithdrawConfig;
        private BusinessWithdrawInfoBean businessWithdrawInfo;
        private int dayWithdrawCount;
        private int monthWithdrawCount;
        private String phone;

        public BusinessIncomeBean getBusinessIncome() {
            return businessIncome;
        }

        public BusinessWithdrawConfigBean getBusinessWithdrawConfig() {
            return businessWithdrawConfig;
        }

        public BusinessWithdrawInfoBean getBusinessWithdrawInfo() {
            return businessWithdrawInfo;
        }

        public int getDayWithdrawCount() {
            return dayWithdrawCount;
        }

        public int getMonthWithdrawCount() {
            return monthWithdrawCount;
        }

        public String getPhone() {
            return phone;
        }

        public static class BusinessIncomeBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }

        public static class BusinessWithdrawConfigBean {
            private int dayNum;
            private String floorLimit;
            /**
             * isLimit is a plain int; nothing here ties it to dayNum or monthNum, so its effect is
             * decided by whoever reads it.
             */
            private int isLimit;
            private int monthNum;
            private int serviceCharge;
            /**
             * timeliness is an int whose unit is not fixed by this class.
             */
            private int timeliness;
            private String upperLimit;
            /**
             * weekWithdraw is a String, not a number or list, so callers parse any structure it
             * holds.
             */
            private String weekWithdraw;

            public int getDayNum() {
                return dayNum;
            }

            public String getFloorLimit() {
                return floorLimit;
            }

            public int getIsLimit() {
                return isLimit;
            }

            public int getMonthNum() {
                return monthNum;
            }

            public int getServiceCharge() {
                return serviceCharge;
            }

            public int getTimeliness() {
                return timeliness;
            }

            public String getUpperLimit() {
                return upperLimit;
            }

            public String getWeekWithdraw() {
                return weekWithdraw;
            }
        }

        public static class BusinessWithdrawInfoBean {
            private String alipayAccount;
            private String realName;

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}
