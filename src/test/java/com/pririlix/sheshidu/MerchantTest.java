/*
 * Robolectric tests that drive the merchant screens from end to end, through store onboarding,
 * packages, bureaus, staff, reviews and withdrawals, against the backend that AppHost runs. A host
 * is started before each test and stopped after it. The helpers act as the user: they tap views
 * after clearing the static double-tap timestamps, answer the picture library's static result
 * listener, and confirm picker dialogs. Because the looper is paused, each action is followed by
 * host.settle so posted work and server replies are handled. Tests seed data either through
 * host.call against the HTTP API or by writing host.backend().store tables directly while holding
 * the store's monitor.
 */
package com.pririlix.sheshidu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pririlix.sheshidu.Utils.BussinessAdressSpUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.activity.AddStaffActivity;
import com.pririlix.sheshidu.activity.GroupOfficeListActivity;
import com.pririlix.sheshidu.activity.InitiatingBureauActivity;
import com.pririlix.sheshidu.activity.OrganizationDetailsActivity;
import com.pririlix.sheshidu.activity.OrganizationManagementActivity;
import com.pririlix.sheshidu.activity.PublishPreviewActivity;
import com.pririlix.sheshidu.activity.BusinessUnderReviewActivity;
import com.pririlix.sheshidu.activity.CommentMangerActivity;
import com.pririlix.sheshidu.activity.EditPackageActivity;
import com.pririlix.sheshidu.activity.NewPackageActivity;
import com.pririlix.sheshidu.activity.PackageSettingsActivity;
import com.pririlix.sheshidu.activity.StafflListActivity;
import com.pririlix.sheshidu.activity.IdentityTypeActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.PerfectTheShopActivity;
import com.pririlix.sheshidu.activity.SubmitQualificationActivity;
import com.pririlix.sheshidu.activity.SubmitQualificationNextActivity;
import com.pririlix.sheshidu.activity.WithdrawalActivity;
import com.pririlix.sheshidu.activity.WithdrawalDetailsActivity;
import com.pririlix.sheshidu.activity.WithdrawalLookDetailsActivity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: store onboarding, packages, bureau orders, coupon check-in, refunds, reviews, staff. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantTest {

    /**
     * Set up for each test in setUp and stopped in tearDown. Some tests also stop it part-way
     * through, to make later requests fail as if the connection had dropped.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- the user's part ----

    private Intent nextStarted() throws InterruptedException {
        // Settling first lets a startActivity that runs in posted work or in a reply callback
        // reach the shadow application's queue. getNextStartedActivity removes the intent it
        // returns, and it returns null when nothing was started.
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen of that class (the gallery and other outside screens are passed over). */
    private Intent nextStarted(Class<?> cls) throws InterruptedException {
        // The queue is drained in order, and each intent that precedes the match is thrown away.
        host.settle();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component, such as implicit ones, are skipped along with intents for
            // other classes. If the queue empties without a match, the AssertionError below is
            // thrown.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** A tap, a moment after the last one (the app's and the gallery's double-tap guards count wall time). */
    private void tap(View v) throws Exception {
        // Both guards keep static timestamps of the last click. Setting them to 0 makes every tap
        // look long after the one before it, so a guard cannot drop two taps that the test makes
        // within the same millisecond.
        for (String f : new String[]{"lastClickTime", "lastTwoClickTime"}) {
            Field field = DontDobleClickUtils.class.getDeclaredField(f);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
        // The library's guard is reached by class name and reflection, and it is reset in the same
        // way.
        Field gallery = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        gallery.setAccessible(true);
        gallery.setLong(null, 0);
        // performClick returns true only when an OnClickListener ran, so this assertion also
        // catches a tap on a view that nothing handles.
        assertTrue(v.performClick());
        host.settle();
    }

    private void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The gallery's answer: the user picked this picture (the picker screen is the library's). */
    private void pickPicture(String name) throws Exception {
        // Unlike answerGallery, this settles afterwards, so whatever the screen starts with the
        // picture, such as an upload, gets its reply before the test goes on.
        answerGallery(name);
        host.settle();
    }

    /** The gallery's answer alone: what the screen starts with it (an upload) has not answered yet. */
    private void answerGallery(String name) throws Exception {
        // An actual 8x8 PNG is written so that code which decodes or uploads the file finds a
        // valid image.
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            javax.imageio.ImageIO.write(img, "png", out);
        }
        // All three paths point at the same file and the item is marked as compressed, so the
        // screen finds the file whichever of these paths it reads.
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // The library keeps this listener in a static field while the picker is open, so a null
        // here means the tap did not open the gallery.
        assertNotNull("the gallery was opened", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(picked);
        // Clearing it means a later pick that was not preceded by opening the gallery fails the
        // assertion above instead of reusing an old listener.
        PictureSelectionConfig.listener = null;
    }

    /** Taps the "add picture" cell of a picture grid. */
    private void tapAddCell(Activity a, int gridId) throws Exception {
        // The grid is measured at an exact width of 1080 and an unspecified height, then laid out,
        // so that every cell is created as a child view. The add cell is taken to be the last
        // child.
        RecyclerView grid = a.findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv));
    }

    /** Confirms the shown wheel picker at its current choice. */
    private void confirmPicker() throws Exception {
        // The latest dialog that Robolectric saw is assumed to be the wheel picker that the
        // previous tap opened, and presonal_finish is its confirm button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(d.findViewById(R.id.presonal_finish));
    }

    private static Activity open(Intent i) throws Exception {
        return AppHost.open(i);
    }

    /**
     * An approved store owned by a new user (its onboarding is the first test's job): the application as
     * PerfectTheShopActivity sends it, the operator's approval, and the id the merchant bar stores.
     */
    private long approvedStore(String phone, String nick) throws Exception {
        // Signing in makes this user the owner of the application sent next. The POST returns the
        // new business id under data.
        host.signIn(phone, nick);
        JsonObject shop = new JsonObject();
        shop.addProperty("businessName", nick + "的店");
        shop.addProperty("registerName", nick + "的店");
        shop.addProperty("businessTypes", 1);
        shop.addProperty("businessAddress", "北京市东城区");
        shop.addProperty("businessPhone", phone);
        shop.addProperty("lat", "39.9");
        shop.addProperty("lon", "116.4");
        long id = host.call("POST", "business/inserts", shop).get("data").getAsLong();
        // reviewBusiness stands for the operator's approval and returns true when it succeeds.
        assertTrue(host.backend().reviewBusiness(id, true));
        // The id is saved under the preference key that the merchant bar uses, as a string.
        com.pririlix.sheshidu.Utils.SpUtils.putString(RuntimeEnvironment.getApplication(), "newbusinessId", String.valueOf(id));
        return id;
    }

    /** The signed-in store adds a meal, 四人欢乐局 at 100. */
    private void addFourPlayerMeal() throws Exception {
        // Unlike the meal in the bureau list test, this one has no picture url.
        JsonObject meal = new JsonObject();
        meal.addProperty("names", "四人欢乐局");
        meal.addProperty("price", "100");
        host.call("POST", "businesssetmeal/insert", meal);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the argument exactly, or null when none does.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Publishes a four-seat bureau of the store's package from the composer, with or without an end time. */
    private String publishBureau(String name, boolean withEnd) throws Exception {
        // The composer stays alive after the preview is opened, so its start and end fields can be
        // read once publishing finishes.
        Activity compose = Robolectric.buildActivity(InitiatingBureauActivity.class).setup().get();
        Activity preview = bureauPreview(compose, name, withEnd);
        tap(preview, R.id.pending);
        assertTrue(preview.isFinishing());
        View form = compose.getWindow().getDecorView();
        // Produces the start text, or the start and end texts joined by " 至 ". The bureau list
        // test compares its first 16 characters with the row's time and the whole string with the
        // details screen's time extra.
        return text(form, R.id.tv_starttime) + (withEnd ? " 至 " + text(form, R.id.tv_endtime) : "");
    }

    /** The composer filled for a four-seat bureau of the store's package, up to its preview. */
    private Activity bureauPreview(Activity compose, String name, boolean withEnd) throws Exception {
        type(compose, R.id.et_name, name);
        // tvSj switches the composer to shared seats, which shows the seat count field filled in
        // next. The shared seat test checks this switch.
        tap(compose, R.id.tvSj);
        type(compose, R.id.et_xiwei, "4");
        // Each time row opens a dialog, which is confirmed at its default choice by finding its
        // "确定" button by text.
        for (int id : withEnd ? new int[]{R.id.rl_starttime, R.id.rl_endtime} : new int[]{R.id.rl_starttime}) {
            tap(compose, id);
            tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        tap(compose, R.id.rl_tchoose);
        // The package list is started for a result. Robolectric does not run that activity, so it
        // is built from the intent here.
        Intent choose = nextStarted(PackageSettingsActivity.class);
        Activity packages = open(choose);
        host.settle();
        RecyclerView list = packages.findViewById(R.id.package_recycle_view);
        // Rows exist only after measure and layout. Tapping the first row picks the store's first
        // package.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.getChildAt(0));
        // The result the package list set is handed back to the composer by hand, because the two
        // activities were built separately and Robolectric does not deliver it on its own.
        shadowOf(compose).receiveResult(choose, shadowOf(packages).getResultCode(), shadowOf(packages).getResultIntent());
        tap(compose, R.id.tv_next);
        return open(nextStarted(PublishPreviewActivity.class));
    }

    // ---- the jobs ----

    @Test
    public void shopOnboardingGoesToReviewAndTheOperatorsApprovalOpensTheMerchantBar() throws Exception {
        long owner = host.signIn("13900000001", "店主");
        // Location permissions are granted up front so that location code on the onboarding
        // screens runs without a permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        Activity identity = Robolectric.buildActivity(IdentityTypeActivity.class).setup().get();
        host.settle();
        tap(identity, R.id.tv_business);

        Activity q = open(nextStarted(SubmitQualificationActivity.class));
        host.settle();
        ((RadioButton) q.findViewById(R.id.rb_enterprise)).setChecked(true);
        type(q, R.id.tv_RegistrationNumber, "91110000MA01ABCDE1");
        type(q, R.id.tv_RegistrationName, "摄氏度桌游馆");
        type(q, R.id.tv_RegistUserName, "王店主");
        type(q, R.id.tv_RegistUserNumber, "110101199001011234");
        // Each upload button opens the gallery, and each pickPicture answers it and settles the
        // upload, one picture at a time.
        tap(q, R.id.push_businesslicense);
        pickPicture("licence");
        tap(q, R.id.push_zheng);
        pickPicture("idfront");
        tap(q, R.id.push_fan);
        pickPicture("idback");
        tap(q, R.id.but_sure);

        // A controller is kept for this screen so that it can be paused and resumed after the
        // location is written.
        ActivityController<SubmitQualificationNextActivity> nextCtl = Robolectric.buildActivity(
                SubmitQualificationNextActivity.class, nextStarted(SubmitQualificationNextActivity.class)).setup();
        Activity next = nextCtl.get();
        host.settle();
        tap(next, R.id.tv_businessTypes);
        // The type picker is confirmed at its default choice, and the assertion below shows which
        // label that gives.
        confirmPicker();
        assertEquals("桌游", ((TextView) next.findViewById(R.id.tv_businessTypes)).getText().toString());
        type(next, R.id.business_name_next, "摄氏度桌游馆");
        type(next, R.id.business_phone_next, "13900000001");
        type(next, R.id.business_introduce_next, "桌游和剧本杀");
        tap(next, R.id.bussines_dw);
        // The map screen is only checked to have been started; its outcome is written straight
        // into its preferences on the next lines.
        nextStarted(com.pririlix.sheshidu.activity.LocationSelectActivity.class);
        // the map picker's choice, as LocationSelectActivity stores it
        BussinessAdressSpUtils.putString(next, "latitude", "39.9");
        BussinessAdressSpUtils.putString(next, "longitude", "116.4");
        BussinessAdressSpUtils.putString(next, "cityname", "北京市东城区王府井大街1号");
        // The pause and resume lets the screen read the stored location again when it comes back.
        nextCtl.pause().resume();
        tapAddCell(next, R.id.feed_RecyclerView);
        pickPicture("store");
        tap(next, R.id.but_sure);

        Activity shop = open(nextStarted(PerfectTheShopActivity.class));
        host.settle();
        tap(shop, R.id.push_logo);
        pickPicture("logo");
        tapAddCell(shop, R.id.dp_RecyclerView);
        pickPicture("inside");
        tap(shop, R.id.start_time);
        confirmPicker();
        tap(shop, R.id.end_time);
        confirmPicker();
        type(shop, R.id.tv_phone, "13900000001");
        ((CheckBox) shop.findViewById(R.id.xieyi_check)).setChecked(true);
        tap(shop, R.id.but_sure);

        nextStarted(BusinessUnderReviewActivity.class);
        // The saved application is found by the owner's user id. isApply "0" is the state it is in
        // before review.
        JsonObject business = host.backend().store.table("business").find(b -> b.get("userId").getAsLong() == owner);
        assertEquals("0", business.get("isApply").getAsString());
        assertEquals("摄氏度桌游馆", business.get("businessName").getAsString());
        assertEquals("北京市东城区王府井大街1号", business.get("businessAddress").getAsString());
        // A loopback URL shows that the licence went through the upload endpoint and was not saved
        // as a local file path.
        assertTrue(business.get("licenseUrl").getAsString().startsWith("http://127.0.0.1"));

        // while in review the business option leads back to the review screen
        Activity again = Robolectric.buildActivity(IdentityTypeActivity.class).setup().get();
        host.settle();
        tap(again, R.id.tv_business);
        nextStarted(BusinessUnderReviewActivity.class);

        // The operator approves the application, and the merchant bar is expected to show on the
        // profile tab after that.
        assertTrue(host.backend().reviewBusiness(business.get("id").getAsLong(), true));
        // where the phone is, as MainActivity's location listener stores it
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLat", "39.9");
        com.pririlix.sheshidu.Utils.SpMainLocationUtils.putString(RuntimeEnvironment.getApplication(), "mainLng", "116.4");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.settle();
        tap(main, R.id.lottietab_mypre);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_Busniess).getVisibility());
    }

    @Test
    public void aNewPackageIsListedInThePackageSettings() throws Exception {
        // Only the store id is kept, to check that the saved package belongs to this store.
        long store = approvedStore("13900000002", "老板");
        ActivityController<PackageSettingsActivity> listCtl = Robolectric.buildActivity(PackageSettingsActivity.class).setup();
        host.settle();
        // package_set_meal opens the form for a new package.
        tap(listCtl.get(), R.id.package_set_meal);

        Activity add = open(nextStarted(NewPackageActivity.class));
        host.settle();
        type(add, R.id.newpackge_name_edit, "四人欢乐局");
        type(add, R.id.newpackge_count_edit, "桌游畅玩四小时，含饮料");
        tapAddCell(add, R.id.newpackge_recycle);
        pickPicture("package");
        // a price of nothing is refused on the screen; nothing is sent
        type(add, R.id.newpackge_maoney_edit, "0");
        tap(add, R.id.newpackage_addbtn);
        assertEquals("请规格定制价格", ShadowToast.getTextOfLatestToast());
        // count with an always-true predicate is the table's size, so 0 shows that the refused
        // form sent nothing.
        assertEquals(0, host.backend().store.table("businessSetmeal").count(x -> true));

        type(add, R.id.newpackge_maoney_edit, "128");
        tap(add, R.id.newpackage_addbtn);
        // The screen finishing shows that the save succeeded.
        assertTrue(add.isFinishing());
        JsonObject meal = host.backend().store.table("businessSetmeal").find(x -> true);
        assertEquals(store, meal.get("businessId").getAsLong());
        assertEquals("128", meal.get("price").getAsString());
        assertTrue(meal.get("urls").getAsString().startsWith("http://127.0.0.1"));

        // Pause and resume make the package list load again, so it shows the package that was just
        // saved.
        listCtl.pause().resume();
        host.settle();
        RecyclerView list = listCtl.get().findViewById(R.id.package_recycle_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("四人欢乐局", text(list.getChildAt(0), R.id.item_packags_name));
    }

    @Test
    public void aPackageSavedBeforeItsPictureIsUploadedIsNotSentWithTheLocalFile() throws Exception {
        // As in the previous test, a store is approved, and the new package form is reached from
        // the package settings screen.
        approvedStore("13900000002", "老板");
        Activity settings = Robolectric.buildActivity(PackageSettingsActivity.class).setup().get();
        host.settle();
        tap(settings, R.id.package_set_meal);
        Activity add = open(nextStarted(NewPackageActivity.class));
        host.settle();
        type(add, R.id.newpackge_name_edit, "四人欢乐局");
        type(add, R.id.newpackge_count_edit, "桌游畅玩四小时，含饮料");
        type(add, R.id.newpackge_maoney_edit, "128");
        tapAddCell(add, R.id.newpackge_recycle);
        // Without settling here, the upload the screen starts with the picture is still waiting
        // for its reply when save is tapped.
        answerGallery("package");
        tap(add, R.id.newpackage_addbtn); // the upload has not answered yet
        // The settle inside the first tap lets the upload's reply arrive. The second tap then
        // saves the package with the uploaded URL.
        assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.backend().store.table("businessSetmeal").count(x -> true));

        tap(add, R.id.newpackage_addbtn);
        assertTrue(host.backend().store.table("businessSetmeal").find(x -> true).get("urls").getAsString().startsWith("http://127.0.0.1"));
    }

    @Test
    public void aStaffMemberAddedWithTheirSmsCodeIsListed() throws Exception {
        // The staff member's account is created first, so the phone added below belongs to a user
        // with a nickname. approvedStore then signs in as the owner.
        host.signIn("13900000004", "小张");
        approvedStore("13900000003", "老板");
        ActivityController<StafflListActivity> listCtl = Robolectric.buildActivity(StafflListActivity.class).setup();
        host.settle();
        assertTrue(addStaff(listCtl.get(), "13900000004").isFinishing());

        // Pause and resume make the staff list load again, and its first row is expected to show
        // the staff member's nickname.
        listCtl.pause().resume();
        host.settle();
        RecyclerView list = listCtl.get().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("小张", text(list.getChildAt(0), R.id.staff_name));
    }

    /** 店员 → 添加: the staff member's phone and the SMS code sent to it, submitted. */
    private Activity addStaff(Activity staffList, String phone) throws Exception {
        // tvAdd opens the add staff form.
        tap(staffList, R.id.tvAdd);
        Activity add = open(nextStarted(AddStaffActivity.class));
        host.settle();
        type(add, R.id.et_mobile, phone);
        // Tapping send asks the backend for a code, and the code is then read straight from it
        // instead of from an SMS.
        tap(add, R.id.tv_send_code);
        type(add, R.id.et_code, host.backend().latestSmsCode(phone));
        // The form is returned so the caller can check whether it finished.
        tap(add, R.id.tv_submit);
        return add;
    }

    @Test
    public void shareSeatHidesThePersonRowsAndAsksForSeats() throws Exception {
        // No sign-in or data is needed here, because the test only checks visibility on the
        // composer.
        Activity compose = Robolectric.buildActivity(InitiatingBureauActivity.class).setup().get();
        int[] persons = {R.id.rl_maxpeoplr, R.id.rl_minpeoplr};
        // isShown also takes the ancestors into account, so a person row inside a hidden parent
        // counts as hidden.
        for (int id : persons) assertTrue(compose.findViewById(id).isShown());
        assertTrue(!compose.findViewById(R.id.et_xiwei).isShown());
        tap(compose, R.id.tvSj);
        // After the switch, both person rows are hidden and the seat field is shown. The label
        // reads as a seat count.
        for (int id : persons) assertTrue(!compose.findViewById(id).isShown());
        assertTrue(compose.findViewById(R.id.et_xiwei).isShown());
        assertEquals("席位数", text(compose.getWindow().getDecorView(), R.id.tvpeson));
    }

    @Test
    public void aPublishedBureauShowsInTheBureauListWithItsTimeAndOpens() throws Exception {
        approvedStore("13900000005", "老板");
        // This meal has a picture URL, unlike the one addFourPlayerMeal adds.
        JsonObject meal = new JsonObject();
        meal.addProperty("names", "四人欢乐局");
        meal.addProperty("price", "100");
        meal.addProperty("urls", "http://127.0.0.1/meal.png");
        host.call("POST", "businesssetmeal/insert", meal);
        // Both bureaus are published from the composer, one with an end time and one without.
        String[] times = {publishBureau("周五夜局", true), publishBureau("周末桌游局", false)};

        Activity bureaus = Robolectric.buildActivity(GroupOfficeListActivity.class).setup().get();
        host.settle();
        RecyclerView list = bureaus.findViewById(R.id.group_recycleview);
        // The list is expected newest first: row 0 holds the second bureau, which is why times[1 -
        // i] is used.
        for (int i = 0; i < 2; i++) {
            // An exact 1920 height and scrolling to position i make sure the holder for that row
            // is laid out before it is looked up.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String time = times[1 - i];
            assertEquals(time.substring(0, 16) + "开始", text(row, R.id.tv_time));
            tap(row);
            // The time that the row passes to the details screen is expected to be the composer's
            // full time text, including the end time when there is one.
            assertEquals(time, nextStarted(OrganizationDetailsActivity.class).getStringExtra("time"));
        }
    }

    /** 组局管理 counts the store's bureaus on the badges of 全部 and 未开始. */
    @Test
    public void theBureauManagementBadgesCountTheStoresBureaus() throws Exception {
        approvedStore("13900000006", "老板");
        addFourPlayerMeal();
        JsonObject group = new JsonObject();
        // The bureau is made through the API for the store's only package, with four seats and a
        // start time that lies ahead.
        group.addProperty("setmealId", host.backend().store.table("businessSetmeal").find(x -> true).get("id").getAsLong());
        group.addProperty("numbers", 4);
        group.addProperty("startTime", "2030-01-01 20:00:00");
        host.call("POST", "businessgroup/insert", group);

        Activity manage = Robolectric.buildActivity(OrganizationManagementActivity.class).setup().get();
        host.settle();
        // Both badges are checked to be on screen and to read "1", since this store has a single
        // bureau and it has not started.
        for (int id : new int[]{R.id.tvNumb1, R.id.tvNumb2}) {
            AppHost.assertInView(manage.findViewById(id));
            assertEquals("1", text(manage.getWindow().getDecorView(), id));
        }
    }

    /** A staff member who quits the team is gone from the owner's 店员 list when it shows again. */
    @Test
    public void aStaffMemberWhoQuitsIsGoneFromTheStaffList() throws Exception {
        // As in the staff test, the staff member's account is made before the owner's store.
        host.signIn("13900000008", "小李");
        approvedStore("13900000007", "老板");
        ActivityController<StafflListActivity> listCtl = Robolectric.buildActivity(StafflListActivity.class).setup();
        host.settle();
        addStaff(listCtl.get(), "13900000008");
        listCtl.pause().resume();
        host.settle();
        RecyclerView list = listCtl.get().findViewById(R.id.recyclerview);
        // The adapter's data list is counted instead of the laid-out rows, so no measure or layout
        // is needed.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // The table is edited while holding the store's monitor, which other tests hold to stall
        // server replies, so backend work that also locks it cannot run alongside this removal.
        synchronized (host.backend().store) { // 小李 quits the team on their own phone
            host.backend().store.table("businessEmployee").remove(x -> true);
        }
        // Showing the list again must load it anew and drop the staff member who left.
        listCtl.pause().resume();
        host.settle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** Two quick taps on 发布 before the server answers publish the bureau once. */
    @Test
    public void twoQuickTapsOnPublishMakeOneBureau() throws Exception {
        approvedStore("13900000007", "老板");
        addFourPlayerMeal();

        Activity preview = bureauPreview(Robolectric.buildActivity(InitiatingBureauActivity.class).setup().get(), "周六夜局", false);
        View publish = preview.findViewById(R.id.pending);
        // The first click runs the publish handler and sends the request, with no settle, so no
        // reply has been handled yet.
        assertTrue(publish.performClick());
        // The second tap comes a frame later (the click debouncer lets taps through again), before the answer.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        assertTrue(publish.performClick());
        // Settling only after both clicks means both happen before any reply comes in. Counting by
        // the bureau name shows that only one row was made.
        host.settle();

        assertTrue(preview.isFinishing());
        assertEquals(1, host.backend().store.table("businessGroup").count(g -> "周六夜局".equals(g.get("groupName").getAsString())));
    }

    /** Twenty reviews: 评价管理, left and reopened before its first page arrives, still pages through all twenty. */
    @Test
    public void theReviewsPageThroughAllAfterTheScreenIsLeftAndReopenedWhileLoading() throws Exception {
        long reviewer = host.signIn("13900000008", "小李");
        long shop = approvedStore("13900000009", "老板");
        // The reviews are written straight into the table under the store's monitor, so nothing
        // reads the table half-filled.
        synchronized (host.backend().store) { // twenty reviews of the store, as insertComment keeps them
            for (int i = 0; i < 20; i++) {
                JsonObject review = new JsonObject();
                review.addProperty("businessId", shop);
                review.addProperty("userId", reviewer);
                review.addProperty("comment", "评价" + i);
                review.addProperty("point", "5");
                review.addProperty("createTime", com.pririlix.sheshidu.backend.Store.now());
                host.backend().store.table("businessComment").insert(review);
            }
        }
        ActivityController<CommentMangerActivity> screen;
        // While the monitor is held, the requests from setup and from the pause and resume cannot
        // be answered, so both loads are still pending when the screen comes back.
        synchronized (host.backend().store) { // a slow line: the first pages are on their way while 老板 leaves and comes back
            screen = Robolectric.buildActivity(CommentMangerActivity.class).setup();
            screen.pause().resume();
        }
        host.settle();
        ((SmartRefreshLayout) screen.get().findViewById(R.id.smart)).autoLoadMore();
        host.settle();
        assertEquals(20, ((RecyclerView) screen.get().findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    /** 编辑套餐: a picture whose upload fails is taken off the grid again, and the owner is told to pick it again. */
    @Test
    public void aPictureWhoseUploadFailsOnTheEditedPackageIsTakenOffAndTheOwnerIsTold() throws Exception {
        approvedStore("13900000010", "老板");
        // The existing meal has one picture URL, and that picture is the first cell in the edit
        // grid.
        JsonObject meal = new JsonObject();
        meal.addProperty("names", "四人欢乐局");
        meal.addProperty("content", "桌游畅玩四小时");
        meal.addProperty("price", "100");
        meal.addProperty("urls", "http://127.0.0.1/meal.png");
        host.call("POST", "businesssetmeal/insert", meal);
        Activity settings = Robolectric.buildActivity(PackageSettingsActivity.class).setup().get();
        host.settle();
        RecyclerView list = settings.findViewById(R.id.package_recycle_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The row's edit button opens the package editor, which is then built from the started
        // intent.
        tap(list.getChildAt(0).findViewById(R.id.item_packags_edit));
        Activity edit = open(nextStarted(EditPackageActivity.class));
        host.settle();

        tapAddCell(edit, R.id.edtpackage_recycle);
        // The host is stopped after the gallery opens and before the pick, so the upload that the
        // pick starts fails.
        host.stop(); // the line drops before the picture goes up
        pickPicture("package");
        assertEquals("图片上传失败，请重新选择", ShadowToast.getTextOfLatestToast());
        // the package's own picture and the add cell, as saving would keep them
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.edtpackage_recycle)).getAdapter().getItemCount());
    }

    /** 提现明细: a withdrawal whose transfer failed opens with the reason in its 备注 row. */
    @Test
    public void aFailedWithdrawalOpensWithItsReasonInTheRemarkRow() throws Exception {
        long store = approvedStore("13900000011", "老板");
        // The withdrawal is written under the store's monitor, with transStatus 2, a remark and an
        // outBizNo for the screen to show.
        synchronized (host.backend().store) { // a withdrawal as confirm keeps it, whose transfer Alipay refused
            JsonObject w = new JsonObject();
            w.addProperty("businessId", store);
            w.addProperty("alipayAccount", "13900000011");
            w.addProperty("realName", "王店主");
            w.addProperty("amount", "50.00");
            w.addProperty("serviceAmount", "0.00");
            w.addProperty("transAmount", "50.00");
            w.addProperty("transStatus", 2);
            w.addProperty("outBizNo", "20261218000001");
            w.addProperty("remark", "收款账户不存在");
            w.addProperty("createTime", com.pririlix.sheshidu.backend.Store.now());
            host.backend().store.table("businessWithdraw").insert(w);
        }
        Activity details = Robolectric.buildActivity(WithdrawalDetailsActivity.class).setup().get();
        host.settle();
        // The row is laid out and tapped to open its details, and the started intent is then built
        // into that screen.
        RecyclerView list = details.findViewById(R.id.recycleview_withdrawal);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.getChildAt(0));
        Activity look = open(nextStarted(WithdrawalLookDetailsActivity.class));
        host.settle();

        View screen = look.getWindow().getDecorView();
        assertEquals("提现失败", text(screen, R.id.tvType));
        // The remark row is visible for this failed record, and its text is the stored remark.
        assertEquals(View.VISIBLE, look.findViewById(R.id.RlRemake).getVisibility());
        assertEquals("收款账户不存在", text(screen, R.id.Tvramake));
        // The order number shown is the stored outBizNo.
        assertEquals("20261218000001", text(screen, R.id.tvOrder));
    }

    /** 提现: the line drops as the owner confirms a withdrawal; the screen says so and stays open. */
    @Test
    @Config(qualifiers = "zh-rCN") // a phone in Chinese, whose weekday names the store's withdrawal days list
    public void aWithdrawalConfirmedWhileTheLineIsDownSaysSo() throws Exception {
        long store = approvedStore("13900000012", "老板");
        // This GET asks the backend to send a code to the owner's phone, and the bind call below
        // uses that code, read from the backend.
        host.call("GET", "login/getAppYzm/13900000012/1", null);
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayAccount", "13900000012");
        alipay.addProperty("realName", "王店主");
        alipay.addProperty("yzm", host.backend().latestSmsCode("13900000012"));
        host.call("POST", "business/withdraw/info/bindAlipayAccount", alipay);
        synchronized (host.backend().store) { // income from checked-in orders, as confirmVerify credits it
            // The balance is set directly on the business row to 95.00, above the 50 that the
            // owner asks for.
            host.backend().store.table("business").byId(store).addProperty("balance", "95.00");
        }
        Activity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        host.settle();
        type(withdrawal, R.id.ed_money, "50");
        // tv_sure opens the confirm dialog, and the host is stopped before that dialog is
        // confirmed.
        tap(withdrawal, R.id.tv_sure);

        host.stop(); // the line drops
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The error is shown as a toast and the withdrawal screen does not finish.
        assertFalse(withdrawal.isFinishing());
    }
}
