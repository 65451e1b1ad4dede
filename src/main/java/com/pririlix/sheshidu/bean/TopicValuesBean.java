/*
 * Holds three strings set by the constructor in argument order; each getter returns its matching
 * string and nothing changes them afterwards.
 */
package com.pririlix.sheshidu.bean;

public class TopicValuesBean {
    private String values1;
    private String values2;
    private String values3;

    public TopicValuesBean(String values1, String values2, String values3) {
        this.values1 = values1;
        this.values2 = values2;
        this.values3 = values3;
    }

    public String getValues1() {
        return values1;
    }

    public String getValues2() {
        return values2;
    }

    public String getValues3() {
        return values3;
    }
}
