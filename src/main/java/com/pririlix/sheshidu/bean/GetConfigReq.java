/*
 * Response whose data list items are a DataBean with no fields.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GetConfigReq {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
