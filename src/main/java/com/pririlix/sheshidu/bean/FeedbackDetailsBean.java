/*
 * List counterpart of FeedbackDetailBean: status, msg and data with rows, each row holding
 * content, feedbackUrl, create time, an int status and a long id.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class FeedbackDetailsBean {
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

        /**
         * Rows carry no reply, nickname or avatar; those fields exist only in
         * FeedbackDetailBean.DataBean.
         */
        public static class RowsBean {
            private String content;
            private String createTime;
            private String feedbackUrl;
            /**
             * id is a long, so ids beyond the int range keep their value.
             */
            private long id;
            private int status;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFeedbackUrl() {
                return feedbackUrl;
            }

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
