/*
 * Carries a single city string, set by its only method, and it stays null until set.
 */
package com.pririlix.sheshidu.bean;

public class PersonaCityBean {
    private String city;

    public void setCity(String city) {
        this.city = city;
    }
}
