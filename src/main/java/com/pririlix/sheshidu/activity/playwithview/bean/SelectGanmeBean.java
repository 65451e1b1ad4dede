/*
 * Holds the reply for the game picker. data is a list of categories, each with a name and a list
 * of games, matching SelectGameAdapter's rows and the cells of the inner grid.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.util.List;

public class SelectGanmeBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String names;
        private List<AuthenticationVOListBean> authenticationVOList;

        public String getNames() {
            return names;
        }

        public List<AuthenticationVOListBean> getAuthenticationVOList() {
            return authenticationVOList;
        }

        /**
         * One game in a category. id and authenticationId are separate longs, and isAuthentication
         * and status are raw int codes.
         */
        public static class AuthenticationVOListBean {
            private long authenticationId;
            private long id;
            private int isAuthentication;
            private String names;
            private int status;
            private String icon;

            public long getAuthenticationId() {
                return authenticationId;
            }

            public long getId() {
                return id;
            }

            public int getIsAuthentication() {
                return isAuthentication;
            }

            public String getNames() {
                return names;
            }

            public int getStatus() {
                return status;
            }

            public String geticon() {
                return icon;
            }
        }
    }
}
