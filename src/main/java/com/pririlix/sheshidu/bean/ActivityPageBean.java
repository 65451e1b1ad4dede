/*
 * Response shape for a page of rows, each carrying an image, title, remark and url string, with a
 * status code but no message field. The class only exposes getters, so the nested data and its
 * rows list stay null until something sets them reflectively.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ActivityPageBean {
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

        /**
         * Returns null when the payload had no rows, so check before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String img;
            private String remark;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
