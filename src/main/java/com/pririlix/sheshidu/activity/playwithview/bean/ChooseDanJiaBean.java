/*
 * Holds one choice as a name and an integer unit, both set once in the DataBean constructor and
 * read through getters.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

public class ChooseDanJiaBean {

    public static class DataBean {
        private String name;
        private int unit;

        public DataBean(String name, int unit) {
            this.name = name;
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public int getUnit() {
            return unit;
        }
    }
}
