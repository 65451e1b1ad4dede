/*
 * Stand-in for the Umeng push SDK (com.umeng.message). The served Umeng SDK is left out of the build:
 * it needs parts no registry serves, fails bytecode verification and dials a fixed public address.
 * Only what the app calls: a service that hands each intent it is started with to onMessage.
 * Nothing here receives pushes, so in practice it is only started by code that starts it directly.
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
