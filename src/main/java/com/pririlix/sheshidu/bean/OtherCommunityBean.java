/*
 * Wraps a list of community rows under data, each with a long id, title, image, notice and
 * concernNumber. The classes expose only getters.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherCommunityBean {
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
            /**
             * concernNumber is a String, not an int, so callers show or parse it as it is, and it
             * is null when absent.
             */
            private String concernNumber;
            private long id;
            private String image;
            private String notice;
            private String title;

            public String getConcernNumber() {
                return concernNumber;
            }

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getNotice() {
                return notice;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
