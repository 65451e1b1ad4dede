/*
 * Wraps a name read through getName; the class has no setter for it.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class ChooseTuiKuanBean {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
