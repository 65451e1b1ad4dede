package com.pririlix.sheshidu.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One industry of assets/job.json: {"jobprovince": ..., "job_list": [...]}, the same shape as
 * MissBean's rows.
 */
public class JobDataBean implements IPickerViewData {
    private String jobprovince;
    private List<String> job_list;

    public List<String> getJob_list() {
        return job_list;
    }

    /**
     * The picker uses the industry as this item's label.
     */
    @Override
    public String getPickerViewText() {
        return jobprovince;
    }
}
