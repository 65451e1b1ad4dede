package com.pririlix.sheshidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pririlix.sheshidu.backend.Backend;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the start command and the tests: the backend stand-in, settling the app, opening a screen. */
final class AppHost {

    private final Backend.Handle backend;

    private AppHost(Backend.Handle backend) {
        this.backend = backend;
    }

    static AppHost start() throws Exception {
        return new AppHost(Backend.start());
    }

    void stop() {
        backend.stop();
    }

    Backend.Handle backend() {
        return backend;
    }

    /** Lets RxJava's io threads answer and the main looper run what they post, until the app is quiet. */
    void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 4000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 8) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(40);
        }
    }

    /** Starts the activity that an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
