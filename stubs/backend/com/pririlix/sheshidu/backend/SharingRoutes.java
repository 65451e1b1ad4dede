// Stands in for the app's real backend, which can't be had: sharing, invitations, the activity
// list, sign-in and the H5 voting activity's native side - SharePopwindow (the share page URL and
// the share count), CourtesyOfInvitationActivity (the users I invited and the points for them),
// AboutFragment (activity pages), PersonalSigninActivity / MainActivity / luckDrawDialog (daily
// sign-in), JsCallAndActivity and ChatActivity (vote tickets, votes and paid gifts).
// Operators publish "share" {url} (the share landing page), "activityPage" {title, img, url,
// remark} and "acvoteGift" {id, name, img, price, polls} (the gift catalogue; a listed gift's price
// is the one charged). The app writes "sign" {userId, day}, "voteClaim" {userId, type, day},
// "votePoll" {id, userId, activityId, participantId, numbers, giftId, giftNumber, totalPrice,
// paid (D-coins), createTime}; user fields "integral" (points) and "votes" (free vote tickets).
// An invited user is one whose registration carried invitedId = my userId or accountId.
// Paid gifts spend D-coins through WalletRoutes.spend.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class SharingRoutes {

    /** Points for the n-th day of a sign-in streak (the cycle restarts after 7). */
    static final int[] SIGN_POINTS = {5, 5, 10, 10, 15, 15, 30};
    /** Points per invited user. */
    static final int INVITE_POINTS = 10;
    /** Free vote tickets: new user (type 1), member (type 6, daily), first recharge (type 7), sign-in, collecting. */
    static final int NEW_USER_VOTES = 10;
    static final int VIP_VOTES = 5;
    static final int RECHARGE_VOTES = 10;
    static final int SIGN_VOTES = 2;
    static final int COLLECT_VOTES = 1;
    /** Free tickets one user may give per day. */
    static final int DAILY_FREE_GIVE = 20;

    private SharingRoutes() {
    }

    static void register(Router r, Store store) {
        // NewPhoneListBean (MaillistActivity): body = the phone's contacts [{name, phone}]; the answer
        // (under "datas") splits them into those registered here (tdata) and the others (ydata, to invite)
        r.post("/UserPhone/addContacts", req -> {
            long me = req.userId();
            JsonArray tdata = new JsonArray();
            JsonArray ydata = new JsonArray();
            com.google.gson.JsonElement body;
            try {
                body = com.google.gson.JsonParser.parseString(new String(req.body, java.nio.charset.StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                body = new JsonArray();
            }
            if (body.isJsonArray()) {
                for (com.google.gson.JsonElement e : body.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    JsonObject c = e.getAsJsonObject();
                    JsonObject u = store.userByPhone(Store.str(c, "phone", ""));
                    JsonObject o = new JsonObject();
                    o.addProperty("name", Store.str(c, "name", ""));
                    o.addProperty("phone", Store.str(c, "phone", ""));
                    o.addProperty("id", u == null ? 0 : Store.num(u, "userId", 0));
                    o.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                    o.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                    o.addProperty("isRegister", u == null ? 0 : 1);
                    o.addProperty("isFollow", u != null && DynamicRoutes.follows(store, me, Store.num(u, "userId", 0)) ? 1 : 0);
                    (u == null ? ydata : tdata).add(o);
                }
            }
            JsonObject datas = new JsonObject();
            datas.add("tdata", tdata);
            datas.add("ydata", ydata);
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("msg", "操作成功");
            o.add("datas", datas);
            return Reply.json(o);
        });
        // FindShieldIdBean: data = the post's share count after this share
        r.get("/circledynamics/share/{dynamicId}", req -> {
            JsonObject d = store.table("dynamic").byId(req.varLong("dynamicId"));
            if (d == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            long n = Store.num(d, "shareNumber", 0) + 1;
            d.addProperty("shareNumber", n);
            return Reply.ok(n);
        });
        // ShareBean: data.rows[] {url}
        r.get("/share/findAll/{pageNum}/{pageSize}", req ->
                Reply.page(store.table("share").newestFirst(x -> true), req.varInt("pageNum"), req.varInt("pageSize")));
        // ActivityPageBean: data.rows[] {title, img, url, remark}
        r.get("/login/findAll/{pageNum}/{pageSize}", req ->
                Reply.page(store.table("activityPage").newestFirst(x -> true), req.varInt("pageNum"), req.varInt("pageSize")));

        // IntationListBean: data.rows[] {avatarUrl, phone (masked), createTime}
        r.get("/invitedusers/getInvitedusersList/{pageNum}/{pageSize}", req -> {
            JsonObject me = req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : invited(store, me)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.get("userId").getAsLong());
                o.addProperty("nickName", Store.str(u, "nickName", ""));
                o.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
                String phone = Store.str(u, "phone", "");
                o.addProperty("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                o.addProperty("createTime", Store.str(u, "createTime", ""));
                rows.add(o);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // BlackListOutBean: data = the points earned by invitations, as text
        r.post("/invitedusers/getInvitedusersIntegral", req -> {
            JsonObject me = req.user();
            return Reply.ok(String.valueOf(invited(store, me).size() * INVITE_POINTS));
        });

        // 0 = signed today already, 1 = not yet
        r.post("/sign/todaySign", req -> {
            long me = req.userId();
            return signedOn(store, me, Store.today()) ? Reply.okMsg("今日已签到", null) : Reply.fail(1, "今日未签到");
        });
        // signs today: points of the streak day
        r.post("/sign/clickSign", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            String today = Store.today();
            if (signedOn(store, me, today)) {
                return Reply.fail(1, "今日已签到");
            }
            int streak = streak(store, me, false) + 1;
            JsonObject s = new JsonObject();
            s.addProperty("userId", me);
            s.addProperty("day", today);
            store.table("sign").insert(s);
            int points = SIGN_POINTS[(streak - 1) % SIGN_POINTS.length];
            u.addProperty("integral", Store.num(u, "integral", 0) + points);
            return Reply.okMsg("签到成功，获得" + points + "积分", null);
        });
        // PersonalSigninBean: data {continueSign, integral, signMgrList[] {signDay, rewardNum, rewardPic}}
        r.post("/sign/getSignCenterData", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            JsonArray days = new JsonArray();
            for (int i = 0; i < SIGN_POINTS.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("signDay", i + 1);
                o.addProperty("rewardNum", String.valueOf(SIGN_POINTS[i]));
                o.addProperty("rewardPic", "");
                days.add(o);
            }
            JsonObject d = new JsonObject();
            int streak = streak(store, me, true);
            d.addProperty("continueSign", streak == 0 ? 0 : (streak - 1) % SIGN_POINTS.length + 1);
            d.addProperty("integral", Store.num(u, "integral", 0));
            d.add("signMgrList", days);
            return Reply.ok(d);
        });

        // FreeticketitemBean: data {isReceive 0/1 (new-user tickets), isPay 0 may take / 1 taken /
        // 2 no paid recharge yet, isVip 0 may take today / 1 taken / 2 not a member, numbers =
        // tickets held, isSignIn = today's sign-in tickets taken}
        r.get("/voteIndex/taskVotes", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            JsonObject d = new JsonObject();
            d.addProperty("isReceive", claimed(store, me, 1, null) ? 1 : 0);
            d.addProperty("isPay", claimed(store, me, 7, null) ? 1 : recharged(store, me) ? 0 : 2);
            d.addProperty("isVip", claimed(store, me, 6, Store.today()) ? 1 : member(u) ? 0 : 2);
            d.addProperty("numbers", Store.num(u, "votes", 0));
            d.addProperty("isSignIn", claimed(store, me, 0, Store.today()));
            return Reply.ok(d);
        });
        // takes the tickets of a kind: 1 new user (once), 6 member (daily), 7 first recharge (once)
        r.get("/voteIndex/getVotesByType/{types}", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            int type = req.varInt("types");
            switch (type) {
                case 1:
                    return claim(store, u, 1, null, NEW_USER_VOTES);
                case 6:
                    return member(u) ? claim(store, u, 6, Store.today(), VIP_VOTES) : Reply.fail(1, "你还不是会员");
                case 7:
                    return recharged(store, me) ? claim(store, u, 7, null, RECHARGE_VOTES) : Reply.fail(1, "请先去充值！");
                default:
                    return Reply.fail(1, "没有该类型的免费票");
            }
        });
        // today's sign-in tickets, after signing in
        r.get("/voteIndex/appVotes", req -> {
            JsonObject u = req.user();
            if (!signedOn(store, u.get("userId").getAsLong(), Store.today())) {
                return Reply.fail(1, "请先签到");
            }
            return claim(store, u, 0, Store.today(), SIGN_VOTES);
        });
        // collecting a ticket on the activity page: once a day (status 1 when done)
        r.post("/voteIndex/indexAddVotes", req -> {
            JsonObject u = req.user();
            return claim(store, u, 2, Store.today(), COLLECT_VOTES);
        });
        // SumTicKetBean: data {polls = tickets held, numbers = free tickets that may still be given
        // today, dcoin = D-coin balance}
        r.get("/votepay/getVotePoll", req -> {
            JsonObject u = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("polls", Store.num(u, "votes", 0));
            d.addProperty("numbers", Math.max(0, DAILY_FREE_GIVE - givenToday(store, u.get("userId").getAsLong())));
            d.addProperty("dcoin", WalletRoutes.dcoin(u) + WalletRoutes.income(u));
            return Reply.ok(d);
        });
        // votes with free tickets: body {activityId, participantId, numbers, giftId, giftNumber}
        r.post("/votepay/insertPolls", req -> {
            JsonObject u = req.user();
            long me = u.get("userId").getAsLong();
            JsonObject body = req.json();
            long n = Store.num(body, "giftNumber", 0);
            if (n <= 0 || Store.str(body, "participantId", "").isEmpty()) {
                return Reply.fail(1, "投票参数错误");
            }
            if (Store.num(u, "votes", 0) < n) {
                return Reply.fail(1, "免费票不足");
            }
            if (givenToday(store, me) + n > DAILY_FREE_GIVE) {
                return Reply.fail(1, "今日赠送的免费票已达上限");
            }
            u.addProperty("votes", Store.num(u, "votes", 0) - n);
            poll(store, me, body, 0);
            return Reply.okMsg("投票成功", null);
        });
        // a paid gift: D-coins; status 1 when the balance is short
        r.post("/votepay/sendGift", req -> {
            JsonObject u = req.user();
            JsonObject body = req.json();
            long n = Store.num(body, "giftNumber", 0);
            if (n <= 0 || Store.str(body, "participantId", "").isEmpty()) {
                return Reply.fail(2, "送礼参数错误");
            }
            long price = Store.num(body, "giftPrice", 0);
            JsonObject gift = store.table("acvoteGift").byId(Store.num(body, "giftId", 0));
            if (gift != null) {
                price = Store.num(gift, "price", price);
            }
            if (price <= 0) {
                return Reply.fail(2, "礼物不存在");
            }
            long total = price * n;
            if (!WalletRoutes.spend(store, u, total, "活动送礼")) {
                return Reply.fail(1, "度币不足,请充值后再试");
            }
            poll(store, u.get("userId").getAsLong(), body, total);
            return Reply.okMsg("送礼成功", null);
        });
    }

    private static List<JsonObject> invited(Store store, JsonObject me) {
        String id = String.valueOf(me.get("userId").getAsLong());
        String account = String.valueOf(Store.num(me, "accountId", -1));
        return store.users().newestFirst(x -> {
            String inv = Store.str(x, "invitedId", "");
            return !inv.isEmpty() && (inv.equals(id) || inv.equals(account));
        });
    }

    private static boolean signedOn(Store store, long userId, String day) {
        return store.table("sign").find(x -> Store.num(x, "userId", 0) == userId && day.equals(Store.str(x, "day"))) != null;
    }

    /** Consecutive signed days ending today (includeToday) or yesterday. */
    private static int streak(Store store, long userId, boolean includeToday) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long day = 24L * 3600 * 1000;
        long t = System.currentTimeMillis();
        if (!includeToday || !signedOn(store, userId, f.format(new Date(t)))) {
            t -= day;
        }
        int n = 0;
        while (signedOn(store, userId, f.format(new Date(t)))) {
            n++;
            t -= day;
        }
        return n;
    }

    private static boolean member(JsonObject u) {
        return Store.num(u, "isMember", 0) == 1;
    }

    private static boolean recharged(Store store, long userId) {
        return store.payments.orders().count(x -> Store.num(x, "userId", 0) == userId
                && "recharge".equals(Store.str(x, "kind")) && Payments.PAID.equals(Store.str(x, "payStatus"))) > 0;
    }

    /** Whether tickets of the type were taken (on that day, or ever when day is null). */
    private static boolean claimed(Store store, long userId, int type, String day) {
        return store.table("voteClaim").find(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "type", -1) == type
                && (day == null || day.equals(Store.str(x, "day")))) != null;
    }

    private static Reply claim(Store store, JsonObject u, int type, String day, int votes) {
        long me = u.get("userId").getAsLong();
        if (claimed(store, me, type, day)) {
            return Reply.fail(1, "已经领取过了");
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("type", type);
        c.addProperty("day", Store.today());
        store.table("voteClaim").insert(c);
        u.addProperty("votes", Store.num(u, "votes", 0) + votes);
        return Reply.okMsg("领取成功，获得" + votes + "张免费票", null);
    }

    private static long givenToday(Store store, long userId) {
        String today = Store.today();
        long n = 0;
        for (JsonObject p : store.table("votePoll").list(x -> Store.num(x, "userId", 0) == userId
                && Store.num(x, "paid", 0) == 0 && Store.str(x, "createTime", "").startsWith(today))) {
            n += Store.num(p, "giftNumber", 0);
        }
        return n;
    }

    private static void poll(Store store, long userId, JsonObject body, long paid) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        for (String k : new String[]{"activityId", "participantId", "giftId"}) {
            p.addProperty(k, Store.str(body, k, ""));
        }
        p.addProperty("numbers", Store.num(body, "numbers", 0));
        p.addProperty("giftNumber", Store.num(body, "giftNumber", 0));
        p.addProperty("paid", paid);
        p.addProperty("createTime", Store.now());
        store.table("votePoll").insert(p);
    }
}
