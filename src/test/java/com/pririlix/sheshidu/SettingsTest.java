/*
 * Robolectric tests drive the app's settings screens (private-message choice, feedback, logout,
 * account deletion, screen layout) against the in-process backend that AppHost holds. Each test
 * clicks real views, then checks toasts, started intents, view state and rows in the backend
 * store. Because the looper is paused, posted work runs only when host.settle() or after() drains
 * it, so each click is followed by a settle before its effects are read. signIn can be called
 * several times in one test: the last user signed in is the one that later calls and opened
 * screens act as. Reads of the backend store happen inside a lock on the store.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.activity.FeedbackActivity;
import com.pririlix.sheshidu.activity.LogoutVerificationActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.NewOffUserActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PrivateLetterSettingActivity;
import com.pririlix.sheshidu.activity.RecentfeedbackActivity;
import com.pririlix.sheshidu.activity.Setactivity;
import com.pririlix.sheshidu.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A12: private-message settings, feedback, logout and account deletion, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    /**
     * The app host and its backend for one test: setUp creates a fresh one and tearDown stops it,
     * so no data carries over between tests.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Shared preparation from ProfileTest, run once the host is up and before any test body.
        ProfileTest.located();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Settles first, so work posted by the preceding click has run and any activity start is
     * recorded. It then takes the oldest unconsumed started intent from the shadow application, or
     * null if none was started.
     */
    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Moves the paused main looper's clock forward by millis so delayed posts that fall due in
     * that span run, then settles whatever they posted in turn.
     */
    private void after(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    /**
     * Builds an explicit intent for cls on the application context and has AppHost open it. The
     * returned activity is the one later findViewById calls act on.
     */
    private static Activity open(Class<? extends Activity> cls) throws Exception {
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void refusingAllPrivateMessagesIsKeptAndTurnsOthersAwayFromTheChat() throws Exception {
        // Her user id is kept so a second user can later open her home page.
        long her = host.signIn("13800000201", "小美");
        Activity settings = open(PrivateLetterSettingActivity.class);
        host.settle();
        // A fresh user starts with the "all" choice ticked.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.all_image).getVisibility());
        settings.findViewById(R.id.noall_ll).performClick();
        host.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A second instance of the screen must read the saved choice back, which shows it was
        // stored and not just drawn as a tick in the first screen.
        Activity again = open(PrivateLetterSettingActivity.class);
        host.settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.noall_image).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.all_image).getVisibility());

        // Switching to another user, the tap on 私信 starts nothing, so writeTo returns null and the
        // refusal toast is shown instead.
        host.signIn("13800000202", "阿强");
        assertNull(writeTo(her));
        assertEquals("该用户拒绝您的私信", ShadowToast.getTextOfLatestToast());
    }

    /** The signed-in user taps 私信 on her home page: what it starts, or null. */
    private Intent writeTo(long her) throws Exception {
        ProfileTest.pause();
        // The home page is told whose page it is through the "focusUserIds" extra.
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class)
                .putExtra("focusUserIds", her));
        host.settle();
        home.findViewById(R.id.other_private_letter).performClick();
        // Null here means the screen refused to open a chat.
        return nextStarted();
    }

    @Test
    public void onlyPeopleTheUserFollowsMayWriteWhenSoSet() throws Exception {
        long her = host.signIn("13800000211", "小美");
        long friend = host.signIn("13800000212", "阿强");
        host.signIn("13800000213", "路人");
        // She signs in again after the other two are created, so the follow and the setting below
        // are made as her.
        host.signIn("13800000211", "小美");
        // She follows friend, so under the i_care choice friend may write to her but the third
        // user may not.
        host.call("GET", "focususer/answerFocus?userId=" + friend, null);
        Activity settings = open(PrivateLetterSettingActivity.class);
        host.settle();
        settings.findViewById(R.id.i_care_ll).performClick();
        host.settle();

        host.signIn("13800000213", "路人");
        assertNull(writeTo(her));
        assertEquals("该用户拒绝您的私信", ShadowToast.getTextOfLatestToast());
        host.signIn("13800000212", "阿强");
        // The followed user gets through, and the tap starts ChatActivity.
        assertEquals(ChatActivity.class.getName(), writeTo(her).getComponent().getClassName());
    }

    @Test
    public void feedbackIsSubmittedAndShowsInTheRecentFeedback() throws Exception {
        // The user id is used below to find this user's feedback row in the store.
        long me = host.signIn("13800000221", "阿强");
        Activity feedback = open(FeedbackActivity.class);
        host.settle();
        ((EditText) feedback.findViewById(R.id.feed_edtphone)).setText("13800000221");
        ((EditText) feedback.findViewById(R.id.feed_edt)).setText("匹配太慢了");
        ProfileTest.pause();
        feedback.findViewById(R.id.feed_commit).performClick();
        host.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit also finishes the feedback screen.
        assertTrue(feedback.isFinishing());

        Activity recent = open(RecentfeedbackActivity.class);
        host.settle();
        assertTrue(ProfileTest.texts(recent.findViewById(R.id.recent_recycleview)).contains("匹配太慢了"));
        synchronized (host.backend().store) {
            // The row is found by userId, then its stored type and contact are checked against
            // what the screen sent.
            JsonObject row = host.backend().store.table("feedback").find(x -> Store.num(x, "userId", 0) == me);
            assertEquals("1", Store.str(row, "feedbackType"));
            assertEquals("13800000221", Store.str(row, "contactWay"));
        }
    }

    /** A refresh of the recent feedback after the session ended says so, and the shown row still opens its feedback. */
    @Test
    public void aRefreshOfTheRecentFeedbackAfterTheSessionEndedSaysSoAndTheRowStillOpensItsFeedback() throws Exception {
        long me = host.signIn("13800000241", "阿强");
        Activity feedback = open(FeedbackActivity.class);
        host.settle();
        ((EditText) feedback.findViewById(R.id.feed_edtphone)).setText("13800000241");
        ((EditText) feedback.findViewById(R.id.feed_edt)).setText("匹配太慢了");
        ProfileTest.pause();
        feedback.findViewById(R.id.feed_commit).performClick();
        host.settle();
        // The feedback id is read from the store, so the row click at the end can be checked
        // against it.
        long id;
        synchronized (host.backend().store) {
            id = host.backend().store.table("feedback").find(x -> Store.num(x, "userId", 0) == me).get("id").getAsLong();
        }
        Activity recent = open(RecentfeedbackActivity.class);
        host.settle();

        // Ends the session on the backend only. The token kept on the device no longer works, so
        // the refresh below gets the expired-login reply.
        host.call("POST", "personalInfo/loginOut", null);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) recent.findViewById(R.id.recent_smart)).autoRefresh();
        host.settle();
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView list = recent.findViewById(R.id.recent_recycleview);
        // Clears earlier starts, so the next started intent is the one from the row click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        // The row still present after the failed refresh opens its feedback, passing the id under
        // the "userid" extra.
        assertEquals(id, nextStarted().getLongExtra("userid", 0));
    }

    @Test
    public void feedbackWithoutContactOrContentIsNotSent() throws Exception {
        host.signIn("13800000231", "阿强");
        Activity feedback = open(FeedbackActivity.class);
        host.settle();
        ((EditText) feedback.findViewById(R.id.feed_edt)).setText("匹配太慢了");
        ProfileTest.pause();
        feedback.findViewById(R.id.feed_commit).performClick();
        host.settle();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feed_edtphone)).setText("13800000231");
        ((EditText) feedback.findViewById(R.id.feed_edt)).setText("  ");
        ProfileTest.pause();
        feedback.findViewById(R.id.feed_commit).performClick();
        host.settle();
        assertEquals("请填写反馈说明", ShadowToast.getTextOfLatestToast());
        // After both failed attempts the screen stays open and no feedback row exists.
        assertFalse(feedback.isFinishing());
        synchronized (host.backend().store) {
            assertEquals(0, host.backend().store.table("feedback").count(x -> true));
        }
    }

    @Test
    public void logoutClearsTheTokenEndsItOnTheBackendAndRestartsTheMainScreen() throws Exception {
        host.signIn("13800000241", "阿强");
        // The token is saved before logout so the backend can be checked to no longer resolve it.
        String token = SpUtils.getString(RuntimeEnvironment.getApplication(), "token");
        Activity settings = open(Setactivity.class);
        host.settle();
        settings.findViewById(R.id.set_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Runs 5.1 s of posted main-looper work while the dialog is up, before the confirm button
        // is clicked.
        after(5100);
        confirm.findViewById(R.id.btnConfirm).performClick();
        Intent main = nextStarted();

        // Logout leaves an empty string under "token" in the saved preferences.
        assertEquals("", SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking keeps only the two flags being checked, so other flags on the intent don't
        // affect the result. Both flags must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        synchronized (host.backend().store) {
            assertNull(host.backend().store.userByToken(token));
        }
    }

    @Test
    public void deletingAnAccountWithMoneyLeftStopsAtTheWarningAndAnEmptyWalletGoesOnToVerification() throws Exception {
        long rich = host.signIn("13800000251", "有钱人");
        // A purchase order for this user. The paid notification below adds money to the wallet, so
        // deletion has a balance to warn about.
        JsonObject order = new JsonObject();
        order.addProperty("orderType", 1);
        order.addProperty("goodsId", 0);
        order.addProperty("goodsNumber", 10);
        host.call("POST", "ali/aliPay/aliPay", order);
        String orderNo;
        synchronized (host.backend().store) {
            // Newest first, so entry 0 is the order just placed.
            List<JsonObject> mine = host.backend().store.payments.orders().newestFirst(x -> Store.num(x, "userId", 0) == rich);
            orderNo = String.valueOf(mine.get(0).get("orderNo").getAsLong());
        }
        // Acts as the payment provider reporting the order paid. It must report success, or the
        // account would have no money left and the warning would not appear.
        assertTrue(host.backend().providerNotifyPaid(orderNo));

        Activity off = open(NewOffUserActivity.class);
        // Lets 3.1 s of delayed work on the screen run before the confirm button is used.
        after(3100);
        off.findViewById(R.id.confirm_cancellation).performClick();
        host.settle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // With money left, the confirm button opens the warning and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        warning.findViewById(R.id.cancelldialog_cancel).performClick();
        host.settle();
        assertFalse(warning.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After cancelling, the account still exists: its homepage info still has the original
        // nickname.
        assertEquals("有钱人", host.call("GET", "personalHomepage/getPersonalHomepageInfo", null)
                .getAsJsonObject("data").get("nickName").getAsString());

        // A new user with an empty wallet goes straight from the confirm button to the
        // verification screen, with no warning.
        host.signIn("13800000252", "穷人");
        Activity poor = open(NewOffUserActivity.class);
        after(3100);
        poor.findViewById(R.id.confirm_cancellation).performClick();
        Intent next = nextStarted();
        assertEquals(LogoutVerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Where a view sits on the screen: left, top, right, bottom. */
    private static android.graphics.Rect at(Activity a, int id) {
        // Builds the view's rectangle from its position in the window and its size. Rectangles
        // from different windows are not comparable.
        View v = a.findViewById(id);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** At phone size each private-letter choice shows its tick in its own row, and the counter switch is in view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void atPhoneSizeEachPrivateLetterChoiceShowsItsTickInItsRow() throws Exception {
        host.signIn("13800000261", "小美");
        Activity settings = open(PrivateLetterSettingActivity.class);
        host.settle();
        // Each pair is a row's container id and the id of its tick image.
        int[][] rows = {{R.id.all_ll, R.id.all_image}, {R.id.i_care_ll, R.id.i_care_image},
                {R.id.care_i_ll, R.id.care_i_image}, {R.id.noall_ll, R.id.noall_image}};
        for (int[] r : rows) {
            settings.findViewById(r[0]).performClick();
            host.settle();
            android.graphics.Rect row = at(settings, r[0]);
            android.graphics.Rect tick = at(settings, r[1]);
            assertEquals(View.VISIBLE, settings.findViewById(r[1]).getVisibility());
            // The tick's rectangle must lie wholly inside its row's rectangle, and the failure
            // message names the tick.
            assertTrue(settings.getResources().getResourceEntryName(r[1]) + " is not in its row", row.contains(tick));
        }
        android.graphics.Rect sw = at(settings, R.id.switch_image);
        // The switch must be shown and must end no lower than the decor view, so it fits on a
        // 640dp-high screen.
        assertTrue(settings.findViewById(R.id.switch_image).isShown() && sw.bottom <= settings.getWindow().getDecorView().getHeight());
    }

    /** From 安全管理 the set-password screen asks for the fields in the order a user fills them: old, new, confirm. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theSetPasswordScreenAsksForTheOldThenTheNewThenTheConfirmedPassword() throws Exception {
        host.signIn("13800000262", "阿强");
        Activity settings = open(Setactivity.class);
        host.settle();
        settings.findViewById(R.id.set_security).performClick();
        // Each screen is opened from the intent that the previous screen's click started.
        Activity security = AppHost.open(nextStarted());
        host.settle();
        security.findViewById(R.id.security_pwd).performClick();
        Activity word = AppHost.open(nextStarted());
        host.settle();
        word.findViewById(R.id.other_userword_btn).performClick();
        Activity set = AppHost.open(nextStarted());
        host.settle();
        // Top edges of the three fields. The check holds only if they run strictly downward: old,
        // new, confirm.
        int old = at(set, R.id.original_password).top, fresh = at(set, R.id.change_setpass).top, again = at(set, R.id.again_setpass).top;
        assertTrue(old + " < " + fresh + " < " + again, old < fresh && fresh < again);
    }
}
