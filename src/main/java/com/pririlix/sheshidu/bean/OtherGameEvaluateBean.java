/*
 * Wraps a status, msg and a DataDTO holding a list of evaluation rows. Each row has the author's
 * avatar and nickname, content, creation time, an int score and a single tag string.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherGameEvaluateBean {
    private DataDTO data;
    private String msg;
    private int status;

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTO {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public static class RowsDTO {
            private String avatarUrl;
            private String content;
            private String createTime;
            private String nickName;
            /**
             * score is an int with no range check in this class. An absent score reads as 0, which
             * cannot be told apart from a real 0.
             */
            private int score;
            private String tag;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNickName() {
                return nickName;
            }

            public int getScore() {
                return score;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
