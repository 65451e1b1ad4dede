package com.pririlix.sheshidu.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/city.json: {"province": ..., "city_list": [...]}.
 */
public class CityBean implements IPickerViewData {
    private String province;
    private List<String> city_list;

    public List<String> getCity_list() {
        return city_list;
    }

    /**
     * The picker uses the province as this item's label.
     */
    @Override
    public String getPickerViewText() {
        return province;
    }
}
