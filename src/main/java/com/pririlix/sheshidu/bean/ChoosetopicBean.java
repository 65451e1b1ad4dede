/*
 * The outer type is empty; only the nested DataBean holds data, one topic string fixed by its
 * constructor.
 */
package com.pririlix.sheshidu.bean;

public class ChoosetopicBean {

    public static class DataBean {
        private String choosetopic;

        public DataBean(String choosetopic) {
            this.choosetopic = choosetopic;
        }

        public String getChoosetopic() {
            return choosetopic;
        }
    }
}
