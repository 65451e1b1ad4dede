/*
 * Stand-in for ReflectionUtils of the Alibaba number-authentication SDK shipped inside Umeng U-Verify
 * (com.mobile.auth.gatewayauth.utils). No registry serves it. getActivity() returns the activity in the
 * foreground: the process's ActivityThread keeps a record per running activity; the resumed one is
 * preferred, else the last one found that is not finishing.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ReflectionUtils {

    public static Activity getActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method current = activityThreadClass.getMethod("currentActivityThread");
            Object activityThread = current.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            if (activities == null) {
                return null;
            }
            Activity fallback = null;
            for (Object record : activities.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (isResumed(activity)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isResumed(Activity activity) {
        try {
            Field resumed = Activity.class.getDeclaredField("mResumed");
            resumed.setAccessible(true);
            return resumed.getBoolean(activity);
        } catch (Exception e) {
            return false;
        }
    }
}
