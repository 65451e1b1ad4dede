/*
 * Robolectric tests of the reward flow, run against the in-process backend that AppHost starts:
 * recharging D-coins, publishing a task, claiming and submitting it, the publisher's review,
 * appeals, ending a task, a splash jump, the play-with tab, the proof gallery, an ended session
 * and paging. Several users share one emulated device: signIn snapshots each user's stored login
 * right after signing in, and as() writes one snapshot back, so screens and host.call act as that
 * user. Tests build state either by driving screens or by calling backend endpoints directly, then
 * read the result from the backend's store rather than from the screen. host.settle runs pending
 * work after each step.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.LauncherActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MyRewardDetailsActivity;
import com.pririlix.sheshidu.activity.PostRewardActivity;
import com.pririlix.sheshidu.activity.PushRewardActivity;
import com.pririlix.sheshidu.activity.RewardDetailsActivity;
import com.pririlix.sheshidu.activity.RewardResultActivity;
import com.pririlix.sheshidu.activity.ReviewDetailsActivity;
import com.pririlix.sheshidu.activity.ScreenJumpActivity;
import com.pririlix.sheshidu.fragment.PlayWithFragment;
import com.pririlix.sheshidu.fragment.RewardFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A11: publishing a reward paid in D-coins, taking it, submitting, the publisher's review. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardTest {

    /**
     * Only these stored values are saved and restored per user; anything else written through
     * SpUtils keeps whatever the last signed-in user left.
     */
    private static final String[] LOGIN_KEYS = {"token", "userId", "nickName", "userphone"};

    private AppHost host;
    /**
     * Keyed by nickname: the login values captured by signIn, replayed by as().
     */
    private final Map<String, Map<String, String>> logins = new HashMap<>();
    /**
     * Keyed by nickname: the user id host.signIn returned, which user() uses to read that user's
     * record from the backend.
     */
    private final Map<String, Long> ids = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // A fresh host for each test, stopped in tearDown, so no user, coin balance or task
        // carries over between tests.
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The snapshot must be taken right after host.signIn, because the next signIn overwrites the
     * same stored keys; a test that signs in a second user calls as() to switch back to the first.
     */
    private void signIn(String phone, String nick) throws Exception {
        ids.put(nick, host.signIn(phone, nick));
        Map<String, String> login = new HashMap<>();
        for (String k : LOGIN_KEYS) {
            login.put(k, SpUtils.getString(app(), k));
        }
        logins.put(nick, login);
    }

    /** The device changes hands: this user's login is the stored one. */
    private void as(String nick) {
        // An unknown nickname has no snapshot, so logins.get returns null and this loop throws.
        for (Map.Entry<String, String> e : logins.get(nick).entrySet()) {
            SpUtils.putString(app(), e.getKey(), e.getValue());
        }
    }

    private JsonObject user(String nick) {
        // Reads the server-side record, so coin and income checks see what the backend holds, not
        // what a screen shows.
        return host.backend().store.userById(ids.get(nick));
    }

    /** The signed-in user buys the 60 D-coin package with Alipay; the provider's notification pays it. */
    private void recharge() throws Exception {
        // Orders the package as the app would, then finds that order by its kind and by the userId
        // of the login currently stored, so the right order is found even after several users have
        // recharged.
        JsonObject body = new JsonObject();
        body.addProperty("goodsId", 1);
        body.addProperty("goodsName", "60度币");
        body.addProperty("orderType", 1);
        host.call("POST", "ali/aliPay/aliPay", body);
        JsonObject order = host.backend().store.table("payOrder").find(o -> "recharge".equals(o.get("kind").getAsString())
                && o.get("userId").getAsLong() == Long.parseLong(SpUtils.getString(app(), "userId")));
        // The order number is read as a number and passed as text; the assertion requires the
        // backend to accept the paid notification, after which the user's D-coins include the
        // package.
        assertTrue(host.backend().providerNotifyPaid(String.valueOf(order.get("orderNo").getAsLong())));
    }

    private Intent nextStarted(Class<?> cls) throws InterruptedException {
        // Started intents are drained in order and any that do not match cls are thrown away, so
        // an unrelated screen started earlier cannot hide the one expected; if none matches, the
        // test fails.
        host.settle();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** A tap, a moment after the last one (the app's double-tap guards count wall time). */
    private void tap(View v) throws Exception {
        // Both guard timestamps are static fields; setting them to 0 makes the last tap look long
        // ago, so the app never drops this tap as a double tap.
        for (String f : new String[]{"lastClickTime", "lastTwoClickTime"}) {
            Field field = DontDobleClickUtils.class.getDeclaredField(f);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
        // performClick returns false when the view has no click listener, so the assertion also
        // proves the tap reached a handler.
        assertTrue(v.performClick());
        host.settle();
    }

    private void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given text (not
     * just contains it); returns null if none does.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first NumberPicker; pickTime treats it as the year wheel.
     */
    private static NumberPicker firstWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker p = firstWheel(((ViewGroup) root).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Picks a time in the date picker the tap opened: now, or a year on. */
    private void pickTime(Activity a, int id, boolean aYearOn) throws Exception {
        // The tap opens the picker dialog, which is then the latest dialog shown.
        tap(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        // Without aYearOn the wheels keep their initial values, so the picked time is the current
        // one; with it, one is added to the first wheel's year only.
        if (aYearOn) {
            NumberPicker year = firstWheel(root);
            year.setValue(year.getValue() + 1);
        }
        // The dialog is confirmed by finding its button by the text "确定".
        tap(byText(root, "确定"));
    }

    /** The user taps the grid's "add picture" cell and the gallery answers with this picture (the picker is the library's). */
    private void pickPicture(Activity a, int gridId) throws Exception {
        // With no pictures yet, row 0 of the grid is the add cell; tapping its image registers the
        // gallery's result listener.
        tap(row(a.findViewById(gridId), 0).findViewById(R.id.fiv));
        File f = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8x8 RGB PNG written with desktop Java image IO gives the app a real, readable
            // image file to upload.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setMimeType("image/png");
        // The library's static listener receives the picked media as the gallery would deliver it;
        // clearing it afterwards lets a later check tell whether a new tap registered a listener
        // again.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        PictureSelectionConfig.listener = null;
        host.settle();
    }

    private static View row(RecyclerView list, int index) {
        // Measuring at 1080 pixels wide with unspecified height and laying out lets the list
        // create its rows, so getChildAt(index) returns the index-th row; without layout the list
        // may have no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    /** A task published as PushRewardActivity sends it (publishing is the first test's job). */
    private long publishedTask(String title, int price, int people) throws Exception {
        // The body PushRewardActivity sends, posted straight to the endpoint; the response's data
        // field is the new task's id.
        JsonObject task = new JsonObject();
        task.addProperty("classifyId", 2);
        task.addProperty("title", title);
        task.addProperty("describe", "关注并截图");
        task.addProperty("taskRequirement", "[{\"Context\":\"关注公众号\",\"ImgUrl\":\"\"}]");
        // The end time is 48 hours from now in the app's "yyyy-MM-dd HH:mm" form, so the task is
        // still open for the whole test.
        task.addProperty("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                new java.util.Date(System.currentTimeMillis() + 48 * 3600_000L)));
        task.addProperty("money", price);
        task.addProperty("number", people);
        return host.call("POST", "rewardtask/insert", task).get("data").getAsLong();
    }

    @Test
    public void aRewardPaidInDcoinsIsListedInTheRewardCentre() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        // The balance is read after recharging so later checks compare against the exact server
        // amount.
        long coins = user("发布者").get("dcoin").getAsLong();

        Activity push = Robolectric.buildActivity(PushRewardActivity.class).setup().get();
        host.settle();
        tap(push, R.id.Tv_pushReward_type);
        ListView classes = push.findViewById(R.id.pick_list);
        // Picks the second entry of the category list; the reward centre later shows its tag as
        // "关注点赞".
        classes.performItemClick(null, 1, classes.getAdapter().getItemId(1));
        host.settle();
        type(push, R.id.Et_pushReward_title, "关注公众号领度币");
        type(push, R.id.Et_pushReward_yaoqiu, "关注后截图上传");
        pickTime(push, R.id.Tv_pushReward_time1, false);
        pickTime(push, R.id.Tv_pushReward_time2, true);
        ((CheckBox) push.findViewById(R.id.xieyi_check)).setChecked(true);

        // more than the wallet holds: refused, nothing taken
        type(push, R.id.Et_pushReward_money1, "5");
        // One more person than the wallet covers: with 60 coins this asks 60 / 5 + 1 = 13 people,
        // costing 65, more than 60.
        type(push, R.id.Et_pushReward_people, String.valueOf(coins / 5 + 1));
        tap(push, R.id.Tv_pushreward_push);
        assertEquals("度币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, user("发布者").get("dcoin").getAsLong());

        type(push, R.id.Et_pushReward_people, "2");
        tap(push, R.id.Tv_pushreward_push);
        assertTrue(push.isFinishing());
        // Two people at 5 coins each: exactly 10 coins are taken when the task is published.
        assertEquals(coins - 10, user("发布者").get("dcoin").getAsLong());

        signIn("13600000002", "接单者");
        // A bare FragmentActivity hosts RewardFragment in the content view, so the reward centre
        // is tested without the main screen around it.
        FragmentActivity centre = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        centre.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RewardFragment()).commitNow();
        host.settle();
        View first = row(centre.findViewById(R.id.reward_recycle), 0);
        assertEquals("关注公众号领度币", ((TextView) first.findViewById(R.id.item_rewardtitle)).getText().toString());
        assertEquals("关注点赞", ((TextView) first.findViewById(R.id.item_rewardtag)).getText().toString());
        // The price is shown with a plus sign and the coin unit, "+5币" for a price of 5.
        assertEquals("+5币", ((TextView) first.findViewById(R.id.item_rewardmoney)).getText().toString());
    }

    /** The taker claims the task on its page and submits a result; returns the claim's id. */
    private long claimAndSubmit(long taskId) throws Exception {
        // Switches to the taker's stored login; the taker must have been signed in with this
        // nickname before.
        as("接单者");
        Activity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                new Intent(app(), RewardDetailsActivity.class).putExtra("rewardId", taskId)).setup().get();
        host.settle();
        // The first tap on the claim button creates the claim in state "submit"; the second tap on
        // the same button opens the submission screen.
        tap(details, R.id.Rewarddetails_claim);
        JsonObject claim = host.backend().store.table("rewardOrder").find(o -> o.get("rewardId").getAsLong() == taskId);
        assertEquals("submit", claim.get("state").getAsString());
        tap(details, R.id.Rewarddetails_claim);

        Activity post = AppHost.open(nextStarted(PostRewardActivity.class));
        host.settle();
        type(post, R.id.Et_jieguo, "已关注，昵称小王");
        tap(post, R.id.Tv_post_btu);
        assertTrue(post.isFinishing());
        // Submitting moves the claim to "examine", waiting for the publisher's review.
        assertEquals("examine", claim.get("state").getAsString());
        return claim.get("id").getAsLong();
    }

    private Activity review(long claimId) throws Exception {
        // Reviews are done as the publisher, whose login replaces the taker's here.
        as("发布者");
        Activity review = Robolectric.buildActivity(ReviewDetailsActivity.class,
                new Intent(app(), ReviewDetailsActivity.class).putExtra("rewardTrevId", claimId)).setup().get();
        host.settle();
        return review;
    }

    @Test
    public void anAdoptedSubmissionPaysTheTakerThePrice() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        long taskId = publishedTask("关注公众号领度币", 5, 2);
        signIn("13600000002", "接单者");
        long claimId = claimAndSubmit(taskId);

        Activity review = review(claimId);
        tap(review, R.id.ReviewDetails_yes);
        JsonObject claim = host.backend().store.table("rewardOrder").byId(claimId);
        assertEquals("complete", claim.get("state").getAsString());
        // Adopting pays the taker the task's price of 5 as income.
        assertEquals(5, user("接单者").get("income").getAsLong());
    }

    @Test
    public void aRejectedSubmissionNeedsAReasonAndTheTakerCanAppealIt() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        long taskId = publishedTask("关注公众号领度币", 5, 2);
        signIn("13600000002", "接单者");
        long claimId = claimAndSubmit(taskId);
        JsonObject claim = host.backend().store.table("rewardOrder").byId(claimId);

        Activity review = review(claimId);
        tap(review, R.id.ReviewDetails_no);
        androidx.appcompat.app.AlertDialog reject = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(reject.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Confirming the reject dialog with an empty reason is refused with a toast and leaves the
        // claim in review.
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertEquals("examine", claim.get("state").getAsString());
        tap(review, R.id.ReviewDetails_no);
        reject = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The reason field is the first EditText found in the dialog's view tree.
        EditText reason = (EditText) firstEdit(reject.getWindow().getDecorView());
        reason.setText("截图看不清");
        tap(reject.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("refuse", claim.get("state").getAsString());
        // A taker who was never paid may have no income field at all, so a missing field counts as
        // 0.
        assertEquals(0, user("接单者").has("income") ? user("接单者").get("income").getAsLong() : 0);

        as("接单者");
        Activity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                new Intent(app(), RewardDetailsActivity.class).putExtra("rewardId", taskId)).setup().get();
        host.settle();
        // After a refusal the taker's claim button turns into the appeal entry, and tapping it
        // opens the appeal form.
        assertEquals("平台申诉", ((TextView) details.findViewById(R.id.Rewarddetails_claim)).getText().toString());
        tap(details, R.id.Rewarddetails_claim);
        Activity appeal = AppHost.open(nextStarted(com.pririlix.sheshidu.activity.MissionStatementActivity.class));
        host.settle();
        type(appeal, R.id.feed_edt, "截图已包含昵称，请复核");
        type(appeal, R.id.feed_edtphone, "13600000002");
        tap(appeal, R.id.feed_commit);
        assertTrue(appeal.isFinishing());
        assertEquals("appeal", claim.get("state").getAsString());
        // Exactly one appeal row is linked to the claim's id.
        assertEquals(1, host.backend().store.table("rewardAppeal").count(a -> a.get("orderId").getAsLong() == claimId));
    }

    @Test
    public void anAppealWithoutPicturesCarriesNoneOfAnEarlierAppealsPictures() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        long[] tasks = {publishedTask("关注公众号领度币", 5, 2), publishedTask("转发活动海报", 5, 2)};
        signIn("13600000002", "接单者");
        long[] claims = {claimAndSubmit(tasks[0]), claimAndSubmit(tasks[1])};
        as("发布者");
        for (long claimId : claims) { // refused as ReviewDetailsActivity sends it (that screen is the test above's)
            JsonObject refusal = new JsonObject();
            refusal.addProperty("id", claimId);
            refusal.addProperty("reason", "截图看不清");
            // Both claims are refused straight through the endpoint, so the two appeals below
            // start from the same refused state.
            host.call("POST", "rewardDetails/auditFail", refusal);
        }

        as("接单者");
        for (int i = 0; i < 2; i++) { // the first appeal with a picture, the second without
            Activity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                    new Intent(app(), RewardDetailsActivity.class).putExtra("rewardId", tasks[i])).setup().get();
            host.settle();
            tap(details, R.id.Rewarddetails_claim);
            Activity appeal = AppHost.open(nextStarted(com.pririlix.sheshidu.activity.MissionStatementActivity.class));
            host.settle();
            if (i == 0) {
                // Only the first appeal gets a picture; the second must be sent with none.
                pickPicture(appeal, R.id.feed_RecyclerView);
            }
            type(appeal, R.id.feed_edt, "截图已包含昵称，请复核");
            type(appeal, R.id.feed_edtphone, "13600000002");
            tap(appeal, R.id.feed_commit);
            assertTrue(appeal.isFinishing());
        }
        JsonObject second = host.backend().store.table("rewardAppeal").find(a -> a.get("orderId").getAsLong() == claims[1]);
        // The second appeal's picture field must be empty, not the first appeal's picture.
        assertEquals("", second.get("feedbackUrl").getAsString());
    }

    @Test
    public void endingARewardGivesThePublisherTheUnclaimedPlacesBack() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        // Three places at 5 coins; the balance is read after publishing, so it already lacks the
        // 15 coins paid for the places.
        long taskId = publishedTask("关注公众号领度币", 5, 3);
        long coins = user("发布者").get("dcoin").getAsLong();
        signIn("13600000002", "接单者");
        long claimId = claimAndSubmit(taskId);
        as("发布者");
        // One place is taken and adopted, leaving two places never claimed.
        assertTrue(review(claimId).findViewById(R.id.ReviewDetails_yes).performClick());
        host.settle();

        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.pririlix.sheshidu.fragment.MyRewardAllFragment()).commitNow();
        host.settle();
        // Row 0 of the publisher's own rewards is this task; its end button asks for confirmation
        // in a dialog.
        tap(row(mine.findViewById(R.id.reward_all_recycleview), 0).findViewById(R.id.item_rewarall_over));
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        // Ending the task sets its state to "cancel".
        assertEquals("cancel", host.backend().store.table("rewardTask").byId(taskId).get("state").getAsString());
        // two of the three places were never taken: 2 x 5 coins come back
        assertEquals(coins + 10, user("发布者").get("dcoin").getAsLong());
    }

    @Test
    public void aSplashRowOfType18OpensMyRewardDetailsOnItsTab() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        long taskId = publishedTask("关注公众号领度币", 5, 2);
        // jumpData holds the task id and the tab, comma-separated: for task 7 it reads "7,1".
        JsonObject splash = new JsonObject(); // the operator's splash row: my reward, tab "1"
        splash.addProperty("title", "我的悬赏");
        splash.addProperty("img", "");
        splash.addProperty("jumpType", 18);
        splash.addProperty("jumpData", taskId + ",1");
        host.backend().store.table("jumpsPlash").insert(splash);
        // Set before the launcher starts; the test then expects the launcher to start
        // ScreenJumpActivity with the splash row.
        SpUtils.putString(app(), "WEATHER_FIRST_OPEN", "first");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity jump = AppHost.open(nextStarted(ScreenJumpActivity.class));
        host.settle();
        // Tapping the splash image follows jumpType 18 to the publisher's reward details.
        tap(jump, R.id.startImg);
        Activity details = AppHost.open(nextStarted(MyRewardDetailsActivity.class));
        host.settle();
        assertEquals("查看悬赏结果", ((TextView) details.findViewById(R.id.MyRewarddetails_claim)).getText().toString());
        assertEquals("关注公众号领度币", ((TextView) details.findViewById(R.id.MyRewarddetails_title)).getText().toString());
    }

    /** 陪玩 tab: the game a user taps is the chip drawn as chosen, and the first one no longer is. */
    @Test
    public void theGameTappedOnThePlayWithTabIsTheChipShownChosen() throws Exception {
        signIn("13600000002", "接单者");
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlayWithFragment()).commitNow();
        host.settle();
        RecyclerView games = tab.findViewById(R.id.playwith_gamerecyle);
        // Taps the second game; rows are fetched again afterwards because the list may rebind them
        // after the tap.
        tap(row(games, 1).findViewById(R.id.itme_gamename));
        TextView first = row(games, 0).findViewById(R.id.itme_gamename);
        TextView tapped = row(games, 1).findViewById(R.id.itme_gamename);
        assertEquals(Typeface.BOLD, tapped.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, first.getTypeface().getStyle());
        // Chosen and unchosen chips are told apart by the drawable each background was created
        // from.
        assertEquals(R.drawable.play_game_t, shadowOf(tapped.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.play_game_f, shadowOf(first.getBackground()).getCreatedFromResId());
    }

    /**
     * Depth-first search for the first EditText; returns null if there is none.
     */
    private static View firstEdit(View root) {
        if (root instanceof EditText) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstEdit(((ViewGroup) root).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The taker picks a proof picture, opens the gallery once more and leaves it: the picture is still sent. */
    @Test
    public void aProofPictureIsSentAfterTheGalleryIsOpenedAgainAndLeft() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        long taskId = publishedTask("关注公众号领度币", 5, 2);
        signIn("13600000002", "接单者");
        as("接单者");
        Activity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                new Intent(app(), RewardDetailsActivity.class).putExtra("rewardId", taskId)).setup().get();
        host.settle();
        tap(details, R.id.Rewarddetails_claim);
        tap(details, R.id.Rewarddetails_claim);

        Activity post = AppHost.open(nextStarted(PostRewardActivity.class));
        host.settle();
        type(post, R.id.Et_jieguo, "已关注，截图为证");
        // After picking, the grid holds the picture in row 0 and the add cell in row 1.
        pickPicture(post, R.id.Recy_jieguo);
        // A moment later: the gallery ignores an opening within its double-tap time (wall clock).
        Field gallery = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        gallery.setAccessible(true);
        gallery.setLong(null, 0);
        tap(row(post.findViewById(R.id.Recy_jieguo), 1).findViewById(R.id.fiv));
        // A listener is present only if this tap registered one, because pickPicture cleared the
        // previous one.
        assertNotNull("the gallery was not opened again", PictureSelectionConfig.listener);
        // Leaving the gallery without choosing must keep the picture already picked.
        PictureSelectionConfig.listener.onCancel();
        PictureSelectionConfig.listener = null;
        tap(post, R.id.Tv_post_btu);

        assertTrue(post.isFinishing());
        JsonObject claim = host.backend().store.table("rewardOrder").find(o -> o.get("rewardId").getAsLong() == taskId);
        assertEquals("examine", claim.get("state").getAsString());
        // The claim's picture field must not be empty after the gallery was left.
        assertTrue("no proof picture sent", !claim.get("urls").getAsString().isEmpty());
    }

    /** The session ends on the server; opening my rewards then clears the login and starts the main screen. */
    @Test
    public void myRewardsWithAnEndedSessionClearTheLoginAndOpenTheMainScreen() throws Exception {
        signIn("13600000001", "发布者");
        synchronized (host.backend().store) {
            // The token is removed on the server while the device still holds it, so the next
            // request is made with an ended session.
            host.backend().store.dropToken(SpUtils.getString(app(), "token"));
        }
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.pririlix.sheshidu.fragment.MyRewardAllFragment()).commitNow();
        host.settle();
        // Loading my rewards with that token clears the stored token and starts MainActivity.
        assertEquals("", SpUtils.getString(app(), "token"));
        nextStarted(MainActivity.class);
    }

    /** Eleven takers wait for review: the publisher's results list shows ten, and a load-more brings the eleventh. */
    @Test
    public void aLoadMoreOnTheSubmissionsToReviewBringsTheSecondPage() throws Exception {
        signIn("13600000001", "发布者");
        recharge();
        // Price 1 and eleven places, so eleven takers can each claim one.
        long taskId = publishedTask("关注公众号领度币", 1, 11);
        for (int i = 0; i < 11; i++) { // each taker claims and submits on a phone of their own
            // Phones 13700000000 to 13700000010, one new user per taker; each claim and submission
            // is sent as that taker.
            signIn(String.format("137000000%02d", i), "接单者" + i);
            long orderId = host.call("GET", "rewardorder/insert/" + taskId, null).get("data").getAsLong();
            JsonObject result = new JsonObject();
            result.addProperty("id", orderId);
            result.addProperty("answer", "已关注");
            host.call("POST", "rewardorder/insertReward", result);
        }
        as("发布者");
        Activity results = Robolectric.buildActivity(RewardResultActivity.class,
                new Intent(app(), RewardResultActivity.class).putExtra("rewardId", taskId)).setup().get();
        host.settle();
        RecyclerView waiting = results.findViewById(R.id.reresultreviewed_recycle);
        // The first page holds ten submissions, leaving the eleventh for the next page.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().size());
        assertTrue(((SmartRefreshLayout) results.findViewById(R.id.reresultreviewed_smart)).autoLoadMore());
        // Advances the paused main looper by a second so work the load-more scheduled with a delay
        // runs before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        host.settle();
        // After the load-more, the eleventh submission is added to the list's data.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().size());
    }

}
