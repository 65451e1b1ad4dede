/*
 * Stand-in for the Umeng push SDK (com.umeng.message); the served SDK is left out of the build
 * (see UmengMessageService). Click tracking reports to Umeng's servers, so here it records nothing.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
    }
}
