/*
 * Holds two text values, industry and profession, filled through setters; unset ones stay null.
 */
package com.pririlix.sheshidu.bean;

public class PresonaIndustryBean {
    private String industry;
    private String profession;

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
