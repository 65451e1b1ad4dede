/*
 * Drives the app's bureau order screens under Robolectric against an in-process `AppHost`, and
 * checks both what the screens show and what the backend's store tables hold. Each test first
 * builds an approved store with one package and an open bureau through direct API calls
 * (`storeWithBureau`), and pays seats through the provider-notification hook (`paidOrder`). It
 * then swaps the stored login between the owner and the buyer with `as` and taps through screens.
 * `storeId`, `groupId` and the `logins` snapshots are shared between helpers within one test.
 * Every interaction is followed by `host.settle()` so that backend replies and screen starts have
 * landed before anything is asserted.
 */
package com.pririlix.sheshidu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.CaptureActivity;
import com.pririlix.sheshidu.activity.ChatRoomActivity;
import com.pririlix.sheshidu.activity.ChatRoomListActivity;
import com.pririlix.sheshidu.activity.FeedbackResultsActivity;
import com.pririlix.sheshidu.activity.GroupAnnouncementActivity;
import com.pririlix.sheshidu.activity.GroupBureauPayActivity;
import com.pririlix.sheshidu.activity.GroupBureauStactActivity;
import com.pririlix.sheshidu.activity.GroupOfficeListActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MerchantDetailsActivity;
import com.pririlix.sheshidu.activity.MyOrderActivity;
import com.pririlix.sheshidu.activity.MyOrderCommentActivity;
import com.pririlix.sheshidu.activity.MyOrderDetailsActivity;
import com.pririlix.sheshidu.activity.MerchatCommentDetailsActivity;
import com.pririlix.sheshidu.activity.OrderManagementActivity;
import com.pririlix.sheshidu.activity.OrderMangerComentAndNotComentActivity;
import com.pririlix.sheshidu.activity.OrderMangerRefundErrorAndPendingActivity;
import com.pririlix.sheshidu.activity.OrganizationDetailsActivity;
import com.pririlix.sheshidu.activity.RefundAppealActivity;
import com.pririlix.sheshidu.activity.RefundDetailsActivity;
import com.pririlix.sheshidu.activity.RejectRefundActivity;
import com.pririlix.sheshidu.activity.ScaneSuccessOfErroeActivity;
import com.pririlix.sheshidu.activity.SureConsumptionActivity;
import com.pririlix.sheshidu.activity.UserOrderDeatilsActivity;
import com.pririlix.sheshidu.activity.UserRefundActivity;
import com.pririlix.sheshidu.fragment.MyOrderRefundfragment;
import com.pririlix.sheshidu.fragment.OrderMangerFragment;
import com.pririlix.sheshidu.fragment.OrderMangerPendingFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: bureau orders paid with Alipay, the store's coupon check-in, refunds and the store's answer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BureauOrderTest {

    /**
     * Preference keys copied out after each sign-in and written back by `as`. A key not listed
     * here keeps whatever value the last sign-in left.
     */
    private static final String[] LOGIN_KEYS = {"token", "userId", "nickName", "userphone"};

    private AppHost host;
    /**
     * Login snapshots keyed by nickname, filled by `signIn` and read by `as`. Signing in again
     * with the same nickname replaces the snapshot, and `as` with a nickname never signed in
     * throws a NullPointerException.
     */
    private final Map<String, Map<String, String>> logins = new HashMap<>();
    /**
     * Id of the store created by `storeWithBureau`. `orderManagementTab` also writes it into
     * preferences.
     */
    private long storeId;
    /**
     * The bureau that the next `paidOrder` joins. `bureau` calls in tests and `paidSeats` move it
     * to a newer bureau.
     */
    private long groupId;

    @Before
    public void setUp() throws Exception {
        // A fresh host for each test; `tearDown` stops it.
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
     * Reads back the keys that `host.signIn` left in the app's preferences, so this user can be
     * made current again later without another sign-in.
     */
    private void signIn(String phone, String nick) throws Exception {
        host.signIn(phone, nick);
        Map<String, String> login = new HashMap<>();
        for (String k : LOGIN_KEYS) {
            login.put(k, SpUtils.getString(app(), k));
        }
        logins.put(nick, login);
    }

    /** The device changes hands: this user's login is the stored one. */
    private void as(String nick) {
        // Only the snapshot's keys are overwritten; any other preference stays as it was.
        for (Map.Entry<String, String> e : logins.get(nick).entrySet()) {
            SpUtils.putString(app(), e.getKey(), e.getValue());
        }
    }

    /**
     * An approved store with a package and an open bureau two days ahead (onboarding, packages and
     * publishing are other jobs), and a user to join it.
     */
    private void storeWithBureau() throws Exception {
        // The owner signs in first so that the store, package and bureau calls below carry the
        // owner's token.
        signIn("13700000001", "老板");
        JsonObject shop = new JsonObject();
        shop.addProperty("businessName", "摄氏度桌游馆");
        shop.addProperty("registerName", "摄氏度桌游馆");
        shop.addProperty("businessTypes", 1);
        shop.addProperty("businessAddress", "北京市东城区");
        shop.addProperty("businessPhone", "13700000001");
        shop.addProperty("lat", "39.9");
        shop.addProperty("lon", "116.4");
        // The response's `data` is the new store's id, and the approval below is keyed by it.
        storeId = host.call("POST", "business/inserts", shop).get("data").getAsLong();
        assertTrue(host.backend().reviewBusiness(storeId, true));
        JsonObject meal = new JsonObject();
        meal.addProperty("businessId", storeId);
        meal.addProperty("names", "四人欢乐局");
        // The package price of 100 is what every seat costs in these tests. One seat shows as
        // 100.00, two as 200.00.
        meal.addProperty("price", "100");
        meal.addProperty("urls", "http://127.0.0.1/meal.png");
        meal.addProperty("content", "桌游四小时");
        host.call("POST", "businesssetmeal/insert", meal);
        // 48 × 60 = 2880 minutes, so the bureau starts two days ahead. That is well outside the
        // two-hour refund cutoff checked in `aRefundAskedHalfAnHourBeforeTheStartIsTooLate`.
        groupId = bureau("周末桌游局", 48 * 60);
        // The buyer signs in last, so the buyer's login is the stored one when this returns.
        signIn("13700000002", "小李");
    }

    /** A four-hour bureau of four seats of the store's package, starting this many minutes from now. */
    private long bureau(String name, long minutesAhead) throws Exception {
        JsonObject group = new JsonObject();
        // The predicate accepts any row, so this takes the first package row found;
        // `storeWithBureau` creates exactly one.
        group.addProperty("setmealId", host.backend().store.table("businessSetmeal").find(x -> true).get("id").getAsLong());
        group.addProperty("groupName", name);
        // Four seats per bureau; `paidSeats` opens a new bureau after every four orders.
        group.addProperty("numbers", 4);
        group.addProperty("types", 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Minutes become milliseconds. For example, 30 minutes ahead gives now + 1,800,000 ms; the
        // end time below adds 240 minutes for a four-hour bureau.
        group.addProperty("startTime", f.format(new Date(System.currentTimeMillis() + minutesAhead * 60_000L)));
        group.addProperty("endTime", f.format(new Date(System.currentTimeMillis() + (minutesAhead + 240) * 60_000L)));
        // The response's `data` is the new bureau's id, which callers store in `groupId`.
        return host.call("POST", "businessgroup/insert", group).get("data").getAsLong();
    }

    /** A seat the user ordered and the provider's notification paid (the paying is the first test's job). */
    private JsonObject paidOrder() throws Exception {
        // Orders are placed under the buyer's login, which stays the stored one when this returns.
        as("小李");
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        body.addProperty("amount", 1);
        // `generateOrder` answers with the order's `outTradeNo`. The row itself is looked up in
        // the store afterwards.
        String no = host.call("POST", "business/order/generateOrder", body).getAsJsonObject("data").get("outTradeNo").getAsString();
        // The unified-order call comes before the lookup; the notification below is keyed by the
        // `payOrderNo` read from the row.
        host.call("GET", "business/order/aliUnifiedOrder/" + no, null);
        JsonObject order = order(no);
        // The provider's paid notification is what marks the seat paid. `twoSeatsCost…` checks
        // that the status goes from 0 to 2 only at this step.
        assertTrue(host.backend().providerNotifyPaid(order.get("payOrderNo").getAsString()));
        return order;
    }

    private JsonObject order(String outTradeNo) {
        // Matches on `outTradeNo`, which `generateOrder` returned, rather than taking any row,
        // because several orders can exist.
        return host.backend().store.table("bureauOrder").find(x -> outTradeNo.equals(x.get("outTradeNo").getAsString()));
    }

    private Intent nextStarted(Class<?> cls) throws InterruptedException {
        // Settles first so that starts caused by the last tap are recorded before the queue is
        // read.
        host.settle();
        Intent i;
        // Drains the started-activity queue: intents for other classes are taken off and dropped,
        // and the first intent naming `cls` is returned. An intent without a component, such as a
        // dial, never matches.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** A tap, a moment after the last one (the app's double-tap guard counts wall time). */
    private void tap(View v) throws Exception {
        Field f = DontDobleClickUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // Zeroes the guard's static last-click time (a static field, hence the null target), so
        // every tap looks long after the previous one.
        f.setLong(null, 0);
        // `performClick` returns true only when a click listener ran, so a view with no handler
        // fails here rather than silently doing nothing.
        assertTrue(v.performClick());
        host.settle();
    }

    private void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    private static View row(Activity a, int listId, int index) {
        RecyclerView list = a.findViewById(listId);
        // The list is measured at an exact 1080 px width with an unspecified height, so every row
        // is bound and laid out and none are left off screen. Index beyond the row count yields
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The phone has the Alipay app (its pay call still answers "not paid", as a billing stand-in must). */
    private static void alipayInstalled() {
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        try {
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anUnpaidSeatIsPaidFromThePendingOrdersAtItsPrice() throws Exception {
        // The order is generated but never paid, so it shows under pending payment.
        storeWithBureau();
        as("小李");
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        body.addProperty("amount", 1);
        String no = host.call("POST", "business/order/generateOrder", body).getAsJsonObject("data").get("outTradeNo").getAsString();

        // `types` "1" opens the pending-payment tab, whose list `pending_payment_recycle` is read
        // below.
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app(), MyOrderActivity.class).putExtra("types", "1")).setup().get();
        // With the looper paused, this lets the screen's delayed steps run before its list is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        host.settle();
        tap(row(orders, R.id.pending_payment_recycle, 0).findViewById(R.id.tv_button));
        Intent pay = nextStarted(GroupBureauPayActivity.class);
        assertEquals(no, pay.getStringExtra("outTradeNo"));
        // One seat at the package price of 100 gives "100.00".
        assertEquals("100.00", pay.getStringExtra("moneys"));
    }

    @Test
    public void theStoresCouponScanChecksTheOrderInOnceAndRefusesUnknownCodes() throws Exception {
        storeWithBureau();
        JsonObject order = paidOrder();
        as("老板");
        // Camera permission is granted up front so the scan button starts the capture screen.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        // where the phone is, as MainActivity's location listener stores it
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLat", "39.9");
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLng", "116.4");
        // Owner's login is current; the tab tapped next holds the store's `business_scan` button.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        tap(main, R.id.lottietab_mypre);

        tap(main, R.id.business_scan);
        Intent scan = nextStarted(CaptureActivity.class);
        // Stands in for the capture screen's answer by returning the scanned text as
        // `codedContent`. Here it is a code that matches no order, so the error screen's message
        // is checked.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "12345678"));
        assertEquals("券码无效", nextStarted(ScaneSuccessOfErroeActivity.class).getStringExtra("tvmessage"));

        tap(main, R.id.business_scan);
        scan = nextStarted(CaptureActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", order.get("verifyCode").getAsString()));
        Activity sure = AppHost.open(nextStarted(SureConsumptionActivity.class));
        host.settle();
        assertEquals("摄氏度桌游馆", text(sure, R.id.nameTv));
        tap(sure, R.id.btn_right);

        Intent done = nextStarted(ScaneSuccessOfErroeActivity.class);
        // `successType` "0" is what the result screen is started with after a check-in that went
        // through.
        assertEquals("0", done.getStringExtra("successType"));
        // Status 3 marks the checked-in order, where a paid order is 2.
        assertEquals(3, order.get("orderStatus").getAsInt());
        // The store's balance is 95.00 after checking in a 100.00 seat, so 5.00 of the seat price
        // is not credited.
        assertEquals("95.00", host.backend().store.table("business").byId(storeId).get("balance").getAsString());

        // the same coupon a second time
        tap(main, R.id.business_scan);
        scan = nextStarted(CaptureActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", order.get("verifyCode").getAsString()));
        // A second scan of the same code is refused, so one coupon checks in only once.
        assertEquals("该券码已使用或已退款", nextStarted(ScaneSuccessOfErroeActivity.class).getStringExtra("tvmessage"));
    }

    /** A member opens the bureau's group chat from 群聊 and sends a line; the chat shows the group's lines. */
    private Activity sayInGroupChat(String nick, String line) throws Exception {
        // The group list is read under this member's login; both test members see the bureau's
        // group as its first row.
        as(nick);
        Activity groups = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        host.settle();
        tap(row(groups, R.id.chats_recy, 0));
        Activity room = AppHost.open(nextStarted(ChatRoomActivity.class));
        // The room's delayed steps run before typing, so its send path is ready.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        host.settle();
        ((EditText) room.findViewById(R.id.et_content)).setText(line);
        tap(room, R.id.btn_send);
        // The line travels over a real socket on another thread, so the test waits in wall time
        // before idling the looper.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        host.settle();
        // Forces a layout of the message list so its rows are bound when the caller reads their
        // texts.
        row(room, R.id.chatmsgs_listView, 0);
        return room;
    }

    @Test
    public void theBureauGroupChatShowsBothMembersLines() throws Exception {
        // Same location setup that `ProfileTest` uses.
        ProfileTest.located();
        storeWithBureau();
        // The buyer's paid seat is what makes the buyer a member of the bureau's group chat.
        paidOrder();
        sayInGroupChat("老板", "人齐了吗");
        Activity room = sayInGroupChat("小李", "马上到");
        // The buyer's room shows both members' lines and both nicknames.
        assertTrue(ProfileTest.texts(room.findViewById(R.id.chatmsgs_listView)).containsAll(java.util.List.of("人齐了吗", "马上到", "老板", "小李")));

        Activity groups = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        host.settle();
        // The group list row reflects the latest line, the buyer's.
        assertTrue(ProfileTest.texts(row(groups, R.id.chats_recy, 0)).contains("马上到"));
    }

    /** The owner opens 群公告 from the group chat and goes back: the page lets go of the chat service it bound. */
    @Test
    public void leavingTheGroupAnnouncementLetsGoOfTheChatService() throws Exception {
        ProfileTest.located();
        storeWithBureau();
        paidOrder();
        Activity room = sayInGroupChat("老板", "人齐了吗");
        tap(room, R.id.imgGg);
        Intent notice = nextStarted(GroupAnnouncementActivity.class);
        // The page is rebuilt from the started intent with a controller, so its lifecycle can be
        // driven through to destroy.
        ActivityController<GroupAnnouncementActivity> page = Robolectric.buildActivity(GroupAnnouncementActivity.class, notice).setup();
        host.settle();
        tap(page.get(), R.id.base_back);
        page.pause().stop().destroy();
        // Bound connections are matched by their enclosing class, so only connections declared
        // inside the announcement page count.
        assertTrue(shadowOf((Application) app()).getBoundServiceConnections().stream()
                .noneMatch(c -> c.getClass().getEnclosingClass() == GroupAnnouncementActivity.class));
    }

    /** The user asks for a refund of a paid seat from the order's details, giving a reason. */
    private void askRefund(JsonObject order) throws Exception {
        as("小李");
        // The order's details page is opened by its `outTradeNo`, the same way a buyer reaches it.
        Activity details = Robolectric.buildActivity(UserOrderDeatilsActivity.class, new Intent(app(), UserOrderDeatilsActivity.class)
                .putExtra("outTradeNo", order.get("outTradeNo").getAsString())).setup().get();
        host.settle();
        tap(details, R.id.tvRefund);
        Activity refund = AppHost.open(nextStarted(UserRefundActivity.class));
        host.settle();
        // Submitting before a reason is picked only shows a toast; the order's status is checked
        // after the real submit.
        tap(refund, R.id.btn_right);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(refund, R.id.tv_refundTypes);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker with its preselected reason, which the store later sees as the
        // refund reason.
        tap(picker.findViewById(R.id.presonal_finish));
        tap(refund, R.id.btn_right);
        // Status 5 is a refund waiting for the store's answer.
        assertEquals(5, order.get("orderStatus").getAsInt());
    }

    private Activity refundRequestAtTheStore() throws Exception {
        as("老板");
        // Takes the first refund application, which is the one `askRefund` created. The screen is
        // passed its id as a string under `itemId`.
        long applyId = host.backend().store.table("businessRefund").find(x -> true).get("id").getAsLong();
        Activity d = Robolectric.buildActivity(RefundDetailsActivity.class, new Intent(app(), RefundDetailsActivity.class)
                .putExtra("itemId", String.valueOf(applyId))).setup().get();
        host.settle();
        return d;
    }

    @Test
    public void aRefundTheStoreAllowsShowsItsRefundNumberToTheStore() throws Exception {
        storeWithBureau();
        JsonObject order = paidOrder();
        askRefund(order);

        Activity request = refundRequestAtTheStore();
        assertEquals("退款原因：计划有变，没时间消费", text(request, R.id.tv_refundremake));
        // The owner allows the refund and the order moves from 5 to 6.
        tap(request, R.id.tv_allow);
        assertEquals(6, order.get("orderStatus").getAsInt());

        Activity shown = Robolectric.buildActivity(OrderMangerRefundErrorAndPendingActivity.class,
                new Intent(app(), OrderMangerRefundErrorAndPendingActivity.class)
                        .putExtra("outTradeNo", order.get("outTradeNo").getAsString())).setup().get();
        host.settle();
        assertEquals("订单状态：退款成功", text(shown, R.id.TvOrderType));
        // Only checks that some refund number is shown, not its value.
        assertTrue(text(shown, R.id.tvUsers_orderRefundNumb).length() > 0);
    }

    /** The buyer follows a refund from 我的订单's 退款 tab: at phone size 退款详情 shows its state, progress and 联系商家, which dials the store. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRefundIsFollowedFromMyOrdersOnItsDetails() throws Exception {
        storeWithBureau();
        JsonObject order = paidOrder();
        askRefund(order);

        Activity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app(), MyOrderActivity.class).putExtra("types", "4")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        host.settle();
        tap(row(orders, R.id.refund_recycleview, 0));
        Activity details = AppHost.open(nextStarted(MyOrderDetailsActivity.class));
        host.settle();
        assertEquals("退款中", text(details, R.id.tv_Stact));
        assertEquals("提交退款申请", text(details, R.id.tv_jindu1));
        for (int id : new int[]{R.id.tv_Stact, R.id.tv_jindu1, R.id.tv_jindus1, R.id.btn_cancel}) {
            AppHost.assertInView(details.findViewById(id));
        }
        // The commit button is hidden while the refund is pending; it appears for a refused refund
        // in another test.
        assertEquals(View.GONE, details.findViewById(R.id.btnCommit).getVisibility());
        tap(details, R.id.btn_cancel);
        // Read straight from the queue because the dial intent has no component, which
        // `nextStarted` would skip.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the store's `businessPhone` from `storeWithBureau`.
        assertEquals("tel:13700000001", dial.getDataString());
    }

    /** The buyer's session ends on the server while 我的订单 is open at 退款; a pull then answers 401, and a later pull still runs. */
    @Test
    public void aPullOnTheRefundsThatTheServerRefusesCanBePulledAgain() throws Exception {
        // No store is created; the buyer has no orders, and only the refresh behaviour is tested.
        signIn("13700000002", "小李");
        FragmentActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app(), MyOrderActivity.class).putExtra("types", "4")).setup().get();
        host.settle();
        SmartRefreshLayout refunds = null;
        // Finds the refund fragment among the activity's fragments. If it is absent, `refunds`
        // stays null and the refresh below throws.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderRefundfragment) {
                refunds = f.getView().findViewById(R.id.smart);
            }
        }
        // Locks on the store while dropping the token, since the backend reads the store from its
        // own threads.
        synchronized (host.backend().store) {
            host.backend().store.dropToken(SpUtils.getString(app(), "token"));
        }
        // `autoRefresh` returns true when a refresh starts; this pull meets the 401.
        assertTrue(refunds.autoRefresh());
        host.settle();
        // A second true shows the refused pull was finished; a pull still marked as running would
        // not start again.
        assertTrue("the refused pull is finished, so a new one starts", refunds.autoRefresh());
    }

    /** The buyer's refund button on an order whose refund was refused opens that refund's details. */
    private Activity refusedRefund(JsonObject order) throws Exception {
        Activity details = Robolectric.buildActivity(UserOrderDeatilsActivity.class, new Intent(app(), UserOrderDeatilsActivity.class)
                .putExtra("outTradeNo", order.get("outTradeNo").getAsString())).setup().get();
        host.settle();
        tap(details, R.id.tvRefund);
        Activity refused = AppHost.open(nextStarted(MyOrderDetailsActivity.class));
        host.settle();
        return refused;
    }

    @Test
    public void aStoreRefusesARefundOnlyWithAReasonAndTheBuyersAppealIsStoredAndShown() throws Exception {
        storeWithBureau();
        JsonObject order = paidOrder();
        askRefund(order);

        tap(refundRequestAtTheStore(), R.id.tv_refuse);
        Activity reject = AppHost.open(nextStarted(RejectRefundActivity.class));
        host.settle();
        // An empty refusal reason only shows a toast, and the order stays at 5.
        tap(reject, R.id.tv_submit);
        assertEquals("驳回理由不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(5, order.get("orderStatus").getAsInt());

        ((EditText) reject.findViewById(R.id.refund_edt)).setText("组局已备好场地");
        tap(reject, R.id.tv_submit);
        // A refusal with a reason sends the order back to 2, the paid status, and stores the
        // reason on the order.
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals("组局已备好场地", order.get("refundFailReason").getAsString());

        as("小李");
        Activity refused = refusedRefund(order);
        assertEquals("退款申请失败", text(refused, R.id.tv_Stact));
        tap(refused, R.id.btnCommit);
        Activity appeal = AppHost.open(nextStarted(RefundAppealActivity.class));
        host.settle();
        ((EditText) appeal.findViewById(R.id.feed_edt)).setText("商家拒绝退款没有道理");
        ((EditText) appeal.findViewById(R.id.feed_edtphone)).setText("13700000002");
        tap(appeal, R.id.feed_commit);
        // The appeal page finishes once the appeal is accepted.
        assertTrue(appeal.isFinishing());
        assertEquals(order.get("outTradeNo").getAsString(),
                host.backend().store.table("businessRefundAppeal").find(x -> true).get("outTradeNo").getAsString());

        // With an appeal stored, the same commit button now opens the appeal's result instead of
        // the appeal form.
        tap(refusedRefund(order), R.id.btnCommit);
        Activity shown = AppHost.open(nextStarted(FeedbackResultsActivity.class));
        host.settle();
        assertEquals("商家拒绝退款没有道理", text(shown, R.id.FeedbackResults_text));
    }

    @Test
    public void twoSeatsCostWhatTheBureauScreenShowsAndArePaidOnlyByTheProvidersNotification() throws Exception {
        storeWithBureau();
        Activity list = Robolectric.buildActivity(GroupOfficeListActivity.class,
                new Intent(app(), GroupOfficeListActivity.class).putExtra("businessId", String.valueOf(storeId))).setup().get();
        host.settle();
        // The first row is the only bureau, the one from `storeWithBureau`.
        tap(row(list, R.id.group_recycleview, 0));
        Activity details = AppHost.open(nextStarted(OrganizationDetailsActivity.class));
        host.settle();
        tap(details, R.id.jiaImg);
        // One tap on the plus button makes two seats: 2 × 100.00 = ￥200.00.
        assertEquals("￥200.00", text(details, R.id.tvprice));
        tap(details, R.id.tv_add);

        Activity pay = AppHost.open(nextStarted(GroupBureauPayActivity.class));
        host.settle();
        assertEquals("200.00", text(pay, R.id.tvprice));
        // Only one order exists in this test, so any row is the one just placed.
        JsonObject order = host.backend().store.table("bureauOrder").find(x -> true);
        assertEquals("200.00", order.get("totalAmount").getAsString());
        // Status 0 until the provider's notification arrives. Opening the pay screen does not mark
        // the order paid.
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertTrue(host.backend().providerNotifyPaid(order.get("payOrderNo").getAsString()));
        assertEquals(2, order.get("orderStatus").getAsInt());
    }

    /** Two seats, paid and checked in, reviewed from 待评价; the buyer goes 组局 → 商家主页 and reads both reviews. */
    @Test
    public void aBuyerReadsBothReviewsOfTheStoreOnItsPage() throws Exception {
        storeWithBureau();
        // Two seats in the same bureau, both ordered and paid by the buyer.
        JsonObject[] seats = {paidOrder(), paidOrder()};
        as("老板");   // the store's phone checks both seats in (its coupon scan is another test's job)
        for (JsonObject seat : seats) {
            // Check-in goes straight through the API with the owner's login.
            host.call("GET", "personal/order/confirmVerify/" + seat.get("outTradeNo").getAsString(), null);
        }
        as("小李");
        for (String words : new String[]{"场地很大", "老板很热情"}) {
            // The to-review list is reopened on each pass. Row 0 is taken each time, relying on
            // the first reviewed order leaving that list.
            Activity orders = Robolectric.buildActivity(MyOrderActivity.class,
                    new Intent(app(), MyOrderActivity.class).putExtra("types", "3")).setup().get();
            host.settle();
            tap(row(orders, R.id.to_evaluatedrecycleview, 0));
            Activity review = AppHost.open(nextStarted(MyOrderCommentActivity.class));
            host.settle();
            ((EditText) review.findViewById(R.id.et_content)).setText(words);
            for (int id : new int[]{R.id.srv, R.id.srv1, R.id.srv2}) {
                View stars = review.findViewById(id);
                // An up event near the right edge of each rating bar sets its rating; the event is
                // built at time zero with no down event.
                stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
            }
            tap(review, R.id.btnCommit);
            // The review is only counted as sent once the result screen has started.
            nextStarted(ScaneSuccessOfErroeActivity.class);
        }

        Activity bureaus = Robolectric.buildActivity(GroupOfficeListActivity.class).setup().get();
        host.settle();
        tap(row(bureaus, R.id.group_recycleview, 0));
        Activity bureau = AppHost.open(nextStarted(OrganizationDetailsActivity.class));
        host.settle();
        tap(bureau, R.id.buinessLL);
        Activity store = AppHost.open(nextStarted(MerchantDetailsActivity.class));
        host.settle();
        // Newest first: the second review written is row 0 and the first is row 1.
        assertEquals("老板很热情", ((TextView) row(store, R.id.ComentRecycle, 0).findViewById(R.id.comment_content)).getText().toString());
        assertEquals("场地很大", ((TextView) row(store, R.id.ComentRecycle, 1).findViewById(R.id.comment_content)).getText().toString());
        assertEquals("小李", ((TextView) row(store, R.id.ComentRecycle, 1).findViewById(R.id.comment_name)).getText().toString());

        as("老板");   // the store's detail of a reviewed order copies its number and opens its review
        String no = seats[0].get("outTradeNo").getAsString();
        Activity reviewed = Robolectric.buildActivity(OrderMangerComentAndNotComentActivity.class,
                new Intent(app(), OrderMangerComentAndNotComentActivity.class).putExtra("outTradeNo", no)).setup().get();
        host.settle();
        // The copy button puts the order number on the clipboard, checked as the primary clip's
        // first item.
        tap(reviewed, R.id.tvComent_orderNumbCopy);
        assertEquals(no, ((android.content.ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        tap(reviewed, R.id.btn_confirm);
        nextStarted(MerchatCommentDetailsActivity.class);
    }

    /** Half an hour before a bureau starts, its refund button says that refunds close two hours before the start. */
    @Test
    public void aRefundAskedHalfAnHourBeforeTheStartIsTooLate() throws Exception {
        storeWithBureau();
        as("老板");
        // The owner opens a bureau 30 minutes ahead, which is inside the two hours before the
        // start; `paidOrder` then switches to the buyer.
        groupId = bureau("今晚桌游局", 30);
        JsonObject order = paidOrder();

        Activity details = Robolectric.buildActivity(UserOrderDeatilsActivity.class, new Intent(app(), UserOrderDeatilsActivity.class)
                .putExtra("outTradeNo", order.get("outTradeNo").getAsString())).setup().get();
        host.settle();
        tap(details, R.id.tvRefund);
        host.settle();
        // The refund button only shows this toast and opens no refund form.
        assertEquals("组局开始前两小时无法申请退款", ShadowToast.getTextOfLatestToast());
    }

    /** This many seats paid at the store, a new bureau opened for each four; the orders. */
    private List<JsonObject> paidSeats(int n) throws Exception {
        List<JsonObject> seats = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // A bureau has four seats, so a new one opens at i = 4, 8, 12, 16, and so on.
            // Seventeen seats use five bureaus; fourteen use four.
            if (i > 0 && i % 4 == 0) {
                as("老板");
                // The index keeps each new bureau's name distinct.
                groupId = bureau("周末桌游局" + i, 48 * 60);
            }
            // Every order is placed and paid under the buyer's login, which stays current when
            // this returns.
            seats.add(paidOrder());
        }
        return seats;
    }

    /** The store opens 订单管理; the view of its tab of this class. */
    private View orderManagementTab(Class<? extends Fragment> tab) throws Exception {
        as("老板");
        // The management screen is given the store through this preference.
        SpUtils.putString(app(), "newbusinessId", String.valueOf(storeId));
        FragmentActivity manager = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
        host.settle();
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of the asked class. If no tab of that class
            // exists, the test fails with an AssertionError.
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The store filters 订单管理 by 待付款, types in the search box and clears it: all seventeen orders show again as it scrolls. */
    @Test
    public void afterTheSearchIsClearedScrollingLoadsTheRestOfAllOrders() throws Exception {
        storeWithBureau();
        paidSeats(17);
        View orders = orderManagementTab(OrderMangerFragment.class);
        tap(orders.findViewById(R.id.tvsSreen));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A plain click ticks the filter choice; only the confirm below needs a settle afterwards.
        filter.findViewById(R.id.check_Pendingpayment).performClick();
        tap(filter.findViewById(R.id.orderstatus_agree));
        ((EditText) orders.findViewById(R.id.edit_query)).setText("1");
        // Clearing the search reloads the list from its first page with no filter.
        tap(orders.findViewById(R.id.iv_clear_search));
        RecyclerView list = orders.findViewById(R.id.recycle);
        // The first page holds 15 of the 17 orders.
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling loads the next page, which brings the total to 17.
        assertTrue(((SmartRefreshLayout) orders.findViewById(R.id.smart)).autoLoadMore());
        host.settle();
        assertEquals(17, list.getAdapter().getItemCount());
    }

    /** Fourteen seats in refund: 订单管理's 退款申请 shows thirteen, and the fourteenth, loaded by scrolling, comes under them. */
    @Test
    public void theStoresSecondPageOfRefundRequestsComesUnderTheFirst() throws Exception {
        storeWithBureau();
        for (JsonObject seat : paidSeats(14)) {
            JsonObject refund = new JsonObject();
            refund.addProperty("orderId", seat.get("outTradeNo").getAsString());
            refund.addProperty("refundReason", "计划有变，没时间消费");
            // Sent under the buyer's login, which `paidSeats` leaves current; this puts each of
            // the 14 seats into refund.
            host.call("POST", "business/refund/apply/insertApply", refund);
        }
        View pending = orderManagementTab(OrderMangerPendingFragment.class);
        RecyclerView list = pending.findViewById(R.id.recycle);
        // The first page of refund requests holds 13.
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(((SmartRefreshLayout) pending.findViewById(R.id.smart)).autoLoadMore());
        host.settle();
        // The fourteenth arrives with the next page and is added under the first 13 rather than
        // replacing them.
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
