// Stands in for the app's real backend, which can't be had: play-with (SelectGameActivity with
// SelectGamesAdapter, GameAuthenticationActivity, GameDetaActivity, ActivityMySkill,
// ActivityGameSingleSet, ModifyGameActivity, OtherGameDetailsActivity, OrdeReceivingRecordActivity
// and its tabs, DetailsEscortReceiptActivity, FragOrdeRreceiAllAdapter, PostAppealActivity; the
// buyer's side belongs to ConfirmOrderActivity and PlayOrderActivity).
// A player ("manito") applies for a game skill; the operator reviews it (no app request does:
// Backend.Handle.reviewPlayWithSkill stands for the review). A buyer orders a passed skill and
// pays orderPrice x amount D-coins at once (WalletRoutes.spend); a finished order pays the player
// the price less the platform's share as income; a cancelled or refunded order gives the buyer
// the coins back. Appeals are decided by the operator and stay pending here.
// Tables: "playWithSkill" {id, userId, classifyId, classifyNames, icon, isAuthentication 1 in
// review / 2 passed / 3 refused / 5 changes in review, powerShots, voiceUrl, skillEstate,
// platformArea, systemTag, oneselfTag, irregularity, orderPrice, orderUnit 1 per game / 2 per
// hour, orderCycle, orderStartTime, orderEndTime, orderOff 0 taking orders / 1 off, createTime,
// updateTime}, "playOrder" {id, outTradeNo, userId, manitoId, skillId, classifyId, classifyNames,
// icon, orderPrice, orderUnit, amount, totalPrice, serviceCharge, projectedIncome, serviceTime,
// userRemark, status (the player's two-level status 0..8, see STATUS), before (status before a
// cancel / refund request), reasons..., createTime}, "playEvaluation" {outTradeNo, manitoId,
// classifyId, userId, score, tag, content, createTime}, "playAppeal" {outTradeNo, side, content,
// url, contactWay, createTime}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayWithRoutes {

    /**
     * The player's order states (FragOrdeRreceiAllAdapter): 0 to accept, 1 to serve, 2 serving,
     * 3 cancel asked, 4 refund asked, 5 refund refused (may appeal), 6 in appeal, 7 finished,
     * 8 refunded: also a given-up or cancelled order, whose coins go back (订单已退款, 你放弃订单，订单取消
     * on DetailsEscortReceiptActivity; the screens know no other end).
     */
    static final String[] STATUS = {"待接单", "待服务", "服务中", "取消中", "退款中", "待申诉", "申诉中", "已完成", "已退款"};
    /** The platform's share of a finished order, in percent. */
    static final int PLATFORM_PERCENT = 10;

    /**
     * The games offered (operator configuration): category, then per game id, name, areas,
     * skill levels, tags, price options (D-coins) and unit (1 per game, 2 per hour).
     */
    static final Object[][] GAMES = {
            {"手游", 1, "王者荣耀", "QQ区,微信区", "青铜,白银,黄金,铂金,钻石,星耀,王者", "技术好,声音好听,耐心,幽默", "10,20,30,50", 1},
            {"手游", 2, "和平精英", "QQ区,微信区", "青铜,白银,黄金,铂金,钻石,皇冠,王牌", "技术好,刚枪,耐心,幽默", "10,20,30,50", 1},
            {"端游", 3, "英雄联盟", "艾欧尼亚,黑色玫瑰,诺克萨斯", "黑铁,青铜,白银,黄金,铂金,钻石,大师", "技术好,耐心,会带人", "20,30,50,80", 1},
            {"娱乐", 4, "语音陪聊", "全平台", "萌新,资深", "声音好听,温柔,幽默,会聊天", "10,20,30", 2},
    };

    private PlayWithRoutes() {
    }

    private static Object[] game(long id) {
        for (Object[] g : GAMES) {
            if (((Integer) g[1]) == id) {
                return g;
            }
        }
        return null;
    }

    private static Reply catalogue(Req req, int column) {
        Object[] g = game(req.varLong("id"));
        return g == null ? Reply.fail(1, "游戏不存在") : Reply.ok((String) g[column]);
    }

    private static Store.Table skills(Store store) {
        return store.table("playWithSkill");
    }

    private static Store.Table orders(Store store) {
        return store.table("playOrder");
    }

    static JsonObject order(Store store, String outTradeNo) {
        return orders(store).find(x -> outTradeNo.equals(Store.str(x, "outTradeNo")));
    }

    private static int status(JsonObject o) {
        return (int) Store.num(o, "status", 0);
    }

    private static void set(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("updateTime", Store.now());
    }

    /** The order of the caller as player (or as buyer when buyer is true) in one of the states. */
    private static JsonObject mine(Store store, Req req, String outTradeNo, boolean buyer, int... states) {
        long userId = req.userId();
        JsonObject o = order(store, outTradeNo);
        if (o == null || Store.num(o, buyer ? "userId" : "manitoId", 0) != userId) {
            return null;
        }
        for (int s : states) {
            if (status(o) == s) {
                return o;
            }
        }
        return null;
    }

    private static void giveBack(Store store, JsonObject o, int status, String describe) {
        set(o, status);
        WalletRoutes.refund(store, Store.num(o, "userId", 0), Store.num(o, "totalPrice", 0), describe);
    }

    /** A deadline a day from now, as the order screens count down to it. */
    private static String inADay() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 24 * 3600_000L));
    }

    private static Reply done(JsonObject o, String msg) {
        return o == null ? Reply.fail(1, "订单状态已变化，请刷新") : Reply.okMsg(msg, null);
    }

    /** An order row with the other side's name and picture (the player sees the buyer). */
    private static JsonObject view(Store store, JsonObject o, boolean forBuyer) {
        JsonObject v = o.deepCopy();
        JsonObject other = store.userById(Store.num(o, forBuyer ? "manitoId" : "userId", 0));
        v.addProperty("nickName", other == null ? "" : Store.str(other, "nickName", ""));
        v.addProperty("avatarUrl", other == null ? "" : Store.str(other, "avatarUrl", ""));
        int s = status(o);
        v.addProperty("manitoTwoLevelStatus", s);
        v.addProperty("manitoOneLevelStatus", s == 7 ? 1 : s >= 8 ? 2 : 0);
        v.addProperty("userTwoLevelStatus", s);
        v.addProperty("userOneLevelStatus", s == 7 ? 1 : s >= 8 ? 2 : 0);
        v.addProperty("statusName", STATUS[s]);
        return v;
    }

    private static JsonObject skillView(Store store, JsonObject s) {
        JsonObject v = s.deepCopy();
        JsonObject u = store.userById(Store.num(s, "userId", 0));
        v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        v.addProperty("accountId", u == null ? 0 : Store.num(u, "accountId", 0));
        v.addProperty("sex", u == null ? 0 : Store.num(u, "sex", 0));
        return v;
    }

    private static void copySkillFields(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    static void register(Router r, Store store) {
        // SelectGanmeBean: data[] {names = category, authenticationVOList[] {id = game, names,
        // icon, status 1 open, isAuthentication 0 none / 1 review / 2 passed / 3 refused / 5,
        // authenticationId = the caller's skill row}}
        r.get("/playWithAuthentication/getAuthenticationList", req -> {
            long userId = req.userId();
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (Object[] g : GAMES) {
                long gameId = (Integer) g[1];
                JsonObject skill = skills(store).find(x -> Store.num(x, "userId", 0) == userId
                        && Store.num(x, "classifyId", 0) == gameId);
                JsonObject o = new JsonObject();
                o.addProperty("id", gameId);
                o.addProperty("names", (String) g[2]);
                o.addProperty("icon", "");
                o.addProperty("status", 1);
                o.addProperty("isAuthentication", skill == null ? 0 : Store.num(skill, "isAuthentication", 0));
                o.addProperty("authenticationId", skill == null ? 0 : skill.get("id").getAsLong());
                byCategory.computeIfAbsent((String) g[0], k -> new JsonArray()).add(o);
            }
            JsonArray arr = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("names", e.getKey());
                c.add("authenticationVOList", e.getValue());
                arr.add(c);
            }
            return Reply.ok(arr);
        });
        // the game's lists, each a comma-joined string in data
        r.get("/playWithAuthentication/getAreaById/{id}", req -> catalogue(req, 3));
        r.get("/playWithAuthentication/getEstateById/{id}", req -> catalogue(req, 4));
        r.get("/playWithAuthentication/getTagById/{id}", req -> catalogue(req, 5));
        // the example screenshot of the game: none is configured
        r.get("/playWithAuthentication/getImageById/{id}", req -> game(req.varLong("id")) == null
                ? Reply.fail(1, "游戏不存在") : Reply.ok(""));
        // data {price "10,20", unit "1"}
        r.get("/playWithAuthentication/getPriceById/{id}", req -> {
            Object[] g = game(req.varLong("id"));
            if (g == null) {
                return Reply.fail(1, "游戏不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("price", (String) g[6]);
            d.addProperty("unit", String.valueOf(g[7]));
            return Reply.ok(d);
        });
        Router.Handler upload = req -> {
            req.user();
            List<String> urls = store.uploads.storeAll(req);
            return urls.isEmpty() ? Reply.fail(1, "请选择文件") : Reply.ok(String.join(",", urls));
        };
        r.post("/playWithAuthentication/uploadAuthenticationImage", upload);
        r.post("/playWithAuthentication/uploadAuthenticationRecord", upload);
        // PostGameBean {classifyId, classifyNames, powerShots, voiceUrl, skillEstate, platformArea,
        // systemTag, oneselfTag, orderPrice, orderUnit, orderCycle, orderStartTime, orderEndTime}
        r.post("/playWithAuthentication/addAuthenticationByUser", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            long gameId = Store.num(body, "classifyId", 0);
            Object[] g = game(gameId);
            if (g == null) {
                return Reply.fail(1, "游戏不存在");
            }
            if (Store.str(body, "powerShots", "").isEmpty()) {
                return Reply.fail(1, "请上传技能截图");
            }
            if (skills(store).find(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "classifyId", 0) == gameId) != null) {
                return Reply.fail(1, "该游戏已申请过认证");
            }
            JsonObject s = new JsonObject();
            s.addProperty("userId", userId);
            s.addProperty("classifyId", gameId);
            s.addProperty("classifyNames", (String) g[2]);
            s.addProperty("icon", "");
            s.addProperty("orderOff", 1);
            s.addProperty("orderUnit", (Integer) g[7]);
            copySkillFields(body, s, "powerShots", "voiceUrl", "skillEstate", "platformArea", "systemTag", "oneselfTag",
                    "orderPrice", "orderUnit", "orderCycle", "orderStartTime", "orderEndTime");
            s.addProperty("isAuthentication", 1);
            s.addProperty("secondaryApprovalStatus", 0);
            s.addProperty("irregularity", "");
            s.addProperty("createTime", Store.now());
            s.addProperty("updateTime", Store.now());
            skills(store).insert(s);
            return Reply.okMsg("提交成功，请等待审核", null);
        });
        // the same body with id: a refused application sent again
        r.put("/playWithAuthentication/updateAuthenticationById", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject s = skills(store).byId(Store.num(body, "id", 0));
            if (s == null || Store.num(s, "userId", 0) != userId) {
                return Reply.fail(1, "认证不存在");
            }
            copySkillFields(body, s, "powerShots", "voiceUrl", "skillEstate", "platformArea", "systemTag", "oneselfTag",
                    "orderPrice", "orderUnit", "orderCycle", "orderStartTime", "orderEndTime");
            s.addProperty("isAuthentication", 1);
            s.addProperty("updateTime", Store.now());
            return Reply.okMsg("提交成功，请等待审核", null);
        });
        // GameErrorBean: data = the caller's skill row
        r.get("/playWithAuthentication/selectAuthenticationById/{id}", req -> {
            long userId = req.userId();
            JsonObject s = skills(store).byId(req.varLong("id"));
            return s == null || Store.num(s, "userId", 0) != userId ? Reply.fail(1, "认证不存在") : Reply.ok(s);
        });
        // MySkillBean: data[] the caller's passed skills
        r.get("/PlayWithAuthUser/getPlayWithListByUserId", req -> {
            long userId = req.userId();
            JsonArray arr = new JsonArray();
            for (JsonObject s : skills(store).list(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "isAuthentication", 0) != 1 && Store.num(x, "isAuthentication", 0) != 3)) {
                arr.add(s);
            }
            return Reply.ok(arr);
        });
        // body {id, orderOff 0 on / 1 off}
        r.post("/PlayWithAuthUser/updateOrderOff", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject s = skills(store).byId(Store.num(body, "id", 0));
            if (s == null || Store.num(s, "userId", 0) != userId) {
                return Reply.fail(1, "技能不存在");
            }
            if (Store.num(s, "isAuthentication", 0) != 2 && Store.num(s, "isAuthentication", 0) != 5) {
                return Reply.fail(1, "技能审核通过后才能接单");
            }
            s.addProperty("orderOff", Store.num(body, "orderOff", 1) == 0 ? 0 : 1);
            return Reply.okMsg("设置成功", null);
        });
        // body {id, orderPrice, orderUnit, orderCycle, orderStartTime, orderEndTime, platformArea}
        r.put("/PlayWithAuthUser/updateSelectParameter", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject s = skills(store).byId(Store.num(body, "id", 0));
            if (s == null || Store.num(s, "userId", 0) != userId) {
                return Reply.fail(1, "技能不存在");
            }
            copySkillFields(body, s, "orderPrice", "orderUnit", "orderCycle", "orderStartTime", "orderEndTime", "platformArea");
            s.addProperty("updateTime", Store.now());
            return Reply.okMsg("修改成功", null);
        });
        // body {id, powerShots, voiceUrl, skillEstate, systemTag}: goes back to review (5)
        r.put("/PlayWithAuthUser/updateAuthenticationParameter", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject s = skills(store).byId(Store.num(body, "id", 0));
            if (s == null || Store.num(s, "userId", 0) != userId) {
                return Reply.fail(1, "技能不存在");
            }
            copySkillFields(body, s, "powerShots", "voiceUrl", "skillEstate", "systemTag");
            s.addProperty("isAuthentication", 5);
            s.addProperty("secondaryApprovalStatus", 1);
            s.addProperty("updateTime", Store.now());
            return Reply.okMsg("修改已提交，请等待审核", null);
        });
        r.get("/PlayWithAuthUser/removeSkill/{id}", req -> {
            long userId = req.userId();
            long id = req.varLong("id");
            if (orders(store).find(x -> Store.num(x, "skillId", 0) == id && status(x) < 7) != null) {
                return Reply.fail(1, "该技能还有未完成的订单");
            }
            return skills(store).remove(x -> x.get("id").getAsLong() == id && Store.num(x, "userId", 0) == userId)
                    ? Reply.okMsg("移除成功", null) : Reply.fail(1, "技能不存在");
        });
        // GameDetailsUpBean: a player's passed skill with the player's profile
        r.get("/playWithIndex/getAuthenticationByUserId/{classifyId}/{userId}", req -> {
            JsonObject me = req.userOrNull();
            long gameId = req.varLong("classifyId");
            long userId = req.varLong("userId");
            JsonObject s = skills(store).find(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "classifyId", 0) == gameId && Store.num(x, "isAuthentication", 0) != 1
                    && Store.num(x, "isAuthentication", 0) != 3);
            if (s == null) {
                return Reply.fail(1, "该技能不存在");
            }
            JsonObject v = skillView(store, s);
            long meId = me == null ? 0 : me.get("userId").getAsLong();
            v.addProperty("isFocus", store.table("focus").find(x -> Store.num(x, "userId", 0) == meId
                    && Store.num(x, "focusUserId", 0) == userId) != null ? 1 : 0);
            v.addProperty("onLine", 0);
            return Reply.ok(v);
        });
        // GameNameBean: data[] {id, names} the games
        r.get("/playWithIndex/getPlayWithClassName", req -> {
            JsonArray arr = new JsonArray();
            for (Object[] g : GAMES) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (Integer) g[1]);
                o.addProperty("names", (String) g[2]);
                o.addProperty("classifyNames", (String) g[2]);
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // GameDataBean: body {classifyId (0 any), sex (-1 any), pageNum (or page), pageSize}: players
        // taking orders, each with its orders received (orderNumber), its rating text (score, the
        // mean of its evaluations, "0.0" before any), onLine and voiceUrl "url,seconds" ("" none)
        r.post("/playWithIndex/getPlayWithFiltrate", req -> {
            JsonObject body = req.json();
            long gameId = Store.num(body, "classifyId", 0);
            long sex = Store.num(body, "sex", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : skills(store).newestFirst(x -> Store.num(x, "orderOff", 1) == 0
                    && (gameId <= 0 || Store.num(x, "classifyId", 0) == gameId))) {
                JsonObject v = skillView(store, s);
                if (sex < 0 || Store.num(v, "sex", 0) == sex) {
                    long skillId = s.get("id").getAsLong();
                    long manitoId = Store.num(s, "userId", 0);
                    long classifyId = Store.num(s, "classifyId", 0);
                    v.addProperty("orderNumber", String.valueOf(orders(store).count(x -> Store.num(x, "skillId", 0) == skillId)));
                    List<JsonObject> rated = store.table("playEvaluation").list(x -> Store.num(x, "manitoId", 0) == manitoId
                            && Store.num(x, "classifyId", 0) == classifyId);
                    double sum = 0;
                    for (JsonObject e : rated) {
                        sum += Store.num(e, "score", 0);
                    }
                    v.addProperty("score", String.format(java.util.Locale.ROOT, "%.1f", rated.isEmpty() ? 0 : sum / rated.size()));
                    v.addProperty("onLine", 0);
                    v.addProperty("voiceUrl", Store.str(s, "voiceUrl", ""));
                    rows.add(v);
                }
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", Store.num(body, "page", 1)),
                    (int) Store.num(body, "pageSize", 10));
        });
        // data = the D-coins the caller may spend
        r.post("/playwith/order/getUserAvailableDcoin", req -> {
            JsonObject u = req.user();
            return Reply.ok(WalletRoutes.dcoin(u) + WalletRoutes.income(u));
        });
        // body {manitoId, classifyId, amount (games or hours), serviceTime, userRemark}: paid in
        // D-coins at once; data = the order. The player accepts within a day (orderTimeOut, the
        // deadline the player's 待接单 screen counts down to)
        r.post("/playwith/order/insertOrder", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            long manitoId = Store.num(body, "manitoId", 0);
            long gameId = Store.num(body, "classifyId", 0);
            long amount = Store.num(body, "amount", Store.num(body, "number", Store.num(body, "orderNum", 1)));
            JsonObject s = skills(store).find(x -> Store.num(x, "userId", 0) == manitoId
                    && Store.num(x, "classifyId", 0) == gameId && Store.num(x, "orderOff", 1) == 0);
            if (s == null) {
                return Reply.fail(1, "该大神暂不接单");
            }
            if (manitoId == userId) {
                return Reply.fail(1, "不能给自己下单");
            }
            if (amount <= 0) {
                return Reply.fail(1, "请选择数量");
            }
            long price = Store.num(s, "orderPrice", 0);
            long total = price * amount;
            String outTradeNo = String.valueOf(System.currentTimeMillis() * 1000 + store.random().nextInt(1000));
            if (!WalletRoutes.spend(store, u, total, "陪玩下单")) {
                return Reply.fail(2, "度币余额不足");
            }
            long charge = total * PLATFORM_PERCENT / 100;
            JsonObject o = new JsonObject();
            o.addProperty("outTradeNo", outTradeNo);
            o.addProperty("userId", userId);
            o.addProperty("manitoId", manitoId);
            o.addProperty("skillId", s.get("id").getAsLong());
            o.addProperty("classifyId", gameId);
            o.addProperty("classifyNames", Store.str(s, "classifyNames", ""));
            o.addProperty("icon", Store.str(s, "icon", ""));
            o.addProperty("orderPrice", price);
            o.addProperty("unitPrice", price);
            o.addProperty("orderUnit", Store.num(s, "orderUnit", 1));
            o.addProperty("amount", amount);
            o.addProperty("totalPrice", total);
            o.addProperty("payWay", 3);
            o.addProperty("serviceCharge", charge);
            o.addProperty("platformIncome", charge);
            o.addProperty("projectedIncome", total - charge);
            o.addProperty("serviceTime", Store.str(body, "serviceTime", Store.now()));
            o.addProperty("userRemark", Store.str(body, "userRemark", ""));
            o.addProperty("createTime", Store.now());
            o.addProperty("orderTimeOut", inADay());
            set(o, 0);
            orders(store).insert(o);
            return Reply.okMsg("下单成功", view(store, o, true));
        });
        // the player accepts (0 -> 1), starts (1 -> 2)
        r.get("/playwith/order/getOrder/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), false, 0);
            if (o != null) {
                set(o, 1);
            }
            return done(o, "接单成功");
        });
        // serviceConfirmTime: the buyer confirms the service within a day, or it counts as confirmed
        // (the deadline both sides' order screens count down to while serving)
        r.get("/playwith/order/startService/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), false, 1);
            if (o != null) {
                set(o, 2);
                o.addProperty("serviceConfirmTime", inADay());
            }
            return done(o, "服务已开始");
        });
        // body {outTradeNo, userCancelReason}: the player gives the order up; the buyer is paid back
        r.post("/playwith/order/manitoGiveUpOrder", req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), false, 0, 1);
            if (o != null) {
                o.addProperty("manitoGiveUpReason", Store.str(body, "userCancelReason", ""));
                giveBack(store, o, 8, "陪玩订单取消退回");
            }
            return done(o, "已放弃订单");
        });
        // the buyer finishes the order: the player earns the price less the platform's share
        r.get("/playwith/order/userFinishOrder/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), true, 1, 2);
            if (o != null) {
                set(o, 7);
                WalletRoutes.earn(store, Store.num(o, "manitoId", 0), Store.num(o, "projectedIncome", 0), "陪玩收入");
            }
            return done(o, "订单已完成");
        });
        // the buyer cancels before it is accepted (paid back at once)
        r.get("/playwith/order/cancelReceivingOrder/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), true, 0);
            if (o != null) {
                giveBack(store, o, 8, "陪玩订单取消退回");
            }
            return done(o, "订单已取消");
        });
        // body {outTradeNo, userCancelReason}: the buyer asks to cancel an accepted order; the player
        // answers within a day (serviceCancelTime, the deadline the player's order screen counts down to)
        r.post("/playwith/order/cancelServiceOrder", req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), true, 1);
            if (o != null) {
                o.addProperty("before", status(o));
                o.addProperty("userCancelReason", Store.str(body, "userCancelReason", ""));
                o.addProperty("serviceCancelTime", inADay());
                set(o, 3);
            }
            return done(o, "已申请取消");
        });
        r.get("/playwith/order/manitoAgreeCancelOrder/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), false, 3);
            if (o != null) {
                giveBack(store, o, 8, "陪玩订单取消退回");
            }
            return done(o, "已同意取消");
        });
        // body {outTradeNo, userRefundReason}: the buyer asks for a refund while or after serving;
        // the player answers within a day (applyRefundExpireTime, counted down on the order screen)
        r.post("/playwith/order/applyRefund", req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), true, 2);
            if (o != null) {
                o.addProperty("before", status(o));
                o.addProperty("userRefundReason", Store.str(body, "userRefundReason", ""));
                o.addProperty("applyRefundExpireTime", inADay());
                set(o, 4);
            }
            return done(o, "已申请退款");
        });
        r.get("/playwith/order/manitoAgreeRefund/{outTradeNo}", req -> {
            JsonObject o = mine(store, req, req.var("outTradeNo"), false, 4);
            if (o != null) {
                giveBack(store, o, 8, "陪玩订单退款");
            }
            return done(o, "已同意退款");
        });
        // body {outTradeNo, manitoRefuseRefundReason}: the buyer may appeal within a day
        // (appealExpireTime, counted down on the order screen)
        r.post("/playwith/order/manitoRefuseRefund", req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), false, 4);
            if (o != null) {
                o.addProperty("manitoRefuseRefundReason", Store.str(body, "manitoRefuseRefundReason", ""));
                o.addProperty("appealExpireTime", inADay());
                set(o, 5);
            }
            return done(o, "已拒绝退款");
        });
        // the buyer takes a cancel / refund request back (body {outTradeNo})
        Router.Handler takeBack = req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), true,
                    req.path.endsWith("returnCancelOrder") ? 3 : 4);
            if (o != null) {
                set(o, (int) Store.num(o, "before", 1));
            }
            return done(o, "已撤销申请");
        };
        r.post("/playwith/order/returnCancelOrder", takeBack);
        r.post("/playwith/order/returnApplyRefundOrder", takeBack);
        // body {outTradeNo, serviceTime}
        r.post("/playwith/order/updateServiceTime", req -> {
            JsonObject body = req.json();
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), true, 0, 1);
            if (o != null) {
                o.addProperty("serviceTime", Store.str(body, "serviceTime", Store.str(o, "serviceTime", "")));
            }
            return done(o, "修改成功");
        });
        // appeals: the player's (refund refused, titlenum 1; cancel asked, titlenum 2) and the
        // buyer's; body {outTradeNo, manitoAppealContent | userAppealContent, ...Url, ...ContactWay};
        // a cancel appeal's content is the refusal reason that the order shows
        Router.Handler appeal = req -> {
            JsonObject body = req.json();
            boolean buyer = req.path.endsWith("insertUserRefundAppeal");
            boolean cancel = req.path.endsWith("insertManitoCancelAppeal");
            String side = buyer ? "user" : "manito";
            JsonObject o = mine(store, req, Store.str(body, "outTradeNo", ""), buyer, cancel ? 3 : buyer ? 5 : 4, 5);
            String content = Store.str(body, side + "AppealContent", "").trim();
            if (o != null && content.isEmpty()) {
                return Reply.fail(1, "请填写申诉内容");
            }
            if (o != null) {
                JsonObject a = new JsonObject();
                a.addProperty("outTradeNo", Store.str(o, "outTradeNo", ""));
                a.addProperty("side", side);
                a.addProperty("content", content);
                a.addProperty("url", Store.str(body, side + "Url", ""));
                a.addProperty("contactWay", Store.str(body, side + "ContactWay", ""));
                a.addProperty("createTime", Store.now());
                store.table("playAppeal").insert(a);
                o.addProperty("appealExpireTime", "");
                if (cancel) {
                    o.addProperty("manitoRefuseRefundReason", content);
                }
                set(o, 6);
            }
            return done(o, "申诉已提交");
        };
        r.post("/playwith/order/insertManitoRefundAppeal", appeal);
        r.post("/playwith/order/insertManitoCancelAppeal", appeal);
        r.post("/playwith/order/insertUserRefundAppeal", appeal);
        // FragOrdeRreceiAllBean: the player's orders; manitoOneLevelStatus -1 all, 0 running,
        // 1 finished, 2 ended (refunded or cancelled)
        r.get("/playwith/order/getPlayWithOrderByManitoStatus/{pageNum}/{pageSize}/{manitoOneLevelStatus}", req -> {
            long userId = req.userId();
            int one = req.varInt("manitoOneLevelStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store).newestFirst(x -> Store.num(x, "manitoId", 0) == userId)) {
                JsonObject v = view(store, o, false);
                if (one < 0 || Store.num(v, "manitoOneLevelStatus", 0) == one) {
                    rows.add(v);
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // MyPlayOderBean: the buyer's orders, each naming its game as classifyName; userOneLevelStatus as above
        r.get("/playwith/order/getPlayWithOrderByUserStatus/{pageNum}/{pageSize}/{userOneLevelStatus}", req -> {
            long userId = req.userId();
            int one = req.varInt("userOneLevelStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store).newestFirst(x -> Store.num(x, "userId", 0) == userId)) {
                JsonObject v = view(store, o, true);
                v.addProperty("classifyName", Store.str(o, "classifyNames", ""));
                if (one < 0 || Store.num(v, "userOneLevelStatus", 0) == one) {
                    rows.add(v);
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // OrderReceivingDetailBean: the player's view of an order (the buyer's name and picture)
        r.get("/playwith/order/getManitoPlayWithOrderDetail/{outTradeNo}", req -> {
            long userId = req.userId();
            JsonObject o = order(store, req.var("outTradeNo"));
            if (o == null || Store.num(o, "manitoId", 0) != userId) {
                return Reply.fail(1, "订单不存在");
            }
            return Reply.ok(view(store, o, false));
        });
        r.get("/playwith/order/getUserPlayWithOrderDetail/{outTradeNo}", req -> {
            long userId = req.userId();
            JsonObject o = order(store, req.var("outTradeNo"));
            if (o == null || Store.num(o, "userId", 0) != userId) {
                return Reply.fail(1, "订单不存在");
            }
            return Reply.ok(view(store, o, true));
        });
        // data {orderReceivingNum, serviceNum, totalIncome} of the caller's skill in the game
        r.get("/playwith/order/getOrderNum/{classifyId}", req -> {
            long userId = req.userId();
            long gameId = req.varLong("classifyId");
            List<JsonObject> mine = orders(store).list(x -> Store.num(x, "manitoId", 0) == userId
                    && Store.num(x, "classifyId", 0) == gameId);
            long income = 0;
            int finished = 0;
            for (JsonObject o : mine) {
                if (status(o) == 7) {
                    finished++;
                    income += Store.num(o, "projectedIncome", 0);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderReceivingNum", mine.size());
            d.addProperty("serviceNum", finished);
            d.addProperty("totalIncome", income);
            return Reply.ok(d);
        });
        // body {outTradeNo, score, tag, content}: the buyer rates a finished order once
        r.post("/playwith/order/insertPlayWithOrderEvaluation", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            String no = Store.str(body, "outTradeNo", "");
            JsonObject o = mine(store, req, no, true, 7);
            if (o == null) {
                return Reply.fail(1, "订单完成后才能评价");
            }
            if (store.table("playEvaluation").find(x -> no.equals(Store.str(x, "outTradeNo"))) != null) {
                return Reply.fail(1, "该订单已评价");
            }
            JsonObject e = new JsonObject();
            e.addProperty("outTradeNo", no);
            e.addProperty("userId", userId);
            e.addProperty("manitoId", Store.num(o, "manitoId", 0));
            e.addProperty("classifyId", Store.num(o, "classifyId", 0));
            e.addProperty("score", Math.max(1, Math.min(5, Store.num(body, "score", 5))));
            e.addProperty("tag", Store.str(body, "tag", ""));
            e.addProperty("content", Store.str(body, "content", ""));
            e.addProperty("createTime", Store.now());
            store.table("playEvaluation").insert(e);
            return Reply.okMsg("评价成功", null);
        });
        r.get("/playwith/order/getPlayWithOrderEvaluation/{outTradeNo}", req -> {
            String no = req.var("outTradeNo");
            JsonObject e = store.table("playEvaluation").find(x -> no.equals(Store.str(x, "outTradeNo")));
            return e == null ? Reply.fail(1, "暂无评价") : Reply.ok(e);
        });
        // OtherGameEvaluateBean: body {manitoId, classifyId, tag, pageNum, pageSize}; rows {nickName,
        // avatarUrl, score, tag, content, createTime}. tag is one chip's word: the reviews with that
        // word among their comma-joined tags; empty is all reviews.
        r.post("/playwith/order/getPlayWithOrderEvaluation", req -> {
            JsonObject body = req.json();
            long manitoId = Store.num(body, "manitoId", 0);
            long gameId = Store.num(body, "classifyId", 0);
            String tag = Store.str(body, "tag", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.table("playEvaluation").newestFirst(x -> Store.num(x, "manitoId", 0) == manitoId
                    && (gameId <= 0 || Store.num(x, "classifyId", 0) == gameId)
                    && (tag.isEmpty() || java.util.Arrays.stream(Store.str(x, "tag", "").split(",")).anyMatch(t -> t.trim().equals(tag))))) {
                JsonObject v = e.deepCopy();
                JsonObject u = store.userById(Store.num(e, "userId", 0));
                v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                rows.add(v);
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // OtherGameTagDerailBean: body {manitoId, classifyId}; data[] {tag, count}
        r.post("/playwith/order/getTagNum", req -> {
            JsonObject body = req.json();
            long manitoId = Store.num(body, "manitoId", 0);
            long gameId = Store.num(body, "classifyId", 0);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject e : store.table("playEvaluation").list(x -> Store.num(x, "manitoId", 0) == manitoId
                    && (gameId <= 0 || Store.num(x, "classifyId", 0) == gameId))) {
                for (String t : Store.str(e, "tag", "").split(",")) {
                    if (!t.trim().isEmpty()) {
                        counts.merge(t.trim(), 1, Integer::sum);
                    }
                }
            }
            JsonArray arr = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("tag", c.getKey());
                o.addProperty("count", c.getValue());
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // CategorySelectionBean: data[] the player's skills taking orders
        r.get("/playwith/order/getPlayWithAuthentication/{manitoId}", req -> {
            long manitoId = req.varLong("manitoId");
            JsonArray arr = new JsonArray();
            for (JsonObject s : skills(store).list(x -> Store.num(x, "userId", 0) == manitoId
                    && Store.num(x, "orderOff", 1) == 0)) {
                arr.add(s);
            }
            return Reply.ok(arr);
        });
    }
}
