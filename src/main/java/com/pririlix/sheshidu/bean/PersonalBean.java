/*
 * Holds birthday, constellation and an int sex, all write-only. birthday is plain text with no
 * format check, and unset fields stay null or 0.
 */
package com.pririlix.sheshidu.bean;

public class PersonalBean {
    private String birthday;
    private String constellation;
    private int sex;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
