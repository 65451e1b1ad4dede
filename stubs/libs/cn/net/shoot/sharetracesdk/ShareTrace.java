/*
 * Stand-in for ShareTrace (cn.net.shoot.sharetracesdk). No registry serves the SDK, and there is no
 * install-tracking service here: getInstallTrace reports no data, through onError on the main thread.
 */
package cn.net.shoot.sharetracesdk;

import android.os.Handler;
import android.os.Looper;

public class ShareTrace {

    private static final int CODE_NO_DATA = -1;

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(CODE_NO_DATA, "no install data");
            }
        });
    }
}
