/*
 * Outer class holds no fields; it namespaces DataBean, one entry with an int classifyId,
 * classifyNames and icon strings, and orderPrice and orderUnit as ints. Price is an int here, so
 * no fractional amount can be stored.
 */
package com.pririlix.sheshidu.bean;

public class CategorySelectionBean {

    public static class DataBean {
        private int classifyId;
        private String classifyNames;
        private String icon;
        private int orderPrice;
        private int orderUnit;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyNames() {
            return classifyNames;
        }

        public String getIcon() {
            return icon;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getOrderUnit() {
            return orderUnit;
        }
    }
}
