package com.pririlix.sheshidu.bean;

public class NewPhoneListBean {

    public static class DatasBean {

        public static class TdataBean {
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
