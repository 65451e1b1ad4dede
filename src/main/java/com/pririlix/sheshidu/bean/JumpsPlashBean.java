/*
 * Holds a response with status, msg and data wrapping a rows list. Each row has an image, a title,
 * an int jumpType and a String jumpData. It has only getters, so rows are filled through
 * reflection, and any String left out of the response reads as null while jumpType reads as 0.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class JumpsPlashBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String img;
            private String jumpData;
            private int jumpType;
            private String title;

            public String getImg() {
                return img;
            }

            public String getJumpData() {
                return jumpData;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
