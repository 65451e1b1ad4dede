/*
 * Response shape with a status and a data object holding a rows list, with no msg field. Each row
 * has an id, nickname, avatar URL, signature, and age and sex as ints, so either reads as 0 when
 * absent. Its row fields match AddSearchBean's rows except that there is no isFirend, yet the two
 * classes are unrelated types.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class BlockListBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int age;
            private String avatarUrl;
            private long id;
            private String nickName;
            private int sex;
            private String signature;

            public int getAge() {
                return age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }
        }
    }
}
