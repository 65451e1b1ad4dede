// Stands in for the app's real backend, which can't be had: VIP membership (MembershipCenterActivity
// with MembershipCenterModel, ColorfulNicknameActivity, BubbleDressingActivity and its Vip*Fragment
// tabs, ChatSetActivity, ChooseChatBgActivity, ChatActivity). Membership is bought with an Alipay /
// WeChat order of orderType 2 (WalletRoutes makes it; it stays unpaid unless the provider's
// notification marks it paid). User fields: isMember 0/1, endTime "yyyy-MM-dd HH:mm:ss",
// colorfulName (a colour "#RRGGBB"), bubble (a bubble name such as "vip11": VIP level 1, style 1).
// Growth is counted from the paid VIP orders. Table "memberBackdrop" {userId, toUserId (0 = every
// chat), backdrop}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class VipRoutes {

    static final String KIND_VIP = "vip";
    /** Growth per VIP month bought, and per level. */
    static final int GROW_PER_MONTH = 100;
    static final int GROW_PER_LEVEL = 300;
    static final int MAX_LEVEL = 9;

    private VipRoutes() {
    }

    /** The stand-in's price of so many months (the app shows 1: 9.9, 3: 29.9, 12: 99.9). */
    static double price(long months) {
        if (months == 12) {
            return 99.9;
        }
        if (months == 3) {
            return 29.9;
        }
        return Math.round(months * 9.9 * 100) / 100.0;
    }

    private static Date parse(String t) {
        try {
            return t == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the membership runs now; an expired one is written back as isMember 0. */
    static boolean isMember(JsonObject user) {
        Date end = parse(Store.str(user, "endTime"));
        boolean on = Store.num(user, "isMember", 0) == 1 && end != null && end.after(new Date());
        if (!on && Store.num(user, "isMember", 0) == 1) {
            user.addProperty("isMember", 0);
        }
        return on;
    }

    static long grow(Store store, long userId) {
        long months = 0;
        for (JsonObject o : store.payments.orders().list(x -> Store.num(x, "userId", 0) == userId
                && KIND_VIP.equals(Store.str(x, "kind")) && Payments.PAID.equals(Store.str(x, "payStatus")))) {
            months += Store.num(o.getAsJsonObject("extra"), "months", 0);
        }
        return months * GROW_PER_MONTH;
    }

    static int level(long grow) {
        return (int) Math.min(MAX_LEVEL, 1 + grow / GROW_PER_LEVEL);
    }

    /** The VIP level a bubble needs: "vip11" -> 1. */
    private static int bubbleLevel(String bubble) {
        if (bubble != null && bubble.toLowerCase().startsWith("vip") && bubble.length() > 3
                && Character.isDigit(bubble.charAt(3))) {
            return bubble.charAt(3) - '0';
        }
        return MAX_LEVEL + 1;
    }

    private static String decode(String s) {
        try {
            for (int i = 0; i < 3 && s.contains("%"); i++) {
                s = URLDecoder.decode(s, "UTF-8");
            }
        } catch (Exception ignored) {
            // keep what could be decoded
        }
        return s;
    }

    private static String backdropFor(Store store, long userId, long toUserId) {
        Store.Table t = store.table("memberBackdrop");
        JsonObject one = t.find(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "toUserId", -1) == toUserId);
        if (one == null) {
            one = t.find(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "toUserId", -1) == 0);
        }
        return one == null ? null : Store.str(one, "backdrop");
    }

    static void register(Router r, Store store) {
        store.payments.onPaid(KIND_VIP, o -> {
            JsonObject u = store.userById(o.get("userId").getAsLong());
            if (u == null) {
                return;
            }
            Calendar c = Calendar.getInstance();
            Date end = isMember(u) ? parse(Store.str(u, "endTime")) : null;
            if (end != null) {
                c.setTime(end);
            }
            c.add(Calendar.MONTH, (int) Store.num(o.getAsJsonObject("extra"), "months", 0));
            u.addProperty("isMember", 1);
            u.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        });
        // IsVipBean: data {isMember}
        r.get("/member/sys/getIsMember", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("isMember", isMember(req.user()) ? 1 : 0);
            return Reply.ok(d);
        });
        // MembershipCenterBean: data {isMember, endTime, nickName, avatarUrl, grow, fullGrow,
        // leftGrow, memberLevel, memberLevelName "VIPn", afterMemberLevelName}
        r.get("/member/sys/getMemberCenterData", req -> {
            JsonObject u = req.user();
            long grow = grow(store, u.get("userId").getAsLong());
            int level = level(grow);
            long full = Math.max(grow, (long) level * GROW_PER_LEVEL);
            JsonObject d = new JsonObject();
            d.addProperty("isMember", isMember(u) ? 1 : 0);
            d.addProperty("endTime", Store.str(u, "endTime"));
            d.addProperty("nickName", Store.str(u, "nickName", ""));
            d.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
            d.addProperty("grow", grow);
            d.addProperty("fullGrow", String.valueOf(full));
            d.addProperty("leftGrow", String.valueOf(full - grow));
            d.addProperty("memberLevel", level);
            d.addProperty("memberLevelName", grow > 0 ? "VIP" + level : "");
            d.addProperty("afterMemberLevelName", "VIP" + Math.min(MAX_LEVEL, level + 1));
            return Reply.ok(d);
        });
        // MemberBubbleBean: data {bubble}
        r.get("/member/sys/getMemberBubbleData", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("bubble", Store.str(req.user(), "bubble"));
            return Reply.ok(d);
        });
        // MemberNicknameDataBean: data {colorfulName, nickName}; a nickname never coloured is
        // black, the first colour of ColorfulNicknameActivity (it parses the colour as it comes)
        r.get("/member/sys/getMemberNicknameData", req -> {
            JsonObject u = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("colorfulName", Store.str(u, "colorfulName", "#000000"));
            d.addProperty("nickName", Store.str(u, "nickName", ""));
            return Reply.ok(d);
        });
        // a bubble of the member's level or lower
        r.get("/member/sys/insertMemberBubble/{bubble}", req -> {
            JsonObject u = req.user();
            String bubble = decode(req.var("bubble"));
            if (!isMember(u)) {
                return Reply.fail(1, "开通会员后才能使用");
            }
            if (bubbleLevel(bubble) > level(grow(store, u.get("userId").getAsLong()))) {
                return Reply.fail(1, "会员等级不足");
            }
            u.addProperty("bubble", bubble);
            return Reply.okMsg("设置成功", null);
        });
        // the colour (URL-encoded "#RRGGBB") of the member's nickname
        r.get("/member/sys/insertMemberNickname/{colorfulName}", req -> {
            JsonObject u = req.user();
            String colour = decode(req.var("colorfulName"));
            if (!isMember(u)) {
                return Reply.fail(1, "开通会员后才能使用");
            }
            if (!colour.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) {
                return Reply.fail(1, "颜色格式错误");
            }
            u.addProperty("colorfulName", colour);
            return Reply.okMsg("设置成功", null);
        });
        // body {userId, toUserId, setWay 1 this chat / 2 every chat, backdrop}
        r.post("/member/sys/insertMemberBackdrop", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            long setWay = Store.num(body, "setWay", 1);
            long toUserId = setWay == 2 ? 0 : Store.num(body, "toUserId", 0);
            String backdrop = Store.str(body, "backdrop", "");
            if (!isMember(u)) {
                return Reply.fail(1, "开通会员后才能使用");
            }
            Store.Table t = store.table("memberBackdrop");
            t.remove(x -> Store.num(x, "userId", 0) == userId && (setWay == 2 || Store.num(x, "toUserId", -1) == toUserId));
            if (!backdrop.isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", userId);
                b.addProperty("toUserId", toUserId);
                b.addProperty("backdrop", backdrop);
                t.insert(b);
            }
            return Reply.okMsg("设置成功", null);
        });
        // body {userId, toUserId, setWay 1 this chat / 2 every chat}
        r.post("/member/sys/deleteMemberBackdrop", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            long setWay = Store.num(body, "setWay", 1);
            long toUserId = Store.num(body, "toUserId", 0);
            store.table("memberBackdrop").remove(x -> Store.num(x, "userId", 0) == userId
                    && (setWay == 2 || Store.num(x, "toUserId", -1) == toUserId));
            return Reply.okMsg("已取消聊天背景", null);
        });
        // QueryBackDropBean: data {isMember, endTime, bubble, memberBackdropList[{backdrop}],
        // toIsMember, toEndTime, toBubble, toColorfulName}
        r.get("/im/getBackdropAndBubble/{toUserId}", req -> {
            JsonObject u = req.user();
            long toUserId = req.varLong("toUserId");
            JsonObject other = store.userById(toUserId);
            JsonObject d = new JsonObject();
            d.addProperty("isMember", isMember(u) ? 1 : 0);
            d.addProperty("endTime", Store.str(u, "endTime"));
            d.addProperty("bubble", Store.str(u, "bubble"));
            JsonArray list = new JsonArray();
            String backdrop = backdropFor(store, u.get("userId").getAsLong(), toUserId);
            if (backdrop != null) {
                JsonObject b = new JsonObject();
                b.addProperty("backdrop", backdrop);
                list.add(b);
            }
            d.add("memberBackdropList", list);
            d.addProperty("toIsMember", other != null && isMember(other) ? 1 : 0);
            d.addProperty("toEndTime", other == null ? null : Store.str(other, "endTime"));
            d.addProperty("toBubble", other == null ? null : Store.str(other, "bubble"));
            d.addProperty("toColorfulName", other == null ? null : Store.str(other, "colorfulName"));
            return Reply.ok(d);
        });
    }
}
