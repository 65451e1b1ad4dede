package com.pririlix.sheshidu.bean;

import java.util.List;

public class JobDataBean {
    private List<String> job_list;
    private String pickerViewText;

    public List<String> getJob_list() {
        return job_list;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
