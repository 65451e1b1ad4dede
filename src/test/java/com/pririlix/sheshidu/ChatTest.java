/*
 * Tests the app's chat and social screens under Robolectric against `AppHost`'s backend, with
 * other users' phones played by `Peer` websocket clients connected to the backend's socket URL. A
 * test signs users in with `host.signIn`, and the last sign-in is the device's user. It then
 * drives screens and checks what a peer received, what the backend answers, or what a screen
 * shows. Several tests leave a screen and check that it unbound the chat service, unregistered its
 * receivers or listeners, or stopped its repeating socket check. The main looper is paused, so the
 * screens' delayed steps run only in `after`. Socket traffic uses real threads, hence the
 * occasional wall-clock sleep.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.activity.ChatRoomActivity;
import com.pririlix.sheshidu.activity.FansActivity;
import com.pririlix.sheshidu.activity.HomeChatRoomActivity;
import com.pririlix.sheshidu.activity.MatchingActivity;
import com.pririlix.sheshidu.activity.MessageInteractionActivity;
import com.pririlix.sheshidu.activity.NewFriendListActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PeopleNearbyActivity;
import com.pririlix.sheshidu.activity.SendFriendApplicationActivity;
import com.pririlix.sheshidu.activity.VerifyFriendsActivity;
import com.pririlix.sheshidu.backend.Store;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import org.greenrobot.eventbus.EventBus;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6: chat over the websocket, friend requests, notification counts, matching and people nearby. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTest {

    /**
     * A fresh host for each test; `tearDown` stops it.
     */
    private AppHost host;
    /**
     * Every `Peer` adds itself here in its constructor, so `tearDown` also closes peers a test
     * never kept in a variable.
     */
    private final List<Peer> peers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Location setup shared with `ProfileTest`, done before every test.
        ProfileTest.located();
    }

    @After
    public void tearDown() throws Exception {
        // All peers are closed before the host stops.
        for (Peer p : peers) {
            p.closeBlocking();
        }
        host.stop();
    }

    /** Another user's phone on the chat socket: it registers (action 1) with its position and keeps what it receives. */
    private final class Peer extends WebSocketClient {
        /**
         * Filled on the socket's thread and read from the test thread with timed `poll`s, so the
         * queue must be a blocking one.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        Peer(long userId, double lat, double lng) throws Exception {
            // The socket URL is the backend's base chat address followed by the user id.
            super(URI.create(host.backend().wsUrl + userId));
            peers.add(this);
            // Fails the test if the connection is not open within five seconds.
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
            // Registers with action 1. `extand` is a JSON string that itself holds JSON with `lng`
            // and `lat`, hence the doubled escaping; the backend keeps this as the user's last
            // position.
            send("{\"action\":1,\"chatMsg\":{\"sendId\":" + userId + ",\"type\":1},\"extand\":\"{\\\"lng\\\":" + lng
                    + ",\\\"lat\\\":" + lat + "}\"}");
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    private Intent nextStarted() throws InterruptedException {
        host.settle();
        // Unlike `BureauOrderTest`'s version, returns whatever start is next, or null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Time passes on the main looper (the screens' postDelayed steps), then the app settles. */
    private void after(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    private Activity chatFromHomePage(long other) throws Exception {
        // Opens the other user's home page by their id, as a user reaches it from a profile.
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class)
                .putExtra("focusUserIds", other));
        host.settle();
        home.findViewById(R.id.other_private_letter).performClick();
        Intent chat = nextStarted();
        // Uses the latest toast as the failure message, so a refusal shows its reason.
        assertNotNull(ShadowToast.getTextOfLatestToast(), chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is started with `staturs` "true".
        assertEquals("true", chat.getStringExtra("staturs"));
        return AppHost.open(chat);
    }

    @Test
    public void aPrivateMessageFromTheChatScreenReachesTheOtherUserAndCountsUnreadInTheirChatList() throws Exception {
        // She signs in first and her peer registers. The second sign-in makes the other user the
        // device's user.
        long her = host.signIn("13800000101", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        long me = host.signIn("13800000102", "阿强");

        Activity chat = chatFromHomePage(her);
        host.settle();
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好呀");
        chat.findViewById(R.id.btn_send).performClick();
        host.settle();

        // Waits up to five seconds for the frame delivered over the real socket.
        JsonObject frame = phone.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        // Action 2 is a one-to-one message; the sender id is the device user's.
        assertEquals(2, frame.get("action").getAsInt());
        assertEquals("你好呀", frame.getAsJsonObject("chatMsg").get("content").getAsString());
        assertEquals(me, frame.getAsJsonObject("chatMsg").get("sendId").getAsLong());
        // The input box is emptied after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());

        // Signs her in again so the chat list is read from her side.
        host.signIn("13800000101", "小美");
        // Page 1 with 20 rows per page; her list holds just this conversation.
        JsonArray rows = host.call("GET", "im/findChatLis/1/20", null).getAsJsonObject("data").getAsJsonArray("rows");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        // On her row, `receiveId` is the other party, the sender.
        assertEquals(me, row.get("receiveId").getAsLong());
        assertEquals("阿强", row.get("nickName").getAsString());
        assertEquals("你好呀", row.get("content").getAsString());
        // One unread message.
        assertEquals(1, row.get("countStatus").getAsInt());
    }

    @Test
    public void aOneToOneChatShowsEachSidesNewMessageAndARecall() throws Exception {
        long her = host.signIn("13800000103", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        long me = host.signIn("13800000104", "阿强");
        Activity chat = chatFromHomePage(her);
        // Lets the chat screen's delayed setup run before typing.
        after(600);
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好呀");
        chat.findViewById(R.id.btn_send).performClick();
        after(600);
        View newest = chat.findViewById(R.id.chatmsgs_listView);
        assertTrue(ProfileTest.texts(newest).toString(), ProfileTest.texts(newest).contains("你好呀"));

        // A long press on the message row opens the popup whose recall item is clicked next.
        newest.findViewById(R.id.tv_content).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_cehui_chat).performClick();
        // The recall goes out over the real socket before the looper is idled.
        Thread.sleep(300);
        after(600);
        assertTrue(ProfileTest.texts(newest).toString(), ProfileTest.texts(newest).contains("您已撤回一条消息"));
        // Two frames reached her phone: the message and its recall.
        assertEquals(2, phone.received.size());

        // Her phone sends an action 2 message addressed to the device user.
        phone.send("{\"action\":2,\"chatMsg\":{\"sendId\":" + her + ",\"receiveId\":" + me
                + ",\"content\":\"你也好\",\"type\":1},\"extand\":\"0\"}");
        Thread.sleep(300);
        after(600);
        List<String> shown = ProfileTest.texts(newest);
        assertTrue(shown.toString(), shown.contains("你也好"));
        // In the row's text order the sender's name comes just before the content, so this checks
        // her name and not the reader's.
        assertEquals("her row shows her name, not the reader's", "小美", shown.get(shown.indexOf("你也好") - 1));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureFromTheGalleryIsSentInChat() throws Exception {
        long her = host.signIn("13800000105", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        host.signIn("13800000106", "阿强");
        Activity chat = chatFromHomePage(her);
        after(600);
        // Storage permission is granted before tapping the picture button, so the button starts
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.imagecamera_img).performClick();
        Intent gallery = nextStarted();
        java.io.File f = java.io.File.createTempFile("pick", ".png");
        // An actual 8×8 PNG file, so the send path has a real image to read and upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        // Stands in for the picker's answer: a list of one `LocalMedia` under
        // `extra_result_media`, with path and compressed path both set to the file.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(m))));
        host.settle();

        JsonObject frame = phone.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        // `extand` "1" marks a picture message, where plain text frames in these tests carry "0".
        assertEquals("1", frame.get("extand").getAsString());
        // The content is the uploaded picture's address on the test backend.
        assertTrue(frame.getAsJsonObject("chatMsg").get("content").getAsString().startsWith(host.backend().baseUrl));
    }

    @Test
    public void holdingTheTalkButtonShowsTheRecordingIndicatorUntilReleased() throws Exception {
        long her = host.signIn("13800000105", "小美");
        host.signIn("13800000106", "阿强");
        // Audio permission up front, so holding the button starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity chat = chatFromHomePage(her);
        // Switches the input to the hold-to-talk button.
        chat.findViewById(R.id.ivAudio).performClick();
        View talk = chat.findViewById(R.id.btnAudio);
        View indicator = chat.findViewById(R.id.gif_img);
        long t = android.os.SystemClock.uptimeMillis();
        // The indicator shows while the finger is down and is hidden after the up event.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.settle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        host.settle();
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        long her = host.signIn("13800000111", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        host.signIn("13800000112", "阿强");
        Activity chat = chatFromHomePage(her);
        host.settle();
        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        host.settle();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing reaches her phone within half a second.
        assertNull(phone.received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFriendRequestShowsInTheOtherUsersCountsAndAcceptingMakesFriends() throws Exception {
        long her = host.signIn("13800000121", "小美");
        long me = host.signIn("13800000122", "阿强");
        Activity send = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SendFriendApplicationActivity.class)
                .putExtra("receiveIds", her));
        ((EditText) send.findViewById(R.id.add_edt)).setText("我是阿强");
        // Same pause `ProfileTest` uses before such a tap.
        ProfileTest.pause();
        send.findViewById(R.id.base_right).performClick();
        host.settle();
        // The request page finishes once the request is sent.
        assertTrue(send.isFinishing());

        // Signs her in to read her counts.
        host.signIn("13800000121", "小美");
        ActivityController<MessageInteractionActivity> counts = Robolectric.buildActivity(MessageInteractionActivity.class).setup();
        host.settle();
        TextView friendCount = counts.get().findViewById(R.id.messagefriend_Numb);
        assertEquals(View.VISIBLE, friendCount.getVisibility());
        // One pending friend request.
        assertEquals("1", friendCount.getText().toString());

        counts.get().findViewById(R.id.messagefriend_layou).performClick();
        Intent list = nextStarted();
        assertEquals(NewFriendListActivity.class.getName(), list.getComponent().getClassName());
        Activity requests = AppHost.open(list);
        host.settle();
        View rows = requests.findViewById(R.id.newFriendRecycle);
        assertTrue(ProfileTest.texts(rows).contains("阿强"));
        // An unanswered request row shows the add button's text.
        assertTrue(ProfileTest.texts(rows).contains("添加"));
        ProfileTest.pause();
        rows.findViewById(R.id.newfriendstart).performClick();
        host.settle();

        // `findIsFirendById` answers "1" once the two are friends.
        assertEquals("1", host.call("GET", "imfriends/findIsFirendById/" + me, null).get("data").getAsString());
        assertTrue(ProfileTest.texts(requests.findViewById(R.id.newFriendRecycle)).contains("已添加"));
        // Pausing and resuming the counts screen reloads its counts; with the request answered,
        // the badge is hidden.
        counts.pause().resume();
        host.settle();
        assertEquals(View.INVISIBLE, friendCount.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anAcceptedFriendIsListedUnderTheLetterOfTheirNameOnTheFriendsTab() throws Exception {
        long me = host.signIn("13800000125", "阿强");
        host.signIn("13800000126", "小美");
        JsonObject ask = new JsonObject();
        ask.addProperty("receiveId", me);
        // She sends him a friend request through the API; he is signed in again below.
        host.call("POST", "imnotification/insert", ask);
        host.signIn("13800000125", "阿强");

        Activity main = Robolectric.buildActivity(com.pririlix.sheshidu.activity.MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_news).performClick();
        host.settle();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager_news)).setCurrentItem(1, false);
        host.settle();
        // With no friends yet the list is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.friends_recycler).getVisibility());
        JsonObject accept = new JsonObject();
        // The request's id is taken from the first notification row and accepted through the API.
        // The tab has already loaded, so only a reload can show the new friend.
        accept.add("id", host.call("GET", "imnotification/findAll/1/10", null).getAsJsonObject("data")
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("id"));
        host.call("PUT", "imnotification/updateFriends", accept);

        // the empty tab reloads on a pull down
        int[] at = new int[2];
        // Window coordinates of the refresh layout, so the drag starts inside it.
        main.findViewById(R.id.friends_smart).getLocationInWindow(at);
        View window = main.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // Down at 20 px into the layout, then moves to 200 and 500, then up: a 480 px pull that
        // starts a refresh.
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 20}, {android.view.MotionEvent.ACTION_MOVE, 200},
                {android.view.MotionEvent.ACTION_MOVE, 500}, {android.view.MotionEvent.ACTION_UP, 500}}) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, step[0], at[0] + 100, at[1] + step[1], 0));
        }
        host.settle();
        List<String> shown = ProfileTest.texts(main.findViewById(R.id.friends_recycler));
        assertTrue(shown.toString(), shown.contains("小美"));
        // The row text just before her name is the letter header, expected to be "X".
        assertEquals("X", shown.get(shown.indexOf("小美") - 1));
    }

    @Test
    public void aNewFanCountsAsANotificationUntilTheFansPageIsOpened() throws Exception {
        long me = host.signIn("13800000131", "阿强");
        host.signIn("13800000132", "小美");
        // She follows him, which gives him one new fan.
        host.call("GET", "focususer/answerFocus?userId=" + me, null);
        host.signIn("13800000131", "阿强");

        ActivityController<MessageInteractionActivity> counts = Robolectric.buildActivity(MessageInteractionActivity.class).setup();
        host.settle();
        TextView fans = counts.get().findViewById(R.id.messagefins_Num);
        assertEquals(View.VISIBLE, fans.getVisibility());
        assertEquals("1", fans.getText().toString());
        // The friend-request badge stays hidden; only the fans count shows.
        assertEquals(View.INVISIBLE, counts.get().findViewById(R.id.messagefriend_Numb).getVisibility());

        ProfileTest.pause();
        counts.get().findViewById(R.id.messagefins_layout).performClick();
        Intent fansPage = nextStarted();
        assertEquals(FansActivity.class.getName(), fansPage.getComponent().getClassName());
        Activity page = AppHost.open(fansPage);
        host.settle();
        assertTrue(ProfileTest.texts(page.getWindow().getDecorView()).contains("小美"));

        // Resuming reloads the counts; once the fans page has been opened the fans badge is
        // hidden.
        counts.pause().resume();
        host.settle();
        assertEquals(View.INVISIBLE, fans.getVisibility());
    }

    /** Opens the screen as started, taps 返回 and destroys it: none of its chat service connections stays bound. */
    static void leaveAndCheckTheChatServiceIsLetGo(AppHost host, Class<? extends Activity> screen, Intent opened) throws Exception {
        // A new controller is built from the started intent so the screen can be taken through
        // pause, stop and destroy.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(screen, opened).setup();
        host.settle();
        page.get().findViewById(R.id.base_backimg).performClick();
        host.settle();
        page.pause().stop().destroy();
        // Connections are matched by enclosing class, so only those declared inside `screen`
        // count.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .noneMatch(c -> c.getClass().getEnclosingClass() == screen));
    }

    /** 互动消息 → 粉丝 or 新的朋友, then 返回: that screen lets go of the chat service it bound. */
    private void leavingFromTheInteractionsLetsGoOfTheChatService(String phone, int entry, Class<? extends Activity> screen) throws Exception {
        // `entry` is the counts-screen row to tap, and `screen` the class it is expected to start.
        host.signIn(phone, "阿强");
        Activity counts = Robolectric.buildActivity(MessageInteractionActivity.class).setup().get();
        host.settle();
        ProfileTest.pause();
        counts.findViewById(entry).performClick();
        leaveAndCheckTheChatServiceIsLetGo(host, screen, nextStarted());
    }

    @Test
    public void leavingTheFansPageLetsGoOfTheChatService() throws Exception {
        leavingFromTheInteractionsLetsGoOfTheChatService("13800000181", R.id.messagefins_layout, FansActivity.class);
    }

    @Test
    public void aRandomMatchShowsTheMatchedUserAndOpensAChatWithThem() throws Exception {
        long her = host.signIn("13800000141", "小美");
        host.signIn("13800000142", "阿强");
        Activity matching = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class)
                .putExtra("sexType", "0"));
        // 4100 ms of looper time lets the matching finish; she is the only other user, so she is
        // the match.
        after(4100);
        assertEquals("小美", ((TextView) matching.findViewById(R.id.tv_usernames)).getText().toString());
        // A further 1600 ms and the screen starts the chat with the matched user and finishes
        // itself.
        after(1600);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(her), chat.getStringExtra("herId"));
        assertTrue(matching.isFinishing());
    }

    private static List<String> allRows(View list) {
        // A 720 px exact width with unspecified height lays out every row before the texts are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return ProfileTest.texts(list);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMatchingTabsBarrageShowsASentLineAndItsChatRoomBothUsersLines() throws Exception {
        long her = host.signIn("13800000143", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        host.signIn("13800000144", "阿强");
        Activity main = Robolectric.buildActivity(com.pririlix.sheshidu.activity.MainActivity.class).setup().get();
        host.settle();
        List<String> launched = new ArrayList<>();
        ((android.view.ViewGroup) main.findViewById(R.id.barrage1)).setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                launched.addAll(ProfileTest.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        main.findViewById(R.id.pop_send).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Sending with an empty box only shows a prompt toast.
        pop.findViewById(R.id.pop_send).performClick();
        assertEquals("请输入发表的内容...", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.pop_edt)).setText("今晚开黑");
        ProfileTest.pause();
        pop.findViewById(R.id.pop_send).performClick();
        host.settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // One second of looper time lets the sent line appear in the barrage.
        after(1000);
        assertTrue(launched.contains("今晚开黑"));

        ProfileTest.pause();
        main.findViewById(R.id.Ll_ChatRoom).performClick();
        Activity room = AppHost.open(nextStarted());
        after(600);
        // Action 7 with `receiveId` 1 is a line from her phone to the same hall room the screen
        // opened.
        phone.send("{\"action\":7,\"chatMsg\":{\"sendId\":" + her + ",\"receiveId\":1,\"content\":\"有人吗\",\"type\":1},\"extand\":\"0\"}");
        ((EditText) room.findViewById(R.id.et_content)).setText("我在");
        ProfileTest.pause();
        room.findViewById(R.id.btn_send).performClick();
        // Her line and his own go over real sockets, so the test waits in wall time before idling.
        Thread.sleep(300);
        after(600);
        assertTrue(allRows(room.findViewById(R.id.chatmsgs_listView)).containsAll(List.of("有人吗", "我在")));
    }

    @Test
    public void thePlayRulesOfTheMatchingTabSayWhatItsEntriesDoAndCloseOnATap() throws Exception {
        host.signIn("13800000145", "阿强");
        Activity main = Robolectric.buildActivity(com.pririlix.sheshidu.activity.MainActivity.class).setup().get();
        host.settle();
        ProfileTest.pause();
        main.findViewById(R.id.warnings_img).performClick();
        host.settle();
        android.app.Dialog rules = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView text = rules.findViewById(R.id.playfun_dialog_text);
        for (String entry : new String[]{"开始匹配", "筛选", "发弹幕", "聊天大厅"}) {
            assertTrue(text.getText().toString(), text.getText().toString().contains(entry));
        }
        // A tap on the rules text closes the dialog.
        text.performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void aNonMemberHasThreeFreeMatchesADayAndTheFourthIsRefused() throws Exception {
        host.signIn("13800000151", "小美");
        host.signIn("13800000152", "阿强");
        for (int i = 0; i < 3; i++) {
            AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("sexType", "0"));
            // Each round takes 4100 ms to match and 1600 ms more to start the chat, as in the
            // single-match test.
            after(4100);
            after(1600);
            assertEquals(ChatActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }

        Activity matching = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class)
                .putExtra("sexType", "0"));
        after(4100);
        // The fourth attempt is refused with a toast after the same matching wait.
        assertEquals("今日免费匹配次数已用完", ShadowToast.getTextOfLatestToast());
        // Then the screen finishes without starting any chat, which the null below confirms.
        after(2200);
        assertTrue(matching.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void peopleNearbyListsUsersWhoseLastPositionIsNearAndLeavesOutFarOnes() throws Exception {
        long near = host.signIn("13800000161", "近邻");
        // Each peer's register frame carries its position. The far one is given a position well
        // away from the near one.
        new Peer(near, 30.22, 120.23);
        long far = host.signIn("13800000162", "远方");
        new Peer(far, 39.9, 116.4);
        host.signIn("13800000163", "阿强");
        host.settle();
        // Locks on the store while reading it, since the backend writes it from its socket
        // threads.
        synchronized (host.backend().store) {
            assertTrue(host.backend().store.userById(near).has("lat"));
        }

        Activity nearby = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PeopleNearbyActivity.class));
        host.settle();
        List<String> shown = ProfileTest.texts(nearby.findViewById(R.id.nearby_recycle));
        assertTrue(shown.toString(), shown.contains("近邻"));
        assertFalse(shown.contains("远方"));
        // The device's own user is not listed.
        assertFalse(shown.contains("阿强"));
    }

    /** 消息: a long press on a conversation asks whether to delete it, and lifting the finger opens no chat. */
    @Test
    public void aLongPressOnAConversationAsksToDeleteItAndOpensNoChat() throws Exception {
        long her = host.signIn("13800000171", "小美");
        long me = host.signIn("13800000172", "阿强");
        // Creates the conversation through the API so that the message tab has a row.
        host.call("GET", "im/saveChatList/" + me + "/" + her, null);

        Activity main = Robolectric.buildActivity(com.pririlix.sheshidu.activity.MainActivity.class).setup().get();
        host.settle();
        main.findViewById(R.id.lottietab_news).performClick();
        host.settle();
        View row = ((android.view.ViewGroup) main.findViewById(R.id.chats_recy)).getChildAt(0);
        assertNotNull(row);
        // Drains starts from the setup, so only a start caused by the press would be found below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        long t = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Holds the finger longer than the long-press timeout, by 200 ms, on looper time.
        after(android.view.ViewConfiguration.getLongPressTimeout() + 200);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 20, 20, 0));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        // Lifting the finger shows the delete question and starts no chat.
        assertNull(nextStarted());
    }

    /** The chat socket drops (a slow or lost network): the app's chat service is left with a socket that is not open. */
    private void chatSocketDrops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array so the anonymous connection can hand the service out to this method.
        JWebSocketClientService[] service = new JWebSocketClientService[1];
        app.bindService(new Intent(app, JWebSocketClientService.class), new android.content.ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, android.os.IBinder binder) {
                service[0] = ((JWebSocketClientService.JWebSocketClientBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, android.content.Context.BIND_AUTO_CREATE);
        host.settle();
        // Closes the service's socket and waits for it to close. The service stays bound by this
        // connection, with a socket that is not open.
        service[0].client.closeBlocking();
    }

    /** Once the screen has asked for a new socket, a line typed and sent reaches the peer's phone. */
    private void sendReachesThePeer(Activity screen, String text, Peer phone) throws Exception {
        after(600);
        // The screen's reconnect uses a real socket thread, so there is a wall-clock wait after
        // the looper time.
        Thread.sleep(500);
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.btn_send).performClick();
        host.settle();
        // The line must reach her phone within five seconds.
        JsonObject frame = phone.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        assertEquals(text, frame.getAsJsonObject("chatMsg").get("content").getAsString());
    }

    @Test
    public void aMessageGoesOutOnceTheChatScreenHasReconnectedTheSocket() throws Exception {
        long her = host.signIn("13800000181", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        host.signIn("13800000182", "阿强");
        // The socket is dropped before the chat screen opens, so the screen has to reconnect.
        chatSocketDrops();
        Activity chat = chatFromHomePage(her);
        sendReachesThePeer(chat, "你好呀", phone);
    }

    @Test
    public void aGroupLineGoesOutOnceTheGroupChatHasReconnectedTheSocket() throws Exception {
        long her = host.signIn("13800000183", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        host.signIn("13800000184", "阿强");
        chatSocketDrops();
        Activity room = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("name", "开黑群").putExtra("receiveId", "1"));
        sendReachesThePeer(room, "人齐了吗", phone);
    }

    @Test
    public void leavingAGroupChatReleasesTheChatService() throws Exception {
        host.signIn("13800000185", "阿强");
        ActivityController<ChatRoomActivity> room = Robolectric.buildActivity(ChatRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                        .putExtra("name", "开黑群").putExtra("receiveId", "1")).setup();
        after(600);
        room.get().findViewById(R.id.base_backimg).performClick();
        host.settle();
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        // Stricter than the other leave checks: after the room is destroyed, no connection at all
        // stays bound.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void leavingAChatReleasesItsMessageRows() throws Exception {
        long her = host.signIn("13800000187", "小美");
        new Peer(her, 30.2, 120.2);
        host.signIn("13800000188", "阿强");
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class)
                .putExtra("focusUserIds", her));
        host.settle();
        home.findViewById(R.id.other_private_letter).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        after(600);
        ((EditText) chat.get().findViewById(R.id.et_content)).setText("你好呀");
        chat.get().findViewById(R.id.btn_send).performClick();
        after(600);
        RecyclerView.Adapter<?> rows = ((RecyclerView) chat.get().findViewById(R.id.chatmsgs_listView)).getAdapter();
        // While the chat is open its message adapter is registered on the default EventBus.
        assertTrue(EventBus.getDefault().isRegistered(rows));
        chat.get().findViewById(R.id.base_backimg).performClick();
        host.settle();
        chat.pause().stop().destroy();
        // After destroy the adapter is no longer registered.
        assertFalse(EventBus.getDefault().isRegistered(rows));
    }

    /** 开始匹配, then 返回 while it is still matching: the matching screen lets go of the chat service it bound. */
    @Test
    public void leavingTheMatchingScreenLetsGoOfTheChatService() throws Exception {
        host.signIn("13800000211", "阿强");
        ActivityController<MatchingActivity> matching = Robolectric.buildActivity(MatchingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("sexType", "0")).setup();
        after(600);
        // Back is pressed while the 600 ms is still within the matching wait.
        matching.get().findViewById(R.id.base_back).performClick();
        matching.pause().stop().destroy();
        // Runs any delayed steps still pending after destroy before the check.
        after(600);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .noneMatch(c -> c.getClass().getEnclosingClass() == MatchingActivity.class));
    }

    @Test
    public void leavingTheNewFriendsListLetsGoOfTheChatService() throws Exception {
        leavingFromTheInteractionsLetsGoOfTheChatService("13800000212", R.id.messagefriend_layou, NewFriendListActivity.class);
    }

    /** 新的朋友 → a request → 好友申请, then 返回: the page lets go of the chat service it bound. */
    @Test
    public void leavingAFriendRequestLetsGoOfTheChatService() throws Exception {
        long me = host.signIn("13800000213", "阿强");
        host.signIn("13800000214", "小美");
        JsonObject ask = new JsonObject();
        ask.addProperty("receiveId", me);
        host.call("POST", "imnotification/insert", ask);
        host.signIn("13800000213", "阿强");
        Activity requests = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), NewFriendListActivity.class));
        host.settle();
        ProfileTest.pause();
        ((RecyclerView) requests.findViewById(R.id.newFriendRecycle)).getChildAt(0).performClick();
        Intent verify = nextStarted();
        leaveAndCheckTheChatServiceIsLetGo(host, VerifyFriendsActivity.class, verify);
    }

    /** The chat socket had dropped when 新的朋友 opened: accepting a request once it is back greets the new friend. */
    @Test
    public void acceptingARequestAfterTheSocketCameBackGreetsTheNewFriend() throws Exception {
        long me = host.signIn("13800000215", "阿强");
        long her = host.signIn("13800000216", "小美");
        Peer phone = new Peer(her, 30.2, 120.2);
        JsonObject ask = new JsonObject();
        ask.addProperty("receiveId", me);
        host.call("POST", "imnotification/insert", ask);
        host.signIn("13800000215", "阿强");
        // The socket is dropped before the request list opens.
        chatSocketDrops();
        Activity requests = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), NewFriendListActivity.class));
        after(200);
        // Wall-clock wait for the reconnect on the socket's own thread.
        Thread.sleep(500);
        ProfileTest.pause();
        requests.findViewById(R.id.newfriendstart).performClick();
        host.settle();
        JsonObject frame = phone.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        // Accepting sends her a greeting whose content ends with the accepted-request text.
        assertTrue(frame.toString(), frame.getAsJsonObject("chatMsg").get("content").getAsString().endsWith("通过了你的好友申请"));
    }

    @Test
    public void leavingTheChatHallBeforeTheChatServiceIsHandedOverClosesIt() throws Exception {
        host.signIn("13800000189", "阿强");
        Application app = RuntimeEnvironment.getApplication();
        // Makes binding to the chat service fail, so the service is never handed to the hall.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        Activity hall = AppHost.open(new Intent(app, HomeChatRoomActivity.class));
        hall.findViewById(R.id.base_backimg).performClick();
        after(400);
        // Back still finishes the hall without the service.
        assertTrue(hall.isFinishing());
    }

    @Test
    public void leavingAChatStopsItsSocketCheck() throws Exception {
        long her = host.signIn("13800000191", "小美");
        host.signIn("13800000192", "阿强");
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomeActivity.class)
                .putExtra("focusUserIds", her));
        host.settle();
        home.findViewById(R.id.other_private_letter).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        after(600);
        chat.get().findViewById(R.id.base_backimg).performClick();
        host.settle();
        chat.pause().stop().destroy();
        // The log is cleared after destroy, so only log lines written afterwards are counted.
        org.robolectric.shadows.ShadowLog.clear();
        // 2500 ms of looper time is long enough for a per-second check to have logged twice if it
        // were still running.
        after(2500);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("每秒钟检测").isEmpty());
    }

    /** A chat opened while the chat service is not handed over yet: its socket check keeps one message receiver, not one more each second. */
    @Test
    public void aChatWaitingForTheChatServiceKeepsOneMessageReceiver() throws Exception {
        long her = host.signIn("13800000193", "小美");
        host.signIn("13800000194", "阿强");
        Application app = RuntimeEnvironment.getApplication();
        // The service is unbindable, so the chat keeps waiting for it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        chatFromHomePage(her);
        // 3500 ms covers several of the per-second checks.
        after(3500);
        // Exactly one receiver declared inside `ChatActivity` is registered after those checks.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver.getClass().getEnclosingClass() == ChatActivity.class).count());
    }

    /** A fan followed back on the fans page keeps the followed-back button when the row is bound again (scrolled off and back). */
    @Test
    public void aFanFollowedBackStaysFollowedBackWhenTheRowIsBoundAgain() throws Exception {
        long me = host.signIn("13800000133", "阿强");
        host.signIn("13800000134", "小美");
        host.call("GET", "focususer/answerFocus?userId=" + me, null);
        host.signIn("13800000133", "阿强");
        Activity page = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), FansActivity.class));
        host.settle();
        androidx.recyclerview.widget.RecyclerView fans = page.findViewById(R.id.recyclerview);
        // Follows the fan back from the fans page.
        fans.findViewById(R.id.fans_user_follows).performClick();
        host.settle();
        // Rebinds every row, as happens when a row scrolls off and back.
        fans.getAdapter().notifyDataSetChanged();
        allRows(fans);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.fans_user_follow).getVisibility());
        // The followed-back state survives the rebind.
        assertEquals(View.GONE, fans.findViewById(R.id.fans_user_follows).getVisibility());
    }
}
