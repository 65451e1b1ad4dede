/*
 * Holds a status, a msg and a payload under datas rather than data. The payload contains two
 * lists, tdata and ydata, whose entries share the same seven fields: id, name, phone, nickName,
 * avatarUrl, isRegister and isFollow. The two entry types are separate classes with identical
 * members, so code handling both must be written for each type.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class NewPhoneListBean {
    /**
     * The accessor here is getDatas, not getData as in the sibling beans.
     */
    private DatasBean datas;
    private String msg;
    private int status;

    public DatasBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DatasBean {
        private List<TdataBean> tdata;
        private List<YdataBean> ydata;

        public List<TdataBean> getTdata() {
            return tdata;
        }

        public List<YdataBean> getYdata() {
            return ydata;
        }

        public static class TdataBean {
            private String avatarUrl;
            private long id;
            /**
             * isFollow and isRegister are int codes whose values aren't defined here; both read 0
             * when unset.
             */
            private int isFollow;
            private int isRegister;
            private String name;
            private String nickName;
            private String phone;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            /**
             * isFollow is the only field with a setter, so it can be changed on an existing entry
             * while every other value stays as built. YdataBean has its own setter for the same
             * name, and the two are not linked.
             */
            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsRegister() {
                return isRegister;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class YdataBean {
            private String avatarUrl;
            private long id;
            private int isFollow;
            private int isRegister;
            private String name;
            private String nickName;
            private String phone;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsRegister() {
                return isRegister;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
