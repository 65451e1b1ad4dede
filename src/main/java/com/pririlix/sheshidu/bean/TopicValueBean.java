/*
 * Holds one string, set only by the constructor and only read afterwards.
 */
package com.pririlix.sheshidu.bean;

public class TopicValueBean {
    private String values;

    public TopicValueBean(String values) {
        this.values = values;
    }

    public String getValues() {
        return values;
    }
}
