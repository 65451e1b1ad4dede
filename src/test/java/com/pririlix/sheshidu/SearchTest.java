package com.pririlix.sheshidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.CircleSearchActivity;
import com.pririlix.sheshidu.activity.CommunitySquareActivity;
import com.pririlix.sheshidu.activity.HomesearchActivity;
import com.pririlix.sheshidu.activity.LauncherActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4: the search of the dynamics tab (HomesearchActivity) finds posts by their text and users by nickname. */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: the result pager and its lists get their height there.
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {

    private static final String POST = "清晨在西溪湿地观鸟";

    private AppHost host;
    private long authorId;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        agreeToPrivacy();
        authorId = host.signIn("13500000051", "观鸟人");
        host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce=" + URLEncoder.encode(POST, "UTF-8"), null);
    }

    /** A device past its first start: the privacy consent was given, which stores the default location the feeds send. */
    private void agreeToPrivacy() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
        host.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Intent nextStarted(Class<?> expected) throws InterruptedException {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The search button of the dynamics tab. */
    private void tapSearchOnDynamicsTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_community).performClick();
        host.settle();
        main.findViewById(R.id.iv_search).performClick();
    }

    private Activity search(String query) throws Exception {
        tapSearchOnDynamicsTab();
        Activity search = AppHost.open(nextStarted(HomesearchActivity.class));
        host.settle();
        ((EditText) search.findViewById(R.id.edit_query)).setText(query);
        search.findViewById(R.id.iv_search).performClick();
        host.settle();
        return search;
    }

    private TextView result(Activity search, int tab, int list, String text) throws InterruptedException {
        search.findViewById(tab).performClick();
        host.settle();
        return findText(search.findViewById(list), text);
    }

    @Test
    public void searchingFindsThePostByItsTextAndItsAuthorByNickname() throws Exception {
        host.signIn("13500000052", "找找看");
        Activity search = search("观鸟");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout).getVisibility());
        // 综合, shown first, lists the post from the screen's first search.
        assertNotNull("post not on 综合", findText(search.findViewById(R.id.comprehe_dynamic_recycle), POST));

        assertNotNull("post not found", result(search, R.id.radiobutton_dynamic, R.id.dynamicfrag_recycleview, POST));
        TextView user = result(search, R.id.radiobutton_user, R.id.search_userrecycle, "观鸟人");
        assertNotNull("user not found", user);

        RecyclerView users = search.findViewById(R.id.search_userrecycle);
        users.findContainingItemView(user).performClick();
        Intent home = nextStarted(OthersHomeActivity.class);
        assertEquals(authorId, home.getLongExtra("focusUserIds", 0));
    }

    @Test
    public void aQueryThatMatchesNothingFindsNothingAndSearchingLoggedOutAsksToLogIn() throws Exception {
        host.signIn("13500000053", "找找看");
        Activity search = search("潜水");
        assertNull(result(search, R.id.radiobutton_dynamic, R.id.dynamicfrag_recycleview, POST));
        assertNull(result(search, R.id.radiobutton_user, R.id.search_userrecycle, "观鸟人"));

        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        tapSearchOnDynamicsTab();
        nextStarted(PhoneLoginActivity.class);
    }

    /** A search sent again before the one before it answered: 综合 lists only the last one's posts, and goes on past its first page. */
    @Test
    public void aSecondSearchBeforeTheFirstAnswersListsAllItsPostsOnComprehensive() throws Exception {
        for (int day = 1; day <= 7; day++) {
            host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce=" + URLEncoder.encode("观鸟第" + day + "天", "UTF-8"), null);
        }
        host.signIn("13500000054", "找找看");
        Activity search = search("观鸟");
        ((EditText) search.findViewById(R.id.edit_query)).setText("西溪");
        search.findViewById(R.id.iv_search).performClick();
        ((EditText) search.findViewById(R.id.edit_query)).setText("观鸟");
        search.findViewById(R.id.iv_search).performClick();
        host.settle();

        ((SmartRefreshLayout) search.findViewById(R.id.comprehe_dynamic_smart)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        host.settle();
        RecyclerView posts = search.findViewById(R.id.comprehe_dynamic_recycle);
        assertEquals(8, ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
    }

    /** 动态 tab: the session ends on the server, a pull then answers 401 without data, and a later pull still runs. */
    @Test
    public void aPullOnTheDynamicsResultsThatTheServerRefusesCanBePulledAgain() throws Exception {
        host.signIn("13500000055", "找找看");
        Activity search = search("观鸟");
        assertNotNull("post not found", result(search, R.id.radiobutton_dynamic, R.id.dynamicfrag_recycleview, POST));
        synchronized (host.backend().store) {
            host.backend().store.dropToken(SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        }
        SmartRefreshLayout pull = search.findViewById(R.id.dynamicfrag_smartrefresh);
        assertTrue(pull.autoRefresh());
        host.settle();
        assertTrue("the refused pull is finished, so a new one starts", pull.autoRefresh());
    }

    @Test
    public void leavingSearchWithoutSearchingClosesIt() throws Exception {
        tapSearchOnDynamicsTab();
        ActivityController<HomesearchActivity> search = Robolectric.buildActivity(HomesearchActivity.class, nextStarted(HomesearchActivity.class)).setup();
        host.settle();
        search.get().findViewById(R.id.iv_back).performClick();
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        host.settle();
    }

    /** 用户 tab: after pulling for a search's second page, the user searches again and pulls: the second page comes again. */
    @Test
    public void searchingUsersAgainGoesOnToTheSecondPage() throws Exception {
        for (int i = 10; i < 50; i++) { // forty users, as their own SMS registrations leave them
            String phone = "135000001" + i;
            host.call("GET", "app/login/mgr/getAppYzm/" + phone + "/1", null);
            JsonObject body = new JsonObject();
            body.addProperty("phone", phone);
            body.addProperty("yzm", host.backend().latestSmsCode(phone));
            body.addProperty("nickName", "观鸟友" + i);
            body.addProperty("sex", "1");
            body.addProperty("birthday", "2000-01-01");
            host.call("POST", "app/login/mgr/yzmRegisterLogin", body);
        }
        host.signIn("13500000052", "找找看");
        Activity search = search("观鸟友");
        RecyclerView users = search.findViewById(R.id.search_userrecycle);
        SmartRefreshLayout pull = search.findViewById(R.id.search_smartrefreshlayout);
        for (int round = 1; round <= 2; round++) {
            search.findViewById(R.id.radiobutton_user).performClick();
            host.settle();
            assertEquals(20, ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
            pull.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            host.settle();
            assertEquals("round " + round, 40, ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
            search.findViewById(R.id.iv_search).performClick();
            host.settle();
        }
    }

    /** 社区广场 opens on 推荐: the circles it recommends are listed there, where the user can see and follow them. */
    @Test
    public void theCircleSquareListsItsRecommendedCircles() throws Exception {
        synchronized (host.backend().store) { // a circle, as the operator approves one
            JsonObject circle = new JsonObject();
            circle.addProperty("title", "西溪观鸟圈");
            circle.addProperty("userId", authorId);
            host.backend().store.table("circle").insert(circle);
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        TextView title = findText(square.findViewById(R.id.rigftrec_tuijiansquare), "西溪观鸟圈");
        assertNotNull("circle not in the 推荐 list", title);
        AppHost.assertInView(title);
    }

    /** 西溪观鸟圈 by the author, as the operator approves one. */
    private long birdCircle() {
        synchronized (host.backend().store) {
            JsonObject circle = new JsonObject();
            circle.addProperty("title", "西溪观鸟圈");
            circle.addProperty("userId", authorId);
            return host.backend().store.table("circle").insert(circle).get("id").getAsLong();
        }
    }

    /** A circle with this many posts, opened from 社区广场's 推荐 list; its page is not yet settled. */
    private Activity openCircle(int posts) throws Exception {
        long circleId = birdCircle();
        for (int day = 1; day <= posts; day++) {
            host.call("POST", "circledynamics/insertDynamicTopic?type=0&circleId=" + circleId + "&introduce="
                    + URLEncoder.encode("观鸟第" + day + "天", "UTF-8"), null);
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        RecyclerView circles = square.findViewById(R.id.rigftrec_tuijiansquare);
        circles.findContainingItemView(findText(circles, "西溪观鸟圈")).performClick();
        return AppHost.open(nextStarted(CircleDetailsActivity.class));
    }

    /** A circle's page lists its newest posts; pulling the list up brings the page after the first twenty. */
    @Test
    public void aCirclesNewestPostsGoOnPastTheFirstPage() throws Exception {
        Activity page = openCircle(25);
        host.settle();
        RecyclerView newest = page.findViewById(R.id.recycle_new);
        assertEquals(20, ((BaseQuickAdapter<?, ?>) newest.getAdapter()).getData().size());

        ((SmartRefreshLayout) page.findViewById(R.id.smart_new)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        host.settle();
        assertEquals(25, ((BaseQuickAdapter<?, ?>) newest.getAdapter()).getData().size());
    }

    /** 观鸟圈1 to 观鸟圈N (as the operator approves them), then 社区广场's search button; returns the search screen's start. */
    private Intent squareSearch(int count) throws Exception {
        synchronized (host.backend().store) {
            for (int i = 1; i <= count; i++) {
                JsonObject circle = new JsonObject();
                circle.addProperty("title", "观鸟圈" + i);
                circle.addProperty("userId", authorId);
                host.backend().store.table("circle").insert(circle);
            }
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        square.findViewById(R.id.searchbutton).performClick();
        return nextStarted(SearchActivity.class);
    }

    /** 社区广场's circle search: the user looks away from the results and comes back, then pulls for the rest. */
    @Test
    public void aCircleSearchGoesOnPastTheFirstPageAfterTheUserComesBack() throws Exception {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, squareSearch(25)).setup();
        host.settle();
        ((EditText) search.get().findViewById(R.id.edit_query)).setText("观鸟圈");
        search.get().findViewById(R.id.iv_search).performClick();
        host.settle();
        RecyclerView found = search.get().findViewById(R.id.rec_search);
        assertEquals(20, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());

        search.pause().stop().restart().resume();
        host.settle();
        ((SmartRefreshLayout) search.get().findViewById(R.id.smartLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        host.settle();
        assertEquals(25, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A circle's post made at 15:30 shows 15:30 on the circle's page, in its 最新 and its 最热 list alike. */
    @Test
    public void aCirclesAfternoonPostShowsItsHourOnTheTwentyFourHourClock() throws Exception {
        long circleId = birdCircle();
        host.call("POST", "circledynamics/insertDynamicTopic?type=0&circleId=" + circleId + "&introduce="
                + URLEncoder.encode("午后观鸟", "UTF-8"), null);
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        synchronized (host.backend().store) { // the post was made this year on 5 March at 15:30
            for (JsonObject post : host.backend().store.table("dynamic").all()) {
                if (com.pririlix.sheshidu.backend.Store.num(post, "circleId", 0) == circleId) {
                    post.addProperty("createTime", year + "-03-05 15:30:00");
                }
            }
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        RecyclerView circles = square.findViewById(R.id.rigftrec_tuijiansquare);
        circles.findContainingItemView(findText(circles, "西溪观鸟圈")).performClick();
        Activity page = AppHost.open(nextStarted(CircleDetailsActivity.class));
        host.settle();
        assertNotNull(ProfileTest.texts(page.findViewById(R.id.recycle_new)).toString(),
                findText(page.findViewById(R.id.recycle_new), "03-05 15:30"));
        page.findViewById(R.id.hottest_circledetails).performClick();
        host.settle();
        assertNotNull(ProfileTest.texts(page.findViewById(R.id.recycle_hot)).toString(),
                findText(page.findViewById(R.id.recycle_hot), "03-05 15:30"));
    }

    /** A post liked in a circle's 最热 list stays liked, with its count, when its row is bound again (scrolled off and back). */
    @Test
    public void aPostLikedInACirclesHottestListStaysLikedWhenItsRowIsBoundAgain() throws Exception {
        Activity page = openCircle(1);
        host.settle();
        page.findViewById(R.id.hottest_circledetails).performClick();
        host.settle();
        RecyclerView hot = page.findViewById(R.id.recycle_hot);
        hot.findViewById(R.id.imag_like).performClick();
        host.settle();
        bindAgain(hot);
        assertEquals(View.VISIBLE, hot.findViewById(R.id.imag_like_off).getVisibility());
        assertEquals(View.GONE, hot.findViewById(R.id.imag_like).getVisibility());
        assertEquals("1", ((TextView) hot.findViewById(R.id.tv_like)).getText().toString());
    }

    /** The circle's page → its search (baseright_img) → 观鸟: the row of the post 观鸟第1天. */
    private View foundInTheCirclesSearch() throws Exception {
        Activity page = openCircle(1);
        host.settle();
        page.findViewById(R.id.baseright_img).performClick();
        Activity search = AppHost.open(nextStarted(CircleSearchActivity.class));
        host.settle();
        ((EditText) search.findViewById(R.id.edit_querys)).setText("观鸟");
        search.findViewById(R.id.iv1_search).performClick();
        host.settle();
        RecyclerView found = search.findViewById(R.id.rec_circlesearch);
        return found.findContainingItemView(findText(found, "观鸟第1天"));
    }

    /** A post found by a circle's own search is reported from its row's menu: the report page names its author and quotes it. */
    @Test
    public void aPostFoundInACirclesSearchOpensTheReportPageWithItsAuthorAndText() throws Exception {
        foundInTheCirclesSearch().findViewById(R.id.multiple_choice).performClick();
        host.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_report).performClick();
        Activity report = AppHost.open(nextStarted(ReportActivit.class));
        host.settle();
        assertEquals("举报 观鸟人 的动态", ((TextView) report.findViewById(R.id.report_name)).getText().toString());
        assertEquals("观鸟第1天", ((TextView) report.findViewById(R.id.report_text)).getText().toString());
    }

    /** A post found by a circle's own search is shared from its row: the share sheet opens over the results. */
    @Test
    public void aPostFoundInACirclesSearchOpensTheShareSheet() throws Exception {
        foundInTheCirclesSearch().findViewById(R.id.recommend_forward).performClick();
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertNotNull(share.getContentView().findViewById(R.id.share_wx));
    }

    /** Binds a list's rows again, as scrolling them off and back does, and lays them out. */
    private static void bindAgain(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    /** A circle followed in one of 社区广场's classes stays followed, with its count, when its row is bound again (scrolled off and back). */
    @Test
    public void aCircleFollowedInASquareClassStaysFollowedWhenItsRowIsBoundAgain() throws Exception {
        synchronized (host.backend().store) { // a class and a circle in it, as the operator opens them
            JsonObject classify = new JsonObject();
            classify.addProperty("name", "水鸟");
            long classifyId = host.backend().store.table("circleClassify").insert(classify).get("id").getAsLong();
            JsonObject circle = new JsonObject();
            circle.addProperty("title", "西溪观鸟圈");
            circle.addProperty("userId", authorId);
            circle.addProperty("classifyId", classifyId);
            host.backend().store.table("circle").insert(circle);
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        RecyclerView classes = square.findViewById(R.id.leftrec_communitysquare);
        classes.findContainingItemView(findText(classes, "水鸟")).performClick();
        host.settle();
        RecyclerView circles = square.findViewById(R.id.rigftrec_communitysquare);
        circles.findViewById(R.id.add_concern).performClick();
        host.settle();
        bindAgain(circles);
        assertEquals(View.VISIBLE, circles.findViewById(R.id.delete_concern).getVisibility());
        assertEquals(View.GONE, circles.findViewById(R.id.add_concern).getVisibility());
        assertEquals("1关注", ((TextView) circles.findViewById(R.id.tv2_concern)).getText().toString());
    }

    /** A circle followed in 社区广场's 推荐 list stays followed, with its count, when its row is bound again. */
    @Test
    public void aCircleFollowedInTheSquaresRecommendedListStaysFollowedWhenItsRowIsBoundAgain() throws Exception {
        birdCircle();
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        RecyclerView circles = square.findViewById(R.id.rigftrec_tuijiansquare);
        circles.findViewById(R.id.add_concern).performClick();
        host.settle();
        bindAgain(circles);
        assertEquals(View.VISIBLE, circles.findViewById(R.id.delete_concern).getVisibility());
        assertEquals("1关注", ((TextView) circles.findViewById(R.id.tv2_concern)).getText().toString());
    }

    /** Scrolling 搜索's hot list down: rows below the top three do not keep the top three's colour on a reused view. */
    @Test
    public void theHotListColoursOnlyTheTopThreeRanksAfterScrolling() throws Exception {
        Activity search = AppHost.open(squareSearch(6));
        host.settle();
        RecyclerView hot = search.findViewById(R.id.rec_hostbangdan);
        assertEquals(6, hot.getAdapter().getItemCount());
        hot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 720, 150);
        while (hot.canScrollVertically(1)) {
            hot.scrollBy(0, 40);
        }
        for (int i = 0; i < hot.getChildCount(); i++) {
            View row = hot.getChildAt(i);
            if (hot.getChildAdapterPosition(row) >= 3) {
                assertTrue(((TextView) row.findViewById(R.id.tv_id_iteamhostbangdan)).getCurrentTextColor() != android.graphics.Color.parseColor("#E65A0A"));
            }
        }
    }
}
