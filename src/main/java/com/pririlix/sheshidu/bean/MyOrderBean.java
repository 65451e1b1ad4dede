/*
 * Serializable wrapper around a list of RowsBean order rows. Each row is built through an
 * eight-argument constructor whose argument order differs from the field order, and each row is
 * then read through getters, some of them lowercase.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    /**
     * Null until setRows is called; the setter keeps the caller's list reference.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so rows can be created without an outer MyOrderBean.
     */
    public static class RowsBean {

        private String zjname;
        private String sjname;
        private String url;
        private String type;
        private String tv11;
        private String tv22;
        private String tv33;
        private String refundType;

        /**
         * The argument order is refund type (tk), type, sjname, zjname, tv11, tv22, tv33, url. For
         * example, new RowsBean("1", "2", "s", "z", "a", "b", "c", "u") stores refundType "1",
         * type "2", sjname "s", zjname "z" and url "u". Calls must follow this order, not the
         * field order.
         */
        public RowsBean(String tk, String type, String sjname, String zjname, String tv11, String tv22, String tv33, String url) {
            this.type = type;
            this.zjname = zjname;
            this.tv11 = tv11;
            this.tv22 = tv22;
            this.tv33 = tv33;
            this.url = url;
            this.refundType = tk;
            this.sjname = sjname;
        }

        public String getSjname() {
            return sjname;
        }

        public void setSjname(String sjname) {
            this.sjname = sjname;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The accessors for zjname and tv11 to tv33 use lowercase names after get and set, unlike
         * getSjname and getUrl, so callers must use these exact spellings.
         */
        public String getzjname() {
            return zjname;
        }

        public void setzjname(String zjname) {
            this.zjname = zjname;
        }

        public String gettv11() {
            return tv11;
        }

        public void settv11(String tv11) {
            this.tv11 = tv11;
        }

        public String gettv22() {
            return tv22;
        }

        public void settv22(String tv22) {
            this.tv22 = tv22;
        }

        public String gettv33() {
            return tv33;
        }

        public void settv33(String tv33) {
            this.tv33 = tv33;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
