/*
 * Holds one int sex, written only through its setter; 0 until set.
 */
package com.pririlix.sheshidu.bean;

public class SexBean {
    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }
}
