/*
 * Robolectric tests that drive the app's play-with screens against the backend held by AppHost,
 * checking both what the screens show and what lands in the backend store. Each test starts a
 * fresh host and stops it afterwards. The helpers switch the current user by writing token, userId
 * and phone into SpUtils, so the order of asPlayer and asBuyer calls decides whose session each
 * later screen and request uses. Setup helpers build on each other: a skill is posted, passed and
 * opened for orders, the buyer is funded, and an order is placed. The looper is paused, so
 * countdowns on screen move only when a test idles the main looper.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.ActivityMySkill;
import com.pririlix.sheshidu.activity.ConfirmOrderActivity;
import com.pririlix.sheshidu.activity.DetailsEscortReceiptActivity;
import com.pririlix.sheshidu.activity.OrdeReceivingRecordActivity;
import com.pririlix.sheshidu.activity.OtherGameDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.GameAuthenticationActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.GameDetaActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.PlayOrderActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.SelectGameActivity;
import com.pririlix.sheshidu.backend.Store;
import com.pririlix.sheshidu.fragment.PlayWithFragment;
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** A9 play-with: skills listed after review, play orders paid in D-coins, accepted, finished, given up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayWithTest {

    /**
     * Both accounts sign in with these phones. Because the two phones differ, the player and the
     * buyer exist side by side in the store for the whole test.
     */
    private static final String PLAYER_PHONE = "13800000041";
    private static final String BUYER_PHONE = "13800000042";
    /**
     * A new host is made for every test, so no store rows or sessions carry over between tests.
     */
    private AppHost host;
    private Application app;
    /**
     * Set by playerApplies, or by a test that signs in itself. asPlayer reads both values, so it
     * is only meaningful after one of those has run.
     */
    private long player;
    private String playerToken;
    /**
     * Set by buyerWithCoins. Some tests set only buyer through signIn and then rely on the session
     * signIn left behind, so they never call asBuyer.
     */
    private long buyer;
    private String buyerToken;

    @Before
    public void setUp() throws Exception {
        // The host is started before the application is read, and every helper below goes through
        // it.
        host = AppHost.start();
        // SpUtils writes to this application. Every screen built later in the test reads its
        // session from here.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopping the host after each test keeps the next test's fresh host from meeting a
        // running one.
        host.stop();
    }

    // ---- helpers ----

    private void as(String token, long userId, String phone) {
        // All three keys are overwritten together, so no screen or request made afterwards mixes
        // one user's token with another user's id or phone.
        SpUtils.putString(app, "token", token);
        SpUtils.putString(app, "userId", String.valueOf(userId));
        SpUtils.putString(app, "userphone", phone);
    }

    private void asPlayer() {
        as(playerToken, player, PLAYER_PHONE);
    }

    private void asBuyer() {
        as(buyerToken, buyer, BUYER_PHONE);
    }

    private JsonObject user(long userId) {
        // The read is synchronized on the same store object the tests lock elsewhere. The row is
        // deep-copied, so later changes to the user do not reach an assert made on this snapshot.
        synchronized (host.backend().store) {
            return host.backend().store.userById(userId).deepCopy();
        }
    }

    private JsonObject playOrder(long buyerId) {
        synchronized (host.backend().store) {
            // Returns the first play order whose userId is the buyer, or null when there is none.
            // Several tests assert that null to prove an order was refused. A row with no userId
            // counts as 0.
            JsonObject o = host.backend().store.table("playOrder").find(x -> Store.num(x, "userId", 0) == buyerId);
            return o == null ? null : o.deepCopy();
        }
    }

    /** The player applies for 王者荣耀 at 50 D-coins a game, as GameDetaActivity posts it; returns the skill id. */
    private long playerApplies() throws Exception {
        // signIn leaves the new session in SpUtils, and the token is read back from there so
        // asPlayer can restore it later.
        player = host.signIn(PLAYER_PHONE, "阿强");
        playerToken = SpUtils.getString(app, "token");
        // classifyId 1 is the game that the order and detail tests later request by the same id.
        return applies(1, "王者荣耀", "王者", "50");
    }

    /** The signed-in player applies for one more game, as GameDetaActivity posts it; returns the skill id. */
    private long applies(long classifyId, String game, String rank, String price) throws Exception {
        // Every form value is sent as a string, matching how the skill settings screen posts them.
        JsonObject skill = new JsonObject();
        skill.addProperty("classifyId", String.valueOf(classifyId));
        skill.addProperty("classifyNames", game);
        skill.addProperty("powerShots", host.backend().baseUrl + "files/shot.png");
        // The voice URL carries a ",8" suffix. The list test later expects this voice to show as
        // "8s".
        skill.addProperty("voiceUrl", host.backend().baseUrl + "files/voice.mp3,8");
        skill.addProperty("skillEstate", rank);
        skill.addProperty("platformArea", "QQ区");
        skill.addProperty("systemTag", "技术好");
        // Own tags are sent empty here. One test goes further and removes the field from the
        // stored row.
        skill.addProperty("oneselfTag", "");
        skill.addProperty("orderPrice", price);
        skill.addProperty("orderUnit", "1");
        skill.addProperty("orderCycle", "每天");
        skill.addProperty("orderStartTime", "09:00:00");
        skill.addProperty("orderEndTime", "18:00:00");
        // The request runs under whatever session is current. Every caller has the player signed
        // in at this point, so the skill belongs to the player.
        host.call("POST", "playWithAuthentication/addAuthenticationByUser", skill);
        synchronized (host.backend().store) {
            // The skill is found by both the player id and the game id. A second game applied for
            // by the same player therefore returns its own id, not the first one.
            return host.backend().store.table("playWithSkill").find(x -> Store.num(x, "userId", 0) == player
                    && Store.num(x, "classifyId", 0) == classifyId).get("id").getAsLong();
        }
    }

    /** Review passed and the player takes orders (the order switch of ActivityGameSingleSet). */
    private void reviewedAndTakingOrders(long skillId) throws Exception {
        // true passes the review, and the call's true result is asserted. The session then
        // switches to the player, because the order switch is the player's own request. In the
        // sixteen-player loop, playerToken is refreshed before each call, so each skill is
        // switched on by its own player.
        assertTrue(host.backend().reviewPlayWithSkill(skillId, true));
        asPlayer();
        JsonObject on = new JsonObject();
        on.addProperty("id", skillId);
        // 0 for orderOff is what puts the skill into taking orders, and the list tests depend on
        // that.
        on.addProperty("orderOff", 0);
        host.call("POST", "PlayWithAuthUser/updateOrderOff", on);
    }

    /** A buyer whose recharge of 330 D-coins (30 yuan package, first-recharge bonus) the provider paid. */
    private void buyerWithCoins() throws Exception {
        // The buyer's token is read back for asBuyer, in the same way as the player's token.
        buyer = host.signIn(BUYER_PHONE, "小买");
        buyerToken = SpUtils.getString(app, "token");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("orderType", 1);
        recharge.addProperty("goodsId", 2);
        // The order number returned by the recharge request is what the provider notification must
        // carry for the backend to match the payment.
        String orderNo = host.call("POST", "ali/aliPay/aliPay", recharge).getAsJsonObject("data").get("orderNo").getAsString();
        // Once this notification is accepted, the buyer holds the 330 D-coins that later asserts
        // count from.
        assertTrue(host.backend().providerNotifyPaid(orderNo));
    }

    private Activity playerOpensTheOrder(String outTradeNo) throws Exception {
        asPlayer();
        // The order number travels under the extra key "OutTradeNostate". The session is switched
        // to the player first, so the screen loads the order as the player.
        Intent i = new Intent(app, DetailsEscortReceiptActivity.class).putExtra("OutTradeNostate", outTradeNo);
        // A new detail screen is built on every call, so reopening an order shows its current
        // stored state rather than an older view.
        Activity details = Robolectric.buildActivity(DetailsEscortReceiptActivity.class, i).setup().get();
        host.settle();
        return details;
    }

    private RecyclerView playWithList() throws Exception {
        // A bare FragmentActivity hosts the list fragment. A new one is built on each call, so the
        // list reflects the session and store at that moment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before the lookup below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlayWithFragment()).commitNow();
        host.settle();
        // The same layout also holds the game tabs and the refresh layout, which some tests reach
        // through the list's root view.
        return activity.findViewById(R.id.playwith_recycle);
    }

    /** A tap, a moment after the last one (the app's and the gallery's double-tap guards count wall time). */
    private void tap(View v) throws Exception {
        // Both double-tap guards keep the time of the last click in a static field, and tests
        // click within milliseconds. Each field is set to 0, so the next click always looks far
        // enough from the previous one. Without this, the second of two quick taps, such as accept
        // and then start service, would be dropped. The local name here hides the app field only
        // inside this method.
        Field app = DontDobleClickUtils.class.getDeclaredField("lastClickTime");
        app.setAccessible(true);
        app.setLong(null, 0);
        // The gallery's guard class is looked up by name and its field set the same way, so taps
        // on the picture grid's add cell get through.
        Field gallery = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        gallery.setAccessible(true);
        gallery.setLong(null, 0);
        // The host is settled after the click, so any request the click started has answered
        // before the caller asserts.
        v.performClick();
        host.settle();
    }

    /** A list's row at phone width, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // The list is measured exactly 1080 wide, with no height limit, and then laid out to its
        // measured height. Rows below a phone screen's height are therefore bound too.
        // findViewByPosition returns null for a position that has no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private <T extends View> T popup(int id) {
        // Always the most recently shown popup window of the application. Asserting that it is
        // showing makes a popup that already closed fail here, instead of failing on a stale view.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView().findViewById(id);
    }

    private static List<NumberPicker> wheels(View v, List<NumberPicker> found) {
        // Only visible pickers are collected, so index 1 means the second wheel the user actually
        // sees. A picker's own children are not searched.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            // The search goes depth-first in child order, so the list order matches the order of
            // the wheels in the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The player's skill settings, opened from the first row of 我的技能. */
    private Activity skillSettings() throws Exception {
        // The list is loaded as the player, so its first row is the player's own skill.
        asPlayer();
        Activity mine = Robolectric.buildActivity(ActivityMySkill.class).setup().get();
        host.settle();
        tap(row(mine.findViewById(R.id.myskill_recycleview), 0));
        // The settings screen started by the tap is taken from the application's queue of started
        // activities and opened.
        Activity set = AppHost.open(shadowOf(app).getNextStartedActivity());
        host.settle();
        return set;
    }

    private JsonObject skill(long skillId) {
        // Snapshot of one skill by its id, read under the store lock like the other lookups.
        synchronized (host.backend().store) {
            return host.backend().store.table("playWithSkill").byId(skillId).deepCopy();
        }
    }

    /** The player picks 微信区 in the area list of the skill settings. */
    private void picksTheSecondArea(Activity set) throws Exception {
        // Opens the area popup, ticks the row at index 1, and confirms. The tests then read the
        // stored skill to see which fields the area change saved along with the area.
        tap(set.findViewById(R.id.orderreceset_daqulayout));
        tap(row(popup(R.id.recycleChosseDaqu), 1).findViewById(R.id.check_tv));
        tap(popup(R.id.pop_Sure));
    }

    /** The buyer orders one game on the confirm screen, for the time the date picker left there. */
    private void buyerOrdersOnTheConfirmScreen() throws Exception {
        // The extras name the player as the one ordered, game 1 at "50" per game with unit 1. So
        // the single game placed here costs 50 of the buyer's 330 D-coins.
        asBuyer();
        Intent i = new Intent(app, ConfirmOrderActivity.class).putExtra("gamedetaid", player)
                .putExtra("detagameid", 1).putExtra("gamedetaprice", "50").putExtra("gamedetaUnit", 1);
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        host.settle();
        ((TextView) confirm.findViewById(R.id.confirmoder_time)).setText("2030-01-01 20:00");
        // Placing the order needs the agreement ticked first. Without the tick, the order is
        // refused with a toast, as the paid-order test shows.
        tap(confirm.findViewById(R.id.confirmoder_fuwu));   // 服务协议 ticked
        tap(confirm.findViewById(R.id.confirmoder_placeorder));
        // Proves the order reached the store before callers read its number or its skill.
        assertNotNull(playOrder(buyer));
    }

    /** The approved player's game, ordered by a buyer with D-coins (as ConfirmOrderActivity sends it); its number. */
    private String orderedByTheBuyer() throws Exception {
        // Chains the whole setup: the skill is applied for, passed and switched on, the buyer is
        // funded, and one game is ordered. After it, the buyer holds 330 − 50 = 280 D-coins, and
        // the session is still the buyer's.
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();
        asBuyer();
        // The body mirrors the confirm screen's request: the player as manitoId, game 1, one game,
        // and a fixed service time.
        JsonObject body = new JsonObject();
        body.addProperty("manitoId", player);
        body.addProperty("classifyId", 1);
        body.addProperty("number", 1);
        body.addProperty("serviceTime", "2030-01-01 20:00:00");
        // The order number from the response is what the detail screen and the finish, cancel and
        // refund requests take.
        return host.call("POST", "playwith/order/insertOrder", body).getAsJsonObject("data").get("outTradeNo").getAsString();
    }

    /** An order the player accepted and the buyer asked to cancel; returns its number. */
    private String cancelAsked() throws Exception {
        // Starts from a placed order with the buyer's session current.
        String no = orderedByTheBuyer();
        asPlayer();
        // The player fetching the order with getOrder is the accept step in these tests. The
        // cancel request below is made against an order the player has already accepted.
        host.call("GET", "playwith/order/getOrder/" + no, null);
        // the buyer's order screen sends the request (it is not in this version of the app)
        asBuyer();
        // The cancel reason sent here is the one the detail screen later shows after "取消原因：".
        JsonObject cancel = new JsonObject();
        cancel.addProperty("outTradeNo", no);
        cancel.addProperty("userCancelReason", "临时有事");
        host.call("POST", "playwith/order/cancelServiceOrder", cancel);
        return no;
    }

    /** The gallery's answer: the user picked these pictures (the picker screen is the library's). */
    private void pickPictures(String... names) throws Exception {
        // For each name, an 8×8 PNG is written to a temp file with ImageIO. Its path and its
        // compress path both point at that file, and it is marked compressed.
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File f = File.createTempFile(name, ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setCompressPath(f.getAbsolutePath());
            m.setCompressed(true);
            m.setMimeType("image/png");
            picked.add(m);
        }
        // The app registers this static listener when it opens the gallery, so a null here means
        // the add cell never opened the gallery.
        assertNotNull("the gallery was opened", PictureSelectionConfig.listener);
        // Hands the pictures to the app as the gallery's result.
        PictureSelectionConfig.listener.onResult(picked);
        // The listener is cleared after use, so a later pick cannot reach a screen that opened the
        // gallery earlier.
        PictureSelectionConfig.listener = null;
        host.settle();
    }

    private static View findText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches on its
        // characters. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Every child is searched, so text inside nested rows is found as well.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Callers climb from the matched text up to the first clickable ancestor, because the
        // label itself usually does not take the click.
        return null;
    }

    // ---- jobs ----

    @Test
    public void tappingAGameInSelectGameOpensItsAuthentication() throws Exception {
        // The player only signs in here; no skill is applied for, so the game list is the app's
        // full list.
        host.signIn(PLAYER_PHONE, "阿强");
        Activity select = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        host.settle();
        // The search starts from the whole window, since the game's name may sit deep inside a
        // row.
        View tapped = findText(select.getWindow().getDecorView(), "王者荣耀");
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        // Checks that the clickable ancestor is the game's row, not some outer container.
        assertEquals(R.id.Ll_click, tapped.getId());
        // A plain click is enough here because it is the first click of the test.
        tapped.performClick();
        host.settle();
        // The authentication screen is started from the application context, so it is read from
        // the application's queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The game's name goes on to the authentication screen.
        assertEquals("王者荣耀", next.getStringExtra("nameType"));
    }

    @Test
    public void anAppliedSkillIsListedOnceTheOperatorPassedIt() throws Exception {
        // While the skill is still under review, the buyer's list is empty.
        long skillId = playerApplies();
        buyer = host.signIn(BUYER_PHONE, "小买");
        // Zero rows before review, so an unreviewed application is never listed.
        assertEquals(0, playWithList().getAdapter().getItemCount());

        // The buyer's token is saved because reviewedAndTakingOrders switches the session to the
        // player.
        String token = SpUtils.getString(app, "token");
        reviewedAndTakingOrders(skillId);
        // The buyer's session is restored from the saved token before the list is loaded again.
        as(token, buyer, BUYER_PHONE);
        RecyclerView list = playWithList();
        // After review with orders switched on, the skill is listed as exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阿强", ((TextView) row.findViewById(R.id.gamedata_name)).getText().toString());
        // A new skill shows 0 orders taken and a rating of 0.
        assertEquals("接单0次 | 评分:0星", ((TextView) row.findViewById(R.id.gamedata_score)).getText().toString());
        // The ",8" suffix of the voice URL shows here as "8s".
        assertEquals("8s", ((TextView) row.findViewById(R.id.audio_playback_time)).getText().toString());
    }

    /** A skill stored without own tags (the field left out) shows its system tag in the list and on its page. */
    @Test
    public void aSkillWithoutOwnTagsShowsItsSystemTagInTheListAndOnItsPage() throws Exception {
        // The own-tag field is removed from the stored row, not emptied, so both the list and the
        // detail page meet a skill without the key.
        long skillId = playerApplies();
        synchronized (host.backend().store) {
            // The row is edited under the store lock, like every other direct store access.
            host.backend().store.table("playWithSkill").byId(skillId).remove("oneselfTag");
        }
        reviewedAndTakingOrders(skillId);
        buyer = host.signIn(BUYER_PHONE, "小买");
        // With orders switched on, the first row of the buyer's list is this skill.
        View row = row(playWithList(), 0);
        // With no own tags, the list's tag label falls back to the system tag.
        assertEquals("技术好", ((TextView) row.findViewById(R.id.gamedata_label)).getText().toString());
        // The detail page takes the player's id and the game id 1.
        Intent detail = new Intent(app, OtherGameDetailsActivity.class)
                .putExtra("gameuserId", player).putExtra("gameclassifyId", 1);
        Activity game = Robolectric.buildActivity(OtherGameDetailsActivity.class, detail).setup().get();
        host.settle();
        // The detail page's first tag shows the same system tag as the list.
        assertEquals("技术好", ((TextView) game.findViewById(R.id.othergamedeta_gametag1)).getText().toString());
    }

    /** 王者荣耀 lists nobody; 和平精英, tapped next, has 16 players: a pull up at the end shows the 16th. */
    @Test
    public void aGameTappedAfterAShortListLoadsItsNextPage() throws Exception {
        // Sixteen players sign in with phones ending 10 through 25. For example, i = 0 gives the
        // suffix 10 and i = 15 gives 25. Each applies for game 2.
        for (int i = 0; i < 16; i++) {
            // player and playerToken are overwritten on each pass, so each skill is applied for
            // and switched on by its own player.
            player = host.signIn("138000001" + (10 + i), "玩家" + i);
            playerToken = SpUtils.getString(app, "token");
            // Each skill is passed and switched on straight after it is applied for, while its
            // player is still current.
            reviewedAndTakingOrders(applies(2, "和平精英", "皇冠", "20"));
        }
        // The buyer signs in last, so the list is loaded as the buyer.
        buyer = host.signIn(BUYER_PHONE, "小买");
        RecyclerView list = playWithList();
        // The first game shown has no players, so the list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());
        View screen = list.getRootView();
        // Tapping the game at index 1 of the game tabs reloads the list for that game.
        tap(row(screen.findViewById(R.id.playwith_gamerecyle), 1).findViewById(R.id.itme_gamename));
        // The first page holds 15 of the 16 players.
        assertEquals(15, list.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts a load. The host is settled next so that the
        // load's answer arrives.
        assertTrue("a pull up loads more", ((SmartRefreshLayout) screen.findViewById(R.id.playwith_smart)).autoLoadMore());
        host.settle();
        // The next page adds the 16th player.
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void aPlayOrderPaidInDcoinsIsAcceptedFinishedAndPaysThePlayerNinetyPercent() throws Exception {
        // The buyer starts with 330 D-coins, and the player's game costs 50 per game.
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();

        asBuyer();
        Intent detail = new Intent(app, OtherGameDetailsActivity.class)
                .putExtra("gameuserId", player).putExtra("gameclassifyId", 1);
        Activity game = Robolectric.buildActivity(OtherGameDetailsActivity.class, detail).setup().get();
        host.settle();
        // The order button opens the confirm screen from the detail screen's own context, so the
        // intent is read from that activity's shadow.
        game.findViewById(R.id.othergamedeta_xiadan).performClick();
        Intent confirmIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = AppHost.open(confirmIntent);
        host.settle();
        // The available-coin line shows the buyer's whole balance before ordering.
        assertEquals("可用D币：330", ((TextView) confirm.findViewById(R.id.confirmoder_dubi)).getText().toString());
        // One tap on add raises the count from 1 to 2, so the total becomes 2 × 50 = 100.00.
        confirm.findViewById(R.id.text_add).performClick();   // two games
        host.settle();
        assertEquals("100.00", ((TextView) confirm.findViewById(R.id.confirmoder_summoney)).getText().toString());
        ((TextView) confirm.findViewById(R.id.confirmoder_time)).setText("2030-01-01 20:00");
        // This first attempt happens before the agreement is ticked.
        tap(confirm.findViewById(R.id.confirmoder_placeorder));   // 服务协议 not yet ticked
        // Without the agreement, the order is refused with a toast, and nothing is stored.
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, playOrder(buyer));
        // Ticking goes through tap, which also clears the double-tap guard before the next click.
        tap(confirm.findViewById(R.id.confirmoder_fuwu));   // 服务协议 ticked
        confirm.findViewById(R.id.confirmoder_placeorder).performClick();
        host.settle();

        // A placed order moves the buyer to the play order list.
        Intent orders = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PlayOrderActivity.class.getName(), orders.getComponent().getClassName());
        // the buyer's 陪玩订单 row names the game
        Activity list = AppHost.open(orders);
        host.settle();
        // The first row of the buyer's list is the order just placed.
        View mine = row(list.findViewById(R.id.recycleview), 0);
        assertEquals("王者荣耀", ((TextView) mine.findViewById(R.id.myplayorder_game)).getText().toString());
        // The stored order has the total of the two games.
        JsonObject order = playOrder(buyer);
        assertNotNull(order);
        assertEquals(100, Store.num(order, "totalPrice", 0));
        // The coins are taken when the order is placed: 330 − 100 = 230.
        assertEquals(230, Store.num(user(buyer), "dcoin", 0));

        // the player accepts on the order's screen
        String no = Store.str(order, "outTradeNo");
        // The player opens the order by its number.
        Activity details = playerOpensTheOrder(no);
        // The second action on a waiting order is accept.
        details.findViewById(R.id.DetailsEscort_text2).performClick();
        host.settle();
        // Status 1 is what accepting leaves in the store.
        assertEquals(1, Store.num(playOrder(buyer), "status", -1));

        // the buyer finishes it (the buyer's order screen sends userFinishOrder)
        asBuyer();
        // The buyer's finish request is sent directly under the buyer's session.
        host.call("GET", "playwith/order/userFinishOrder/" + no, null);
        // Finishing moves the order to status 7.
        assertEquals(7, Store.num(playOrder(buyer), "status", -1));
        // The player is paid 90% of the 100 total, which is 90.
        assertEquals(90, Store.num(user(player), "income", 0));
        // Finishing leaves the buyer's balance where ordering put it.
        assertEquals(230, Store.num(user(buyer), "dcoin", 0));
    }

    @Test
    public void anOrderAboveTheBalanceIsRefused() throws Exception {
        // The buyer here only signs in and never recharges, so the balance is below the 50 that
        // one game costs.
        reviewedAndTakingOrders(playerApplies());
        buyer = host.signIn(BUYER_PHONE, "小买");
        // Same extras as the normal confirm flow: the player, game 1, "50" per game, unit 1.
        Intent i = new Intent(app, ConfirmOrderActivity.class).putExtra("gamedetaid", player)
                .putExtra("detagameid", 1).putExtra("gamedetaprice", "50").putExtra("gamedetaUnit", 1);
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        host.settle();
        ((TextView) confirm.findViewById(R.id.confirmoder_time)).setText("2030-01-01 20:00");
        tap(confirm.findViewById(R.id.confirmoder_fuwu));   // 服务协议 ticked
        // The order is placed with the agreement ticked, so the refusal below can only come from
        // the balance.
        confirm.findViewById(R.id.confirmoder_placeorder).performClick();
        host.settle();

        // The refusal comes back as a toast.
        assertEquals("度币余额不足", ShadowToast.getTextOfLatestToast());
        // No order is stored.
        assertEquals(null, playOrder(buyer));
        // No next screen is started, so the buyer stays on the confirm screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePlayerGivingTheOrderUpRefundsTheBuyer() throws Exception {
        // The order is placed and not yet accepted. The buyer holds 330 − 50 = 280.
        String no = orderedByTheBuyer();
        assertEquals(280, Store.num(user(buyer), "dcoin", 0));

        Activity details = playerOpensTheOrder(no);
        // The first action on a waiting order is give up, which opens the reason popup.
        details.findViewById(R.id.DetailsEscort_text1).performClick();
        host.settle();
        // the player taps the second reason's row, word and tick, before 确定
        row(popup(R.id.recycle_abandonorder), 0);
        // The reason is found by its words, after the reason list has been laid out. Rows must be
        // bound before the text search can reach them.
        View reason = findText(popup(R.id.recycle_abandonorder), "临时有事");
        while (!reason.isClickable()) reason = (View) reason.getParent();
        // The climb from the words reaches the reason's row, which is what takes the tap.
        assertEquals(R.id.abandonOrder_layout, reason.getId());
        // Tapping the row picks the reason.
        tap(reason);
        // Confirming sends the give-up together with the chosen reason.
        popup(R.id.abandonorder_Sure).performClick();
        host.settle();
        // The give-up reason is stored on the order under its number.
        synchronized (host.backend().store) {
            // The chosen words are stored as the give-up reason.
            assertEquals("临时有事", Store.str(host.backend().store.table("playOrder").find(x -> no.equals(Store.str(x, "outTradeNo"))), "manitoGiveUpReason"));
        }

        // Giving up returns the full 50, bringing the buyer back to 330.
        assertEquals(330, Store.num(user(buyer), "dcoin", 0));
        // The player earns nothing from an order given up.
        assertEquals(0, Store.num(user(player), "income", 0));
        // The buyer's D-coin bills are read under the store lock.
        List<JsonObject> bills;
        synchronized (host.backend().store) {
            // All of the buyer's bills are listed, and the last one is taken as the newest.
            bills = host.backend().store.table("dcoinBill").list(x -> Store.num(x, "userId", 0) == buyer);
        }
        // The newest bill describes the return from the cancelled play order.
        assertEquals("陪玩订单取消退回", Store.str(bills.get(bills.size() - 1), "billDescribe"));

        // the player's detail and order row show the end the app knows for it
        details = playerOpensTheOrder(no);
        // Reopened by the player, the order shows as refunded.
        assertEquals("订单已退款", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        // The tip says the player gave the order up.
        assertEquals("你放弃订单，订单取消", ((TextView) details.findViewById(R.id.DetailsEscort_Tips)).getText().toString());
        // The player's order record lists the same order, under the session that is still the
        // player's.
        Activity record = Robolectric.buildActivity(OrdeReceivingRecordActivity.class).setup().get();
        host.settle();
        View row = row(record.findViewById(R.id.orderece_all_recycleview), 0);
        // The order record row shows the refunded state as well.
        assertEquals("已退款", ((TextView) row.findViewById(R.id.item_fragall_type)).getText().toString());
    }

    /** The detail screen the player gives the order up from shows it refunded at once, with no action left. */
    @Test
    public void theOrderGivenUpShowsRefundedOnTheScreenItWasGivenUpFrom() throws Exception {
        // The detail screen is opened once and never reopened, so everything below checks the
        // screen updating in place.
        Activity details = playerOpensTheOrder(orderedByTheBuyer());
        // Give up opens the reason popup.
        tap(details.findViewById(R.id.DetailsEscort_text1));   // 放弃订单, the first reason
        // The first reason's row is tapped directly.
        tap(row(popup(R.id.recycle_abandonorder), 0).findViewById(R.id.abandonOrder_layout));
        // Confirming the reason sends the give-up.
        tap(popup(R.id.abandonorder_Sure));
        // The same screen shows the refund without being reopened.
        assertEquals("订单已退款", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        // Once the order is given up, the main action button is no longer shown.
        assertFalse("the given-up order offers no action", details.findViewById(R.id.DetailsEscort_text2).isShown());
    }

    @Test
    public void aStartedServiceCountsDownToTheBuyersConfirmation() throws Exception {
        // The order is opened by the player while it waits to be accepted.
        Activity details = playerOpensTheOrder(orderedByTheBuyer());
        // The first tap on this button accepts the order. After that, the same button starts the
        // service.
        tap(details.findViewById(R.id.DetailsEscort_text2));   // 立即接单
        tap(details.findViewById(R.id.DetailsEscort_text2));   // 开启服务
        // A started service shows as in service.
        assertEquals("服务中", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        // The countdown gives the buyer about a day to confirm.
        String tips = ((TextView) details.findViewById(R.id.DetailsEscort_Tips)).getText().toString();
        // Either 23 hours 59 minutes or 24 hours 00 minutes passes. Which one shows depends on
        // whether a second of the screen's clock went by before the text was read.
        assertTrue(tips, tips.matches("服务中，用户 (23小时59分|24小时00分).*"));
        // While the service runs, the player has no action left on this button.
        assertFalse("the serving order offers no action", details.findViewById(R.id.DetailsEscort_text2).isShown());
    }

    @Test
    public void aRefundRequestAndItsRefusalEachCountDown() throws Exception {
        // The order is placed and then opened by the player.
        String no = orderedByTheBuyer();
        // The detail screen is built as the player.
        Activity details = playerOpensTheOrder(no);
        // The button accepts, and the next tap starts the service.
        tap(details.findViewById(R.id.DetailsEscort_text2));   // 立即接单
        tap(details.findViewById(R.id.DetailsEscort_text2));   // 开启服务
        // the buyer's order screen sends the request (it is not in this version of the app)
        asBuyer();
        // The refund request is sent directly under the buyer's session.
        JsonObject refund = new JsonObject();
        refund.addProperty("outTradeNo", no);
        refund.addProperty("userRefundReason", "没有上线");
        // The refund reason is stored with the request.
        host.call("POST", "playwith/order/applyRefund", refund);

        // The order is reopened, so the refund state is loaded fresh.
        details = playerOpensTheOrder(no);
        // A requested refund shows as refunding.
        assertEquals("退款中", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        TextView tips = details.findViewById(R.id.DetailsEscort_Tips);
        // The player has about a day to answer the refund request.
        assertTrue(tips.getText().toString(), tips.getText().toString().matches("用户申请退款，请在 (23小时59分|24小时00分).*"));

        // The first action on a refund request is refuse, which opens the reason popup.
        tap(details.findViewById(R.id.DetailsEscort_text1));   // 拒绝退款, the first reason
        // This call only lays out the reason list; no row is tapped before the confirm button.
        row(popup(R.id.recycle_refuseRefund), 0);
        // Confirming sends the refusal.
        tap(popup(R.id.refuseRefund_Sure));
        // A refused refund waits for the buyer's appeal.
        assertEquals("待申诉", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        // The same tips view, still held from before, now counts down the buyer's window to
        // appeal.
        assertTrue(tips.getText().toString(), tips.getText().toString().matches("您已拒绝退款，用户可在 (23小时59分|24小时00分).*"));
    }

    @Test
    public void aSkillWithTwoTagsPickedOnceEachIsSubmittedPassedAndOrdered() throws Exception {
        // The player signs in without applying, since the application is made through the screens
        // below.
        player = host.signIn(PLAYER_PHONE, "阿强");
        playerToken = SpUtils.getString(app, "token");
        // as GameAuthenticationActivity hands on a new application with its uploaded screenshot and voice
        Intent i = new Intent(app, GameDetaActivity.class).putExtra("authenticationType", "0")
                .putExtra("nameType", "王者荣耀").putExtra("idType", "1")
                .putExtra("updateImageUrl", host.backend().baseUrl + "files/shot.png")
                .putExtra("updateAudioUrl", host.backend().baseUrl + "files/voice.mp3,8");
        // The extras match what the authentication screen hands on for a new application: the
        // game's name and id, plus the uploaded screenshot and voice.
        Activity deta = Robolectric.buildActivity(GameDetaActivity.class, i).setup().get();
        host.settle();
        // The rank dialog is confirmed with its preset choice.
        tap(deta.findViewById(R.id.Ll_dengji));
        // The rank dialog's finish button takes whatever the dialog currently shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.presonal_finish));
        // The first area is ticked and confirmed.
        tap(deta.findViewById(R.id.Ll_daqu));
        // The area popup's first row is ticked.
        tap(row(popup(R.id.recycleChosseDaqu), 0).findViewById(R.id.check_tv));
        tap(popup(R.id.pop_Sure));
        // The first day of the order cycle is ticked and confirmed.
        tap(deta.findViewById(R.id.Ll_zouqi));
        tap(row(popup(R.id.recycleChosseZhouqi), 0).findViewById(R.id.check_tv));
        tap(popup(R.id.Tv_Sure));
        // The hours dialog shows its wheels; only the visible ones are counted.
        tap(deta.findViewById(R.id.Ll_TimeDuan));
        // The dialog is taken as the latest one shown.
        Dialog hours = ShadowDialog.getLatestDialog();
        // Setting the second visible wheel to 9 gives the 09:00 end that is asserted below.
        wheels(hours.getWindow().getDecorView(), new ArrayList<>()).get(1).setValue(9);   // 00:00～09:00
        // Finishing the dialog writes the chosen hours to the screen.
        tap(hours.findViewById(R.id.presonal_finish));
        // The price list opens.
        tap(deta.findViewById(R.id.Ll_danjia));
        // the player touches the second price, 20/局: its row holds the words and the tick
        row(popup(R.id.recycleDanJia), 0);
        // The price is found by its words once the list has been laid out.
        View price = findText(popup(R.id.recycleDanJia), "20/局");
        while (!price.isClickable()) price = (View) price.getParent();
        // The climb from the words reaches the price's row, not just a part of it.
        assertEquals(R.id.Rlclick, price.getId());
        // Tapping the row picks that price.
        tap(price);
        tap(popup(R.id.Tv_Sure));
        // Checks the hours that the wheel step produced.
        assertEquals("00:00～09:00", ((TextView) deta.findViewById(R.id.tv_TimeDuan)).getText().toString());

        // The first Next is sent before any tag is ticked.
        tap(deta.findViewById(R.id.but_Next));
        // Submitting without a game tag is refused with a toast.
        assertEquals("请设置游戏标签", ShadowToast.getTextOfLatestToast());
        // The tag list is read from the form once it is laid out.
        RecyclerView tags = deta.findViewById(R.id.recyview_Tag1);
        // The tags at index 0 and 1 are each ticked once.
        tap(row(tags, 0).findViewById(R.id.check_tv));
        tap(row(tags, 1).findViewById(R.id.check_tv));
        // The second Next stores the application.
        tap(deta.findViewById(R.id.but_Next));

        JsonObject skill;
        // The stored application is read under the store lock.
        synchronized (host.backend().store) {
            // The application is found by the player's id.
            skill = host.backend().store.table("playWithSkill").find(x -> Store.num(x, "userId", 0) == player).deepCopy();
        }
        // The two ticked tags are stored joined by a comma, in list order.
        assertEquals("技术好,声音好听", Store.str(skill, "systemTag"));
        // The price picked from the list is stored as "20".
        assertEquals("20", Store.str(skill, "orderPrice"));
        // The new application is passed and switched on.
        reviewedAndTakingOrders(skill.get("id").getAsLong());
        buyerWithCoins();
        // The buyer orders through the confirm screen.
        buyerOrdersOnTheConfirmScreen();
        // The order points at this skill's id.
        assertEquals(skill.get("id").getAsLong(), Store.num(playOrder(buyer), "skillId", 0));
    }

    @Test
    public void aNewOrderCycleStaysStoredWhenTheAreaChangesAfterIt() throws Exception {
        // The player applies for the game at 50 per game.
        long skillId = playerApplies();
        // The skill is passed and switched on.
        reviewedAndTakingOrders(skillId);
        // The settings screen opens from the player's own skill list.
        Activity set = skillSettings();
        // The cycle popup opens.
        tap(set.findViewById(R.id.orderreceset_weeklayout));
        // The first five days are ticked, one tap each.
        for (int day = 0; day < 5; day++) {
            // Each day's row is ticked once.
            tap(row(popup(R.id.recycleChosseZhouqi), day).findViewById(R.id.check_tv));
        }
        // Confirming the cycle writes it to the screen.
        tap(popup(R.id.Tv_Sure));
        // Five consecutive days show as a range.
        assertEquals("周一～周五", ((TextView) set.findViewById(R.id.orderreceset_week)).getText().toString());
        // The area change comes after the cycle change.
        picksTheSecondArea(set);
        // The stored area is the new one.
        assertEquals("微信区", Store.str(skill(skillId), "platformArea"));
        // The cycle is stored as a comma list of the days, not as the range shown on screen.
        assertEquals("周一,周二,周三,周四,周五", Store.str(skill(skillId), "orderCycle"));
    }

    @Test
    public void closingThePriceListUnchosenKeepsThePriceWhenTheAreaChanges() throws Exception {
        // The player applies for the game at 50 per game.
        long skillId = playerApplies();   // 50 a game
        reviewedAndTakingOrders(skillId);
        Activity set = skillSettings();
        // The price list opens.
        tap(set.findViewById(R.id.orderreceset_pricelayout));
        // The list is laid out but no price is tapped.
        row(popup(R.id.recycleDanJia), 0);   // the list shows 10/局 first
        // Closing the popup without a choice leaves the chosen price unset.
        tap(popup(R.id.Img_Close));
        // The area is changed after the price popup was closed.
        picksTheSecondArea(set);
        assertEquals("微信区", Store.str(skill(skillId), "platformArea"));
        // The price stays at the 50 from the application.
        assertEquals("50", Store.str(skill(skillId), "orderPrice"));
    }

    @Test
    public void thePlayersOrderRowShowsTheServiceTime() throws Exception {
        // The player applies and is passed, and the buyer is funded.
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();
        // The buyer orders through the confirm screen, with the time text set there.
        buyerOrdersOnTheConfirmScreen();

        // The order record is read as the player.
        asPlayer();
        // The record loads the player's received orders.
        Activity record = Robolectric.buildActivity(OrdeReceivingRecordActivity.class).setup().get();
        host.settle();
        // The row for the only order is laid out.
        View row = row(record.findViewById(R.id.orderece_all_recycleview), 0);
        // The row shows the service time written on the confirm screen, after "服务时间 ".
        assertEquals("服务时间 2030-01-01 20:00", ((TextView) row.findViewById(R.id.item_fragall_time)).getText().toString());
    }

    @Test
    public void aCancelRequestShowsTheCountdownToThePlayersReply() throws Exception {
        // Opens as the player an order whose cancellation the buyer has asked for.
        Activity details = playerOpensTheOrder(cancelAsked());
        // The tips view holds the cancel countdown.
        TextView tips = details.findViewById(R.id.DetailsEscort_Tips);
        // The countdown text is recorded before any time passes.
        String first = tips.getText().toString();
        // a day from the request, counted in whole seconds on the screen's clock
        assertTrue(first, first.matches("用户申请取消订单，请在 (23小时59分|24小时00分).*"));
        // With the looper paused, idling two seconds moves the screen's clock and runs its ticks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The countdown text changes within those two seconds.
        assertNotEquals(first, tips.getText().toString());
        // The buyer's cancel reason shows after "取消原因：".
        assertEquals("取消原因：临时有事", ((TextView) details.findViewById(R.id.DetailsEscort_reason)).getText().toString());
    }

    @Test
    public void theCancelAppealWithTwoPicturesIsStoredAndShown() throws Exception {
        // Starts from an order with a cancel request.
        String no = cancelAsked();
        Activity details = playerOpensTheOrder(no);
        // The first action on a cancel request opens the appeal screen.
        tap(details.findViewById(R.id.DetailsEscort_text1));   // 申请拒绝
        // The appeal intent is kept so the same screen can be opened again later.
        Intent appealing = shadowOf(details).getNextStartedActivity();
        // The appeal screen is opened from that intent.
        Activity appeal = AppHost.open(appealing);
        host.settle();
        // The picture grid starts with only the add cell.
        RecyclerView grid = appeal.findViewById(R.id.feed_RecyclerView);
        // Tapping the add cell opens the gallery, which registers the listener that pickPictures
        // answers.
        tap(row(grid, 0).findViewById(R.id.fiv));
        // Two pictures come back from the gallery.
        pickPictures("first", "second");
        // Two pictures plus the add cell make three cells.
        assertEquals(3, grid.getAdapter().getItemCount());   // two pictures and the add cell
        ((EditText) appeal.findViewById(R.id.feed_edt)).setText("已按约定上线，用户未到");
        ((EditText) appeal.findViewById(R.id.feed_edtphone)).setText(PLAYER_PHONE);
        // The appeal is submitted with the text, the phone and the two pictures.
        tap(appeal.findViewById(R.id.feed_commit));

        // The stored appeal is read under the store lock.
        JsonObject stored;
        synchronized (host.backend().store) {
            // The appeal is found by the order's number.
            stored = host.backend().store.table("playAppeal").find(x -> no.equals(Store.str(x, "outTradeNo"))).deepCopy();
        }
        // The picture URLs are stored joined by commas.
        String[] urls = Store.str(stored, "url").split(",");
        // Both pictures are stored.
        assertEquals(2, urls.length);
        // The second URL points at the backend, so the picture went through an upload before it
        // was stored.
        assertTrue(urls[1], urls[1].startsWith(host.backend().baseUrl));
        // The order is reopened after the appeal.
        details = playerOpensTheOrder(no);
        // After the appeal, the order shows as under appeal.
        assertEquals("申诉中", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        // The appeal text shows as the reason for the refusal.
        assertEquals("拒绝原因：已按约定上线，用户未到", ((TextView) details.findViewById(R.id.DetailsEscort_reason)).getText().toString());

        // a second appeal starts with no picture and is asked for one
        appeal = AppHost.open(appealing);
        // The reopened screen loads before its grid is checked.
        host.settle();
        // A new appeal screen starts with only the add cell, so the earlier pictures are not
        // carried over.
        assertEquals(1, ((RecyclerView) appeal.findViewById(R.id.feed_RecyclerView)).getAdapter().getItemCount());
        ((EditText) appeal.findViewById(R.id.feed_edt)).setText("再次申诉");
        ((EditText) appeal.findViewById(R.id.feed_edtphone)).setText(PLAYER_PHONE);
        // Submitting a text with no picture is refused.
        tap(appeal.findViewById(R.id.feed_commit));
        // The refusal asks for a picture.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTagChipListsOnlyItsReviewsAndAnUntaggedReviewShowsNoTagsAfterwards() throws Exception {
        // three finished orders of the player's game, rated as the rating screen posts it (it is not in this version)
        List<String> orders = new ArrayList<>();
        // The first order comes from the full setup and leaves the buyer's session current.
        orders.add(orderedByTheBuyer());
        // The next two orders reuse one body, with no service time.
        JsonObject order = new JsonObject();
        order.addProperty("manitoId", player);
        order.addProperty("classifyId", 1);
        order.addProperty("number", 1);
        // Each post costs 50, so after all three orders the buyer holds 330 − 150 = 180.
        orders.add(host.call("POST", "playwith/order/insertOrder", order).getAsJsonObject("data").get("outTradeNo").getAsString());
        // The third order is posted the same way.
        orders.add(host.call("POST", "playwith/order/insertOrder", order).getAsJsonObject("data").get("outTradeNo").getAsString());
        // The reviews carry two tags, one tag, and none.
        String[] tags = {"风趣幽默,声音好听", "技术指导", ""};
        // Each order is accepted by the player, finished by the buyer, and then rated.
        for (int i = 0; i < 3; i++) {
            // The player's session does the accepting.
            asPlayer();
            // The player fetching the order with getOrder is the accept step.
            host.call("GET", "playwith/order/getOrder/" + orders.get(i), null);
            asBuyer();
            // The buyer finishes the order.
            host.call("GET", "playwith/order/userFinishOrder/" + orders.get(i), null);
            JsonObject review = new JsonObject();
            review.addProperty("outTradeNo", orders.get(i));
            review.addProperty("score", 5);
            review.addProperty("tag", tags[i]);
            review.addProperty("content", "评价" + i);
            // The rating is posted under the buyer's session.
            host.call("POST", "playwith/order/insertPlayWithOrderEvaluation", review);
        }

        // The detail page is loaded for the player's game 1.
        Intent detail = new Intent(app, OtherGameDetailsActivity.class)
                .putExtra("gameuserId", player).putExtra("gameclassifyId", 1);
        Activity game = Robolectric.buildActivity(OtherGameDetailsActivity.class, detail).setup().get();
        host.settle();
        // The tag chips list each tag with its count.
        RecyclerView chips = game.findViewById(R.id.othergametag_recycle);
        // The reviews list sits under the chips.
        RecyclerView reviews = game.findViewById(R.id.othergamedeta_recycle);
        // The chips are laid out before their text is searched.
        row(chips, 0);
        // Only review 0 has this tag, so its chip counts 1.
        View chip = findText(chips, "风趣幽默(1)");
        while (!chip.isClickable()) chip = (View) chip.getParent();
        // Tapping the chip filters the reviews to those with the tag.
        tap(chip);
        // Exactly one review carries the tag.
        assertEquals(1, reviews.getChildCount());
        // The filtered review is review 0.
        assertEquals("评价0", ((TextView) row(reviews, 0).findViewById(R.id.item_gamedetail_context)).getText().toString());

        // The chips are laid out again before the search.
        row(chips, 0);
        // The "全部" chip removes the filter.
        View all = findText(chips, "全部");
        while (!all.isClickable()) all = (View) all.getParent();
        // Tapping it lists all the reviews again.
        tap(all);
        // All three reviews show, with the last one posted in the first row.
        View untagged = row(reviews, 0);
        // All three reviews are listed.
        assertEquals(3, reviews.getChildCount());
        // The first row is review 2, the one without tags.
        assertEquals("评价2", ((TextView) untagged.findViewById(R.id.item_gamedetail_context)).getText().toString());
        // An empty tag string shows as no tag chips at all.
        assertEquals("the untagged review shows no tag", 0, ((RecyclerView) untagged.findViewById(R.id.item_gamedetail_recycle)).getChildCount());
        // Row 2 is review 0, which still shows its tag.
        assertNotNull(findText(row(reviews, 2), "风趣幽默"));
    }

    @Test
    public void theFirstTapOnAGamesVoicePlaysIt() throws Exception {
        // The player applies and is passed, and the buyer only signs in.
        reviewedAndTakingOrders(playerApplies());
        // The buyer views the player's detail page.
        buyer = host.signIn(BUYER_PHONE, "小买");
        // The detail page is loaded for game 1.
        Intent detail = new Intent(app, OtherGameDetailsActivity.class)
                .putExtra("gameuserId", player).putExtra("gameclassifyId", 1);
        Activity game = Robolectric.buildActivity(OtherGameDetailsActivity.class, detail).setup().get();
        host.settle();
        // The first tap on the play area starts the voice.
        tap(game.findViewById(R.id.othergamedeta_bofang_layout));
        // While the voice plays, the pause icon shows.
        assertEquals("the pause icon shows while it plays", View.VISIBLE, game.findViewById(R.id.othergamedeta_zanting).getVisibility());
        // The play icon is hidden at the same time.
        assertEquals(View.GONE, game.findViewById(R.id.othergamedeta_bofang).getVisibility());
    }

    @Test
    public void anotherUsersPageListsThePlayersTwoGamesAndOpensEach() throws Exception {
        // Two skills of the same player, for games 1 and 2.
        long first = playerApplies();
        // The second application reuses the current player session.
        long second = applies(2, "和平精英", "皇冠", "20");
        // Both skills are passed and switched on.
        reviewedAndTakingOrders(first);
        reviewedAndTakingOrders(second);

        // The buyer opens the player's page.
        buyer = host.signIn(BUYER_PHONE, "小买");
        // Called before opening the page.
        ProfileTest.located();
        // The page is opened for the player's id.
        Activity page = AppHost.open(new Intent(app, OthersHomeActivity.class).putExtra("focusUserIds", player));
        host.settle();
        // The page counts both skills.
        assertEquals("共2个技能", ((TextView) page.findViewById(R.id.othergame_size)).getText().toString());
        RecyclerView games = page.findViewById(R.id.goods_list);
        // Each row's expected game name, rank and price, in application order.
        String[][] shown = {{"王者荣耀", "王者", "50"}, {"和平精英", "皇冠", "20"}};
        // Each row is checked and then opened in turn.
        for (int i = 0; i < shown.length; i++) {
            // The row is laid out before reading.
            View row = row(games, i);
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.othergame_name)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.othergame_duanwei)).getText().toString());
            assertEquals(shown[i][2], ((TextView) row.findViewById(R.id.othergame_money)).getText().toString());
            assertEquals("币/局", ((TextView) row.findViewById(R.id.othergame_unit)).getText().toString());
            assertEquals("立即下单", ((TextView) row.findViewById(R.id.othergame_state)).getText().toString());
            // Tapping the row opens the game's detail screen.
            tap(row);
            // The detail screen is started from the application's context.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(OtherGameDetailsActivity.class.getName(), next.getComponent().getClassName());
            Activity game = AppHost.open(next);
            host.settle();
            // The detail screen shows the tapped game.
            assertEquals(shown[i][0], ((TextView) game.findViewById(R.id.othergamedeta_gamename)).getText().toString());
            // The detail screen shows the player's name.
            assertEquals("阿强", ((TextView) game.findViewById(R.id.othergamedeta_name)).getText().toString());
        }
    }

    @Test
    public void aNewOrderCountsDownToThePlayersAcceptance() throws Exception {
        // The player applies and is passed, and the buyer is funded.
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();
        // The buyer orders through the confirm screen.
        buyerOrdersOnTheConfirmScreen();
        // The order is found by the buyer and opened as the player.
        Activity details = playerOpensTheOrder(Store.str(playOrder(buyer), "outTradeNo"));
        // A new order shows as waiting to be accepted.
        assertEquals("待接单", ((TextView) details.findViewById(R.id.DetailsEscort_State)).getText().toString());
        TextView tips = details.findViewById(R.id.DetailsEscort_Tips);
        // The tips view holds the acceptance countdown.
        String first = tips.getText().toString();
        // a day from the order, counted in whole seconds on the screen's clock
        assertTrue(first, first.matches("请在 (23小时59分|24小时00分).*内接单，超时将自动取消订单"));
        // Two seconds of idling move the countdown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The countdown text changes.
        assertNotEquals(first, tips.getText().toString());
    }

    /** The refused application, opened again from 选择游戏 as the player meets it, and sent on unchanged. */
    @Test
    public void aRefusedSkillSentAgainUnchangedKeepsItsPrice() throws Exception {
        // The player applies for the game at 50 per game.
        long skillId = playerApplies();   // 50 a game
        // false refuses the application in review.
        assertTrue(host.backend().reviewPlayWithSkill(skillId, false));
        // The player's session is current again.
        asPlayer();
        // The player reopens the game list.
        Activity select = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        host.settle();
        // The game's text is found and climbed to its clickable row.
        View tapped = findText(select.getWindow().getDecorView(), "王者荣耀");
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        // Tapping the game opens the authentication screen.
        tap(tapped);
        // The authentication screen is opened from the application's queue.
        Activity authentication = AppHost.open(shadowOf(app).getNextStartedActivity());
        host.settle();
        // Next goes on to the detail form, as for a new application.
        tap(authentication.findViewById(R.id.but_Next));
        // The detail form opens from the queue.
        Activity deta = AppHost.open(shadowOf(app).getNextStartedActivity());
        host.settle();
        // The form is prefilled with the refused application's price.
        assertEquals("50", ((TextView) deta.findViewById(R.id.tv_danjia)).getText().toString());
        // Sending the form unchanged resubmits the application.
        tap(deta.findViewById(R.id.but_Next));

        // isAuthentication is 1 again, so the skill is back in review.
        assertEquals(1, Store.num(skill(skillId), "isAuthentication", 0));   // back in review
        // The price stays at 50.
        assertEquals("50", Store.str(skill(skillId), "orderPrice"));
        assertEquals("技术好", Store.str(skill(skillId), "systemTag"));
    }

    /** The buyer's session ends on the server while 陪玩订单 is open; a pull then answers 401, and a later pull still runs. */
    @Test
    public void aPullOnThePlayOrdersThatTheServerRefusesCanBePulledAgain() throws Exception {
        // The buyer only signs in.
        buyer = host.signIn(BUYER_PHONE, "小买");
        // The play order list opens under the buyer's session.
        FragmentActivity orders = Robolectric.buildActivity(PlayOrderActivity.class).setup().get();
        host.settle();
        // The first fragment is the all-orders page, and this is its refresh layout.
        SmartRefreshLayout all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.smart);
        // The buyer's token is dropped on the server side, under the store lock.
        synchronized (host.backend().store) {
            // The token dropped is the one still held in SpUtils, so the next request is refused
            // with 401.
            host.backend().store.dropToken(SpUtils.getString(app, "token"));
        }
        // A pull starts a refresh.
        assertTrue(all.autoRefresh());
        // The refresh's request answers before the toast is read.
        host.settle();
        // The 401 shows as a toast saying the login has expired.
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused pull has finished, so a new one starts.
        assertTrue("the refused pull is finished, so a new one starts", all.autoRefresh());
    }
}
