/*
 * Represents a selectable tag. Its name and id are fixed at construction, and select is the only
 * mutable field, changed through setSelect so a list can mark chosen tags.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class GanmeDateTagTwo {

    public static class DataBean {
        private String tagName;
        /**
         * Starts at the value passed to the constructor, for example false for a tag not yet
         * chosen.
         */
        private boolean select;
        private String tagId;

        public DataBean(String tagName, String tagId, boolean select) {
            this.tagName = tagName;
            this.tagId = tagId;
            this.select = select;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTagId() {
            return tagId;
        }
    }
}
