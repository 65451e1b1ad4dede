/*
 * The outer class has no members of its own; only the nested RowsBean carries data, as seven
 * read-only strings, and starnumb and textcount are stored as text rather than numbers.
 */
package com.pririlix.sheshidu.bean;

public class UserComentBean {

    /**
     * Nothing here sets the fields, so each getter returns null until they are filled from
     * outside.
     */
    public static class RowsBean {
        private String imgoss;
        private String imgurl;
        private String name;
        private String replyText;
        private String starnumb;
        private String textcount;
        private String time;

        public String getImgoss() {
            return imgoss;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getReplyText() {
            return replyText;
        }

        public String getStarnumb() {
            return starnumb;
        }

        public String getTextcount() {
            return textcount;
        }

        public String getTime() {
            return time;
        }
    }
}
