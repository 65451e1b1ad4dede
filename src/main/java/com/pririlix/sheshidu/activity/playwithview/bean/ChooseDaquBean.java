/*
 * Wraps a single name, fixed when a DataBean is built and read with getName.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class ChooseDaquBean {

    public static class DataBean {
        private String name;

        public DataBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
