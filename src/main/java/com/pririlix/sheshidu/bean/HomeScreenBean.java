package com.pririlix.sheshidu.bean;

public class HomeScreenBean {

    public static class DataBean {
        private String sex;
        private int type;

        public DataBean(int type, String sex) {
            this.type = type;
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }
    }
}
