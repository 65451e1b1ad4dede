/*
 * Builds the two-level JSON string for the time pickers in memory, with no network or file access.
 * Each first-level entry has a "jobprovince" label and a "job_list" array of second-level labels.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 时间选择器的两级数据，格式同 MissBean：{"data":[{"jobprovince":..., "job_list":[...]}]}。
 */
public class SimulateNetAPI {

    /**
     * 营业时间：一级为小时 "00"~"23"，二级为分钟 "00"~"59"（调用方拼成 "HH:mm"）。
     */
    public static String getOriginalFundData(Context context) {
        // 24 hour entries, each with the same 60 minute strings, for example
        // {"jobprovince":"07","job_list":["00","01",...,"59"]}.
        JsonArray data = new JsonArray();
        for (int h = 0; h < 24; h++) {
            JsonObject item = new JsonObject();
            item.addProperty("jobprovince", twoDigits(h));
            JsonArray minutes = new JsonArray();
            for (int m = 0; m < 60; m++) {
                minutes.add(twoDigits(m));
            }
            item.add("job_list", minutes);
            data.add(item);
        }
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root.toString();
    }

    /**
     * 接单时间段：一级为开始时间 "00:00"~"23:00"，二级为结束时间 "00:00"~"23:00"（整点）。
     */
    public static String getOriginalFundData1(Context context) {
        // Every start hour offers the same 24 end hours, "00:00" through "23:00", whatever the
        // start.
        JsonArray data = new JsonArray();
        for (int h = 0; h < 24; h++) {
            JsonObject item = new JsonObject();
            item.addProperty("jobprovince", twoDigits(h) + ":00");
            JsonArray ends = new JsonArray();
            for (int e = 0; e < 24; e++) {
                ends.add(twoDigits(e) + ":00");
            }
            item.add("job_list", ends);
            data.add(item);
        }
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root.toString();
    }

    /**
     * Pads single digits: 7 becomes "07", while 12 stays "12".
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
