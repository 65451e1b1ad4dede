/*
 * Exposes a status, a message and a list of tag groups; each group has a name and a list of child
 * tags, and each child carries an isSelect flag that a caller can flip.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class TagBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<ChildTagManageVOListBean> childTagManageVOList;
        private String tagName;

        public List<ChildTagManageVOListBean> getChildTagManageVOList() {
            return childTagManageVOList;
        }

        public String getTagName() {
            return tagName;
        }

        public static class ChildTagManageVOListBean {
            private String tagId;
            private String tagName;
            /**
             * isSelect is public, so it can be read and written directly as well as through
             * isSelect() and setSelect(); both ways touch the same field, which starts false.
             */
            public boolean isSelect;
            private boolean check;

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                this.isSelect = select;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
