/*
 * Unlike most wrappers here, data is directly a list of tag entries, each pairing a tag string
 * with an Integer count.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherGameTagDerailBean {
    private List<DataDTO> data;
    private String msg;
    private int status;

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTO {
        /**
         * A boxed Integer, so an absent count stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer count;
        private String tag;

        public Integer getCount() {
            return count;
        }

        public String getTag() {
            return tag;
        }
    }
}
