/*
 * Holds report type ids and names as two separate String lists. The class does not link them or
 * check that their sizes match.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherReportBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<String> typeId;
        private List<String> typeName;

        public List<String> getTypeId() {
            return typeId;
        }

        public List<String> getTypeName() {
            return typeName;
        }
    }
}
