package com.pririlix.sheshidu.bean;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;
    private String memo;

    /**
     * Reads the map that PayTask.payV2 returns: keys resultStatus, result and memo.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
