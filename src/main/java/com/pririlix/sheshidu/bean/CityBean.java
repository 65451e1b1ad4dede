package com.pririlix.sheshidu.bean;

import java.util.List;

public class CityBean {
    private List<String> city_list;
    private String pickerViewText;

    public List<String> getCity_list() {
        return city_list;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
