/*
 * Pairs a tag's display name with its String id, both fixed by the DataBean constructor, so a list
 * can show the name and keep the id.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class ChooseZhouQiBean {

    public static class DataBean {
        private String tagName;
        private String tagId;

        public DataBean(String tagName, String tagId) {
            this.tagName = tagName;
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTagId() {
            return tagId;
        }
    }
}
