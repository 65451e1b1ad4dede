/*
 * Robolectric tests that drive the app's real screens against the local backend that AppHost
 * starts, covering the dynamics feed, its detail screen, the 消息 tab's message lists and the
 * author's home page. Before each test, setUp starts the backend, accepts the privacy dialog,
 * signs in an author and publishes one post. Most tests then sign in a second user, build
 * MainActivity, find a row by its text and tap through it. Each test checks both the views on
 * screen and the rows in the backend's store tables. The fields main and feed are shared between
 * helpers: only postRow sets feed, and tests that read feed or main.findViewById after opening a
 * detail screen depend on it having run first.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.AIterActivity;
import com.pririlix.sheshidu.activity.CommentReplyDetailsActivity;
import com.pririlix.sheshidu.activity.DiscussActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.FabulouActivity;
import com.pririlix.sheshidu.activity.LauncherActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.SystemNotificationActivity;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2: the dynamics feed - reading a post, liking it, commenting on it, following its author. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the layouts stack every view of a screen in one column, and on the default 320x470
// screen the lists at the bottom of the main tabs and the detail screen get no height.
@Config(qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

    /**
     * Text of the post made in setUp. Rows are found by substring match on it, while openDetail
     * requires the detail screen to show exactly this text.
     */
    private static final String POST = "湖边的晚霞真好看";

    /**
     * A fresh host per test: created in setUp and stopped in tearDown. The tests read the
     * backend's store through it to count likes, comments, favorites and follows.
     */
    private AppHost host;
    /**
     * Id returned by signIn for the user who makes the setUp post. Tests compare the focus row's
     * focusUserId with it, follow this user through the backend, and open this user's home page
     * with it.
     */
    private long authorId;
    /**
     * The MainActivity built most recently, whether by postRow, messagesTab or a test itself.
     * Later lookups such as follow_recycle read from whichever one was built last.
     */
    private Activity main;
    /**
     * The 最新 list of the last MainActivity built by postRow; it stays null in tests that never
     * call postRow.
     */
    private RecyclerView feed;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Consent is given before any sign-in, so the location it stores is in place for every
        // feed request the tests trigger.
        agreeToPrivacy();
        // Another user has posted.
        authorId = host.signIn("13600000041", "晚霞");
        // The post text goes in the query string, so it is URL-encoded as UTF-8 to carry its
        // Chinese characters. The call comes right after the author signs in, and the tests treat
        // authorId as this post's author.
        host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce="
                + java.net.URLEncoder.encode(POST, "UTF-8"), null);
    }

    /** A device past its first start: the privacy consent was given, which stores the default location the feeds send. */
    private void agreeToPrivacy() throws InterruptedException {
        // setup() takes the launcher through create, start and resume, so its privacy dialog is
        // already up and is the latest dialog when the next line looks for it.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
        host.settle();
        // Drops the activities the launcher started, so the first nextStarted in a test sees only
        // what that test's own taps started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Each call removes one intent from the started-activity queue and returns null when the queue
     * is empty. Because of that, two taps that each start a screen need two calls.
     */
    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Matches the started component's class name to the expected class. Its message names the
     * expected screen when nothing was started.
     */
    private Intent nextStarted(Class<?> expected) throws InterruptedException {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The reader opens the app on the dynamics tab ("最新") and finds the post's row. */
    private View postRow() throws Exception {
        return postRow(POST);
    }

    /**
     * Builds a new MainActivity on every call, switches to the community tab and returns the
     * RecyclerView row that holds the first TextView containing the given text. The assertion
     * fails when the text is not in the list. The main and feed fields are overwritten with the
     * new activity's views.
     */
    private View postRow(String post) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_community).performClick();
        host.settle();
        feed = main.findViewById(R.id.recommend_recyview);
        TextView text = findText(feed, post);
        assertNotNull("the post is not in the feed", text);
        return feed.findContainingItemView(text);
    }

    /**
     * Taps a row, opens the DynamicDetailsActivity it started through AppHost.open, and checks
     * that the detail text equals POST exactly. So it only suits rows of the setUp post; the
     * two-picture test opens its detail screen by hand.
     */
    private Activity openDetail(View row) throws Exception {
        row.performClick();
        Activity detail = AppHost.open(nextStarted(DynamicDetailsActivity.class));
        host.settle();
        assertEquals(POST, text(detail, R.id.dynamic_contexts));
        return detail;
    }

    /**
     * The parent must be an Activity or a View. The id must name a TextView, or the cast throws.
     */
    private static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Counts all rows in one table of the backend's in-memory store. The tests use it with
     * dynamicLike, comment, favorite, focus and dynamic.
     */
    private int count(String table) {
        return host.backend().store.table(table).all().size();
    }

    @Test
    public void likingAPostCountsItInTheFeedAndOnTheDetailScreen() throws Exception {
        // The reader is a different user from the author, so the like is counted as another user's
        // like.
        host.signIn("13600000042", "读者");
        View row = postRow();
        assertEquals("点赞", text(row, R.id.tv_like));

        row.findViewById(R.id.recommend_like).performClick();
        host.settle();
        // The like label switches from the word 点赞 to the count, so with one like it reads "1" and
        // no longer reads 点赞.
        assertEquals("1", text(row, R.id.tv_like));
        assertEquals(1, count("dynamicLike"));

        Activity detail = openDetail(row);
        assertEquals("1", text(detail, R.id.like_sum));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.like).getVisibility());

        // Tapping the liked icon on the detail screen takes the like back. The label returns to
        // 点赞, the unliked icon shows again, and the like row is gone from the store.
        detail.findViewById(R.id.like).performClick();
        host.settle();
        assertEquals("点赞", text(detail, R.id.like_sum));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.notlike).getVisibility());
        assertEquals(0, count("dynamicLike"));
    }

    @Test
    public void commentingOnAPostCountsItAndListsIt() throws Exception {
        host.signIn("13600000043", "路人");
        Activity detail = openDetail(postRow());
        assertEquals("评论", text(detail, R.id.coment_sum));

        // With the box empty, the toast is asserted right after the click, before settling, and no
        // comment row is created.
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        host.settle();

        ((EditText) detail.findViewById(R.id.dynamic_commet)).setText("拍得真美");
        detail.findViewById(R.id.btn_send).performClick();
        host.settle();

        assertEquals(1, count("comment"));
        assertEquals("1", text(detail, R.id.coment_sum));
        assertEquals("全部评论(1)", text(detail, R.id.dynamic_all));
        RecyclerView comments = detail.findViewById(R.id.dynamic_commet_recycle);
        View commentRow = comments.findContainingItemView(findText(comments, "拍得真美"));
        // A comment without replies shows none of the reply-preview views.
        assertFalse(commentRow.findViewById(R.id.two_name).isShown());
        // The feed behind reloads and counts the comment too.
        View row = feed.findContainingItemView(findText(feed, POST));
        assertEquals("1", text(row, R.id.tv_comment));
    }

    /** Two comments, the older one liked: 动态详情 opens with 最新 marked over the newest first; 最热 and 最新 each reorder and move the mark. */
    @Test
    public void theMarkedCommentOrderMatchesTheListFromOpeningAndAfterEachTap() throws Exception {
        // At this point the setUp post is the only dynamic, so row 0 is that post.
        long postId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        JsonObject comment = new JsonObject(); // the author comments first; a reader likes it and comments later
        comment.addProperty("dynamicsId", postId);
        comment.addProperty("content", "早来的留言");
        // Sent while the author from setUp is still signed in, so this first comment is the
        // author's.
        host.call("POST", "dynamiccomtent/insert", comment);
        // Row 0 of comment is the older comment, the only one so far.
        long older = host.backend().store.table("comment").all().get(0).get("id").getAsLong();
        host.signIn("13600000052", "后来者");
        // Only the older comment is liked, so under 最热 it ranks above the newer one even though it
        // was written first.
        host.call("GET", "dynamiccomtent/saveLikes/" + older, null);
        // The same JsonObject is reused; addProperty replaces content while dynamicsId stays the
        // same post.
        comment.addProperty("content", "后来的留言");
        host.call("POST", "dynamiccomtent/insert", comment);

        Activity detail = openDetail(postRow());
        assertCommentOrder(detail, "最新", "后来的留言", "早来的留言");
        detail.findViewById(R.id.dynamic_hot).performClick();
        host.settle();
        assertCommentOrder(detail, "最热", "早来的留言", "后来的留言");
        detail.findViewById(R.id.dynamic_hot1).performClick();
        host.settle();
        assertCommentOrder(detail, "最新", "后来的留言", "早来的留言");
    }

    private static void assertCommentOrder(Activity detail, String marked, String first, String second) {
        // Drawables loaded from the same resource share a ConstantState, so an equal ConstantState
        // tells which word has the dynamic1_bg background.
        Drawable.ConstantState selected = detail.getDrawable(R.drawable.dynamic1_bg).getConstantState();
        String shown = "";
        // Concatenates the text of every marked word. If both were marked, shown would read
        // "最热最新"; if neither, it would be empty. Either case fails the equality that follows.
        for (int id : new int[]{R.id.dynamic_hot, R.id.dynamic_hot1}) {
            TextView word = detail.findViewById(id);
            if (word.getBackground() != null && selected.equals(word.getBackground().getConstantState())) {
                shown += word.getText();
            }
        }
        assertEquals("the marked word", marked, shown);
        // retainAll keeps only the two comment texts, in the order the list shows them, and drops
        // every other text in the rows. The result is then compared with the expected order.
        List<String> rows = ProfileTest.texts(detail.findViewById(R.id.dynamic_commet_recycle));
        rows.retainAll(Arrays.asList(first, second));
        assertEquals("the comments under " + marked, Arrays.asList(first, second), rows);
    }

    /** A comment liked on 动态详情 counts the like, and keeps its like and count when its row is bound again (scrolled off and back). */
    @Test
    public void aCommentLikedOnTheDetailScreenKeepsItsLikeAndCountWhenItsRowIsBoundAgain() throws Exception {
        long postId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        JsonObject comment = new JsonObject(); // the author's own comment under the post
        comment.addProperty("dynamicsId", postId);
        comment.addProperty("content", "欢迎留言");
        host.call("POST", "dynamiccomtent/insert", comment);
        host.signIn("13600000055", "点赞的人");

        Activity detail = openDetail(postRow());
        RecyclerView comments = detail.findViewById(R.id.dynamic_commet_recycle);
        // findViewById returns the first matching view in the list, which here is the only
        // comment's unliked icon.
        comments.findViewById(R.id.one_notlike).performClick();
        host.settle();
        assertEquals("1", text(comments, R.id.one_likenumb));
        // Rebinds every row from the adapter's data. The manual measure and layout that follow, at
        // an exact 720-pixel width and an unbounded height, make the rebinding happen before the
        // assertions. The like and count checked afterwards therefore come from the bound data,
        // not from the clicked views.
        comments.getAdapter().notifyDataSetChanged();
        comments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        comments.layout(0, 0, 720, comments.getMeasuredHeight());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.one_like).getVisibility());
        assertEquals("1", text(comments, R.id.one_likenumb));
    }

    /** On a phone-sized screen the post, its like and the comment box are in view under the title; each action word shows once, and a post without a circle shows no circle block. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void atPhoneSizeTheDetailShowsThePostAndTheCommentBox() throws Exception {
        host.signIn("13600000046", "小屏");
        Activity detail = openDetail(postRow());
        for (int id : new int[]{R.id.dynamic_contexts, R.id.notlike, R.id.dynamic_commet}) {
            // assertInView belongs to AppHost. Each of the post text, the unliked icon and the
            // comment box is passed to it.
            AppHost.assertInView(detail.findViewById(id));
        }
        View screen = detail.getWindow().getDecorView();
        assertEquals(1, shownTexts(screen, "点赞"));
        assertEquals(1, shownTexts(screen, "分享"));
        // The setUp post has no circle, so the circle follow block must not be shown.
        assertFalse(detail.findViewById(R.id.dynamic_circle_follow).isShown());
    }

    /**
     * Counts visible TextViews whose text equals the given word exactly, walking the whole tree
     * depth-first. Unlike findText, a partial match does not count, and a view hidden by itself or
     * by any ancestor is skipped because isShown is false. For example, one visible 点赞 plus one
     * hidden copy gives 1.
     */
    private static int shownTexts(View root, String text) {
        if (root instanceof TextView) {
            return root.isShown() && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        }
        int n = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += shownTexts(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    @Test
    public void collectingAPostShowsOnlyTheIconOfItsState() throws Exception {
        host.signIn("13600000045", "收藏家");
        Activity detail = openDetail(postRow());
        // Exactly one of the two icons is visible at a time: the uncollected one at first, and the
        // collected one after the tap.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commet_notshoucang).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.commet_shoucang).getVisibility());

        detail.findViewById(R.id.commet_notshoucang).performClick();
        host.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.commet_notshoucang).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commet_shoucang).getVisibility());
        assertEquals(1, count("favorite"));
    }

    /** 分享 on a row of the feed opens the share sheet over the main screen. */
    @Test
    public void sharingAPostFromTheFeedOpensTheShareSheet() throws Exception {
        host.signIn("13600000056", "转发的人");
        postRow().findViewById(R.id.recommend_forward).performClick();
        // Checked without settling, so the share sheet must be showing as soon as the click
        // returns.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A post saved earlier opens again with the saved icon, whose tap takes the save back. */
    @Test
    public void aSavedPostOpensAgainWithTheSavedIcon() throws Exception {
        host.signIn("13600000047", "回头客");
        // Saves the post from a first detail screen, and the favorite row confirms it reached the
        // store.
        openDetail(postRow()).findViewById(R.id.commet_notshoucang).performClick();
        host.settle();
        assertEquals(1, count("favorite"));

        // Reopens from the same feed row. The new detail screen has to show the saved state that
        // is stored in the backend.
        Activity again = openDetail(feed.findContainingItemView(findText(feed, POST)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.commet_shoucang).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.commet_notshoucang).getVisibility());
    }

    @Test
    public void followingTheAuthorBringsTheirPostsIntoTheFollowTab() throws Exception {
        long reader = host.signIn("13600000044", "新朋友");
        Activity detail = openDetail(postRow());
        // The follow tab's list lives in the MainActivity that postRow built. Before the follow it
        // must not hold the post.
        RecyclerView followed = main.findViewById(R.id.follow_recycle);
        assertNull(findText(followed, POST));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dynamic_follow).getVisibility());

        detail.findViewById(R.id.dynamic_follow).performClick();
        host.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dynamic_follow_s).getVisibility());
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        // Row 0 is the only focus row: the reader following the author.
        JsonObject focus = host.backend().store.table("focus").all().get(0);
        assertEquals(reader, focus.get("userId").getAsLong());
        assertEquals(authorId, focus.get("focusUserId").getAsLong());

        ((SmartRefreshLayout) main.findViewById(R.id.home_followrecycle_smart)).autoRefresh();
        host.settle();
        assertNotNull("the followed author's post is not in the follow tab", findText(followed, POST));

        // Tapping the followed icon unfollows: the follow icon returns and the focus row is
        // deleted.
        detail.findViewById(R.id.dynamic_follow_s).performClick();
        host.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dynamic_follow).getVisibility());
        assertEquals(0, count("focus"));
    }

    @Test
    public void aLoggedOutReaderSeesTheFeedButLikingOrOpeningAPostAsksToLogIn() throws Exception {
        // Replaces the stored token, which the multipart request in the two-picture test sends as
        // its token header, before the feed is opened.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        View row = postRow();

        row.findViewById(R.id.recommend_like).performClick();
        // The like tap and the row tap each start the phone login screen, one intent per tap. The
        // like label and the like table stay unchanged.
        nextStarted(PhoneLoginActivity.class);
        row.performClick();
        nextStarted(PhoneLoginActivity.class);
        assertEquals("点赞", text(row, R.id.tv_like));
        assertEquals(0, count("dynamicLike"));
    }

    @Test
    public void aPostWithTwoPicturesShowsThemOnceOnItsDetailScreen() throws Exception {
        // The author posts two pictures, as their phone's composer sends them (multipart "file" parts).
        String pictures = "两张晚霞";
        // A small body typed as image/png, sent twice as two parts that both carry the form name
        // file.
        okhttp3.RequestBody png = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), new byte[]{1, 2, 3});
        // Built by hand and sent straight to the backend's base URL, with the stored token as its
        // header. That token still belongs to the author signed in during setUp.
        okhttp3.Request post = new okhttp3.Request.Builder()
                .url(host.backend().baseUrl + "circledynamics/insert?introduce=" + java.net.URLEncoder.encode(pictures, "UTF-8"))
                .header("token", SpUtils.getString(RuntimeEnvironment.getApplication(), "token"))
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("file", "a.png", png).addFormDataPart("file", "b.png", png).build())
                .build();
        // Sent synchronously, and the response is closed to release the connection before the test
        // goes on.
        new okhttp3.OkHttpClient().newCall(post).execute().close();
        host.signIn("13600000048", "看图的人");

        // Opened by hand rather than through openDetail, because openDetail would require the text
        // to equal POST.
        postRow(pictures).performClick();
        Activity detail = AppHost.open(nextStarted(DynamicDetailsActivity.class));
        host.settle();
        ViewGroup grid = detail.findViewById(R.id.ninegrid);
        assertTrue(grid.isShown());
        // One child per uploaded picture in the nine-grid. The banner must stay hidden so the
        // pictures do not show twice.
        assertEquals(2, grid.getChildCount());
        assertFalse("the pictures show a second time in the banner", detail.findViewById(R.id.banner).isShown());
    }

    /** 消息 → 赞 and 评论 (互动消息): each row says what was liked or that it is a reply. */
    @Test
    public void likesOnAPostAndACommentAndAReplyReadAsWhatTheyAreInTheInteractionMessages() throws Exception {
        long postId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        JsonObject comment = new JsonObject(); // the author's own comment under the post
        comment.addProperty("dynamicsId", postId);
        comment.addProperty("content", "欢迎留言");
        host.call("POST", "dynamiccomtent/insert", comment);
        // Row 0 of comment is the author's comment, the only one so far.
        long commentId = host.backend().store.table("comment").all().get(0).get("id").getAsLong();
        host.signIn("13600000049", "热心人"); // another user likes the post and the comment, and replies
        host.call("GET", "circledynamics/saveLikes/" + postId, null);
        host.call("GET", "dynamiccomtent/saveLikes/" + commentId, null);
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", commentId);
        reply.addProperty("content", "真美");
        // The reply targets the author's comment, so the author's 评论 list gets a reply row.
        host.call("POST", "comtentreply/insert", reply);
        // Signs the author back in so the message lists belong to the user whose post and comment
        // were liked.
        host.signIn("13600000041", "晚霞");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_news).performClick();
        host.settle();
        ProfileTest.pause();
        main.findViewById(R.id.zan).performClick();
        Activity likes = AppHost.open(nextStarted(FabulouActivity.class));
        host.settle();
        List<String> liked = ProfileTest.texts(likes.findViewById(R.id.recyclerview));
        // Exactly one post like was made, so the 赞了你的动态 line must appear exactly once. The comment
        // like shows its own line next to the comment's text.
        assertEquals(liked.toString(), 1, Collections.frequency(liked, "赞了你的动态"));
        assertTrue(liked.toString(), liked.contains("赞了你的评论"));
        assertTrue(liked.toString(), liked.contains("欢迎留言"));

        ProfileTest.pause();
        main.findViewById(R.id.pinglun).performClick();
        Activity comments = AppHost.open(nextStarted(DiscussActivity.class));
        host.settle();
        List<String> replied = ProfileTest.texts(comments.findViewById(R.id.recyclerview));
        assertTrue(replied.toString(), replied.contains("回复了你的评论"));
        assertTrue(replied.toString(), replied.contains("真美"));
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given string, or
     * null when none does. Matching is by substring and ignores visibility, so a hidden view or a
     * longer text that includes the string also matches.
     */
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

    /** 消息 → @我的: each post that mentions the user shows its own text under 动态中提到了你. */
    @Test
    public void anAtMentionInAPostShowsThePostsTextInTheMentionedUsersAtList() throws Exception {
        // The mentioned user signs up first so that their id can be sent as remindUid in the two
        // posts.
        long friendId = host.signIn("13600000050", "阿竹");
        host.signIn("13600000051", "小林");
        // two posts of 小林's that mention 阿竹, as the composer sends them (PublishTest covers the composer)
        for (String text : new String[]{"周末去爬山 @阿竹", "一起去看展 @阿竹"}) {
            host.call("POST", "circledynamics/insertDynamicTopic?type=0&remindUid=" + friendId + "&introduce="
                    + java.net.URLEncoder.encode(text, "UTF-8"), null);
        }

        // The mentioned user signs in again so that the @ list read below is theirs.
        host.signIn("13600000050", "阿竹");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_news).performClick();
        host.settle();
        ProfileTest.pause();
        main.findViewById(R.id.aite).performClick();
        Activity mentions = AppHost.open(nextStarted(AIterActivity.class));
        host.settle();
        List<String> rows = ProfileTest.texts(mentions.findViewById(R.id.recyclerview));
        // Two posts mention the user, so the 动态中提到了你 line appears once per post, and each post's
        // own text is listed as well.
        assertEquals(rows.toString(), 2, Collections.frequency(rows, "动态中提到了你"));
        assertTrue(rows.toString(), rows.contains("一起去看展 @阿竹"));
        assertTrue(rows.toString(), rows.contains("周末去爬山 @阿竹"));
        assertFalse("the post's text shows once", rows.stream().anyMatch(r -> r.startsWith("||")));
    }

    /** A screen opened while the chat service has not connected yet: it stays up after its read mark is sent. */
    private void openedBeforeTheChatServiceConnectsStaysUp(String phone, Class<? extends Activity> screen) throws Exception {
        host.signIn(phone, "阿竹");
        Application app = RuntimeEnvironment.getApplication();
        // Marks the chat service as unbindable, so the screen's bind to it does not connect.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        Activity page = Robolectric.buildActivity(screen).setup().get();
        host.settle();
        // Advances the paused main looper by 200 ms, so work the screen posts with a short delay
        // runs before the check that it is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theAtListOpenedBeforeTheChatServiceConnectsStaysUp() throws Exception {
        openedBeforeTheChatServiceConnectsStaysUp("13600000062", AIterActivity.class);
    }

    /** Signs in and opens the main screen's 消息 tab. */
    private void messagesTab(String phone) throws Exception {
        // Every caller passes its own phone number, so each test signs in a separate account.
        host.signIn(phone, "阿竹");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_news).performClick();
        host.settle();
        ProfileTest.pause();
    }

    /** 消息 → one of @我的, 赞, 评论 and 通知公告, then 返回: that screen lets go of the chat service it bound. */
    private void leavingFromTheMessagesTabLetsGoOfTheChatService(String phone, int entry, Class<? extends Activity> screen) throws Exception {
        messagesTab(phone);
        // Taps the chosen 消息 entry. The intent that tap started is consumed here and handed to
        // ChatTest together with the expected screen class.
        main.findViewById(entry).performClick();
        ChatTest.leaveAndCheckTheChatServiceIsLetGo(host, screen, nextStarted(screen));
    }

    @Test
    public void leavingTheAtListLetsGoOfTheChatService() throws Exception {
        leavingFromTheMessagesTabLetsGoOfTheChatService("13600000061", R.id.aite, AIterActivity.class);
    }

    @Test
    public void leavingTheLikesLetsGoOfTheChatService() throws Exception {
        leavingFromTheMessagesTabLetsGoOfTheChatService("13600000063", R.id.zan, FabulouActivity.class);
    }

    @Test
    public void leavingTheCommentsLetsGoOfTheChatService() throws Exception {
        leavingFromTheMessagesTabLetsGoOfTheChatService("13600000064", R.id.pinglun, DiscussActivity.class);
    }

    @Test
    public void leavingTheSystemNoticesLetsGoOfTheChatService() throws Exception {
        leavingFromTheMessagesTabLetsGoOfTheChatService("13600000065", R.id.gonggao, SystemNotificationActivity.class);
    }

    @Test
    public void theLikesOpenedBeforeTheChatServiceConnectsStayUp() throws Exception {
        openedBeforeTheChatServiceConnectsStaysUp("13600000066", FabulouActivity.class);
    }

    @Test
    public void theSystemNoticesOpenedBeforeTheChatServiceConnectsStayUp() throws Exception {
        openedBeforeTheChatServiceConnectsStaysUp("13600000067", SystemNotificationActivity.class);
    }

    /** 消息 → 通知公告 while the server can't be reached: the loading dialog goes away when the first page fails. */
    @Test
    public void theSystemNoticesDropTheirLoadingDialogWhenTheServerIsUnreachable() throws Exception {
        messagesTab("13600000068");
        // The backend is stopped before the entry is tapped, so the notices screen's first page
        // request fails.
        host.stop();
        main.findViewById(R.id.gonggao).performClick();
        AppHost.open(nextStarted(SystemNotificationActivity.class));
        host.settle();
        assertEquals("服务器无响应", ShadowToast.getTextOfLatestToast());
        // The latest dialog must be the screen's LoadingDialog, and it must be dismissed after the
        // failure.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(LoadingDialog.class, loading.getClass());
        assertFalse(loading.isShowing());
    }

    /** 关注 tab: the reader liked the author's newer post, not the older one below it; that row's like area takes the like back. */
    @Test
    public void inTheFollowTabTheLikeAreaOfALikedPostTakesItsLikeBack() throws Exception {
        String newer = "山顶的日出";
        host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce="
                + java.net.URLEncoder.encode(newer, "UTF-8"), null);
        // Row 1 of dynamic is the newer post, the second one inserted.
        long newerId = host.backend().store.table("dynamic").all().get(1).get("id").getAsLong();
        host.signIn("13600000052", "早起的人");
        // The reader follows the author and likes only the newer post, both through backend calls
        // and not through the screens.
        host.call("GET", "focususer/answerFocus?userId=" + authorId, null);
        host.call("GET", "circledynamics/saveLikes/" + newerId, null);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_community).performClick();
        host.settle();
        RecyclerView followed = main.findViewById(R.id.follow_recycle);
        // The older, unliked post must also be in the follow tab; only the newer row is tapped.
        assertNotNull("the older post is not in the follow tab", findText(followed, POST));
        View row = followed.findContainingItemView(findText(followed, newer));
        assertEquals("1", text(row, R.id.tv_like));

        // Tapping the like area of a liked row takes the like back: the table empties, the label
        // returns to 点赞 and the like image is visible.
        row.findViewById(R.id.recommend_like).performClick();
        host.settle();
        assertEquals(0, count("dynamicLike"));
        assertEquals("点赞", text(row, R.id.tv_like));
        assertEquals(View.VISIBLE, row.findViewById(R.id.folowimag_like).getVisibility());
    }

    /** The author's own home page (动态 tab): after deleting their only post from its menu, the row left on screen still opens the post. */
    @Test
    public void onTheAuthorsHomePageTheRowLeftAfterDeletingTheOnlyPostStillOpens() throws Exception {
        // No one signs in after setUp, so the author is viewing their own home page.
        long postId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        Activity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class)
                .putExtra("focusUserIds", authorId));
        host.settle();
        RecyclerView posts = page.findViewById(R.id.othersss_dy);
        // Opens the row's menu; the delete item is then found in the popup window it shows.
        posts.findContainingItemView(findText(posts, POST)).findViewById(R.id.other_dynamic_choice).performClick();
        host.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_delel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100)); // the confirm button's countdown
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        host.settle();
        // The store no longer holds any post.
        assertEquals(0, count("dynamic"));

        posts.findContainingItemView(findText(posts, POST)).performClick();
        // The row still on screen opens the detail screen with the deleted post's id; 0 would mean
        // the extra was missing.
        assertEquals(postId, nextStarted(DynamicDetailsActivity.class).getLongExtra("dynamicsId", 0));
    }

    /** 最新: after the second page and a 不感兴趣 that reloads the first, load-more brings the second page again. */
    @Test
    public void afterNotInterestedReloadsTheFeedLoadMoreBringsTheNextPage() throws Exception {
        for (int i = 1; i <= 21; i++) { // 22 posts with the setUp's: a page of 20 and a page of 2
            host.call("POST", "circledynamics/insertDynamicTopic?type=0&introduce="
                    + java.net.URLEncoder.encode("第" + i + "条", "UTF-8"), null);
        }
        host.signIn("13600000054", "翻页的人");
        // 第21条 is the last post inserted, and the test expects its row to be in the first page of
        // 20.
        View row = postRow("第21条");
        SmartRefreshLayout pages = main.findViewById(R.id.refresh);
        // The adapter's data list is read directly to count the loaded posts.
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        pages.autoLoadMore();
        host.settle();
        // 20 posts from the first page plus the 2 from the second page gives 22.
        assertEquals(22, shown.getData().size());

        row.findViewById(R.id.multiple_choice).performClick();
        host.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_uninterested).performClick();
        host.settle();
        // Marking a post 不感兴趣 reloads only the first page, so the list drops back to 20.
        assertEquals(20, shown.getData().size());
        pages.autoLoadMore();
        host.settle();
        // Load-more brings the second page again: 22 posts minus the one marked 不感兴趣 leaves 21.
        assertEquals("the 21 posts left", 21, shown.getData().size());
    }

    /** Two comments, the newer one replied to and liked by the reader: tapping its reply opens 评论详情 with its own like and count. */
    @Test
    public void aLikedCommentsReplyOpensItsDetailsAsLiked() throws Exception {
        long postId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        JsonObject comment = new JsonObject(); // the author comments first; a reader comments later, likes it and replies
        comment.addProperty("dynamicsId", postId);
        comment.addProperty("content", "早来的留言");
        host.call("POST", "dynamiccomtent/insert", comment);
        // Everything from here on is done by one reader: a second comment, a like on it and a
        // reply to it.
        host.signIn("13600000053", "回帖的人");
        comment.addProperty("content", "后来的留言");
        host.call("POST", "dynamiccomtent/insert", comment);
        // Row 1 of comment is the reader's newer comment.
        long newer = host.backend().store.table("comment").all().get(1).get("id").getAsLong();
        host.call("GET", "dynamiccomtent/saveLikes/" + newer, null);
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", newer);
        reply.addProperty("content", "补充一句");
        host.call("POST", "comtentreply/insert", reply);

        Activity detail = openDetail(postRow());
        RecyclerView comments = detail.findViewById(R.id.dynamic_commet_recycle);
        assertNotNull("the older comment is not listed", findText(comments, "早来的留言"));
        // twoll is inside the newer comment's row, the one with the reply. Tapping it must start
        // the reply details screen.
        comments.findContainingItemView(findText(comments, "后来的留言")).findViewById(R.id.twoll).performClick();
        Activity replies = AppHost.open(nextStarted(CommentReplyDetailsActivity.class));
        host.settle();
        assertEquals("后来的留言", text(replies, R.id.rply_content));
        assertEquals(View.VISIBLE, replies.findViewById(R.id.rply_like).getVisibility());
        // The like made on the newer comment carries over to the reply details screen: the liked
        // icon is visible and the count reads "1".
        assertEquals("1", text(replies, R.id.rply_likenumb));
    }
}
