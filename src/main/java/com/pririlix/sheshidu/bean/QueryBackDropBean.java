/*
 * Exposes a status and a nested data object read-only; DataBean holds values in unprefixed and
 * to-prefixed pairs plus a list of backdrop entries, each entry being a single string.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class QueryBackDropBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String bubble;
        private String endTime;
        private int isMember;
        private List<MemberBackdropListBean> memberBackdropList;
        /**
         * Every to-prefixed field matches an unprefixed one of the same type except
         * toColorfulName, which has no unprefixed partner here.
         */
        private String toBubble;
        private String toColorfulName;
        private String toEndTime;
        private int toIsMember;

        public String getBubble() {
            return bubble;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getIsMember() {
            return isMember;
        }

        /**
         * Returns the list itself rather than a copy, so changes made by the caller show in this
         * object; it is null when the list was never filled.
         */
        public List<MemberBackdropListBean> getMemberBackdropList() {
            return memberBackdropList;
        }

        public String getToBubble() {
            return toBubble;
        }

        public String getToColorfulName() {
            return toColorfulName;
        }

        public String getToEndTime() {
            return toEndTime;
        }

        public int getToIsMember() {
            return toIsMember;
        }

        public static class MemberBackdropListBean {
            private String backdrop;

            public String getBackdrop() {
                return backdrop;
            }
        }
    }
}
