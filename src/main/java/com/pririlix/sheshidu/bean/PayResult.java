/*
 * Copies resultStatus and result out of a string map once, in the constructor, and exposes them
 * read-only through getters.
 */
package com.pririlix.sheshidu.bean;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;

    /**
     * Reads the map that PayTask.payV2 returns: keys resultStatus and result.
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, so callers must null-check
        // getResultStatus().
        if (rawResult == null) {
            return;
        }
        // Map.get gives null for a missing key, so an absent entry leaves the matching field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
