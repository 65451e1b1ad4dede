/*
 * Supplies one hour label and a list of sub-item strings for a picker view, which takes its
 * displayed text from hourtime.
 */
package com.pririlix.sheshidu.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class TimeBean implements IPickerViewData {
    private String hourtime;
    private List<String> branchtime_list;

    public String getHourtime() {
        return hourtime;
    }

    public void setHourtime(String hourtime) {
        this.hourtime = hourtime;
    }

    /**
     * Returns the held list itself, so changes made through it alter this bean.
     */
    public List<String> getBranchtime_list() {
        return branchtime_list;
    }

    public void setBranchtime_list(List<String> branchtime_list) {
        this.branchtime_list = branchtime_list;
    }

    @Override
    public String getPickerViewText() {
        return hourtime;
    }
}
