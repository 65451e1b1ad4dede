// Stands in for the app's real backend, which can't be had: settings and the account - privacy and
// private-message settings (UserPrivacyActivity, PrivateLetterSettingActivity, OthersHomeActivity,
// the start-chat pickers and ChatListAdapter ask whether they may write to someone), feedback and
// its history (FeedbackActivity, RecentfeedbackActivity, FeedbackDetailsActivity), logout, the
// password change (UserSetPasswodActivity), binding a new phone (BindMobileAcyivity), account
// deletion (NewOffUserActivity, ReasonCancellationActivity, CancellationActivity) and the
// published version (SelectBySystemModel).
// Tables: "userSetting" {id, userId, msgSet 0 anyone / 1 people I follow / 2 my fans / 3 nobody,
// isFans, isFollow (1 = hide my fans / follows from others)}, "feedback" {id, userId,
// feedbackType, content, contactWay, feedbackUrl, createTime, reply, handleTime (the operators'
// answer)}, "logoutReason" {userId, reason, remark, createTime}, "versionNumber" {system, code,
// version, url, remarks} (published by operators). Deletion marks the user Users.CANCELLED.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class SettingsRoutes {

    /** Days the feedback history goes back. */
    static final int FEEDBACK_DAYS = 30;

    private SettingsRoutes() {
    }

    static void register(Router r, Store store) {
        // SearchPrivateSetBean / OtherdataBean / SetstateBean: data {id, userId, msgSet, isFans, isFollow}
        r.get("/usersetting/selectById/{userId}", req -> {
            req.user();
            long userId = req.varLong("userId");
            if (store.userById(userId) == null) {
                return Reply.fail(1, "用户不存在");
            }
            return Reply.ok(setting(store, userId).deepCopy());
        });
        // body {id, msgSet?, isFans?, isFollow?}: the caller's own row only
        r.put("/usersetting/updateById", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            JsonObject s = setting(store, me);
            if (body.has("id") && Store.num(body, "id", 0) != s.get("id").getAsLong()) {
                return Reply.fail(1, "设置不存在");
            }
            for (String k : new String[]{"msgSet", "isFans", "isFollow"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    long v = Store.num(body, k, -1);
                    if (v < 0 || v > ("msgSet".equals(k) ? 3 : 1)) {
                        return Reply.fail(1, "设置值错误");
                    }
                    s.addProperty(k, v);
                }
            }
            return Reply.okMsg("设置成功", null);
        });
        // PrivateSetBean: data 1 when {userId} may write to {id}, 0 when {id}'s settings refuse it
        r.get("/usersetting/findSetByUserId/{userId}/{id}", req -> {
            req.user();
            long from = req.varLong("userId");
            long to = req.varLong("id");
            return Reply.ok(mayWrite(store, from, to) ? 1 : 0);
        });

        // query {feedbackType, content, contactWay} + image parts "file"
        r.post("/feedback/submitFeedback", req -> {
            long me = req.userId();
            String content = req.query.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail(1, "请填写反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("feedbackType", req.query.getOrDefault("feedbackType", ""));
            f.addProperty("content", content);
            f.addProperty("contactWay", req.query.getOrDefault("contactWay", ""));
            f.addProperty("feedbackUrl", String.join(",", store.uploads.storeAll(req)));
            f.addProperty("createTime", Store.now());
            f.addProperty("reply", (String) null);
            f.addProperty("handleTime", (String) null);
            store.table("feedback").insert(f);
            return Reply.okMsg("提交成功，感谢您的反馈", null);
        });
        // FeedbackDetailsBean: data.rows[] {id, content, feedbackUrl, createTime} of the last 30 days
        r.get("/feedback/getNearlyAMonthFeedback/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    new java.util.Date(System.currentTimeMillis() - FEEDBACK_DAYS * 24L * 3600 * 1000));
            List<JsonObject> mine = store.table("feedback").newestFirst(x -> Store.num(x, "userId", 0) == me
                    && Store.str(x, "createTime", "").compareTo(since) >= 0);
            return Reply.page(mine, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // FeedbackDetailBean: data {content, feedbackUrl, createTime, reply, handleTime, nickName, avatarUrl}
        r.get("/feedback/getFeedbackDetail/{id}", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            JsonObject f = store.table("feedback").byId(req.varLong("id"));
            if (f == null || Store.num(f, "userId", 0) != me) {
                return Reply.fail(1, "反馈不存在");
            }
            JsonObject d = f.deepCopy();
            d.addProperty("nickName", Store.str(u, "nickName", ""));
            d.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
            return Reply.ok(d);
        });

        // logout: the token stops working
        r.post("/personalInfo/loginOut", req -> {
            req.user();
            store.dropToken(req.token());
            return Reply.okMsg("退出成功", null);
        });
        // body {newPassword, oldPassword}; an account without a password just sets it
        r.post("/personalInfo/updateOldPassword", req -> {
            JsonObject u = req.user();
            String np = Store.str(req.json(), "newPassword");
            if (np == null || np.length() < 6) {
                return Reply.fail(1, "密码长度不能少于6位");
            }
            if (Store.str(u, "password") != null && !Users.checkPassword(u, Store.str(req.json(), "oldPassword"))) {
                return Reply.fail(1, "原密码错误");
            }
            Users.setPassword(u, np);
            return Reply.okMsg("密码设置成功", null);
        });
        // body {phone, yzm}: the account moves to the new, code-checked phone; answers like a login
        r.post("/personalInfo/bindNewPhone", req -> {
            JsonObject u = req.user();
            JsonObject body = req.json();
            String phone = Store.str(body, "phone");
            if (!Users.isMobile(phone)) {
                return Reply.fail(2010, "手机号码格式错误");
            }
            if (!store.sms.proven(phone, Store.str(body, "yzm"))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            JsonObject owner = store.userByPhone(phone);
            if (owner != null && owner != u) {
                return Reply.fail(1, "该手机号已被其他账号绑定");
            }
            u.addProperty("phone", phone);
            store.sms.consume(phone);
            return Users.login(store, u, body);
        });

        // CancellationActivity: data {registrationDays, circlesNumber, dynamicNumber}
        r.get("/personalInfo/getLogoutData", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            long days = 1;
            try {
                java.util.Date created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(u, "createTime", ""));
                days = Math.max(1, (System.currentTimeMillis() - created.getTime()) / (24L * 3600 * 1000) + 1);
            } catch (java.text.ParseException ignored) {
                // no registration date: the first day
            }
            JsonObject d = new JsonObject();
            d.addProperty("registrationDays", String.valueOf(days));
            d.addProperty("circlesNumber", String.valueOf(store.table("circleFollow").count(x -> Store.num(x, "userId", 0) == me)));
            d.addProperty("dynamicNumber", String.valueOf(store.table("dynamic").count(x -> Store.num(x, "userId", 0) == me)));
            return Reply.ok(d);
        });
        // 0 may go on; 6 unfinished orders or tasks; 7 D-coins left in the wallet (the app asks to confirm)
        r.post("/personalInfo/applyLogout", req -> {
            JsonObject u = req.user();
            if (hasUnfinished(store, u.get("userId").getAsLong())) {
                return Reply.fail(6, "您有进行中的订单/任务尚未完成，暂时不能注销");
            }
            if (Store.num(u, "dcoin", 0) + Store.num(u, "income", 0) > 0) {
                return Reply.fail(7, "您的钱包还有余额，注销后将无法找回");
            }
            return Reply.okMsg("可以注销", null);
        });
        // body {reason, remark}
        r.post("/personalInfo/submitLogoutReason", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("reason", Store.str(body, "reason", ""));
            row.addProperty("remark", Store.str(body, "remark", ""));
            row.addProperty("createTime", Store.now());
            store.table("logoutReason").insert(row);
            return Reply.okMsg("提交成功", null);
        });
        // deletes the account: it can no longer log in (status 2015) and its tokens stop working
        r.post("/personalInfo/unsubscribe", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            if (hasUnfinished(store, me)) {
                return Reply.fail(6, "您有进行中的订单/任务尚未完成，暂时不能注销");
            }
            u.addProperty("state", Users.CANCELLED);
            u.addProperty("cancelTime", Store.now());
            store.dropTokensOf(me);
            return Reply.okMsg("注销成功", null);
        });

        // VersionBean: data {code, version, url, remarks} of the newest published version, or null
        r.get("/versionnumber/selectBySystem/{system}", req -> {
            String system = req.var("system");
            List<JsonObject> v = store.table("versionNumber").newestFirst(x -> system.equals(Store.str(x, "system")));
            return Reply.ok(v.isEmpty() ? null : v.get(0));
        });
    }

    /** The user's settings row, made with the defaults (all open) on first use. */
    static JsonObject setting(Store store, long userId) {
        Store.Table t = store.table("userSetting");
        JsonObject s = t.find(x -> Store.num(x, "userId", 0) == userId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("userId", userId);
            s.addProperty("msgSet", 0);
            s.addProperty("isFans", 0);
            s.addProperty("isFollow", 0);
            t.insert(s);
        }
        return s;
    }

    /** Whether "from" may send a private message to "to" by to's settings and blacklist. */
    static boolean mayWrite(Store store, long from, long to) {
        if (from == to) {
            return true;
        }
        if (SocialRoutes.shielded(store, to, from)) {
            return false;
        }
        switch ((int) Store.num(setting(store, to), "msgSet", 0)) {
            case 1:
                return DynamicRoutes.follows(store, to, from);
            case 2:
                return DynamicRoutes.follows(store, from, to);
            case 3:
                return false;
            default:
                return true;
        }
    }

    /** Orders or tasks still running (the reward, bureau and play-with areas' tables). */
    private static boolean hasUnfinished(Store store, long userId) {
        return store.table("rewardTask").count(x -> Store.num(x, "userId", 0) == userId
                && "conduct".equals(Store.str(x, "state"))) > 0
                || store.table("rewardOrder").count(x -> Store.num(x, "userId", 0) == userId
                && java.util.Arrays.asList("submit", "examine", "appeal").contains(Store.str(x, "state"))) > 0
                || store.table("bureauOrder").count(x -> Store.num(x, "userId", 0) == userId
                && "toUse".equals(Store.str(x, "state"))) > 0;
    }
}
