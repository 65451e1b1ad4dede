/*
 * Exercises membership end to end. A buy flow runs through the member centre's popups and lands an
 * order in the in-process backend, a simulated provider notice marks it paid, and the screens are
 * rebuilt afterwards. Backend state is read under the store's monitor and deep-copied, so
 * assertions work on snapshots. awaitOrder polls the store from the test thread without running
 * the main looper, while host.settle lets the UI catch up. The nickname test checks that the same
 * tile tap is refused before payment and stored after it.
 */
package com.pririlix.sheshidu;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Dialog.VipBubbleDialog;
import com.pririlix.sheshidu.activity.ColorfulNicknameActivity;
import com.pririlix.sheshidu.activity.MembershipCenterActivity;
import com.pririlix.sheshidu.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A8 VIP: buying membership, the member centre, colourful nicknames reserved to members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipTest {

    /**
     * Shared by both tests, each of which signs in with it on the host started in setUp.
     */
    private static final String PHONE = "13800000031";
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

    /**
     * Each flow step shows a new popup, so callers read the latest one again after every click
     * rather than holding the first.
     */
    private PopupWindow latestPopup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertNotNull(p);
        return p;
    }

    /**
     * The deep copy is taken under the store's lock, so later assertions read a snapshot that
     * backend changes cannot alter.
     */
    private JsonObject user(long userId) {
        synchronized (host.backend().store) {
            return host.backend().store.userById(userId).deepCopy();
        }
    }

    /** Opens the member centre of a non-member and submits one month with Alipay. */
    private MembershipCenterActivity buyOneMonthWithAlipay() throws Exception {
        MembershipCenterActivity centre = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        host.settle();
        // Visible only for a non-member, so this asserts that the account starts without
        // membership.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.Opening_vip_text).getVisibility());
        centre.findViewById(R.id.Opening_vip_text).performClick();
        host.settle();
        // Each popup is re-read after settling, since the next choice lives in the popup that the
        // previous click opened.
        latestPopup().getContentView().findViewById(R.id.vip_pay_immediately).performClick();
        host.settle();
        View pay = latestPopup().getContentView();
        pay.findViewById(R.id.rl_vippayzhifubao).performClick();
        pay.findViewById(R.id.vippay_Submit).performClick();
        return centre;
    }

    private JsonObject awaitOrder(long userId) throws InterruptedException {
        // Up to 200 polls 20 ms apart, about 4 s, sleeping the test thread without idling the main
        // looper. The first order whose userId matches is copied out, and a missing userId counts
        // as 0.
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

    @Test
    public void providerNotificationMakesTheMemberCentreShowMembership() throws Exception {
        long me = host.signIn(PHONE, "小会");
        buyOneMonthWithAlipay();
        // The copied order's orderNo is a JSON number; it is passed to the provider notice as its
        // decimal string.
        JsonObject order = awaitOrder(me);
        // The provider tells the backend the order was paid (test code only).
        assertTrue(host.backend().providerNotifyPaid(String.valueOf(order.get("orderNo").getAsLong())));
        host.settle();

        // A new centre is built after payment so it loads the member state afresh.
        MembershipCenterActivity centre = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        host.settle();
        assertEquals(View.GONE, centre.findViewById(R.id.Opening_vip_text).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.vip_identification).getVisibility());
        assertTrue(((TextView) centre.findViewById(R.id.vip_interests)).getText().toString().startsWith("会员权益有效期至 "));
        assertEquals("VIP1", ((TextView) centre.findViewById(R.id.vip_sum)).getText().toString());
        // 返回 sits in the title row beside 会员中心, and 立即续费 takes the place of 开通会员
        ViewGroup title = (ViewGroup) centre.findViewById(R.id.vip_black).getParent();
        assertEquals("会员中心", ((TextView) title.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.immediate_renewal).getVisibility());
    }

    private RecyclerView colours(ColorfulNicknameActivity screen) {
        RecyclerView grid = screen.findViewById(R.id.nickname_recycle);
        // Fails with its message if the grid has no adapter yet, before any row lookup.
        assertNotNull("the colour grid shows", grid.getAdapter());
        return grid;
    }

    @Test
    public void aColourfulNicknameIsRefusedToANonMemberAndKeptForAMember() throws Exception {
        long me = host.signIn(PHONE, "小会");
        ColorfulNicknameActivity screen = Robolectric.buildActivity(ColorfulNicknameActivity.class).setup().get();
        host.settle();
        // pink, the second colour
        colours(screen).getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VipBubbleDialog);
        assertTrue(offer.isShowing());
        // Refused means the offer dialog shows and the stored user still has no colorfulName.
        assertNull(Store.str(user(me), "colorfulName"));
        offer.dismiss();

        // one month bought and paid
        JsonObject vip = new JsonObject();
        vip.addProperty("orderType", 2);
        vip.addProperty("goodsNumber", 1);
        // Buys membership straight through the API rather than the popups; the reply's
        // data.orderNo is what the provider notice takes.
        String orderNo = host.call("POST", "ali/aliPay/aliPay", vip).getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(host.backend().providerNotifyPaid(orderNo));

        // Rebuilt after payment so the screen sees the new membership when the same tile is
        // tapped.
        screen = Robolectric.buildActivity(ColorfulNicknameActivity.class).setup().get();
        host.settle();
        colours(screen).getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        // The same tile now writes its hex value to the user and colours the nickname with it.
        // Parsing #E91E63 gives the exact colour int read back from the TextView.
        assertEquals("#E91E63", Store.str(user(me), "colorfulName"));
        TextView name = screen.findViewById(R.id.nickname_name);
        assertEquals("小会", name.getText().toString());
        assertEquals(Color.parseColor("#E91E63"), name.getCurrentTextColor());
    }
}
