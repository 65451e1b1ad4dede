/*
 * Holds a response with status and data carrying two Strings, nickName and colorfulName, read
 * through getters only. Either may be null when not filled, so a caller choosing between them must
 * check the one it uses.
 */
package com.pririlix.sheshidu.bean;

public class MemberNicknameDataBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String colorfulName;
        private String nickName;

        public String getColorfulName() {
            return colorfulName;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
