// Stands in for the app's real backend, which can't be had: login and registration - SMS code
// send and check, code login/registration, password login and reset, WeChat/QQ login and phone
// binding, one-click login with the local number. Callers: VerificationCodeActivity,
// PersonalwriteActivity, RegisterTagActivity (through ProfileRoutes), BindingphoneActivity,
// BindingPhoneCodeActivity, PhoneLoginActivity with PwdLoginPresenter, WechatQqLoginPresenter and
// OneloginPresenter, ChangepassActivity (ForgetPassModel).
// The outside parties of the real server: the carrier's one-click number check answers only
// through test code (table "oneClickToken" {keyToken, phone}; see Backend.Handle); the WeChat code
// exchange can't be had (table "wechatCode" {code, openid, nickName} stays empty).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonObject;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(Router r, Store store) {
        // SMS code: 0 sent, 4005 too frequent, 4001 daily limit, 2010 bad number. {code} is the
        // code's purpose (101 at login/registration); one code per phone serves every purpose.
        r.get("/app/login/mgr/getAppYzm/{phone}/{code}", req -> {
            String phone = req.var("phone");
            if (!Users.isMobile(phone)) {
                return Reply.fail(2010, "手机号码格式错误");
            }
            int status = store.sms.send(phone);
            switch (status) {
                case 0:
                    return Reply.okMsg("短信验证码获取成功，有效时间5分钟。", null);
                case 4005:
                    return Reply.fail(4005, "你获取验证码太频繁，请稍后再试。");
                default:
                    return Reply.fail(4001, "你当天获取验证码已达到上限，请明天再试。");
            }
        });
        // Code check before registration or a password change: 0 right, 2006 wrong or expired.
        r.get("/app/login/mgr/verifyYzm", req -> {
            String phone = req.query("phone");
            return store.sms.verify(phone, req.query("yzm"))
                    ? Reply.okMsg("验证成功", null) : Reply.fail(2006, "验证码校验失败");
        });
        // 0 = an active account has this phone; 2014 banned, 2015 cancelled, 1 = not registered.
        r.get("/login/judgeRegister/{phone}", req -> {
            JsonObject u = store.userByPhone(req.var("phone"));
            if (u == null) {
                return Reply.fail(1, "该手机号未注册");
            }
            int state = Users.loginState(u);
            return state == 0 ? Reply.okMsg("该手机号已注册", null) : Users.stateFailure(state);
        });
        // Code login; with the profile fields (nickName...) it registers a new phone first.
        r.post("/app/login/mgr/yzmRegisterLogin", req -> {
            JsonObject body = req.json();
            String phone = Store.str(body, "phone");
            if (!Users.isMobile(phone)) {
                return Reply.fail(2010, "手机号码格式错误");
            }
            if (!store.sms.proven(phone, Store.str(body, "yzm"))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            return loginOrRegister(store, phone, body);
        });
        // Registration with a number proven by the one-click check (or by an SMS code).
        r.post("/app/login/mgr/localPhoneRegisterLogin", req -> {
            JsonObject body = req.json();
            String phone = Store.str(body, "phone");
            if (!Users.isMobile(phone)) {
                return Reply.fail(2010, "手机号码格式错误");
            }
            boolean proven = store.table("oneClickToken").find(x -> phone.equals(Store.str(x, "phone"))) != null
                    || store.sms.proven(phone, Store.str(body, "yzm"));
            if (!proven) {
                return Reply.fail(2006, "本机号码校验失败");
            }
            return loginOrRegister(store, phone, body);
        });
        // One-click login: the Umeng verify token stands for the local number once the carrier
        // confirmed it. Unknown token: 2016. Known number without an account: 402 with data.phone.
        r.post("/app/login/mgr/getKeyLoginInfo", req -> {
            String keyToken = Store.str(req.json(), "keyToken");
            JsonObject t = store.table("oneClickToken").find(x -> keyToken != null && keyToken.equals(Store.str(x, "keyToken")));
            if (t == null) {
                return Reply.fail(2016, "本机号码认证失败，请使用验证码登录");
            }
            String phone = Store.str(t, "phone");
            JsonObject u = store.userByPhone(phone);
            if (u == null) {
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                return Reply.envelope(402, "该手机号未注册，请先完善资料", data);
            }
            int state = Users.loginState(u);
            return state == 0 ? Users.login(store, u, req.json()) : Users.stateFailure(state);
        });
        // Password login: 2004 unknown phone, no password set, or wrong password.
        r.post("/app/login/mgr/pwdLogin", req -> {
            JsonObject body = req.json();
            JsonObject u = store.userByPhone(Store.str(body, "phone"));
            if (u == null) {
                return Reply.fail(2004, "该手机号未注册");
            }
            int state = Users.loginState(u);
            if (state != 0) {
                return Users.stateFailure(state);
            }
            if (Store.str(u, "password") == null) {
                return Reply.fail(2004, "尚未设置密码，请使用验证码登录");
            }
            if (!Users.checkPassword(u, Store.str(body, "password"))) {
                return Reply.fail(2004, "账号或密码错误");
            }
            return Users.login(store, u, body);
        });
        // Forgot password: the phone must have passed verifyYzm (or send its code as yzm).
        r.post("/login/updatePassword", req -> {
            JsonObject body = req.json();
            String phone = Store.str(body, "phone");
            String password = Store.str(body, "password");
            JsonObject u = store.userByPhone(phone);
            if (u == null) {
                return Reply.fail(2004, "该手机号未注册");
            }
            if (!store.sms.proven(phone, Store.str(body, "yzm"))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            if (password == null || password.isEmpty()) {
                return Reply.fail(1, "密码不能为空");
            }
            Users.setPassword(u, password);
            store.sms.consume(phone);
            // A change in settings keeps the session that made it; the others must log in again.
            store.dropTokensOf(u.get("userId").getAsLong(), req.token());
            return Reply.okMsg(req.token() == null ? "密码修改成功，请重新登录" : "密码修改成功", null);
        });
        // WeChat (loginType 3, auth code) or QQ (loginType 4, qqOpenid) login. An account bound
        // to the openid logs in; otherwise status 2016 with data {openid, nickName} so the app
        // asks for a phone to bind (BindingphoneActivity).
        r.post("/app/login/mgr/wechatQqLogin", req -> {
            JsonObject body = req.json();
            boolean qq = Store.num(body, "loginType", 3) == 4;
            String openid;
            String nickName = "";
            if (qq) {
                openid = Store.str(body, "qqOpenid");
            } else {
                String code = Store.str(body, "code");
                JsonObject c = store.table("wechatCode").find(x -> code != null && code.equals(Store.str(x, "code")));
                if (c == null) {
                    return Reply.fail(4003, "微信授权失败");
                }
                openid = Store.str(c, "openid");
                nickName = Store.str(c, "nickName", "");
            }
            if (openid == null || openid.isEmpty()) {
                return Reply.fail(4003, "授权失败");
            }
            String key = qq ? "qqOpenid" : "wxOpenid";
            String id = openid;
            JsonObject u = store.users().find(x -> id.equals(Store.str(x, key)));
            if (u != null) {
                int state = Users.loginState(u);
                return state == 0 ? Users.login(store, u, body) : Users.stateFailure(state);
            }
            JsonObject data = new JsonObject();
            data.addProperty("openid", openid);
            data.addProperty("nickName", nickName);
            return Reply.envelope(2016, "请先绑定手机号", data);
        });
        // Binds a WeChat/QQ openid to a phone (code-checked): logs the phone's account in, or
        // registers a new one when the profile fields come along; 402 when neither.
        r.post("/app/login/mgr/wechatQqRegisterLogin", req -> {
            JsonObject body = req.json();
            String phone = Store.str(body, "phone");
            if (!Users.isMobile(phone)) {
                return Reply.fail(2010, "手机号码格式错误");
            }
            if (!store.sms.proven(phone, Store.str(body, "yzm"))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            boolean qq = Store.num(body, "loginType", 3) == 4;
            String key = qq ? "qqOpenid" : "wxOpenid";
            String openid = Store.str(body, key);
            if (openid == null || openid.isEmpty()) {
                return Reply.fail(4003, "授权信息缺失");
            }
            JsonObject owner = store.users().find(x -> openid.equals(Store.str(x, key)));
            if (owner != null && !phone.equals(Store.str(owner, "phone"))) {
                return Reply.fail(3015, qq ? "该QQ已绑定其他手机号" : "该微信已绑定其他手机号");
            }
            JsonObject u = store.userByPhone(phone);
            if (u == null && !hasProfile(body)) {
                return Reply.fail(402, "该手机号未注册，请先完善资料");
            }
            if (u != null) {
                int state = Users.loginState(u);
                if (state != 0) {
                    return Users.stateFailure(state);
                }
            } else {
                u = Users.create(store, phone, body);
            }
            u.addProperty(key, openid);
            String name = Store.str(body, qq ? "qq" : "wechat");
            if (name != null) {
                u.addProperty(qq ? "qq" : "wechat", name);
            }
            store.sms.consume(phone);
            return Users.login(store, u, body);
        });
    }

    private static boolean hasProfile(JsonObject body) {
        String nick = Store.str(body, "nickName");
        return nick != null && !nick.trim().isEmpty();
    }

    /** Logs the phone's account in, or registers it from the body's profile fields (402 without). */
    private static Reply loginOrRegister(Store store, String phone, JsonObject body) {
        JsonObject u = store.userByPhone(phone);
        if (u != null) {
            int state = Users.loginState(u);
            if (state != 0) {
                return Users.stateFailure(state);
            }
        } else {
            if (!hasProfile(body)) {
                return Reply.fail(402, "该手机号未注册，请先完善资料");
            }
            u = Users.create(store, phone, body);
        }
        store.sms.consume(phone);
        return Users.login(store, u, body);
    }
}
