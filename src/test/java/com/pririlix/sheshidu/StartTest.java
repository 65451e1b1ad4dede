/*
 * Drives the app's start in Robolectric with the main looper paused, so posted work runs only when
 * a test idles it or calls host.settle. Each test builds LauncherActivity through setup, sometimes
 * after writing the first-open value into SpUtils and signing a user in. It then reads the next
 * started intent to see which screen the launcher chose. Two tests go on to open that screen
 * through AppHost. Another drives the push service directly and follows the posted notification's
 * tap back to MainActivity.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.GuideActivity;
import com.pririlix.sheshidu.activity.LauncherActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MyPushIntentService;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path, through LauncherActivity as the device starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    /**
     * Started anew for every test in setUp and stopped in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Settles the host first, then pops the next intent from the application's shadow; each call
     * consumes one intent. When none was started it returns null, so the callers' getComponent
     * would throw.
     */
    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void freshInstallAsksConsentAndAgreeingOpensTheGuide() throws Exception {
        // With no first-open value stored, setup through resume leaves the consent dialog as the
        // latest dialog.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // Agreeing must start GuideActivity and also store the value first under
        // WEATHER_FIRST_OPEN, which is the same value the later tests write to skip consent.
        dialog.findViewById(R.id.privacy_agree).performClick();

        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("first", SpUtils.getString(RuntimeEnvironment.getApplication(), "WEATHER_FIRST_OPEN"));
    }

    @Test
    public void withoutTokenTheJumpPageCallLeadsToLogin() throws Exception {
        // Writing the value beforehand takes the launcher past the consent dialog, and with no
        // sign-in no token is stored.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "WEATHER_FIRST_OPEN", "first");
        Robolectric.buildActivity(LauncherActivity.class).setup();

        assertEquals(PhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withTokenTheJumpPageCallLeadsToTheMainScreen() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "WEATHER_FIRST_OPEN", "first");
        host.signIn("13800000001", "小明");
        Robolectric.buildActivity(LauncherActivity.class).setup();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Opening the intent and settling lets the main screen inflate; finding its home container
        // shows it reached its content.
        Activity activity = AppHost.open(main);
        host.settle();
        assertNotNull(activity.findViewById(R.id.home_fragmentlayout));
    }

    @Test
    public void theMainScreenStaysUpWhenTheChatServiceConnectsBeforeTheFirstLocationFix() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "WEATHER_FIRST_OPEN", "first");
        host.signIn("13800000003", "小刚");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity activity = AppHost.open(nextStarted());
        host.settle();
        // Advances the paused main looper by 200 ms so delayed posts run, then settles again. The
        // screen must still be up, not finishing, after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        host.settle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDeliveredPushShowsANotificationWhoseTapOpensTheMainScreen() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "WEATHER_FIRST_OPEN", "first");
        host.signIn("13800000002", "小红");
        // the push SDK hands the service its message
        MyPushIntentService push = Robolectric.buildService(MyPushIntentService.class).create().get();
        // The message body is JSON carrying a title, text and ticker plus an extra block; only the
        // text is checked on the posted notification.
        push.onMessage(push, new Intent().putExtra("body",
                "{\"body\":{\"title\":\"摄氏度\",\"text\":\"你有一条新消息\",\"ticker\":\"新消息\"},\"extra\":{\"MT\":\"1000\"}}"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 100; null means nothing was posted under that
        // id.
        Notification shown = shadowOf(manager).getNotification(100);
        assertNotNull(shown);
        assertEquals("你有一条新消息", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Android 8 and later drop a notification whose channel is not registered
        assertNotNull(manager.getNotificationChannel(String.valueOf(shown.getChannelId())));
        // from target 31 on the platform refuses a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE (Robolectric lets it be)
        assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion <= 30
                || (shadowOf(shown.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        // Sending the content intent must start MainActivity, which is read through the same
        // settle-then-pop helper.
        shown.contentIntent.send();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
