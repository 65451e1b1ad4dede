/*
 * Robolectric tests that drive the login, registration, password and phone-number screens against
 * the backend held by AppHost, which setUp starts before each test and tearDown stops after it.
 * Each test builds or opens an activity, types into its fields, clicks, and follows the chain of
 * screens through nextStarted, which settles the host and then takes the next started intent from
 * the application's shadow. The assertions check which screen was started, the latest toast, the
 * login values stored through SpUtils, and the user records in the backend's store. Several tests
 * call host.stop() partway through to check the "network unreachable" toast, and they read any SMS
 * code they need before that stop.
 */
package com.pririlix.sheshidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.BindMobileAcyivity;
import com.pririlix.sheshidu.activity.BindingSucceededActivity;
import com.pririlix.sheshidu.activity.ChangeMobileActivity;
import com.pririlix.sheshidu.activity.ChangepassActivity;
import com.pririlix.sheshidu.activity.FillCodeActivity;
import com.pririlix.sheshidu.activity.GuideActivity;
import com.pririlix.sheshidu.activity.LogoutVerificationActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.NewMoblieActivity;
import com.pririlix.sheshidu.activity.NewOffUserActivity;
import com.pririlix.sheshidu.activity.PersonalwriteActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReasonCancellationActivity;
import com.pririlix.sheshidu.activity.RegisterTagActivity;
import com.pririlix.sheshidu.activity.SecurityActivity;
import com.pririlix.sheshidu.activity.Setactivity;
import com.pririlix.sheshidu.activity.UserChangepassActivity;
import com.pririlix.sheshidu.activity.UserFillCodeActivity;
import com.pririlix.sheshidu.activity.UserMobileCodeActivity;
import com.pririlix.sheshidu.activity.UserSetPasswodActivity;
import com.pririlix.sheshidu.activity.UserwordActivity;
import com.pririlix.sheshidu.activity.VerificationCodeActivity;
import com.pririlix.sheshidu.activity.VerifyPhoneActivity;
import com.pririlix.sheshidu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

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
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: the guide's end, SMS login/registration, password login, forgot password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    /**
     * A fresh host for each test, so the phone numbers and users of one test never meet those of
     * another.
     */
    private AppHost host;
    /**
     * The application context, used to read and clear the values the app stores through SpUtils
     * and to build intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Settles the host before it looks, so responses to the last click can start their screen
     * first. It returns null when nothing was started, which the tests treat as "stayed on this
     * screen". Each call takes the intent off the queue, so two calls never return the same
     * intent.
     */
    private Intent nextStarted() throws InterruptedException {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Compares class names. For example, expected PhoneLoginActivity passes only if the intent's
     * component names com.pririlix.sheshidu.activity.PhoneLoginActivity.
     */
    private Intent nextStarted(Class<?> expected) throws InterruptedException {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Sets the text directly, with no key events. Several tests type an SMS code and expect the
     * next screen with no click, so those screens act on the text change itself. The id must
     * belong to an EditText, or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The login screen with the phone typed in, in password mode when a password is given. */
    private Activity loginScreen(String phone, String password) throws Exception {
        // A new login screen for each call. It opens in code mode, as the else branch asserts.
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        if (password != null) {
            // Switches to password mode. The two asserts after it check that the password block is
            // now visible and that it masks what is typed.
            login.findViewById(R.id.tv_login_switch).performClick();
            assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_pwd).getVisibility());
            assertTrue("the password field hides what is typed", ((EditText) login.findViewById(R.id.et_login_pwd))
                    .getTransformationMethod() instanceof PasswordTransformationMethod);
            type(login, R.id.et_login_pwd, password);
        } else {
            assertFalse("the password field shows in code mode", login.findViewById(R.id.et_login_pwd).isShown());
        }
        // Submits in both modes. The caller reads the result with nextStarted or through the
        // toast.
        login.findViewById(R.id.tv_login_submit).performClick();
        return login;
    }

    /** The registration profile form filled in and sent: sex, nickname, birthday, industry. */
    private void fillProfile(Activity profile, int sex, String name, String birthday) throws Exception {
        // Settles before the first tap so the profile screen's pending work is done. sex is the id
        // of a layout to tap, for example writepersona_man_layoutf.
        host.settle();
        tap(profile.findViewById(sex));
        type(profile, R.id.writepersona_names, name);
        // The birthday and industry pickers write their choice into these two fields.
        ((TextView) profile.findViewById(R.id.writepersona_birthday)).setText(birthday);
        ((TextView) profile.findViewById(R.id.writepersona_industry)).setText("学生");
        // Goes through tap, so the next-step button must lie inside the window as well as be
        // clicked.
        tap(profile.findViewById(R.id.writepersona_nextstep));
    }

    /** A user's tap: the view is shown whole inside the window, then clicked. */
    private static void tap(View v) {
        AppHost.assertInView(v);
        v.performClick();
    }

    /**
     * Checks the stored userId and nickName against the backend record. It also checks that the
     * stored token resolves to that very JsonObject (identity, ==), so an equal copy of the user
     * would fail.
     */
    private void assertLoggedInAs(JsonObject user) {
        assertEquals(user.get("userId").getAsString(), SpUtils.getString(app, "userId"));
        assertEquals(user.get("nickName").getAsString(), SpUtils.getString(app, "nickName"));
        assertTrue(host.backend().store.userByToken(SpUtils.getString(app, "token")) == user);
    }

    @Test
    public void theGuidesLastPageLeadsToLogin() throws Exception {
        // Only the button's visibility and the page index are used here. No swipe is simulated.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View button = guide.findViewById(R.id.btn_back);
        // The button stays hidden until the last page.
        assertEquals(View.GONE, button.getVisibility());

        ((ViewPager) guide.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // Settles after jumping to index 2, the guide's last page, so the page change can show the
        // button.
        host.settle();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();

        nextStarted(PhoneLoginActivity.class);
        // The guide finishes itself, so going back from the login screen does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smsRegistrationFillsTheProfileAndTagsThenOpensTheMainScreen() throws Exception {
        String phone = "13900000011";
        loginScreen(phone, null);
        // The login click started the code screen; it is opened from that intent.
        Activity code = AppHost.open(nextStarted(VerificationCodeActivity.class));
        host.settle();
        // Reads the code the backend last sent to this phone. Typing it is enough to verify it.
        type(code, R.id.etYzm, host.backend().latestSmsCode(phone));

        // The phone is not registered, so a correct code leads to the profile form, with the man
        // option chosen.
        fillProfile(AppHost.open(nextStarted(PersonalwriteActivity.class)), R.id.writepersona_man_layoutf, "阿山", "1999-05-20");

        Activity tags = AppHost.open(nextStarted(RegisterTagActivity.class));
        host.settle();
        // The user exists only after the profile was sent. The man option gives sex 1 in the
        // record.
        JsonObject user = host.backend().store.userByPhone(phone);
        assertNotNull(user);
        assertEquals("阿山", user.get("nickName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertLoggedInAs(user);

        // Searches the tag list's views by text. This is null until the RecyclerView has laid out
        // its items, which is why there was a settle above.
        TextView basketball = findText(tags.findViewById(R.id.registertag_recycle), "篮球");
        assertNotNull("tag list not shown", basketball);
        basketball.performClick();
        tags.findViewById(R.id.commti_text).performClick();

        Intent main = nextStarted(MainActivity.class);
        // The main screen clears the task, so back does not return to the registration screens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After the user picks 篮球 and commits, the backend records the user's tag as "2".
        assertEquals("2", user.get("tag").getAsString());
        Activity home = AppHost.open(main);
        host.settle();
        // The profile tab shows the nickname sent in the form, which confirms that the main screen
        // loaded this user.
        tap(home.findViewById(R.id.lottietab_mypre));
        host.settle();
        assertEquals("阿山", ((TextView) home.findViewById(R.id.per_username)).getText().toString());
    }

    /** 完善资料 of an SMS registration sent while the server can't be reached: the form says so and stays. */
    @Test
    public void anSmsRegistrationSentWhileTheServerIsUnreachableSaysSo() throws Exception {
        String phone = "13900000025";
        loginScreen(phone, null);
        Activity code = AppHost.open(nextStarted(VerificationCodeActivity.class));
        host.settle();
        type(code, R.id.etYzm, host.backend().latestSmsCode(phone));
        Activity profile = AppHost.open(nextStarted(PersonalwriteActivity.class));
        host.settle();
        // Stopping after the form opened and settled means only the form's submit meets the
        // unreachable server.
        host.stop();
        fillProfile(profile, R.id.writepersona_man_layoutf, "阿川", "1999-05-20");
        // Nothing started: the form stays open.
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredPhoneLogsStraightInWithItsCode() throws Exception {
        String phone = "13900000012";
        // signIn registers the phone, and clearing SpUtils then wipes the app's stored login. The
        // account exists on the backend but the device is logged out.
        host.signIn(phone, "老王");
        SpUtils.clear(app);

        loginScreen(phone, null);
        Activity code = AppHost.open(nextStarted(VerificationCodeActivity.class));
        host.settle();
        type(code, R.id.etYzm, host.backend().latestSmsCode(phone));

        // A registered phone skips the profile form and goes straight to the main screen.
        nextStarted(MainActivity.class);
        assertLoggedInAs(host.backend().store.userByPhone(phone));
    }

    @Test
    public void aWrongSmsCodeStaysOnTheCodeScreen() throws Exception {
        String phone = "13900000013";
        loginScreen(phone, null);
        Activity code = AppHost.open(nextStarted(VerificationCodeActivity.class));
        host.settle();
        String right = host.backend().latestSmsCode(phone);
        // Picks a code that cannot be right. If the real code is "0000" it types "1111", otherwise
        // "0000".
        type(code, R.id.etYzm, right.equals("0000") ? "1111" : "0000");

        assertNull(nextStarted());
        assertEquals("验证码校验失败", ShadowToast.getTextOfLatestToast());
        // A failed code creates no account.
        assertNull(host.backend().store.userByPhone(phone));
    }

    @Test
    public void aCodeTypedWhileTheServerIsUnreachableSaysSo() throws Exception {
        String phone = "13900000026";
        loginScreen(phone, null);
        Activity code = AppHost.open(nextStarted(VerificationCodeActivity.class));
        host.settle();
        // The code is read before the stop, because it comes from the backend.
        String sent = host.backend().latestSmsCode(phone);
        host.stop();
        type(code, R.id.etYzm, sent);
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
        String phone = "13900000014";
        host.signIn(phone, "小周");
        SpUtils.clear(app);

        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The forgot-password path starts from the login screen, without logging in.
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity verify = AppHost.open(nextStarted(VerifyPhoneActivity.class));
        type(verify, R.id.et_verifyphone, phone);
        verify.findViewById(R.id.tv_verifysend).performClick();

        Activity fill = AppHost.open(nextStarted(FillCodeActivity.class));
        host.settle();
        type(fill, R.id.etYzm, host.backend().latestSmsCode(phone));

        Activity change = AppHost.open(nextStarted(ChangepassActivity.class));
        type(change, R.id.change_userpass, "newpass88");
        type(change, R.id.again_userpass, "newpass88");
        change.findViewById(R.id.user_confirm).performClick();
        // After the new password is confirmed, the app returns to the login screen.
        nextStarted(PhoneLoginActivity.class);

        loginScreen(phone, "newpass88");
        Intent main = nextStarted(MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertLoggedInAs(host.backend().store.userByPhone(phone));
        // A password login also stores the phone under "userphone".
        assertEquals(phone, SpUtils.getString(app, "userphone"));
    }

    /** The user leaves the code screen to read the text message and comes back: the resend countdown still runs out. */
    @Test
    public void theResendCountdownRunsOutAfterTheUserLeftTheCodeScreen() throws Exception {
        String phone = "13900000020";
        host.signIn(phone, "小郑");
        SpUtils.clear(app);
        Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().findViewById(R.id.tv_forget_pwd).performClick();
        Activity verify = AppHost.open(nextStarted(VerifyPhoneActivity.class));
        type(verify, R.id.et_verifyphone, phone);
        verify.findViewById(R.id.tv_verifysend).performClick();
        // Keeps the controller so the test can drive the screen's lifecycle by hand.
        ActivityController<FillCodeActivity> fill = Robolectric.buildActivity(FillCodeActivity.class, nextStarted(FillCodeActivity.class)).setup();
        host.settle();
        TextView resend = fill.get().findViewById(R.id.tv_fillsend);
        // Right after the code is sent, the resend button is disabled while it counts down.
        assertFalse(resend.isEnabled());

        // The screen is stopped for 20 s of main-looper time, then resumed for another 61 s, 81 s
        // in all. The button must be enabled again and read 重新发送 afterwards.
        fill.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        fill.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("the resend button is still counting down", resend.isEnabled());
        assertEquals("重新发送", resend.getText().toString());
    }

    @Test
    public void wrongOrUnsetPasswordsAreRefusedAndMismatchedNewOnesAreNotSent() throws Exception {
        String phone = "13900000015";
        host.signIn(phone, "小陈");
        SpUtils.clear(app);

        loginScreen(phone, "abc12345");
        // Nothing starts: the password is refused.
        assertNull(nextStarted());
        // A code-registered account has no password until one is set.
        assertEquals("尚未设置密码，请使用验证码登录", ShadowToast.getTextOfLatestToast());

        // Signs in again to get a token, sets the password through the same call the app uses,
        // then clears the login again.
        host.signIn(phone, "小陈");
        JsonObject password = new JsonObject();
        password.addProperty("newPassword", "abc12345");
        host.call("POST", "personalInfo/updateOldPassword", password);
        SpUtils.clear(app);
        // Differs from the stored password in its last character only.
        loginScreen(phone, "abc12346");
        assertNull(nextStarted());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves no token behind.
        assertEquals("", SpUtils.getString(app, "token"));

        // Opens the change screen directly, with the phone in the extra that the forgot-password
        // path provides.
        Intent toChange = new Intent(app, ChangepassActivity.class).putExtra("phone", phone);
        Activity change = Robolectric.buildActivity(ChangepassActivity.class, toChange).setup().get();
        type(change, R.id.change_userpass, "xyz98765");
        type(change, R.id.again_userpass, "xyz98766");
        change.findViewById(R.id.user_confirm).performClick();
        assertEquals("两次密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        // The mismatched pair is refused, and the login that follows shows the old password still
        // works.
        assertNull(nextStarted());

        loginScreen(phone, "abc12345");
        nextStarted(MainActivity.class);
    }

    @Test
    public void aPasswordLoginWhileTheServerIsUnreachableSaysSo() throws Exception {
        host.stop();
        loginScreen("13900000027", "abc12345");
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSpaceTypedAfterARefusedConfirmLeavesTheOtherPasswordAsTyped() throws Exception {
        String phone = "13900000020";
        host.signIn(phone, "小郑");
        SpUtils.clear(app);

        // Same setup as the mismatch case above: the confirm click is refused first.
        Intent toChange = new Intent(app, ChangepassActivity.class).putExtra("phone", phone);
        Activity change = Robolectric.buildActivity(ChangepassActivity.class, toChange).setup().get();
        type(change, R.id.change_userpass, "xyz98765");
        type(change, R.id.again_userpass, "xyz98766");
        change.findViewById(R.id.user_confirm).performClick();
        assertEquals("两次密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.again_userpass)).getText().append(" ");
        assertEquals("xyz98765", ((EditText) change.findViewById(R.id.change_userpass)).getText().toString());
        assertEquals("xyz98766", ((EditText) change.findViewById(R.id.again_userpass)).getText().toString());
        // The pair still differs, so a second confirm starts nothing.
        change.findViewById(R.id.user_confirm).performClick();
        assertNull(nextStarted());
    }

    /** 安全管理, from the settings screen. */
    private Activity securityScreen() throws Exception {
        // Settles before the click so the settings screen has finished its startup work.
        Activity settings = Robolectric.buildActivity(Setactivity.class).setup().get();
        host.settle();
        settings.findViewById(R.id.set_security).performClick();
        return AppHost.open(nextStarted(SecurityActivity.class));
    }

    @Test
    public void anSmsLoginKeepsThePhoneSoItCanBeChangedAndTheAccountDeleted() throws Exception {
        String phone = "13900000016";
        String newPhone = "13900000017";
        // signIn returns the new user's id. It is compared below to show the number moved and no
        // new account was made.
        long me = host.signIn(phone, "小林");
        assertEquals(phone, SpUtils.getString(app, "userphone"));

        Activity security = securityScreen();
        // The number is masked to its first 3 and last 4 digits: 13900000016 shows as 139****0016.
        assertEquals("139****0016", ((TextView) security.findViewById(R.id.security_phone_tv)).getText().toString());
        Activity bind = newPhoneBindScreen(security, phone, newPhone);
        type(bind, R.id.etYzm, host.backend().latestSmsCode(newPhone));
        nextStarted(BindingSucceededActivity.class);
        assertEquals(newPhone, SpUtils.getString(app, "userphone"));
        // The new number belongs to the same userId, so the number was rebound rather than a
        // second account created.
        assertEquals(me, host.backend().store.userByPhone(newPhone).get("userId").getAsLong());

        security.findViewById(R.id.security_logout).performClick();
        Activity off = AppHost.open(nextStarted(NewOffUserActivity.class));
        // 3.1 s of main-looper time passes on this screen before the confirm is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        off.findViewById(R.id.confirm_cancellation).performClick();
        Activity verify = AppHost.open(nextStarted(LogoutVerificationActivity.class));
        verify.findViewById(R.id.tv_send_code).performClick();
        host.settle();
        // After the rebind, the cancellation code goes to the new number.
        type(verify, R.id.et_code, host.backend().latestSmsCode(newPhone));
        verify.findViewById(R.id.tv_submit).performClick();
        Activity reason = AppHost.open(nextStarted(ReasonCancellationActivity.class));
        host.settle();
        reason.findViewById(R.id.oterreport_item_check).performClick();
        reason.findViewById(R.id.ReasonCancellation_confirm).performClick();
        host.settle();
        // OffUserDialog: cancell_cancer is its Confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancell_cancer).performClick();
        nextStarted(PhoneLoginActivity.class);
        // The account is marked "cancelled" and its record is kept, while the app's token is
        // cleared.
        assertEquals("cancelled", host.backend().store.userByPhone(newPhone).get("state").getAsString());
        assertEquals("", SpUtils.getString(app, "token"));
    }

    /** 安全管理 → 手机号 → the old number's code → the new number: the screen that takes the new number's code. */
    private Activity newPhoneBindScreen(Activity security, String phone, String newPhone) throws Exception {
        // Verifies the old number with its code first, then sends a code to the new number. The
        // result is the screen waiting for that code.
        security.findViewById(R.id.security_phone).performClick();
        AppHost.open(nextStarted(ChangeMobileActivity.class)).findViewById(R.id.tv_key_usermobile).performClick();
        Activity oldCode = AppHost.open(nextStarted(UserMobileCodeActivity.class));
        host.settle();
        type(oldCode, R.id.etYzm, host.backend().latestSmsCode(phone));
        Activity newMobile = AppHost.open(nextStarted(NewMoblieActivity.class));
        type(newMobile, R.id.et_newphone, newPhone);
        newMobile.findViewById(R.id.tv_newsend).performClick();
        Activity bind = AppHost.open(nextStarted(BindMobileAcyivity.class));
        host.settle();
        return bind;
    }

    @Test
    public void aNewPhoneBoundWhileTheServerIsUnreachableSaysSo() throws Exception {
        String phone = "13900000031";
        String newPhone = "13900000032";
        host.signIn(phone, "小何");
        Activity bind = newPhoneBindScreen(securityScreen(), phone, newPhone);
        // The new number's code is read before the stop.
        String sent = host.backend().latestSmsCode(newPhone);
        host.stop();
        type(bind, R.id.etYzm, sent);
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A failed bind keeps the old number stored.
        assertEquals(phone, SpUtils.getString(app, "userphone"));
    }

    @Test
    public void aOneClickLoginOfANewNumberRegistersItThroughTheProfileForm() throws Exception {
        String phone = "13900000018";
        // Tells the backend that this carrier token stands for this phone.
        host.backend().confirmOneClickToken("carrier-token-18", phone);
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_onelogin).performClick();
        // The SDK's part: its answer with the carrier's token goes to the listener the app gave it.
        Field instance = UMVerifyHelper.class.getDeclaredField("instance");
        Field listener = UMVerifyHelper.class.getDeclaredField("tokenResultListener");
        instance.setAccessible(true);
        listener.setAccessible(true);
        ((UMTokenResultListener) listener.get(instance.get(null)))
                .onTokenSuccess("{\"code\":\"600000\",\"token\":\"carrier-token-18\"}");

        Intent toProfile = nextStarted(PersonalwriteActivity.class);
        // The one-click path hands the profile form a "logintag" of "0".
        assertEquals("0", toProfile.getStringExtra("logintag"));
        fillProfile(AppHost.open(toProfile), R.id.writepersona_woman_layoutf, "小雨", "2001-03-08");

        Activity tags = AppHost.open(nextStarted(RegisterTagActivity.class));
        JsonObject user = host.backend().store.userByPhone(phone);
        assertNotNull(user);
        assertEquals("小雨", user.get("nickName").getAsString());
        assertLoggedInAs(user);
        assertEquals(phone, SpUtils.getString(app, "userphone"));
        // register_right is clicked instead of picking a tag, and the main screen still follows.
        tags.findViewById(R.id.register_right).performClick();
        nextStarted(MainActivity.class);
    }

    /** 本机号码一键登录 tapped on the login screen; the SDK answers with the carrier's token for this phone. */
    private void oneClickLogin(String phone) throws Exception {
        // The token is "carrier-token-" plus the phone, for example carrier-token-13900000028.
        // Tests must register that same string with confirmOneClickToken.
        Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().findViewById(R.id.tv_onelogin).performClick();
        Field instance = UMVerifyHelper.class.getDeclaredField("instance");
        Field listener = UMVerifyHelper.class.getDeclaredField("tokenResultListener");
        instance.setAccessible(true);
        listener.setAccessible(true);
        ((UMTokenResultListener) listener.get(instance.get(null)))
                .onTokenSuccess("{\"code\":\"600000\",\"token\":\"carrier-token-" + phone + "\"}");
    }

    @Test
    public void aOneClickRegistrationSentWhileTheServerIsUnreachableSaysSo() throws Exception {
        String phone = "13900000028";
        host.backend().confirmOneClickToken("carrier-token-" + phone, phone);
        oneClickLogin(phone);
        Activity profile = AppHost.open(nextStarted(PersonalwriteActivity.class));
        host.settle();
        host.stop();
        fillProfile(profile, R.id.writepersona_woman_layoutf, "小溪", "2001-03-08");
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aOneClickLoginWhileTheServerIsUnreachableSaysSo() throws Exception {
        host.stop();
        // No token was confirmed, and the host is already down, so only the network error can
        // show.
        oneClickLogin("13900000029");
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** 微信登录: WeChat grants the sign-in, and back on the login screen the server can't be reached. */
    @Test
    public void aWechatLoginWhileTheServerIsUnreachableSaysSo() throws Exception {
        // The login screen is stopped while WeChat's callback screen handles the answer, and is
        // restarted after the host stops. Any request made on its return therefore meets the
        // unreachable server.
        ActivityController<PhoneLoginActivity> login = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        login.pause().stop();
        // WeChat's part: it hands its answer with the sign-in code to the app's callback screen.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "wx-code-30";
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(granted);
        host.stop();
        login.restart().resume();
        assertNull(nextStarted());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** 安全管理 → 修改密码 → 设置密码 with the old password: the new one serves the next login. */
    @Test
    public void aPasswordChangedWithTheOldOneServesTheNextLogin() throws Exception {
        String phone = "13900000023";
        host.signIn(phone, "小吴");
        JsonObject password = new JsonObject();
        password.addProperty("newPassword", "oldpass55");
        host.call("POST", "personalInfo/updateOldPassword", password);

        // Takes the old-password route (other_userword_btn), not the SMS route used in the next
        // test.
        securityScreen().findViewById(R.id.security_pwd).performClick();
        AppHost.open(nextStarted(UserwordActivity.class)).findViewById(R.id.other_userword_btn).performClick();
        Activity change = AppHost.open(nextStarted(UserSetPasswodActivity.class));
        type(change, R.id.original_password, "oldpass55");
        type(change, R.id.change_setpass, "newpass77");
        type(change, R.id.again_setpass, "newpass77");
        change.findViewById(R.id.tv_set_confirm).performClick();
        host.settle();
        // A successful change closes the screen.
        assertTrue(change.isFinishing());

        SpUtils.clear(app);
        loginScreen(phone, "newpass77");
        nextStarted(MainActivity.class);
    }

    @Test
    public void aPasswordChangedInSettingsKeepsTheLoginAndServesTheNextOne() throws Exception {
        String phone = "13900000019";
        host.signIn(phone, "小吴");
        // Kept to check that the same record stays logged in, by identity.
        JsonObject user = host.backend().store.userByPhone(phone);

        securityScreen().findViewById(R.id.security_pwd).performClick();
        AppHost.open(nextStarted(UserwordActivity.class)).findViewById(R.id.tv_key_userword).performClick();
        Activity fill = AppHost.open(nextStarted(UserFillCodeActivity.class));
        host.settle();
        type(fill, R.id.etYzm, host.backend().latestSmsCode(phone));
        Activity change = AppHost.open(nextStarted(UserChangepassActivity.class));
        type(change, R.id.userchange_pass, "newpass66");
        type(change, R.id.useragain_pass, "newpass66");
        change.findViewById(R.id.user_userconfirm).performClick();
        // A change in settings returns to the security screen and keeps the login.
        nextStarted(SecurityActivity.class);
        assertLoggedInAs(user);

        SpUtils.clear(app);
        loginScreen(phone, "newpass66");
        nextStarted(MainActivity.class);
        assertLoggedInAs(user);
    }

    /**
     * Unlike the visible-text search in Launch, this search ignores visibility and content
     * descriptions, and it matches TextViews only. It returns the first match found depth-first,
     * or null.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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
}
