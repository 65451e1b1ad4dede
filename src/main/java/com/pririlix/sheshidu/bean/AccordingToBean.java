/*
 * Response shape with a status code, a message and a nested data object holding a title, notice,
 * image, a concern count and an isConcern int flag. No code here assigns the fields, so they keep
 * Java defaults unless filled reflectively, for example by a JSON library.
 */
package com.pririlix.sheshidu.bean;

public class AccordingToBean {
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
        private int isConcern;
        private String notice;
        private String title;
        /**
         * concernNumber is a String, not a number, so callers must parse it before any arithmetic.
         */
        private String concernNumber;
        private String image;

        public int getIsConcern() {
            return isConcern;
        }

        public String getNotice() {
            return notice;
        }

        public String getTitle() {
            return title;
        }

        public String getConcernNumber() {
            return concernNumber;
        }

        public String getImage() {
            return image;
        }
    }
}
