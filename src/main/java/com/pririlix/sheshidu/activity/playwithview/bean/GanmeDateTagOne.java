/*
 * Wraps one tag name, fixed by the DataBean constructor and read with getTagName, with no id or
 * selection state.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class GanmeDateTagOne {

    public static class DataBean {
        private String tagName;

        public DataBean(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
