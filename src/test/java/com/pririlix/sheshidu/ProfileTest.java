/*
 * Drives the app's profile and social screens end to end under Robolectric: each test signs users
 * in through AppHost, seeds server records through host.call or host.backend(), taps real views
 * and then checks the widgets, toasts, started intents or backend store. host.settle() follows
 * each action so that network answers and main-looper work finish before anything is read, and
 * nextStarted() pops the intent an action launched so the test can open that screen itself. setUp
 * starts a fresh AppHost and stores a location fix, and tearDown stops it. The static helpers
 * pause, texts, laidOut, touch and field reach what a user would see or do without extra setup.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pririlix.sheshidu.activity.BlacklistSettingActivity;
import com.pririlix.sheshidu.activity.CollectionActivity;
import com.pririlix.sheshidu.activity.FollowActivity;
import com.pririlix.sheshidu.activity.GoodStoreListActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.ModifyAutographActivity;
import com.pririlix.sheshidu.activity.ModifyNameActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PersonalDataActivity;
import com.pririlix.sheshidu.activity.RecentVisitorsActivity;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.backend.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A5: the own profile and the social graph, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {

    /**
     * One AppHost per test, created in setUp and stopped in tearDown; every sign-in, backend call
     * and settle goes through it.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Stored before any screen is built, so screens that read the saved coordinates find a fix
        // from the start.
        located();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Settles first so that a click's asynchronous work has run and started its activity;
     * Robolectric's getNextStartedActivity then removes and returns the oldest intent not yet
     * taken, or null if none was started.
     */
    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The click guards count wall-clock time between taps: a user's taps here are more than a second apart. */
    static void pause() throws Exception {
        // Both click-guard classes keep a static lastClickTime; resetting it to 0 makes the next
        // tap look far more than a second after the previous one, so the guard does not drop it.
        for (String cls : new String[]{"Utils.DontDobleClickUtils", "Utils.OnclickUtils"}) {
            java.lang.reflect.Field f = Class.forName("com.pririlix.sheshidu." + cls).getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // Passing null as the target works only because the field is static; an instance field
            // would throw here.
            f.setLong(null, 0L);
        }
    }

    /**
     * Gathers the text of every visible TextView (buttons and edit fields included) in depth-first
     * order, parents before children, so assertions can check what a user could read inside a
     * view.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so text
        // under a hidden layout never counts as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Builds MainActivity through its full lifecycle, lets its first loads finish and switches to
     * the 我的 tab; the controller is returned so tests can pause and resume the screen later.
     */
    private ActivityController<MainActivity> myPage() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        host.settle();
        main.get().findViewById(R.id.lottietab_mypre).performClick();
        host.settle();
        return main;
    }

    /**
     * Signs in as another user and, when a path is given, makes one request as that user; the
     * session stays with that user afterwards, so callers sign back in as themselves before
     * opening their own screens.
     */
    private long asOther(String phone, String nick, String method, String path, JsonObject body) throws Exception {
        long id = host.signIn(phone, nick);
        if (path != null) {
            host.call(method, path, body);
        }
        return id;
    }

    @Test
    public void editedNicknameShowsOnMyPageAndSignatureOnTheProfile() throws Exception {
        host.signIn("13800000011", "小红");
        ActivityController<MainActivity> main = myPage();
        // The nickname given at sign-in is what 我的 shows right after loading.
        assertEquals("小红", ((TextView) main.get().findViewById(R.id.per_username)).getText().toString());

        // Reset before every tap that a click guard could block as a repeat.
        pause();
        main.get().findViewById(R.id.per_hander).performClick();
        Intent data = nextStarted();
        assertEquals(PersonalDataActivity.class.getName(), data.getComponent().getClassName());
        // The intent the tap produced is used to build the profile, so any extras it carried reach
        // the activity just as the app sends them.
        ActivityController<PersonalDataActivity> profile = Robolectric.buildActivity(PersonalDataActivity.class, data).setup();
        host.settle();

        profile.get().findViewById(R.id.user_names_layout).performClick();
        Intent name = nextStarted();
        assertEquals(ModifyNameActivity.class.getName(), name.getComponent().getClassName());
        // The name editor is handed the current nickname through the nickNames extra.
        assertEquals("小红", name.getStringExtra("nickNames"));
        Activity editName = AppHost.open(name);
        ((EditText) editName.findViewById(R.id.edt_autograph)).setText("小红帽");
        pause();
        // The name and signature editors share the edt_autograph and autograph_commit ids; a
        // finishing editor shows the save succeeded.
        editName.findViewById(R.id.autograph_commit).performClick();
        host.settle();
        assertTrue(editName.isFinishing());

        profile.get().findViewById(R.id.user_texts_layout).performClick();
        Intent sign = nextStarted();
        assertEquals(ModifyAutographActivity.class.getName(), sign.getComponent().getClassName());
        Activity editSign = AppHost.open(sign);
        ((EditText) editSign.findViewById(R.id.edt_autograph)).setText("今天也要开心");
        pause();
        editSign.findViewById(R.id.autograph_commit).performClick();
        host.settle();
        assertTrue(editSign.isFinishing());

        // Pausing and resuming makes the profile refresh on resume, so the edited values must come
        // back from the server rather than from the editors.
        profile.pause().resume();
        host.settle();
        assertEquals("今天也要开心", ((TextView) profile.get().findViewById(R.id.user_texts)).getText().toString().trim());
        assertEquals("小红帽", ((TextView) profile.get().findViewById(R.id.user_names)).getText().toString());

        // 我的 must also pick up the new nickname after a resume, not only the profile screen.
        main.pause().resume();
        host.settle();
        assertEquals("小红帽", ((TextView) main.get().findViewById(R.id.per_username)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefusedOnTheScreen() throws Exception {
        host.signIn("13800000012", "小蓝");
        // The editor is opened directly with the nickNames extra the profile would send, so only
        // its own empty-input check is tested.
        Intent name = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("nickNames", "小蓝");
        Activity edit = AppHost.open(name);
        ((EditText) edit.findViewById(R.id.edt_autograph)).setText("");
        edit.findViewById(R.id.autograph_commit).performClick();
        host.settle();
        assertEquals("请输入你的昵称。", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aNicknameSentWhileTheServerIsUnreachableSaysSoAndStays() throws Exception {
        host.signIn("13800000015", "小紫");
        Intent name = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("nickNames", "小紫");
        Activity edit = AppHost.open(name);
        ((EditText) edit.findViewById(R.id.edt_autograph)).setText("小紫花");
        // Stopping the host before the tap makes the save request fail at the network level; the
        // editor has to report the failure with a toast and stay open.
        host.stop();
        pause();
        edit.findViewById(R.id.autograph_commit).performClick();
        host.settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * Measures the view at an exact width of 1080 px with unlimited height and lays it out at that
     * size, so a RecyclerView inside creates and binds its rows and their text can be read.
     */
    private static View laidOut(Activity a, int id) {
        View v = a.findViewById(id);
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** On a phone-sized screen 个人资料 opens on the user's fields, each row in view with its value. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void atPhoneSizeTheProfileShowsItsFieldsOnTheFirstScreen() throws Exception {
        host.signIn("13800000014", "小青");
        // Started without an intent extra, so the profile loads the signed-in user's data by
        // itself.
        Activity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        host.settle();
        assertEquals("小青", ((TextView) profile.findViewById(R.id.user_names)).getText().toString());
        // A user created through signIn comes back with this birthday from the server.
        assertEquals("2000-01-01", ((TextView) profile.findViewById(R.id.user_birthday)).getText().toString());
        // Each row must lie within the 360x640 dp window on first display, with no scrolling
        // needed.
        for (int id : new int[]{R.id.user_imag, R.id.user_names, R.id.user_texts_layout, R.id.user_birthday,
                R.id.user_city_layout, R.id.user_industry_layout, R.id.tagshow_addimag}) {
            AppHost.assertInView(profile.findViewById(id));
        }
    }

    @Test
    public void pickedInterestTagsShowOnTheProfileAndSavingNoneKeepsTheAddButton() throws Exception {
        host.signIn("13800000013", "小绿");
        ActivityController<PersonalDataActivity> profile = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        host.settle();
        // First pass: open the tag picker and save with nothing chosen.
        profile.get().findViewById(R.id.tagshow_addimag).performClick();
        Activity tags = AppHost.open(nextStarted());
        host.settle();
        tags.findViewById(R.id.right_text).performClick();
        host.settle();
        assertTrue(tags.isFinishing());
        profile.pause().resume();
        host.settle();
        // With no tags saved, the layout holding the add button stays visible.
        assertEquals(View.VISIBLE, profile.get().findViewById(R.id.showtag_layout).getVisibility());

        profile.get().findViewById(R.id.tagshow_addimag).performClick();
        tags = AppHost.open(nextStarted());
        host.settle();
        // The picker's list has to be laid out before its label_children group holds child views
        // to tap.
        ViewGroup children = laidOut(tags, R.id.tag_hander_recycle).findViewById(R.id.label_children);
        List<String> picked = new ArrayList<>();
        // Picks the first two tags and records the text each shows, which the profile must list
        // after saving.
        for (int i = 0; i < 2; i++) {
            children.getChildAt(i).performClick();
            picked.add(((TextView) children.getChildAt(i).findViewById(R.id.label_child)).getText().toString());
        }
        tags.findViewById(R.id.right_text).performClick();
        host.settle();
        assertTrue(tags.isFinishing());
        profile.pause().resume();
        host.settle();
        // Guards the containsAll check below: an empty label would match any TextView with no
        // text.
        assertFalse(picked.contains(""));
        assertTrue(texts(laidOut(profile.get(), R.id.tagParent_recycle)).containsAll(picked));
    }

    /** Two posts collected on their 动态详情 and two stores on their own pages: 我的's 收藏 lists both kinds in 我的收藏. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void collectedPostsAndStoresAreListedUnderMyPagesCollection() throws Exception {
        String[] owners = {"猫咖", "书吧"};
        for (int i = 0; i < owners.length; i++) {
            // Each owner posts one dynamic and registers one business, which the review approves
            // so it can be listed.
            host.signIn("1380000005" + i, owners[i]);
            host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce="
                    + java.net.URLEncoder.encode(owners[i] + "的动态", "UTF-8"), null);
            JsonObject shop = new JsonObject();
            shop.addProperty("businessName", owners[i] + "的店");
            shop.addProperty("businessAddress", "杭州市西湖区");
            shop.addProperty("businessPhone", "1380000005" + i);
            shop.addProperty("lat", "30.2");
            shop.addProperty("lon", "120.2");
            // The insert answer's data field holds the new business id that the review call needs.
            assertTrue(host.backend().reviewBusiness(host.call("POST", "business/inserts", shop).get("data").getAsLong(), true));
        }
        host.signIn("13800000059", "收藏家");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        host.settle();
        main.get().findViewById(R.id.lottietab_community).performClick();
        host.settle();
        RecyclerView feed = main.get().findViewById(R.id.recommend_recyview);
        // Opens the first two posts in the community feed and collects each one on its detail
        // page.
        for (int i = 0; i < 2; i++) {
            pause();
            feed.getChildAt(i).performClick();
            Activity detail = AppHost.open(nextStarted());
            host.settle();
            detail.findViewById(R.id.commet_notshoucang).performClick();
            host.settle();
        }
        main.get().findViewById(R.id.home_community).performClick();
        host.settle();
        pause();
        // 更多 under the store section leads to the store list, where the first two stores are
        // opened and collected.
        main.get().findViewById(R.id.tv_more).performClick();
        Intent more = nextStarted();
        assertEquals(GoodStoreListActivity.class.getName(), more.getComponent().getClassName());
        Activity stores = AppHost.open(more);
        host.settle();
        for (int i = 0; i < 2; i++) {
            pause();
            ((RecyclerView) stores.findViewById(R.id.recyclerview)).getChildAt(i).performClick();
            Activity store = AppHost.open(nextStarted());
            host.settle();
            pause();
            store.findViewById(R.id.baseright_img).performClick();
            host.settle();
        }

        main.get().findViewById(R.id.lottietab_mypre).performClick();
        host.settle();
        View cell = main.get().findViewById(R.id.per_collection);
        // A positive width shows the cell was laid out, not just attached.
        assertTrue("收藏 is not on screen", cell.isShown() && cell.getWidth() > 0);
        // Exactly one visible text, the 收藏 label, so the cell shows nothing beyond it.
        assertEquals(java.util.Arrays.asList("收藏"), texts(cell));
        pause();
        cell.performClick();
        Intent open = nextStarted();
        assertEquals(CollectionActivity.class.getName(), open.getComponent().getClassName());
        Activity mine = AppHost.open(open);
        host.settle();
        List<String> posts = texts(mine.findViewById(R.id.collection_recycle));
        assertTrue(posts.toString(), posts.containsAll(java.util.Arrays.asList("猫咖的动态", "书吧的动态")));
        // tvDp switches 我的收藏 from collected posts to collected stores, which appear in a second
        // list.
        mine.findViewById(R.id.tvDp).performClick();
        host.settle();
        List<String> shops = texts(mine.findViewById(R.id.collection_recycles));
        assertTrue(shops.toString(), shops.containsAll(java.util.Arrays.asList("猫咖的店", "书吧的店")));
    }

    @Test
    public void aVisitToMyHomePageShowsInMyRecentVisitors() throws Exception {
        long me = host.signIn("13800000023", "阿狸");
        host.signIn("13800000024", "桃子");
        // 桃子, still signed in, opens my home page; the focusUserIds extra carries my user id, and
        // the opening is what records the visit.
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class).putExtra("focusUserIds", me));
        host.settle();
        // Signing back in as me, so the recent visitors list is fetched for my account.
        host.signIn("13800000023", "阿狸");
        ActivityController<MainActivity> main = myPage();
        pause();
        main.get().findViewById(R.id.my_recent_visitors).performClick();
        Intent visitors = nextStarted();
        assertEquals(RecentVisitorsActivity.class.getName(), visitors.getComponent().getClassName());
        Activity list = AppHost.open(visitors);
        host.settle();
        assertTrue(texts(list.findViewById(R.id.recentvisitors_recycle)).contains("桃子"));
    }

    /** 桃子 looked at my page at half past noon: my recent visitors tell how long ago that was on the 24-hour clock. */
    @Test
    public void aVisitAtHalfPastNoonShowsHowLongAgoItWas() throws Exception {
        long me = host.signIn("13800000025", "阿狸");
        host.signIn("13800000026", "桃子");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class).putExtra("focusUserIds", me));
        host.settle();
        java.util.Calendar noon = java.util.Calendar.getInstance(); // the last 12:30 that has passed
        noon.set(java.util.Calendar.HOUR_OF_DAY, 12);
        noon.set(java.util.Calendar.MINUTE, 30);
        noon.set(java.util.Calendar.SECOND, 0);
        // If 12:30 today is still ahead, yesterday's 12:30 is used: at 09:00 the time becomes the
        // previous day's 12:30, at 15:00 it stays today's.
        if (noon.getTimeInMillis() > System.currentTimeMillis()) {
            noon.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        // The visit record whose userId is mine is rewritten to 12:30 in 24-hour format; the
        // store's monitor is held so the edit does not interleave with other code that
        // synchronizes on the store.
        synchronized (host.backend().store) {
            host.backend().store.table("visitor").find(v -> Store.num(v, "userId", 0) == me)
                    .addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(noon.getTime()));
        }
        // Computed before the list loads and again at the check; accepting either value keeps the
        // test passing when the relative text changes in between, for example when a minute
        // boundary is crossed.
        String before = TimesUtil.getTimeFormatText(noon.getTime());
        host.signIn("13800000025", "阿狸");
        ActivityController<MainActivity> main = myPage();
        pause();
        main.get().findViewById(R.id.my_recent_visitors).performClick();
        Activity list = AppHost.open(nextStarted());
        host.settle();
        List<String> shown = texts(list.findViewById(R.id.recentvisitors_recycle));
        assertTrue(shown.toString(), shown.contains(before) || shown.contains(TimesUtil.getTimeFormatText(noon.getTime())));
    }

    @Test
    public void aFollowByAnotherUserShowsInMyFansAndMyCounts() throws Exception {
        long me = host.signIn("13800000021", "阿狸");
        JsonObject none = null;
        // 桃子 follows me through answerFocus with my id as userId.
        asOther("13800000022", "桃子", "GET", "focususer/answerFocus?userId=" + me, none);
        host.signIn("13800000021", "阿狸");
        ActivityController<MainActivity> main = myPage();
        // One fan and no follows: the follow went one way only.
        assertEquals("1", ((TextView) main.get().findViewById(R.id.fans)).getText().toString());
        assertEquals("0", ((TextView) main.get().findViewById(R.id.follow)).getText().toString());

        pause();
        main.get().findViewById(R.id.my_fans).performClick();
        Intent follow = nextStarted();
        assertEquals(FollowActivity.class.getName(), follow.getComponent().getClassName());
        // The 粉丝 cell opens FollowActivity with the string extra "0" and shows the fans list.
        assertEquals("0", follow.getStringExtra("intents"));
        Activity lists = AppHost.open(follow);
        host.settle();
        assertTrue(texts(lists.findViewById(R.id.fans_recycle)).contains("桃子"));
        assertEquals("1个粉丝", ((TextView) lists.findViewById(R.id.fans_statistics)).getText().toString());
        assertFalse(texts(lists.findViewById(R.id.follow_recycles_user)).contains("桃子"));
    }

    /** 我的关注: I pull up for the eleventh user I follow, look at another screen and come back: all eleven stay. */
    @Test
    public void followsLoadedByPullingStayListedWhenIComeBack() throws Exception {
        JsonObject none = null;
        List<Long> others = new ArrayList<>();
        // Registers eleven other users, i from 10 to 20, with phones such as 13800000110, one more
        // than the ten the first page holds.
        for (int i = 10; i <= 20; i++) {
            others.add(asOther("138000001" + i, "桃子" + i, null, null, none));
        }
        host.signIn("13800000031", "阿狸");
        for (long other : others) {
            host.call("GET", "focususer/answerFocus?userId=" + other, none);
        }
        ActivityController<MainActivity> main = myPage();
        pause();
        main.get().findViewById(R.id.my_follow).performClick();
        ActivityController<FollowActivity> lists = Robolectric.buildActivity(FollowActivity.class, nextStarted()).setup();
        host.settle();
        RecyclerView follows = lists.get().findViewById(R.id.follow_recycles_user);
        // The first load brings 10 follows; loading more adds the eleventh.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) follows.getAdapter()).getData().size());
        ((SmartRefreshLayout) lists.get().findViewById(R.id.follow_smart_user)).autoLoadMore();
        host.settle();
        assertEquals(11, ((BaseQuickAdapter<?, ?>) follows.getAdapter()).getData().size());

        // Going through pause, stop, restart and resume must not reload the list down to its first
        // page of 10.
        lists.pause().stop().restart().resume();
        host.settle();
        assertEquals(11, ((BaseQuickAdapter<?, ?>) follows.getAdapter()).getData().size());
    }

    @Test
    public void blockingFromSomeonesHomePagePutsThemOnMyBlacklistAndRemovingTakesThemOff() throws Exception {
        long other = asOther("13800000032", "坏蛋", null, null, null);
        long me = host.signIn("13800000031", "好人");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class).putExtra("focusUserIds", other);
        Activity page = AppHost.open(home);
        host.settle();
        page.findViewById(R.id.baseright_img).performClick();
        host.settle();
        // The menu's block entry is a private field of the home page, read by reflection because
        // it is inside the popup rather than the activity's layout.
        View block = field(page, "other_pop_collections");
        assertEquals(View.VISIBLE, block.getVisibility());
        block.performClick();
        host.settle();
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());

        Activity list = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BlacklistSettingActivity.class));
        host.settle();
        List<String> shown = texts(list.findViewById(R.id.recyclerview));
        assertTrue(shown.toString(), shown.contains("坏蛋"));

        // Blocking one user leaves one row, so the first out_tv found is that user's remove
        // button.
        View remove = list.findViewById(R.id.recyclerview).findViewById(R.id.out_tv);
        remove.performClick();
        host.settle();
        synchronized (host.backend().store) {
            // After removal, no shield record is left with my user id.
            assertEquals(0, host.backend().store.table("shield").count(x -> Store.num(x, "userId", 0) == me));
        }
        assertFalse(texts(list.findViewById(R.id.recyclerview)).contains("坏蛋"));
    }

    @Test
    public void removingTwoBlockedUsersInQuickSuccessionTakesOffThoseTwo() throws Exception {
        long first = asOther("13800000035", "甲", null, null, null);
        long second = asOther("13800000036", "乙", null, null, null);
        long third = asOther("13800000037", "丙", null, null, null);
        host.signIn("13800000038", "好人");
        for (long other : new long[]{first, second, third}) {
            JsonObject block = new JsonObject();
            block.addProperty("shieldId", other);
            host.call("POST", "shielduser/insert", block);
        }
        Activity list = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BlacklistSettingActivity.class));
        host.settle();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The three blocked users are listed with 乙 in the second row; the test relies on that
        // order for the taps below.
        assertEquals("乙", ((TextView) rows.getChildAt(1).findViewById(R.id.item_username)).getText().toString());

        // Under PAUSED looper mode the first removal's answer is posted to the main looper but
        // does not run until settled, so this tap and the next happen before the list changes.
        rows.getChildAt(0).findViewById(R.id.out_tv).performClick();
        // The first answer is back but not yet handled when the second row is tapped.
        long end = System.currentTimeMillis() + 4000;
        // Waits up to 4 seconds, in 10 ms steps, until work is queued on the main looper, which
        // marks the first answer as back but not yet handled.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        rows.getChildAt(1).findViewById(R.id.out_tv).performClick();
        host.settle();
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("甲"));
        // Only the two tapped rows go away; 甲, in the row not tapped, stays.
        assertFalse(shown.toString(), shown.contains("乙") || shown.contains("丙"));
    }

    /** The session ends on the server; opening the blacklist then says so, clears the login and starts the main screen. */
    @Test
    public void theBlacklistWithAnEndedSessionClearsTheLoginAndOpensTheMainScreen() throws Exception {
        host.signIn("13800000039", "好人");
        synchronized (host.backend().store) {
            // Removes my token on the server while the app keeps it, so the next request is
            // answered as an ended session.
            host.backend().store.dropToken(SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        }
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BlacklistSettingActivity.class));
        host.settle();
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The saved token is cleared to an empty string and MainActivity is started.
        assertEquals("", SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unblockingFromSomeonesHomePageSaysSoAndTakesThemOff() throws Exception {
        long other = asOther("13800000034", "坏蛋", null, null, null);
        long me = host.signIn("13800000033", "好人");
        JsonObject block = new JsonObject();
        block.addProperty("shieldId", other);
        host.call("POST", "shielduser/insert", block);
        Activity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class).putExtra("focusUserIds", other));
        host.settle();
        page.findViewById(R.id.baseright_img).performClick();
        host.settle();
        // When the user is already blocked, the menu offers the unblock entry, another private
        // field of the page.
        View unblock = field(page, "other_pop_collectionoff");
        assertEquals(View.VISIBLE, unblock.getVisibility());
        unblock.performClick();
        host.settle();
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        synchronized (host.backend().store) {
            // Unblocking deletes my shield record on the server, not only the menu state.
            assertEquals(0, host.backend().store.table("shield").count(x -> Store.num(x, "userId", 0) == me));
        }
    }

    @Test
    public void theHomePageMenuIsASheetAtTheBottomThatATapAboveCloses() throws Exception {
        long other = asOther("13800000036", "坏蛋", null, null, null);
        host.signIn("13800000035", "好人");
        Activity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class).putExtra("focusUserIds", other));
        host.settle();
        page.findViewById(R.id.baseright_img).performClick();
        host.settle();
        // The menu is the latest PopupWindow shown; its content view covers the page, with the
        // sheet at the bottom.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = menu.getContentView();
        // beside 举报, on the sheet: the menu stays
        int[] rootAt = new int[2], reportAt = new int[2];
        root.getLocationInWindow(rootAt);
        root.findViewById(R.id.other_pop_report).getLocationInWindow(reportAt);
        // Subtracting the root's window position from the report row's converts to root
        // coordinates; 5 px below the row's top and 10 px from the right edge falls beside 举报
        // inside the sheet.
        touch(root, root.getWidth() - 10, reportAt[1] - rootAt[1] + 5);
        assertTrue(menu.isShowing());
        // on the page above the sheet: the menu closes
        touch(root, root.getWidth() / 2, root.getHeight() / 4);
        // A quarter of the way down the content view lies above the sheet, so the tap closes the
        // menu.
        assertFalse(menu.isShowing());
    }

    /** A tap on a button inside the my-page VerticalScrollView reaches the button. */
    @Test
    public void aTapOnAButtonInsideTheVerticalScrollViewClicksIt() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The scroll view is tested alone in a plain Activity, so nothing else on 我的 takes part.
        com.pririlix.sheshidu.fragment.me.VerticalScrollView scroll = new com.pririlix.sheshidu.fragment.me.VerticalScrollView(a);
        android.widget.Button button = new android.widget.Button(a);
        button.setText("关注");
        boolean[] clicked = {false};
        button.setOnClickListener(v -> clicked[0] = true);
        scroll.addView(button);
        a.setContentView(scroll);
        host.settle();
        // The button's centre, in the scroll view's own coordinates, because the button sits at
        // its top left.
        touch(scroll, button.getWidth() / 2f, button.getHeight() / 2f);
        host.settle();
        assertTrue(clicked[0]);
    }

    private static void touch(View v, float x, float y) {
        // A down and an up at the same point 10 ms apart, which views treat as a tap; events go
        // through dispatchTouchEvent so the parent's intercept logic runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The device's location fix, stored where MainActivity's location listener stores it. */
    static void located() {
        // Both values are stored as strings, under the keys mainLat and mainLng.
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLat", "30.210523");
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLng", "120.227434");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own runtime class, not on
        // superclasses, and the cast to T is not checked until the caller uses the value.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** A profile registered without a sex: the 匹配 tab asks for it, and the sex the user taps shows its word as chosen. */
    @Test
    public void theMatchTabAsksForAMissingSexAndTheChosenSexShowsItsWord() throws Exception {
        String phone = "13800000041";
        // Requests a verification code with type 1, reads it back from the backend and registers
        // 小白 with it, so the profile has no sex set.
        host.call("GET", "app/login/mgr/getAppYzm/" + phone + "/1", null);
        JsonObject register = new JsonObject();
        register.addProperty("phone", phone);
        register.addProperty("yzm", host.backend().latestSmsCode(phone));
        register.addProperty("nickName", "小白");
        host.call("POST", "app/login/mgr/yzmRegisterLogin", register);
        long me = host.signIn(phone, "小白");
        // Loading MainActivity finds the missing sex and shows the PerfectInformation dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        host.settle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof com.pririlix.sheshidu.Dialog.PerfectInformation);

        ask.findViewById(R.id.perfect_man_layoutf).performClick();
        // Tapping an unselected option hides it and shows its selected layout with the option's
        // word.
        assertEquals(View.GONE, ask.findViewById(R.id.perfect_man_layoutf).getVisibility());
        assertEquals(java.util.Arrays.asList("男"), texts(ask.findViewById(R.id.perfect_man_layout)));
        ask.findViewById(R.id.perfect_woman_layoutf).performClick();
        assertEquals(View.GONE, ask.findViewById(R.id.perfect_woman_layoutf).getVisibility());
        assertEquals(java.util.Arrays.asList("女"), texts(ask.findViewById(R.id.perfect_woman_layout)));
        // Choosing 女 after 男 brings back 男's unselected layout, so only one sex is selected at a
        // time.
        assertEquals(java.util.Arrays.asList("男"), texts(ask.findViewById(R.id.perfect_man_layoutf)));

        ask.findViewById(R.id.perfect_sure).performClick();
        host.settle();
        assertFalse(ask.isShowing());
        synchronized (host.backend().store) {
            // After confirming, the server stores sex as 2 for the 女 chosen last.
            assertEquals(2, Store.num(host.backend().store.userById(me), "sex", 0));
        }
    }
}
