/*
 * Exposes one state string read-only; null until filled.
 */
package com.pririlix.sheshidu.bean;

public class StateDataBean {
    private String state;

    public String getState() {
        return state;
    }
}
