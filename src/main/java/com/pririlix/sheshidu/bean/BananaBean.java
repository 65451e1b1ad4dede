/*
 * Empty outer class that only namespaces DataBean, which holds one img string.
 */
package com.pririlix.sheshidu.bean;

public class BananaBean {

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
