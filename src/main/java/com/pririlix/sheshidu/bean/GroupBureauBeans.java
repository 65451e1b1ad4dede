/*
 * Holds a paged group listing: status, then data holding a rows list. Each row describes one set
 * meal with its name, content, price, image URLs and start time, the business address, a group
 * name and some int and String counters. Every field is private and read through getters only, so
 * values come only from reflection-based filling; unset ints read as 0 and unset Strings as null.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GroupBureauBeans {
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
            private String businessAddress;
            private String groupName;
            private long id;
            private int isGroup;
            /**
             * numbers, setmealPrice and startTime are kept as Strings, so any arithmetic or date
             * handling must parse them first, and a null or non-numeric value fails at that parse.
             */
            private String numbers;
            private String setmealContent;
            private String setmealName;
            private String setmealPrice;
            private String setmealUrls;
            private String startTime;
            private int types;

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public int getIsGroup() {
                return isGroup;
            }

            public String getNumbers() {
                return numbers;
            }

            public String getSetmealContent() {
                return setmealContent;
            }

            public String getSetmealName() {
                return setmealName;
            }

            public String getSetmealPrice() {
                return setmealPrice;
            }

            public String getSetmealUrls() {
                return setmealUrls;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getTypes() {
                return types;
            }
        }
    }
}
