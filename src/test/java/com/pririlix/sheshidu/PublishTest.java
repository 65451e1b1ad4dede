package com.pririlix.sheshidu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.ChooseFriendsActivity;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.CommunitySquareActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.LauncherActivity;
import com.pririlix.sheshidu.activity.LocationSelectActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.PubslishActivity;
import com.pririlix.sheshidu.activity.ReleaseActivity;
import com.pririlix.sheshidu.activity.ReleasesActivity;
import com.pririlix.sheshidu.fragment.NewDynamicFragment;
import com.pririlix.sheshidu.fragment.choosefriends.FollowFragment;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A3: publishing a post from the dynamics tab; it shows in the "最新" feed and on its detail screen. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the layouts stack every view of a screen in one column, and on the default 320x470
// screen the lists at the bottom of the main tabs and the detail screen get no height.
@Config(qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        agreeToPrivacy();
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

    /** The publish buttons ignore a tap within a second (wall clock) of the previous one; a person is slower. */
    private void pause() throws InterruptedException {
        Thread.sleep(1100);
        host.settle();
    }

    /** MainActivity's dynamics tab (NewDynamicFragment), which lands on "最新" (RecommendFragment). */
    private View dynamicsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_community).performClick();
        host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewDynamicFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the dynamics tab is not shown");
    }

    /** The "+" button opens the publish panel; its "动态" entry opens the composer. */
    private ActivityController<PubslishActivity> composer(View tab) throws Exception {
        tab.findViewById(R.id.img).performClick();
        pause();
        tab.findViewById(R.id.Tv_push_Dt).performClick();
        ActivityController<PubslishActivity> publish = Robolectric.buildActivity(PubslishActivity.class, nextStarted(PubslishActivity.class)).setup();
        host.settle();
        return publish;
    }

    private List<JsonObject> posts() {
        return host.backend().store.table("dynamic").all();
    }

    @Test
    public void aPublishedPostShowsInTheLatestFeedAndOnItsDetailScreen() throws Exception {
        host.signIn("13700000021", "山野");
        View tab = dynamicsTab();
        Activity publish = composer(tab).get();

        String text = "周末去爬山，有人一起吗";
        ((EditText) publish.findViewById(R.id.et_publish)).setText(text);
        pause();
        publish.findViewById(R.id.base_right).performClick();
        host.settle();

        assertTrue(publish.isFinishing());
        assertEquals(1, posts().size());
        assertEquals(text, posts().get(0).get("introduce").getAsString());

        RecyclerView feed = tab.findViewById(R.id.recommend_recyview);
        TextView shown = findText(feed, text);
        assertNotNull("the new post is not in the feed", shown);
        feed.findContainingItemView(shown).performClick();

        Activity detail = AppHost.open(nextStarted(DynamicDetailsActivity.class));
        host.settle();
        assertEquals(text, ((TextView) detail.findViewById(R.id.dynamic_contexts)).getText().toString());
        assertEquals("山野", ((TextView) detail.findViewById(R.id.dynamic_headname)).getText().toString());
        // The author sees delete instead of follow on their own post.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.dynamic_follow).getVisibility());
    }

    @Test
    public void blankTextIsNotSentAndWithoutLoginPublishingOpensLogin() throws Exception {
        host.signIn("13700000022", "小溪");
        View tab = dynamicsTab();
        Activity publish = composer(tab).get();
        ((EditText) publish.findViewById(R.id.et_publish)).setText("   ");
        pause();
        publish.findViewById(R.id.base_right).performClick();
        host.settle();
        assertFalse(publish.isFinishing());
        assertTrue(posts().isEmpty());

        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        pause();
        tab.findViewById(R.id.Tv_push_Dt).performClick();
        nextStarted(PhoneLoginActivity.class);
        ((EditText) publish.findViewById(R.id.et_publish)).setText("没有登录");
        pause();
        publish.findViewById(R.id.base_right).performClick();
        nextStarted(PhoneLoginActivity.class);
        assertTrue(posts().isEmpty());
    }

    /** A post that the server refuses (the session ended meanwhile) keeps the composer open with its text. */
    @Test
    public void aPostTheServerRefusesKeepsItsText() throws Exception {
        host.signIn("13700000041", "小林");
        Activity publish = composer(dynamicsTab()).get();
        EditText text = publish.findViewById(R.id.et_publish);
        text.setText("今天看到翠鸟");
        synchronized (host.backend().store) {
            host.backend().store.dropToken(SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        }
        pause();
        publish.findViewById(R.id.base_right).performClick();
        host.settle();
        assertFalse(publish.isFinishing());
        assertEquals("今天看到翠鸟", text.getText().toString());
        assertTrue(posts().isEmpty());
    }

    @Test
    public void aPostWithATypedPlaceKeywordAndAnAtMentionOfAFollowedUserShowsTheMentionInTheFeed() throws Exception {
        long friendId = signInFollowingAZhu("13700000023", "13700000024");
        View tab = dynamicsTab();
        ActivityController<PubslishActivity> composer = composer(tab);
        Activity publish = composer.get();
        ((EditText) publish.findViewById(R.id.et_publish)).setText("一起去看展");

        // The location screen: AMap does not answer here, a typed keyword leaves the screen up with an empty list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        publish.findViewById(R.id.location_ll).performClick();
        Activity location = AppHost.open(nextStarted(LocationSelectActivity.class));
        host.settle();
        ((EditText) location.findViewById(R.id.et_search)).setText("美术馆");
        host.settle();
        assertFalse(location.isFinishing());
        assertEquals(View.VISIBLE, location.findViewById(R.id.sear_ll).getVisibility());
        location.findViewById(R.id.back_tv).performClick();
        composer.pause().resume();
        host.settle();

        assertTrue(pickAZhu(publish, R.id.aiteFriend).isFinishing());
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", ((EditText) publish.findViewById(R.id.et_publish)).getText().toString());
        // The picked user's id is kept for sending, not shown.
        assertFalse(publish.findViewById(R.id.etId).isShown());

        // A second @ left without a pick keeps the one mention, in the text and in remindUid below.
        publish.findViewById(R.id.aiteFriend).performClick();
        AppHost.open(nextStarted(ChooseFriendsActivity.class)).findViewById(R.id.back).performClick();
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", ((EditText) publish.findViewById(R.id.et_publish)).getText().toString());

        pause();
        publish.findViewById(R.id.base_right).performClick();
        host.settle();
        assertTrue(publish.isFinishing());
        assertEquals(String.valueOf(friendId), posts().get(0).get("remindUid").getAsString());
        assertNotNull("the mention is not in the feed", findText(tab.findViewById(R.id.recommend_recyview), "@阿竹"));
    }

    /** The @ picker's 关注 list, pulled again after its only user was unfollowed on another device, no longer lists them. */
    @Test
    public void theMentionPickerPulledAgainAfterAnUnfollowNoLongerListsThem() throws Exception {
        long friendId = signInFollowingAZhu("13700000027", "13700000028");
        ActivityController<PubslishActivity> composer = composer(dynamicsTab());
        composer.get().findViewById(R.id.aiteFriend).performClick();
        ChooseFriendsActivity choose = (ChooseFriendsActivity) AppHost.open(nextStarted(ChooseFriendsActivity.class));
        host.settle();
        View page = null;
        for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                page = f.getView();
            }
        }
        RecyclerView follows = page.findViewById(R.id.recyclerview);
        assertNotNull(findText(follows, "阿竹"));

        host.call("GET", "focususer/cancelFocus?userId=" + friendId, null);
        ((SmartRefreshLayout) page.findViewById(R.id.swipeLayout)).autoRefresh();
        host.settle();
        assertNull("阿竹 is still listed", findText(follows, "阿竹"));
    }

    /** 阿竹 signs up on the first phone; 小林 signs in on the second and follows 阿竹. Returns 阿竹's id. */
    private long signInFollowingAZhu(String friendPhone, String myPhone) throws Exception {
        long friendId = host.signIn(friendPhone, "阿竹");
        host.signIn(myPhone, "小林");
        host.call("GET", "focususer/answerFocus?userId=" + friendId, null);
        return friendId;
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

    /** A mention picked and then deleted from the text is not sent: that user gets no reminder. */
    @Test
    public void aMentionDeletedFromTheTextIsNotSent() throws Exception {
        long friendId = signInFollowingAZhu("13700000025", "13700000026");
        ActivityController<PubslishActivity> composer = composer(dynamicsTab());
        Activity publish = composer.get();
        EditText text = publish.findViewById(R.id.et_publish);
        text.setText("一起去看展");

        pickAZhu(publish, R.id.aiteFriend);
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", text.getText().toString());

        text.setText("一起去看展");
        pause();
        publish.findViewById(R.id.base_right).performClick();
        host.settle();
        assertTrue(publish.isFinishing());
        assertEquals("", posts().get(0).get("remindUid").getAsString());
    }

    /** Taps a composer's @ button and picks 阿竹 in the picker's 关注 list; returns the picker. */
    private ChooseFriendsActivity pickAZhu(Activity composer, int atButton) throws Exception {
        composer.findViewById(atButton).performClick();
        ChooseFriendsActivity choose = (ChooseFriendsActivity) AppHost.open(nextStarted(ChooseFriendsActivity.class));
        host.settle();
        for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                RecyclerView follows = f.getView().findViewById(R.id.recyclerview);
                follows.findContainingItemView(findText(follows, "阿竹")).performClick();
            }
        }
        return choose;
    }

    /** The topic composer (ReleasesActivity, which no screen opens today, so it is opened as its Intent asks): its @ picks 阿竹 into the text. */
    @Test
    public void theTopicComposersAtPicksAFollowedUserIntoTheText() throws Exception {
        long friendId = signInFollowingAZhu("13700000032", "13700000033");
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), ReleasesActivity.class).putExtra("topicsNames", "");
        ActivityController<ReleasesActivity> composer = Robolectric.buildActivity(ReleasesActivity.class, topic).setup();
        host.settle();
        Activity releases = composer.get();
        EditText text = releases.findViewById(R.id.et_release);
        text.setText("一起去看展");

        assertTrue(pickAZhu(releases, R.id.aites).isFinishing());
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", text.getText().toString());
        assertEquals(String.valueOf(friendId), ((EditText) releases.findViewById(R.id.etId)).getText().toString());
    }

    /** In a circle's composer, a second @ left without a pick does not add the first pick again. */
    @Test
    public void aCirclesSecondAtLeftWithoutAPickDoesNotAddTheFirstPickAgain() throws Exception {
        long friendId = signInFollowingAZhu("13700000034", "13700000035");
        ActivityController<ReleaseActivity> composer = circleComposer(friendId);
        Activity release = composer.get();
        EditText text = release.findViewById(R.id.et_release);
        text.setText("一起去看展");
        pickAZhu(release, R.id.aites);
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", text.getText().toString());
        release.findViewById(R.id.aites).performClick();
        AppHost.open(nextStarted(ChooseFriendsActivity.class)).findViewById(R.id.back).performClick();
        composer.pause().resume();
        host.settle();
        assertEquals("一起去看展 @阿竹 ", text.getText().toString());
        assertEquals(String.valueOf(friendId), ((EditText) release.findViewById(R.id.etId)).getText().toString());
    }

    /** 西溪观鸟圈 (as the operator approves one), opened from 社区广场's 推荐 list; its 发布 button opens the circle's composer. */
    private ActivityController<ReleaseActivity> circleComposer(long ownerId) throws Exception {
        synchronized (host.backend().store) {
            JsonObject circle = new JsonObject();
            circle.addProperty("title", "西溪观鸟圈");
            circle.addProperty("userId", ownerId);
            host.backend().store.table("circle").insert(circle);
        }
        Activity square = Robolectric.buildActivity(CommunitySquareActivity.class).setup().get();
        host.settle();
        RecyclerView circles = square.findViewById(R.id.rigftrec_tuijiansquare);
        circles.findContainingItemView(findText(circles, "西溪观鸟圈")).performClick();
        Activity page = AppHost.open(nextStarted(CircleDetailsActivity.class));
        host.settle();
        page.findViewById(R.id.editor_circledetails).performClick();
        ActivityController<ReleaseActivity> composer = Robolectric.buildActivity(ReleaseActivity.class, nextStarted(ReleaseActivity.class)).setup();
        host.settle();
        return composer;
    }

    /** A circle post that the server refuses (the session ended meanwhile) keeps the composer open with its text. */
    @Test
    public void aCirclePostTheServerRefusesKeepsItsText() throws Exception {
        long me = host.signIn("13700000031", "小林");
        Activity release = circleComposer(me).get();
        EditText text = release.findViewById(R.id.et_release);
        text.setText("今天看到翠鸟");
        synchronized (host.backend().store) {
            host.backend().store.dropToken(SpUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        }
        release.findViewById(R.id.base_right).performClick();
        host.settle();
        assertFalse(release.isFinishing());
        assertEquals("今天看到翠鸟", text.getText().toString());
        assertTrue(posts().isEmpty());
    }

    /** In a circle's composer, a picked mention whose text is then emptied does not come back after a second @ left without a pick. */
    @Test
    public void aCircleMentionEmptiedFromTheTextDoesNotComeBackAfterTheNextAt() throws Exception {
        long friendId = signInFollowingAZhu("13700000029", "13700000030");
        ActivityController<ReleaseActivity> composer = circleComposer(friendId);
        Activity release = composer.get();
        EditText text = release.findViewById(R.id.et_release);

        pickAZhu(release, R.id.aites);
        composer.pause().resume();
        host.settle();
        assertEquals("@阿竹 ", text.getText().toString());

        text.setText("");
        release.findViewById(R.id.aites).performClick();
        AppHost.open(nextStarted(ChooseFriendsActivity.class)).findViewById(R.id.back).performClick();
        composer.pause().resume();
        host.settle();
        assertEquals("", text.getText().toString());
        assertEquals("", ((EditText) release.findViewById(R.id.etId)).getText().toString());
    }
}
