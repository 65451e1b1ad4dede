/*
 * Carries a single int sex value, set through its only method and never read back here.
 */
package com.pririlix.sheshidu.bean;

public class PerfectinBean {
    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }
}
