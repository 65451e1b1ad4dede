/*
 * Exposes one sex string through a getter. No code here sets it, so it is null unless filled from
 * outside.
 */
package com.pririlix.sheshidu.bean;

public class PopSexDataBean {
    private String sex;

    public String getSex() {
        return sex;
    }
}
