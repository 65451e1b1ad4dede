/*
 * Robolectric tests cover daily sign-in points, sharing a post and saving its QR poster, gifts
 * sent from a vote web page, address-book matching and the circle application record, all against
 * AppHost's in-process backend. Data is set up either by writing backend store tables directly or
 * through host.call as the signed-in user. Screens are then driven by clicks, and results are read
 * from view text, toasts, popup windows and the store. The AddressBook providers answer contact
 * queries with fixed rows. laidOut forces a RecyclerView to lay out its rows so they can be
 * clicked.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.ApplicationRecordActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.JsCallAndActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MaillistActivity;
import com.pririlix.sheshidu.activity.PersonalSigninActivity;
import com.pririlix.sheshidu.fragment.AboutFragment;
import com.pririlix.sheshidu.fragment.NewDynamicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A13: daily sign-in, sharing, the address-book invitation; and the circle application record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SharingTest {

    /**
     * A fresh app host and backend for each test, created in setUp and stopped in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Shared preparation from ProfileTest, run once the host is up and before any test body.
        ProfileTest.located();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds an explicit intent for cls on the application context and has AppHost open it.
     */
    private static Activity open(Class<? extends Activity> cls) throws Exception {
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void signingInTodayAddsThePointsOnceAndTheButtonStaysOffForTheDay() throws Exception {
        host.signIn("13800000301", "阿强");
        Activity sign = open(PersonalSigninActivity.class);
        host.settle();
        TextView points = sign.findViewById(R.id.my_integral_text);
        // A new user starts with 0 points and can still sign in today.
        assertEquals("0", points.getText().toString());
        assertTrue(sign.findViewById(R.id.signin_now_text).isClickable());

        sign.findViewById(R.id.signin_now_text).performClick();
        host.settle();
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("5", points.getText().toString());
        // After signing in, the button is no longer clickable, and the points shown went from 0 to
        // 5.
        assertFalse(sign.findViewById(R.id.signin_now_text).isClickable());

        // A new instance of the screen loads the state again, so the 5 points and the disabled
        // button come from stored data.
        Activity again = open(PersonalSigninActivity.class);
        host.settle();
        assertEquals("5", ((TextView) again.findViewById(R.id.my_integral_text)).getText().toString());
        assertFalse(again.findViewById(R.id.signin_now_text).isClickable());
        // performClick reaches the listener even on a view that is not clickable. This checks the
        // already-signed-in path, which must show its toast and add no points.
        again.findViewById(R.id.signin_now_text).performClick();
        host.settle();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) again.findViewById(R.id.my_integral_text)).getText().toString());
    }

    @Test
    public void sharingAPostFromItsDetailScreenCountsTheShareThere() throws Exception {
        host.signIn("13800000311", "阿强");
        // Creates a post as the signed-in user, with its text in the URL-encoded introduce
        // parameter.
        host.call("POST", "circledynamics/insert?introduce=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E4%B8%8D%E9%94%99", new JsonObject());
        long dynamicId;
        synchronized (host.backend().store) {
            // The first row of the dynamic table is taken as the post just made.
            dynamicId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        }
        Activity detail = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dynamicsId", dynamicId));
        host.settle();

        detail.findViewById(R.id.commet_fenxiangll).performClick();
        // The share click opens the share sheet as the latest popup window.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_wxline).performClick();
        host.settle();
        // Sharing from the sheet raises the share count on the detail screen from nothing to 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.commet_fenxiangtv)).getText().toString());
    }

    /** No share landing page is published: 分享 on a post says the share address could not be had and closes, so no link to a null address is shared. */
    @Test
    public void withNoSharePagePublishedTheShareSheetSaysSoAndCloses() throws Exception {
        host.signIn("13800000313", "阿强");
        host.call("POST", "circledynamics/insert?introduce=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E4%B8%8D%E9%94%99", new JsonObject());
        long dynamicId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        Activity detail = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dynamicsId", dynamicId));
        host.settle();

        detail.findViewById(R.id.commet_fenxiangll).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share table has no row here, so once the share address request settles the screen
        // shows the failure toast and dismisses the sheet.
        host.settle();
        assertEquals("获取分享地址失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    /** 分享 → 生成二维码 → 保存图片: the saved picture is the poster card, with the author, the text and a QR of the post's link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSavedPosterHoldsTheAuthorTheTextAndAQrCodeOfThePostsLink() throws Exception {
        host.signIn("13800000312", "阿强");
        host.call("POST", "circledynamics/insert?introduce=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E4%B8%8D%E9%94%99", new JsonObject());
        JsonObject landing = new JsonObject(); // the share landing page the operator publishes
        // The QR code is expected to encode this address with "?id=" and the post id added.
        landing.addProperty("url", host.backend().baseUrl + "share");
        host.backend().store.table("share").insert(landing);
        long dynamicId = host.backend().store.table("dynamic").all().get(0).get("id").getAsLong();
        Activity detail = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dynamicsId", dynamicId));
        host.settle();

        detail.findViewById(R.id.commet_fenxiangll).performClick();
        host.settle();
        // Generating the QR code from the share sheet opens the poster as the newest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.generate_qrcode).performClick();
        host.settle();
        View poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View card = poster.findViewById(R.id.poster_layout);
        // Each view must be present on the card before its text is read, and a failure names the
        // missing view.
        for (int id : new int[]{R.id.poster_name, R.id.poster_context, R.id.poster_qrcode_imag}) {
            assertNotNull(card.getResources().getResourceEntryName(id) + " is not on the poster card", card.findViewById(id));
        }
        assertEquals("阿强", ((TextView) card.findViewById(R.id.poster_name)).getText().toString());
        assertEquals("今天天气不错", ((TextView) card.findViewById(R.id.poster_context)).getText().toString());
        poster.findViewById(R.id.save_picture).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The saved file's path is read from the "filePath" preference.
        Bitmap saved = BitmapFactory.decodeFile(SpUtils.getString(RuntimeEnvironment.getApplication(), "filePath"));
        // The picture must have the card's laid-out size, so it is the card itself and not the
        // whole popup. Native graphics mode makes the pixels real, so the QR code can be decoded.
        assertEquals(card.getWidth() + "x" + card.getHeight(), saved.getWidth() + "x" + saved.getHeight());
        // All pixels are fed to ZXing as a luminance source. Hybrid binarizing and TRY_HARDER let
        // the code be found anywhere on the card.
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        com.google.zxing.Result qr = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE));
        // The decoded text must equal the published landing address with this post's id, for
        // example baseUrl + "share?id=" + dynamicId.
        assertEquals(host.backend().baseUrl + "share?id=" + dynamicId, qr.getText());
    }

    /**
     * Measures the list at exactly 1080 px wide with unbounded height, then lays it out, so its
     * rows exist as children even if the screen never laid it out. Returns the child at index, or
     * null if there are fewer rows.
     */
    private static View laidOut(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    @Test
    public void aGiftSentOnTheVotePageIsPaidInDcoinsAndStoredAsAVote() throws Exception {
        long me = host.signIn("13800000341", "阿强");
        JsonObject recharge = new JsonObject(); // 60 D-coins bought with Alipay; the provider's notification pays it
        recharge.addProperty("goodsId", 1);
        recharge.addProperty("goodsName", "60度币");
        recharge.addProperty("orderType", 1);
        host.call("POST", "ali/aliPay/aliPay", recharge);
        // The recharge order is found by the user id it was placed for.
        JsonObject order = host.backend().store.payments.orders().find(o -> o.get("userId").getAsLong() == me);
        assertTrue(host.backend().providerNotifyPaid(String.valueOf(order.get("orderNo").getAsLong())));
        // The balance after the recharge is the baseline for the cost of the gift below.
        long coins = host.backend().store.userById(me).get("dcoin").getAsLong();
        String[][] gifts = {{"免费票", "0", "1"}, {"玫瑰", "10", "10"}}; // what the operator publishes
        for (String[] g : gifts) {
            JsonObject gift = new JsonObject();
            gift.addProperty("name", g[0]);
            gift.addProperty("img", "");
            gift.addProperty("price", Integer.parseInt(g[1]));
            gift.addProperty("polls", g[2]);
            host.backend().store.table("acvoteGift").insert(gift);
        }
        JsonObject page = new JsonObject();
        page.addProperty("title", "2021我要出唱片");
        page.addProperty("url", host.backend().baseUrl + "vote");
        host.backend().store.table("activityPage").insert(page);

        // MainActivity is built and set up directly with Robolectric rather than through AppHost.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        // The community tab shows NewDynamicFragment. Selecting its tab at index 2 brings up
        // AboutFragment, whose view is kept for the click below.
        main.findViewById(R.id.lottietab_community).performClick();
        host.settle();
        View about = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewDynamicFragment) {
                ((com.pririlix.sheshidu.Utils.tablelayout.TabLayout) f.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
                host.settle();
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    about = c instanceof AboutFragment ? c.getView() : about;
                }
            }
        }
        // The first row of the activity pages list opens the published vote page in a web view.
        laidOut(about.findViewById(R.id.recycleAbout), 0).performClick();
        Activity vote = AppHost.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        host.settle();
        // the vote page's script: its session, then a contestant's gift button
        Object session = shadowOf((android.webkit.WebView) vote.findViewById(R.id.web_view)).getJavascriptInterface("makeRecord_selectSessions");
        ((JsCallAndActivity.AndroidtoJsGetId) session).selectSessions("3");
        Object gift = shadowOf((android.webkit.WebView) vote.findViewById(R.id.web_view)).getJavascriptInterface("makeRecord_sendGifts");
        ((JsCallAndActivity.AndroidtoJsGift) gift).hello("{\"id\":\"7\",\"numbers\":7}");
        host.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 is the second gift published above, with price 10. With quantity 2 the cost is 2 ×
        // 10 = 20 D-coins.
        laidOut(popup.findViewById(R.id.makegift_recyview), 1).performClick();
        ((android.widget.EditText) popup.findViewById(R.id.gift_sum)).setText("2");
        popup.findViewById(R.id.gift_send_records).performClick();
        host.settle();

        // The balance drops by exactly 20, and the stored vote keeps the participant, the session
        // as activityId and the 20 paid.
        assertEquals(coins - 20, host.backend().store.userById(me).get("dcoin").getAsLong());
        JsonObject poll = host.backend().store.table("votePoll").find(x -> true);
        assertEquals("7", poll.get("participantId").getAsString());
        assertEquals("3", poll.get("activityId").getAsString());
        assertEquals(20, poll.get("paid").getAsLong());
    }

    /** The phone's address book: two contacts, one of them registered on the app. */
    public static class AddressBook extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor contacts = new android.database.MatrixCursor(projection);
            // The two numbers use dashes and spaces. The first only equals a registered phone once
            // the separators are removed, so the screen must strip them to match it.
            contacts.addRow(new Object[]{"美美", "138-0000-0321"});
            contacts.addRow(new Object[]{"老王", "139 0000 0999"});
            return contacts;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theAddressBookSplitsContactsIntoMembersToFollowAndPeopleToInvite() throws Exception {
        host.signIn("13800000321", "小美");
        // Only the first user's phone appears in the address book, so one contact is a member and
        // the other is to be invited.
        host.signIn("13800000322", "阿强");
        // Registers the provider under the contacts authority, so the screen's contact query
        // reaches it.
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        Activity list = open(MaillistActivity.class);
        host.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.txll).getVisibility());
        // Both headers count one contact each: one member and one person to invite.
        assertEquals("已加入摄氏度的好友（1）", ((TextView) list.findViewById(R.id.ttv)).getText().toString());
        assertTrue(ProfileTest.texts(list.findViewById(R.id.maillist_recycle)).contains("美美"));
        assertEquals("邀请好友加入（1）", ((TextView) list.findViewById(R.id.yaotv)).getText().toString());
        assertTrue(ProfileTest.texts(list.findViewById(R.id.yaoll_Recycle)).contains("老王"));
    }

    /** The same address book with a contact saved by name only, listed first. */
    public static class AddressBookWithANameOnly extends AddressBook {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor nameOnly = new android.database.MatrixCursor(projection);
            nameOnly.addRow(new Object[]{"快递", null});
            // The row with a null number comes before the two normal rows, so reading it must not
            // stop the rest from being listed.
            return new android.database.MergeCursor(new android.database.Cursor[]{nameOnly, super.query(uri, projection, selection, args, order)});
        }
    }

    @Test
    public void aContactWithoutANumberDoesNotHideTheOthersOfTheAddressBook() throws Exception {
        host.signIn("13800000321", "小美");
        host.signIn("13800000322", "阿强");
        org.robolectric.Robolectric.setupContentProvider(AddressBookWithANameOnly.class, android.provider.ContactsContract.AUTHORITY);
        Activity list = open(MaillistActivity.class);
        host.settle();
        assertTrue(ProfileTest.texts(list.findViewById(R.id.maillist_recycle)).contains("美美"));
        assertTrue(ProfileTest.texts(list.findViewById(R.id.yaoll_Recycle)).contains("老王"));
    }

    @Test
    public void theApplicationRecordListsEveryCircleApplicationOfTheUser() throws Exception {
        host.signIn("13800000331", "阿强");
        JsonObject apply = new JsonObject();
        apply.addProperty("title", "摄影圈");
        apply.addProperty("introduce", "一起拍照");
        // Submits a circle application as the signed-in user.
        host.call("POST", "circleapplys/insert", apply);

        Activity record = open(ApplicationRecordActivity.class);
        host.settle();
        List<String> shown = ProfileTest.texts(record.findViewById(R.id.record_recycle));
        assertTrue(shown.toString(), shown.contains("摄影圈"));
        // A new application is listed under the under-review status.
        assertTrue(shown.contains("审核中"));
    }

    /** A member followed from the address book stays followed when the row is bound again (scrolled off and back). */
    @Test
    public void aMemberFollowedFromTheAddressBookStaysFollowedWhenTheRowIsBoundAgain() throws Exception {
        host.signIn("13800000321", "小美");
        host.signIn("13800000322", "阿强");
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        Activity list = open(MaillistActivity.class);
        host.settle();
        RecyclerView members = list.findViewById(R.id.maillist_recycle);
        // Follows the first member from the list's follow button.
        laidOut(members, 0).findViewById(R.id.mailladd_tv).performClick();
        host.settle();
        // Forces every row to be bound again, the same as scrolling a row out of view and back.
        members.getAdapter().notifyDataSetChanged();
        View row = laidOut(members, 0);
        // After rebinding, the row still shows the unfollow control and hides the follow one, so
        // the follow state is kept in the list's data and not only in the old view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.mailldelete_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.mailladd_tv).getVisibility());
    }
}
