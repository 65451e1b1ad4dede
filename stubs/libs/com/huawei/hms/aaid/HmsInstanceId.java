/*
 * Stand-in for HmsInstanceId of Huawei HMS push (com.huawei.hms.aaid). No registry serves it (Huawei's
 * own repository only), and there is no HMS core here: getToken returns no push token.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** @return null: no push token without HMS */
    public String getToken(String appId, String scope) {
        return null;
    }
}
