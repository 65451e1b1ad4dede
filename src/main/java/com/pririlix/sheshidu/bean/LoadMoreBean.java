/*
 * Nests a RowsBean inside an empty DataBean inside an empty outer class. Each row holds image,
 * nickName and a userId kept as a String rather than a number, read through getters only.
 */
package com.pririlix.sheshidu.bean;

public class LoadMoreBean {

    public static class DataBean {

        public static class RowsBean {
            private String image;
            private String nickName;
            private String userId;

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
