/*
 * Models a sign-in response: status and msg, then data with an int continueSign, an int integral
 * and a list of per-day reward entries. Each entry has an int signDay, rewardNum text and a
 * rewardPic string.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class PersonalSigninBean {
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
        private int continueSign;
        private int integral;
        /**
         * Entries keep whatever order they were filled in; nothing here sorts them by signDay or
         * checks for duplicate days.
         */
        private List<SignMgrListBean> signMgrList;

        public int getContinueSign() {
            return continueSign;
        }

        public int getIntegral() {
            return integral;
        }

        public List<SignMgrListBean> getSignMgrList() {
            return signMgrList;
        }

        public static class SignMgrListBean {
            private String rewardNum;
            private String rewardPic;
            private int signDay;

            public String getRewardNum() {
                return rewardNum;
            }

            public String getRewardPic() {
                return rewardPic;
            }

            public int getSignDay() {
                return signDay;
            }
        }
    }
}
