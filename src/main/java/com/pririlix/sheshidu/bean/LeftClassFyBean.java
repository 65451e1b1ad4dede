/*
 * Holds a response with status, msg and data wrapping a rows list of entries with a name and a
 * long id. Unlike most beans here, the row's name and id have both getters and setters, so rows
 * can also be built or edited by a caller. A row made with new RowsBean() reads id 0 and name null
 * until its setters are called.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class LeftClassFyBean {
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
            private String name;
            private long id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
