/*
 * Drives the wallet screens against the in-process backend: recharging through two popups, reading
 * balances and bills, withdrawing by tier, and binding payout accounts with SMS codes. Helpers
 * read backend rows under the store's lock and poll for orders without running the main looper.
 * They also reset the app's double-click guard so that consecutive taps register. playerWithIncome
 * builds earnings only through API calls, rewriting the stored token between player and buyer at
 * each step, so the withdrawal tests start from earned income. Screens started by a tap are read
 * from the application's started-intent queue and opened through AppHost.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MyCollectionTypeActivity;
import com.pririlix.sheshidu.activity.WalletActivity;
import com.pririlix.sheshidu.activity.WalletBindingAlipayActivity;
import com.pririlix.sheshidu.activity.WalletLookDetailsActivity;
import com.pririlix.sheshidu.activity.WalletWithdrawalActivity;
import com.pririlix.sheshidu.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7 wallet: D-coin recharge, bills, withdrawal, payout accounts, through the wallet's own screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletTest {

    /**
     * The account for tests that need no income; the income tests sign in with their own numbers.
     */
    private static final String PHONE = "13800000011";
    private AppHost host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // The device has Alipay installed (its scheme resolves); WeChat is not installed.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "AlipayEntry";
        // Registers one activity for the alipays scheme, so resolving that intent finds a match.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(alipay, info);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- helpers ----

    /** A tap after a pause, as a person taps (the app ignores a second tap within a second). */
    private static void tap(View v) throws Exception {
        // The guard keeps its last click time in a static field, hence null as the target. Zeroing
        // it makes the next click look far from any earlier one.
        Field f = DontDobleClickUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        v.performClick();
    }

    /** True when `value` shares its row with a fixed word (a label or a unit) that reads `word`. */
    private static boolean rowSays(View value, String word) {
        // Only siblings in the same direct parent count. The value view itself is skipped so its
        // own text can't match, and contentEquals compares the characters whatever CharSequence
        // getText returns.
        ViewGroup row = (ViewGroup) value.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v != value && v instanceof TextView && word.contentEquals(((TextView) v).getText())) {
                return true;
            }
        }
        return false;
    }

    private PopupWindow latestPopup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertNotNull(p);
        return p;
    }

    /**
     * Unlike StartTest's helper this does not settle first. It returns null when no start is
     * queued.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private JsonObject user(long userId) {
        synchronized (host.backend().store) {
            // Returns the stored object itself, not a copy; the lock covers only the lookup.
            return host.backend().store.userById(userId);
        }
    }

    private List<JsonObject> rows(String table, long userId) {
        synchronized (host.backend().store) {
            // Rows of the named table whose userId equals the given id; a row without userId
            // counts as 0.
            return host.backend().store.table(table).list(x -> Store.num(x, "userId", 0) == userId);
        }
    }

    /** Opens the wallet, chooses the first recharge package and submits it with Alipay. */
    private WalletActivity rechargeWithAlipay() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        host.settle();
        // tap rather than performClick, so the double-click guard cannot swallow this after
        // earlier taps.
        tap(wallet.findViewById(R.id.chongzhi));
        host.settle();
        // each package tile reads its count with the word 度币, e.g. "60 度币"
        RecyclerView tiles = latestPopup().getContentView().findViewById(R.id.recycledubi);
        // Row 0 must be laid out for findViewByPosition to return it; a null there would throw
        // before the label check.
        assertTrue(rowSays(tiles.getLayoutManager().findViewByPosition(0).findViewById(R.id.number_tv), "度币"));
        tap(latestPopup().getContentView().findViewById(R.id.Tv_payMast));
        host.settle();
        // The pay popup follows the package popup, so the latest popup is read again before
        // choosing Alipay.
        View pay = latestPopup().getContentView();
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.pay_Submit).performClick();
        return wallet;
    }

    /** Waits (without letting the app's main thread run) until the backend holds the user's order. */
    private JsonObject awaitOrder(long userId) throws InterruptedException {
        // Up to 200 tries 20 ms apart, about 4 s. The copy is taken before the lock is released.
        for (int i = 0; i < 200; i++) {
            synchronized (host.backend().store) {
                JsonObject o = host.backend().store.payments.orders().find(x -> Store.num(x, "userId", 0) == userId);
                if (o != null) {
                    return o.deepCopy();
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no order reached the backend");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void as(String token, long userId) {
        // playerWithIncome switches between player and buyer by rewriting these two stored values
        // before each call.
        SpUtils.putString(app, "token", token);
        SpUtils.putString(app, "userId", String.valueOf(userId));
    }

    /**
     * A player who earned income by the app's own rules: a skill passed review, an order of
     * `coins` D-coins from a buyer who recharged (paid by the provider), accepted and finished.
     * Leaves the player signed in.
     */
    private long playerWithIncome(String phone, long coins) throws Exception {
        long player = host.signIn(phone, "阿强");
        // Saved before the buyer's sign-in, after which the stored token is read again as the
        // buyer's.
        String playerToken = SpUtils.getString(app, "token");
        JsonObject skill = new JsonObject();
        skill.addProperty("classifyId", 1);
        skill.addProperty("classifyNames", "王者荣耀");
        skill.addProperty("powerShots", "shot.png");
        // The price is given as a string of the coin count, and the buyer below orders one unit of
        // it.
        skill.addProperty("orderPrice", String.valueOf(coins));
        skill.addProperty("orderUnit", "1");
        host.call("POST", "playWithAuthentication/addAuthenticationByUser", skill);
        long skillId;
        synchronized (host.backend().store) {
            // The skill row is found by userId, since the add call's reply is not read for its id.
            skillId = host.backend().store.table("playWithSkill").find(x -> Store.num(x, "userId", 0) == player)
                    .get("id").getAsLong();
        }
        // Approved directly on the backend, then switched on for orders with orderOff 0 before the
        // buyer orders it.
        host.backend().reviewPlayWithSkill(skillId, true);
        JsonObject on = new JsonObject();
        on.addProperty("id", skillId);
        on.addProperty("orderOff", 0);
        host.call("POST", "PlayWithAuthUser/updateOrderOff", on);

        long buyer = host.signIn("13900000099", "买家");
        String buyerToken = SpUtils.getString(app, "token");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("orderType", 1);
        recharge.addProperty("goodsId", 2);
        // The buyer recharges and has the order marked paid, so the play order below has D-coins
        // behind it.
        String orderNo = host.call("POST", "ali/aliPay/aliPay", recharge).getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(host.backend().providerNotifyPaid(orderNo));
        JsonObject order = new JsonObject();
        order.addProperty("manitoId", player);
        order.addProperty("classifyId", 1);
        order.addProperty("number", 1);
        // The buyer orders one unit from the player, and the returned outTradeNo drives the accept
        // and finish calls.
        String no = host.call("POST", "playwith/order/insertOrder", order).getAsJsonObject("data").get("outTradeNo").getAsString();
        // The order of calls matters: the player accepts as the player, then the buyer finishes as
        // the buyer, and only then is the player made current again.
        as(playerToken, player);
        host.call("GET", "playwith/order/getOrder/" + no, null);
        as(buyerToken, buyer);
        host.call("GET", "playwith/order/userFinishOrder/" + no, null);
        as(playerToken, player);
        // Left signed in as the player, with the phone stored as well, before any wallet screen is
        // built.
        SpUtils.putString(app, "userphone", phone);
        return player;
    }

    // ---- jobs ----

    @Test
    public void alipayRechargeLeavesTheOrderUnpaidAndTheBalanceUnchanged() throws Exception {
        long me = host.signIn(PHONE, "小钱");
        WalletActivity wallet = rechargeWithAlipay();
        host.settle();

        JsonObject order = awaitOrder(me);
        synchronized (host.backend().store) {
            // Re-read by orderNo inside the lock, because awaitOrder returned an earlier copy.
            order = host.backend().store.payments.byOrderNo(String.valueOf(order.get("orderNo").getAsLong()));
            assertNotEquals("paid", Store.str(order, "payStatus"));
        }
        // With no provider notice the client shows the failure toast and nothing is credited.
        // dcoin stays 0 in the store and on screen, beside its 度币余额 label.
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.num(user(me), "dcoin", 0));
        assertEquals("0", text(wallet, R.id.tvMyDubi));
        assertTrue(rowSays(wallet.findViewById(R.id.tvMyDubi), "度币余额"));
    }

    @Test
    public void providerNotificationCreditsTheWalletAndTheBillShows() throws Exception {
        long me = host.signIn(PHONE, "小钱");
        rechargeWithAlipay();
        JsonObject order = awaitOrder(me);
        // The provider tells the backend the order was paid (test code only).
        assertTrue(host.backend().providerNotifyPaid(String.valueOf(order.get("orderNo").getAsLong())));
        host.settle();

        // The first package: 60 D-coins and 6 more on a first recharge.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        host.settle();
        assertEquals("66", text(wallet, R.id.tvMyDubi));
        RecyclerView bills = wallet.findViewById(R.id.recycleDetails);
        // Exactly one bill row, the recharge, whose amount shows the credited 66 with the unit
        // appended.
        assertEquals(1, bills.getAdapter().getItemCount());
        View row = bills.getLayoutManager().findViewByPosition(0);
        assertEquals("度币充值", ((TextView) row.findViewById(R.id.tvRechareName)).getText().toString());
        assertEquals("66度币", ((TextView) row.findViewById(R.id.tvRechareMoney)).getText().toString());
    }

    @Test
    public void withdrawalNeedsSomethingToWithdraw() throws Exception {
        host.signIn(PHONE, "小钱");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        host.settle();
        // LlKeTiXian starts the withdrawal screen, which is opened through AppHost and settled
        // before reading.
        tap(wallet.findViewById(R.id.LlKeTiXian));
        Activity withdrawal = AppHost.open(nextStarted());
        host.settle();

        assertEquals("0", text(withdrawal, R.id.TvMoney));
        // With nothing withdrawable the amount reads 0 and submit stays disabled.
        assertFalse(withdrawal.findViewById(R.id.Tvsubmit).isEnabled());
    }

    @Test
    public void withdrawalAboveTheWithdrawableIsRefusedAndWithinItIsSubmitted() throws Exception {
        String phone = "13900000021";
        long me = playerWithIncome(phone, 50);   // 45 D-coins income (the platform keeps 10 %)
        // real name checked by the verify service, and an Alipay account bound
        JsonObject id = new JsonObject();
        id.addProperty("userName", "张三");
        id.addProperty("idNumbers", "11010119900101123X");
        // Real-name check: the attestation reply carries a verifyToken, which the backend then
        // confirms as passed.
        String token = host.call("POST", "authentication/userAttestation", id).getAsJsonObject("data").get("verifyToken").getAsString();
        host.backend().confirmRealNameVerify(token, true);
        // Requests an SMS code for the phone; latestSmsCode reads it back for the bind call.
        host.call("GET", "app/login/mgr/getAppYzm/" + phone + "/107", null);
        JsonObject account = new JsonObject();
        account.addProperty("account", "zhangsan@example.com");
        account.addProperty("realName", "张三");
        account.addProperty("payType", 1);
        account.addProperty("yzm", host.backend().latestSmsCode(phone));
        host.call("POST", "pay/way/bindPayment", account);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        host.settle();
        // 50 coins less 10 % (5) leaves 45 withdrawable.
        assertEquals("45", text(wallet, R.id.TvKeTiXian));
        tap(wallet.findViewById(R.id.LlKeTiXian));
        WalletWithdrawalActivity withdrawal = (WalletWithdrawalActivity) AppHost.open(nextStarted());
        host.settle();
        // Enabled here with income and a bound account; without the account the next test finds it
        // disabled.
        assertTrue(withdrawal.findViewById(R.id.Tvsubmit).isEnabled());

        // tier 3: 100 D-coins, more than the 45 withdrawable
        RecyclerView tiers = withdrawal.findViewById(R.id.recycle_dubi);
        tiers.getLayoutManager().findViewByPosition(2).performClick();
        // Asking for more than is withdrawable shows the toast and writes nothing: no withdrawal
        // row, and income stays 45.
        tap(withdrawal.findViewById(R.id.Tvsubmit));
        host.settle();
        assertEquals("可提现度币不足", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("dcoinWithdraw", me).isEmpty());
        assertEquals(45, Store.num(user(me), "income", 0));

        // tier 1: 10 D-coins (1 yuan)
        tiers.getLayoutManager().findViewByPosition(0).performClick();
        tap(withdrawal.findViewById(R.id.Tvsubmit));
        host.settle();
        Intent details = nextStarted();
        assertEquals(WalletLookDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The amount goes to the details screen as a formatted string: 10 D-coins at 10 per yuan
        // is ￥1.00. Income drops 45 − 10 = 35.
        assertEquals("￥1.00", details.getStringExtra("amount"));
        assertEquals(1, rows("dcoinWithdraw", me).size());
        assertEquals(35, Store.num(user(me), "income", 0));
    }

    @Test
    public void withdrawalShowsTheAccountBoundFromItAtOnce() throws Exception {
        playerWithIncome("13900000022", 50);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        host.settle();
        tap(wallet.findViewById(R.id.LlKeTiXian));
        Activity withdrawal = AppHost.open(nextStarted());
        host.settle();
        // Income exists, but with no account bound submit is still disabled.
        assertFalse(withdrawal.findViewById(R.id.Tvsubmit).isEnabled());

        // 收款方式 → 添加收款方式 → bind an Alipay account
        tap(withdrawal.findViewById(R.id.TvChoosePayType));
        // TvChoosePayType opens a popup whose TvAdd starts the bind screen.
        tap(latestPopup().getContentView().findViewById(R.id.TvAdd));
        Activity bind = AppHost.open(nextStarted());
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("13900000022");
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("张三");
        // Sends the code first so latestSmsCode has one for this phone, and settles before reading
        // it back.
        bind.findViewById(R.id.tv_send_code).performClick();
        host.settle();
        ((EditText) bind.findViewById(R.id.et_code)).setText(host.backend().latestSmsCode("13900000022"));
        bind.findViewById(R.id.tv_submit).performClick();
        host.settle();
        // A successful bind finishes the bind screen.
        assertTrue(bind.isFinishing());

        // back on 提现, without reopening it
        assertEquals("张三 (139****0022)", text(withdrawal, R.id.TvChoosePayType));
        // The withdrawal screen still open underneath shows the new account without being rebuilt.
        // The name comes first, then the account with its middle four digits masked, and submit
        // becomes enabled.
        assertTrue(withdrawal.findViewById(R.id.Tvsubmit).isEnabled());
    }

    @Test
    public void bindingAnAlipayAccountTakesTheSmsCode() throws Exception {
        long me = host.signIn(PHONE, "小钱");
        // 我的 → the cell that reads 收款方式 → 我的收款方式
        ProfileTest.located();
        // The main screen is built after ProfileTest.located(), and the 我的 tab is tapped to reach
        // the cell.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        tap(main.findViewById(R.id.lottietab_mypre));
        host.settle();
        View cell = main.findViewById(R.id.per_collectionssss);
        // The cell must read exactly 收款方式 and nothing else, as collected by ProfileTest.texts.
        assertEquals("the cell on 我的 that opens 我的收款方式", java.util.Arrays.asList("收款方式"), ProfileTest.texts(cell));
        tap(cell);
        Intent opened = nextStarted();
        assertEquals(MyCollectionTypeActivity.class.getName(), opened.getComponent().getClassName());
        Activity types = AppHost.open(opened);
        host.settle();
        // With no accounts the empty state's add row shows, and TvMastAdd inside it starts the
        // bind screen.
        assertEquals(View.VISIBLE, types.findViewById(R.id.LlmastAdd).getVisibility());
        types.findViewById(R.id.TvMastAdd).performClick();
        Intent next = nextStarted();
        assertEquals(WalletBindingAlipayActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = AppHost.open(next);
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("xiaoqian@example.com");
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("钱小");
        bind.findViewById(R.id.tv_send_code).performClick();
        host.settle();
        String code = host.backend().latestSmsCode(PHONE);
        assertNotNull(code);

        // a wrong code binds nothing
        ((EditText) bind.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        // The typed code always differs from the real one: if the real code is 0000 the test types
        // 1111, otherwise 0000.
        bind.findViewById(R.id.tv_submit).performClick();
        host.settle();
        assertEquals("验证码校验失败", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("payAccount", me).isEmpty());
        // A refused code leaves the bind screen open and writes no payAccount row.
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        bind.findViewById(R.id.tv_submit).performClick();
        host.settle();
        // The real code binds exactly one account with the typed fields.
        assertTrue(bind.isFinishing());
        List<JsonObject> accounts = rows("payAccount", me);
        assertEquals(1, accounts.size());
        assertEquals("xiaoqian@example.com", Store.str(accounts.get(0), "account"));
        assertEquals("钱小", Store.str(accounts.get(0), "realName"));

        // back on the list, the account shows
        Activity again = Robolectric.buildActivity(MyCollectionTypeActivity.class).setup().get();
        // A freshly built list loads the stored account and shows it as its only item.
        host.settle();
        RecyclerView list = again.findViewById(R.id.Recycler_Type);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void withTwoAccountsBoundTheListSaysWhyAddingStops() throws Exception {
        long me = host.signIn(PHONE, "小钱");
        // The controller is kept so the same list screen can be paused and resumed after each
        // bind.
        org.robolectric.android.controller.ActivityController<MyCollectionTypeActivity> controller =
                Robolectric.buildActivity(MyCollectionTypeActivity.class).setup();
        Activity types = controller.get();
        host.settle();
        // the first account from the empty list's 添加, the second from the list's 添加
        int[] adds = {R.id.TvMastAdd, R.id.TvAdd};
        String[] accounts = {"xiaoqian@example.com", "13800000011"};
        // Two rounds: the empty state's add for the first account, the list's add for the second,
        // each with its own SMS code.
        for (int i = 0; i < 2; i++) {
            tap(types.findViewById(adds[i]));
            Activity bind = AppHost.open(nextStarted());
            ((EditText) bind.findViewById(R.id.et_alipay_account)).setText(accounts[i]);
            ((EditText) bind.findViewById(R.id.et_real_name)).setText("钱小");
            bind.findViewById(R.id.tv_send_code).performClick();
            host.settle();
            ((EditText) bind.findViewById(R.id.et_code)).setText(host.backend().latestSmsCode(PHONE));
            bind.findViewById(R.id.tv_submit).performClick();
            host.settle();
            assertTrue(bind.isFinishing());
            // Pausing and resuming the same list screen, then settling, comes before the next
            // round looks for TvAdd.
            controller.pause().resume();
            host.settle();
        }
        assertEquals(2, rows("payAccount", me).size());
        assertEquals(2, ((RecyclerView) types.findViewById(R.id.Recycler_Type)).getAdapter().getItemCount());

        // 添加 is greyed, and the words under the list say why
        assertFalse(types.findViewById(R.id.TvAdd).isEnabled());
        // With two accounts TvAdd is disabled, and Tv_tishi must be in view with the limit
        // message.
        AppHost.assertInView(types.findViewById(R.id.Tv_tishi));
        assertEquals("最多可绑定两个收款方式", text(types, R.id.Tv_tishi));
    }
}
