package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.ConfirmOrderActivity;
import com.pririlix.sheshidu.activity.DetailsEscortReceiptActivity;
import com.pririlix.sheshidu.activity.OtherGameDetailsActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.GameAuthenticationActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.PlayOrderActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.SelectGameActivity;
import com.pririlix.sheshidu.backend.Store;
import com.pririlix.sheshidu.fragment.PlayWithFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9 play-with: skills listed after review, play orders paid in D-coins, accepted, finished, given up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayWithTest {

    private static final String PLAYER_PHONE = "13800000041";
    private static final String BUYER_PHONE = "13800000042";
    private AppHost host;
    private Application app;
    private long player;
    private String playerToken;
    private long buyer;
    private String buyerToken;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- helpers ----

    private void as(String token, long userId, String phone) {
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
        synchronized (host.backend().store) {
            return host.backend().store.userById(userId).deepCopy();
        }
    }

    private JsonObject playOrder(long buyerId) {
        synchronized (host.backend().store) {
            JsonObject o = host.backend().store.table("playOrder").find(x -> Store.num(x, "userId", 0) == buyerId);
            return o == null ? null : o.deepCopy();
        }
    }

    /** The player applies for 王者荣耀 at 50 D-coins a game, as GameDetaActivity posts it; returns the skill id. */
    private long playerApplies() throws Exception {
        player = host.signIn(PLAYER_PHONE, "阿强");
        playerToken = SpUtils.getString(app, "token");
        JsonObject skill = new JsonObject();
        skill.addProperty("classifyId", "1");
        skill.addProperty("classifyNames", "王者荣耀");
        skill.addProperty("powerShots", host.backend().baseUrl + "files/shot.png");
        skill.addProperty("voiceUrl", host.backend().baseUrl + "files/voice.mp3,8");
        skill.addProperty("skillEstate", "王者");
        skill.addProperty("platformArea", "QQ区");
        skill.addProperty("systemTag", "技术好");
        skill.addProperty("oneselfTag", "");
        skill.addProperty("orderPrice", "50");
        skill.addProperty("orderUnit", "1");
        skill.addProperty("orderCycle", "每天");
        skill.addProperty("orderStartTime", "09:00:00");
        skill.addProperty("orderEndTime", "18:00:00");
        host.call("POST", "playWithAuthentication/addAuthenticationByUser", skill);
        synchronized (host.backend().store) {
            return host.backend().store.table("playWithSkill").find(x -> Store.num(x, "userId", 0) == player)
                    .get("id").getAsLong();
        }
    }

    /** Review passed and the player takes orders (the order switch of ActivityGameSingleSet). */
    private void reviewedAndTakingOrders(long skillId) throws Exception {
        assertTrue(host.backend().reviewPlayWithSkill(skillId, true));
        asPlayer();
        JsonObject on = new JsonObject();
        on.addProperty("id", skillId);
        on.addProperty("orderOff", 0);
        host.call("POST", "PlayWithAuthUser/updateOrderOff", on);
    }

    /** A buyer whose recharge of 330 D-coins (30 yuan package, first-recharge bonus) the provider paid. */
    private void buyerWithCoins() throws Exception {
        buyer = host.signIn(BUYER_PHONE, "小买");
        buyerToken = SpUtils.getString(app, "token");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("orderType", 1);
        recharge.addProperty("goodsId", 2);
        String orderNo = host.call("POST", "ali/aliPay/aliPay", recharge).getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(host.backend().providerNotifyPaid(orderNo));
    }

    private Activity playerOpensTheOrder(String outTradeNo) throws Exception {
        asPlayer();
        Intent i = new Intent(app, DetailsEscortReceiptActivity.class).putExtra("OutTradeNostate", outTradeNo);
        Activity details = Robolectric.buildActivity(DetailsEscortReceiptActivity.class, i).setup().get();
        host.settle();
        return details;
    }

    private RecyclerView playWithList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlayWithFragment()).commitNow();
        host.settle();
        return activity.findViewById(R.id.playwith_recycle);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void tappingAGameInSelectGameOpensItsAuthentication() throws Exception {
        host.signIn(PLAYER_PHONE, "阿强");
        Activity select = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        host.settle();
        View tapped = findText(select.getWindow().getDecorView(), "王者荣耀");
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        assertEquals(R.id.Ll_click, tapped.getId());
        tapped.performClick();
        host.settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王者荣耀", next.getStringExtra("nameType"));
    }

    @Test
    public void anAppliedSkillIsListedOnceTheOperatorPassedIt() throws Exception {
        long skillId = playerApplies();
        buyer = host.signIn(BUYER_PHONE, "小买");
        assertEquals(0, playWithList().getAdapter().getItemCount());

        String token = SpUtils.getString(app, "token");
        reviewedAndTakingOrders(skillId);
        as(token, buyer, BUYER_PHONE);
        RecyclerView list = playWithList();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阿强", ((TextView) row.findViewById(R.id.gamedata_name)).getText().toString());
        assertEquals("接单0次 | 评分:0星", ((TextView) row.findViewById(R.id.gamedata_score)).getText().toString());
        assertEquals("8s", ((TextView) row.findViewById(R.id.audio_playback_time)).getText().toString());
    }

    @Test
    public void aPlayOrderPaidInDcoinsIsAcceptedFinishedAndPaysThePlayerNinetyPercent() throws Exception {
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();

        asBuyer();
        Intent detail = new Intent(app, OtherGameDetailsActivity.class)
                .putExtra("gameuserId", player).putExtra("gameclassifyId", 1);
        Activity game = Robolectric.buildActivity(OtherGameDetailsActivity.class, detail).setup().get();
        host.settle();
        game.findViewById(R.id.othergamedeta_xiadan).performClick();
        Intent confirmIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = AppHost.open(confirmIntent);
        host.settle();
        assertEquals("可用D币：330", ((TextView) confirm.findViewById(R.id.confirmoder_dubi)).getText().toString());
        confirm.findViewById(R.id.text_add).performClick();   // two games
        host.settle();
        assertEquals("100.00", ((TextView) confirm.findViewById(R.id.confirmoder_summoney)).getText().toString());
        ((TextView) confirm.findViewById(R.id.confirmoder_time)).setText("2030-01-01 20:00");
        confirm.findViewById(R.id.confirmoder_placeorder).performClick();
        host.settle();

        assertEquals(PlayOrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = playOrder(buyer);
        assertNotNull(order);
        assertEquals(100, Store.num(order, "totalPrice", 0));
        assertEquals(230, Store.num(user(buyer), "dcoin", 0));

        // the player accepts on the order's screen
        String no = Store.str(order, "outTradeNo");
        Activity details = playerOpensTheOrder(no);
        details.findViewById(R.id.DetailsEscort_text2).performClick();
        host.settle();
        assertEquals(1, Store.num(playOrder(buyer), "status", -1));

        // the buyer finishes it (the buyer's order screen sends userFinishOrder)
        asBuyer();
        host.call("GET", "playwith/order/userFinishOrder/" + no, null);
        assertEquals(7, Store.num(playOrder(buyer), "status", -1));
        assertEquals(90, Store.num(user(player), "income", 0));
        assertEquals(230, Store.num(user(buyer), "dcoin", 0));
    }

    @Test
    public void anOrderAboveTheBalanceIsRefused() throws Exception {
        reviewedAndTakingOrders(playerApplies());
        buyer = host.signIn(BUYER_PHONE, "小买");
        Intent i = new Intent(app, ConfirmOrderActivity.class).putExtra("gamedetaid", player)
                .putExtra("detagameid", 1).putExtra("gamedetaprice", "50").putExtra("gamedetaUnit", 1);
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        host.settle();
        ((TextView) confirm.findViewById(R.id.confirmoder_time)).setText("2030-01-01 20:00");
        confirm.findViewById(R.id.confirmoder_placeorder).performClick();
        host.settle();

        assertEquals("度币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, playOrder(buyer));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePlayerGivingTheOrderUpRefundsTheBuyer() throws Exception {
        reviewedAndTakingOrders(playerApplies());
        buyerWithCoins();
        asBuyer();
        JsonObject body = new JsonObject();
        body.addProperty("manitoId", player);
        body.addProperty("classifyId", 1);
        body.addProperty("number", 1);
        body.addProperty("serviceTime", "2030-01-01 20:00");
        String no = host.call("POST", "playwith/order/insertOrder", body).getAsJsonObject("data").get("outTradeNo").getAsString();
        assertEquals(280, Store.num(user(buyer), "dcoin", 0));

        Activity details = playerOpensTheOrder(no);
        details.findViewById(R.id.DetailsEscort_text1).performClick();
        host.settle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.abandonorder_Sure).performClick();
        host.settle();

        assertEquals(9, Store.num(playOrder(buyer), "status", -1));
        assertEquals(330, Store.num(user(buyer), "dcoin", 0));
        assertEquals(0, Store.num(user(player), "income", 0));
        List<JsonObject> bills;
        synchronized (host.backend().store) {
            bills = host.backend().store.table("dcoinBill").list(x -> Store.num(x, "userId", 0) == buyer);
        }
        assertEquals("陪玩订单取消退回", Store.str(bills.get(bills.size() - 1), "billDescribe"));
    }
}
