// Stands in for the app's real backend, which can't be had: reward missions (RewardFragment,
// RewardDetailsActivity, MyRewardActivity and its tabs, MyRewardDetailsActivity, RewardResultActivity
// with ReResul*Fragment, AdoptionDetailsActivity, MyMissionActivity and its tabs,
// MyMissionDetailsActivity, PostRewardActivity, MissionStatement(Details)Activity; publishing and
// reviewing belong to PushReward(Again)Activity and ReviewDetailsActivity).
// A publisher pays unitPrice x quantity D-coins when publishing (WalletRoutes.spend); each adopted
// submission pays its taker unitPrice as income; a cancelled task gives the unused coins back.
// Tables: "rewardTask" {id, userId = publisher, title, describes, classifyId, classifyNames,
// appName, unitPrice, quantity, deliveryTime (hours), taskRequirement and taskStep (JSON text
// [{Context, ImgUrl}]), state "conduct" | "complete" | "cancel", paid, createTime, endTime},
// "rewardOrder" {id, userId = taker, rewardId, state "submit" | "examine" | "complete" | "refuse"
// | "timeout" | "abandon" | "appeal" | "appealOk" | "appealFail", deadline, auditDeadline,
// answer, urls, reason, commonTime, auditTime (ms)}, "rewardAppeal" {id, orderId, rewardTaskId,
// userId, content, contactWay, feedbackUrl, appealStatus 0 pending / 1 upheld / 2 rejected}.
// Appeals are decided by the operator (no app request does it): they stay pending here.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class RewardRoutes {

    static final long HOUR = 3600_000L;
    /** Hours a publisher has to review a submission before it passes by itself. */
    static final int REVIEW_HOURS = 24;
    /** Hours a taker has to appeal a refusal. */
    static final int APPEAL_HOURS = 24;

    /** The task classes offered when publishing: configuration, not user data. */
    static final String[] CLASSIFY = {"下载注册", "关注点赞", "评论转发", "问卷调查", "体验试玩", "其他"};

    private RewardRoutes() {
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static long ms(String t) {
        try {
            return t == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long userOf(JsonObject row) {
        return Store.num(row, "userId", 0);
    }

    static List<JsonObject> ordersOf(Store store, long rewardId) {
        return store.table("rewardOrder").list(x -> Store.num(x, "rewardId", 0) == rewardId);
    }

    private static int count(List<JsonObject> orders, String... states) {
        int n = 0;
        for (JsonObject o : orders) {
            for (String s : states) {
                if (s.equals(Store.str(o, "state"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Places still open: quantity less the submissions taken, waiting or adopted. */
    static long remaining(Store store, JsonObject task) {
        List<JsonObject> orders = ordersOf(store, task.get("id").getAsLong());
        return Store.num(task, "quantity", 0) - count(orders, "submit", "examine", "complete", "appeal", "appealOk");
    }

    /** A task row as the lists show it (RewardBean / RewardAllBean rows). */
    static JsonObject taskView(Store store, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject u = store.userById(userOf(t));
        List<JsonObject> orders = ordersOf(store, t.get("id").getAsLong());
        o.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        o.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        o.addProperty("quantityCompletion", String.valueOf(count(orders, "complete", "appealOk")));
        o.addProperty("remainingQuantity", String.valueOf(Math.max(0, remaining(store, t))));
        String s = Store.str(t, "state", "");
        o.addProperty("types", "conduct".equals(s) ? 1 : "complete".equals(s) ? 2 : 3);
        o.addProperty("deadlineTime", Store.str(t, "endTime", ""));
        return o;
    }

    private static void adopt(Store store, JsonObject order, JsonObject task) {
        order.addProperty("state", "complete");
        order.addProperty("auditTime", System.currentTimeMillis());
        order.addProperty("commonTime", Store.now());
        WalletRoutes.earn(store, userOf(order), Store.num(task, "unitPrice", 0), "悬赏任务收入");
        List<JsonObject> orders = ordersOf(store, task.get("id").getAsLong());
        if (count(orders, "complete", "appealOk") >= Store.num(task, "quantity", 0)) {
            task.addProperty("state", "complete");
        }
    }

    /** Deadlines that passed: untouched claims time out, unreviewed submissions pass. */
    static void sweep(Store store) {
        long now = System.currentTimeMillis();
        for (JsonObject o : store.table("rewardOrder").all()) {
            String s = Store.str(o, "state", "");
            if ("submit".equals(s) && Store.num(o, "deadline", Long.MAX_VALUE) < now) {
                o.addProperty("state", "timeout");
                o.addProperty("commonTime", fmt(Store.num(o, "deadline", now)));
            } else if ("examine".equals(s) && Store.num(o, "auditDeadline", Long.MAX_VALUE) < now) {
                JsonObject task = store.table("rewardTask").byId(Store.num(o, "rewardId", 0));
                if (task != null) {
                    adopt(store, o, task);
                }
            }
        }
    }

    /** The types the taker's list shows (MyMissionAllAdapter): 1..10. */
    static int orderTypes(JsonObject o) {
        switch (Store.str(o, "state", "")) {
            case "submit": return 1;
            case "examine": return 2;
            case "complete": return 3;
            case "refuse":
                return System.currentTimeMillis() - Store.num(o, "auditTime", 0) < APPEAL_HOURS * HOUR ? 7 : 4;
            case "timeout": return 5;
            case "abandon": return 6;
            case "appeal": return 8;
            case "appealOk": return 9;
            default: return 10;
        }
    }

    private static JsonObject missionView(Store store, JsonObject o) {
        JsonObject t = store.table("rewardTask").byId(Store.num(o, "rewardId", 0));
        JsonObject v = new JsonObject();
        int types = orderTypes(o);
        v.addProperty("id", Store.num(o, "rewardId", 0));
        v.addProperty("orderId", o.get("id").getAsLong());
        v.addProperty("types", types);
        v.addProperty("title", Store.str(t, "title", ""));
        v.addProperty("appName", Store.str(t, "appName", ""));
        v.addProperty("classifyNames", Store.str(t, "classifyNames", ""));
        v.addProperty("unitPrice", Store.str(t, "unitPrice", "0"));
        v.addProperty("deliveryTime", Store.str(t, "deliveryTime", "0"));
        v.addProperty("reason", Store.str(o, "reason", ""));
        String common;
        switch (types) {
            case 1: common = fmt(Store.num(o, "deadline", 0)); break;
            case 2: common = fmt(Store.num(o, "auditDeadline", 0)); break;
            case 7: common = fmt(Store.num(o, "auditTime", 0) + APPEAL_HOURS * HOUR); break;
            default: common = Store.str(o, "commonTime", Store.now());
        }
        v.addProperty("commonTime", common);
        return v;
    }

    /** MyMissDetsilsBean data for a task (and the caller's order of it, if any). */
    private static JsonObject detail(Store store, JsonObject t, JsonObject order) {
        JsonObject u = store.userById(userOf(t));
        JsonObject d = new JsonObject();
        d.addProperty("id", t.get("id").getAsLong());
        d.addProperty("userId", userOf(t));
        d.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        d.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        for (String k : new String[]{"title", "describes", "classifyNames", "appName", "unitPrice",
                "deliveryTime", "taskRequirement", "taskStep"}) {
            d.addProperty(k, Store.str(t, k, ""));
        }
        d.addProperty("remainingQuantity", String.valueOf(Math.max(0, remaining(store, t))));
        d.addProperty("state", Store.str(t, "state", ""));
        if (order != null) {
            d.addProperty("types", orderTypes(order));
            d.addProperty("orderId", order.get("id").getAsLong());
            // a running claim: its deadline in seconds; any other claim: its state code
            d.addProperty("taskTime", "submit".equals(Store.str(order, "state"))
                    ? String.valueOf(Store.num(order, "deadline", 0) / 1000) : String.valueOf(orderTypes(order)));
        } else {
            // no claim: "0" can be claimed, "-1" ended (RewardDetailsActivity's state codes)
            d.addProperty("types", 0);
            d.addProperty("taskTime", "conduct".equals(Store.str(t, "state")) && remaining(store, t) > 0 ? "0" : "-1");
        }
        return d;
    }

    private static JsonObject myOrder(Store store, long orderId, long userId) {
        JsonObject o = store.table("rewardOrder").byId(orderId);
        return o == null || userOf(o) != userId ? null : o;
    }

    private static JsonObject myTask(Store store, long id, long userId) {
        JsonObject t = store.table("rewardTask").byId(id);
        return t == null || userOf(t) != userId ? null : t;
    }

    /** The JSON text of a requirement/step list, whether sent as text or as an array. */
    private static String jsonText(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return "[]";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whole hours from now until a "yyyy-MM-dd HH:mm" time, rounded up; 0 if it is past or unreadable. */
    private static long hoursUntil(String time) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() - System.currentTimeMillis();
            return ms <= 0 ? 0 : (ms + HOUR - 1) / HOUR;
        } catch (ParseException e) {
            return 0;
        }
    }

    static void register(Router r, Store store) {
        // the task classes offered when publishing
        r.get("/rewardclassify/findAll", req -> {
            JsonArray arr = new JsonArray();
            for (int i = 0; i < CLASSIFY.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("classifyName", CLASSIFY[i]);
                o.addProperty("names", CLASSIFY[i]);
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // body {title, describes, classifyId or classifyNames, appName, unitPrice, quantity,
        // deliveryTime (hours), taskRequirement, taskStep, endTime}: paid in D-coins at once
        r.post("/rewardtask/insert", req -> {
            JsonObject u = req.user();
            JsonObject body = req.json();
            String title = Store.str(body, "title", "").trim();
            // PushRewardActivity sends {money, number, describe, startTime, endTime "yyyy-MM-dd HH:mm"}:
            // a claim then has until the task's end to be submitted
            long price = Store.num(body, "unitPrice", Store.num(body, "money", 0));
            long quantity = Store.num(body, "quantity", Store.num(body, "number", 0));
            long hours = Store.num(body, "deliveryTime", hoursUntil(Store.str(body, "endTime", "")));
            if (title.isEmpty() || price <= 0 || quantity <= 0 || hours <= 0) {
                return Reply.fail(1, "请填写完整的悬赏信息");
            }
            long classifyId = Store.num(body, "classifyId", 0);
            String classify = Store.str(body, "classifyNames",
                    classifyId >= 1 && classifyId <= CLASSIFY.length ? CLASSIFY[(int) classifyId - 1] : "其他");
            if (!WalletRoutes.spend(store, u, price * quantity, "发布悬赏")) {
                return Reply.fail(2, "度币余额不足");
            }
            JsonObject t = new JsonObject();
            t.addProperty("userId", u.get("userId").getAsLong());
            t.addProperty("title", title);
            t.addProperty("describes", Store.str(body, "describes", Store.str(body, "describe", "")));
            t.addProperty("classifyId", classifyId);
            t.addProperty("classifyNames", classify);
            t.addProperty("appName", Store.str(body, "appName", ""));
            t.addProperty("unitPrice", String.valueOf(price));
            t.addProperty("quantity", quantity);
            t.addProperty("deliveryTime", String.valueOf(hours));
            t.addProperty("taskRequirement", jsonText(body, "taskRequirement"));
            t.addProperty("taskStep", jsonText(body, "taskStep"));
            t.addProperty("paid", price * quantity);
            t.addProperty("state", "conduct");
            t.addProperty("createTime", Store.now());
            t.addProperty("endTime", Store.str(body, "endTime", ""));
            store.table("rewardTask").insert(t);
            return Reply.okMsg("发布成功", t.get("id").getAsLong());
        });
        // publish a finished or cancelled task again with the same content (paid again)
        r.get("/rewardtask/secondReleaseRewardTask/{id}", req -> {
            JsonObject u = req.user();
            JsonObject old = myTask(store, req.varLong("id"), u.get("userId").getAsLong());
            if (old == null) {
                return Reply.fail(1, "悬赏不存在");
            }
            long cost = Store.num(old, "unitPrice", 0) * Store.num(old, "quantity", 0);
            if (!WalletRoutes.spend(store, u, cost, "发布悬赏")) {
                return Reply.fail(2, "度币余额不足");
            }
            JsonObject t = old.deepCopy();
            t.remove("id");
            t.addProperty("state", "conduct");
            t.addProperty("paid", cost);
            t.addProperty("createTime", Store.now());
            store.table("rewardTask").insert(t);
            return Reply.okMsg("发布成功", t.get("id").getAsLong());
        });
        // images of a task or a submission: the answer is the plain text "url1,url2"
        r.post("/rewardtask/upload", req -> {
            req.user();
            return Reply.bytes("text/plain; charset=utf-8", String.join(",", store.uploads.storeAll(req))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // RewardAllBean: the publisher's tasks; types 0 all, 1 running, 2 complete, 3 cancelled
        r.get("/rewardtask/getMyRewardTaskByUser/{types}/{pageNum}/{pageSize}", req -> {
            long userId = req.userId();
            sweep(store);
            int types = req.varInt("types");
            String[] states = {null, "conduct", "complete", "cancel"};
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.table("rewardTask").newestFirst(x -> userOf(x) == userId
                    && (types <= 0 || types > 3 || states[types].equals(Store.str(x, "state"))))) {
                rows.add(taskView(store, t));
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // data = a task with its publisher (RewardDetailsActivity, MyRewardDetailsActivity)
        r.get("/rewardtask/getRewardTaskById/{id}", req -> {
            JsonObject t = store.table("rewardTask").byId(req.varLong("id"));
            if (t == null) {
                return Reply.envelope(1, "悬赏不存在", new JsonObject());
            }
            // the caller's latest claim of it (one given up or timed out shows "claim again")
            JsonObject u = req.userOrNull();
            long userId = u == null ? -1 : u.get("userId").getAsLong();
            JsonObject mine = store.table("rewardOrder").newestFirst(x -> userOf(x) == userId
                    && Store.num(x, "rewardId", 0) == t.get("id").getAsLong()).stream().findFirst().orElse(null);
            return Reply.ok(detail(store, t, mine));
        });
        // the publisher ends a running task: open places are paid back; untouched claims end
        r.delete("/rewardtask/cancelrById/{id}", req -> {
            long userId = req.userId();
            JsonObject t = myTask(store, req.varLong("id"), userId);
            if (t == null || !"conduct".equals(Store.str(t, "state"))) {
                return Reply.fail(1, "该悬赏不能结束");
            }
            for (JsonObject o : ordersOf(store, t.get("id").getAsLong())) {
                if ("submit".equals(Store.str(o, "state"))) {
                    o.addProperty("state", "timeout");
                    o.addProperty("commonTime", Store.now());
                }
            }
            t.addProperty("state", "cancel");
            long back = Math.max(0, remaining(store, t)) * Store.num(t, "unitPrice", 0);
            WalletRoutes.refund(store, userId, back, "悬赏结束退回");
            return Reply.okMsg("悬赏已结束", null);
        });
        r.delete("/rewardtask/deleteById/{id}", req -> {
            long userId = req.userId();
            JsonObject t = myTask(store, req.varLong("id"), userId);
            if (t == null || "conduct".equals(Store.str(t, "state"))
                    || count(ordersOf(store, t.get("id").getAsLong()), "examine", "appeal") > 0) {
                return Reply.fail(1, "该悬赏不能删除");
            }
            long id = t.get("id").getAsLong();
            store.table("rewardTask").remove(x -> x.get("id").getAsLong() == id);
            return Reply.okMsg("删除成功", null);
        });
        // data {title, classifyNames, unitPrice, quantityCompletion, remainingQuantity}
        r.get("/rewardDetails/taskDataByRewardId/{id}", req -> {
            JsonObject t = myTask(store, req.varLong("id"), req.userId());
            if (t == null) {
                return Reply.envelope(1, "悬赏不存在", new JsonObject());
            }
            sweep(store);
            return Reply.ok(taskView(store, t));
        });
        // RewardResultDataBean: body {rewardId, types 2 waiting / 3 adopted / 4 refused, pageNum,
        // pageSize}; rows {id = order id, nickName, avatarUrl, reason, types, auditTime (ms; the
        // review deadline while waiting)}
        r.post("/rewardDetails/rewardCheckList", req -> {
            long userId = req.userId();
            sweep(store);
            JsonObject body = req.json();
            JsonObject t = myTask(store, Store.num(body, "rewardId", 0), userId);
            int types = (int) Store.num(body, "types", 2);
            List<JsonObject> rows = new ArrayList<>();
            if (t != null) {
                for (JsonObject o : ordersOf(store, t.get("id").getAsLong())) {
                    String s = Store.str(o, "state", "");
                    boolean in = types == 2 ? "examine".equals(s)
                            : types == 3 ? "complete".equals(s) || "appealOk".equals(s)
                            : "refuse".equals(s) || "appeal".equals(s) || "appealFail".equals(s);
                    if (!in) {
                        continue;
                    }
                    JsonObject u = store.userById(userOf(o));
                    JsonObject v = new JsonObject();
                    v.addProperty("id", o.get("id").getAsLong());
                    v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                    v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                    v.addProperty("reason", Store.str(o, "reason", ""));
                    v.addProperty("types", String.valueOf(types));
                    v.addProperty("auditTime", types == 2 ? Store.num(o, "auditDeadline", 0) : Store.num(o, "auditTime", 0));
                    rows.add(v);
                }
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // RewardReviewDetailsBean: data {nickName, avatarUrl, answer, urls, reason, taskRequirement}
        r.get("/rewardDetails/auditDetails/{id}", req -> {
            long userId = req.userId();
            JsonObject o = store.table("rewardOrder").byId(req.varLong("id"));
            JsonObject t = o == null ? null : store.table("rewardTask").byId(Store.num(o, "rewardId", 0));
            if (t == null || (userOf(t) != userId && userOf(o) != userId)) {
                return Reply.fail(1, "提交记录不存在");
            }
            JsonObject u = store.userById(userOf(o));
            JsonObject d = new JsonObject();
            d.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
            d.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
            d.addProperty("answer", Store.str(o, "answer", ""));
            d.addProperty("urls", Store.str(o, "urls", ""));
            d.addProperty("reason", Store.str(o, "reason", ""));
            d.addProperty("taskRequirement", Store.str(t, "taskRequirement", "[]"));
            return Reply.ok(d);
        });
        // the publisher adopts a submission: the taker earns unitPrice
        r.get("/rewardDetails/auditPass/{id}", req -> {
            long userId = req.userId();
            JsonObject o = store.table("rewardOrder").byId(req.varLong("id"));
            JsonObject t = o == null ? null : myTask(store, Store.num(o, "rewardId", 0), userId);
            if (t == null || !"examine".equals(Store.str(o, "state"))) {
                return Reply.fail(1, "该提交不能审核");
            }
            adopt(store, o, t);
            return Reply.okMsg("已采纳", null);
        });
        // body {id, reason}: the publisher refuses a submission; its place opens again
        r.post("/rewardDetails/auditFail", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject o = store.table("rewardOrder").byId(Store.num(body, "id", 0));
            JsonObject t = o == null ? null : myTask(store, Store.num(o, "rewardId", 0), userId);
            String reason = Store.str(body, "reason", "").trim();
            if (t == null || !"examine".equals(Store.str(o, "state"))) {
                return Reply.fail(1, "该提交不能审核");
            }
            if (reason.isEmpty()) {
                return Reply.fail(1, "请填写拒绝理由");
            }
            o.addProperty("state", "refuse");
            o.addProperty("reason", reason);
            o.addProperty("auditTime", System.currentTimeMillis());
            o.addProperty("commonTime", Store.now());
            return Reply.okMsg("已拒绝", null);
        });
        // claim a task: not one's own, with an open place, once at a time
        r.get("/rewardorder/insert/{rewardId}", req -> {
            long userId = req.userId();
            sweep(store);
            long rewardId = req.varLong("rewardId");
            JsonObject t = store.table("rewardTask").byId(rewardId);
            if (t == null || !"conduct".equals(Store.str(t, "state"))) {
                return Reply.fail(1, "该悬赏已结束");
            }
            if (userOf(t) == userId) {
                return Reply.fail(1, "不能领取自己发布的悬赏");
            }
            if (store.table("rewardOrder").find(x -> userOf(x) == userId && Store.num(x, "rewardId", 0) == rewardId
                    && !"timeout".equals(Store.str(x, "state")) && !"abandon".equals(Store.str(x, "state"))) != null) {
                return Reply.fail(1, "您已领取过该悬赏");
            }
            if (remaining(store, t) <= 0) {
                return Reply.fail(1, "悬赏名额已满");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("rewardId", rewardId);
            o.addProperty("state", "submit");
            o.addProperty("createTime", Store.now());
            o.addProperty("deadline", System.currentTimeMillis() + Store.num(t, "deliveryTime", 0) * HOUR);
            store.table("rewardOrder").insert(o);
            return Reply.okMsg("领取成功", o.get("id").getAsLong());
        });
        // the taker gives a claim up (id = order id)
        r.get("/rewardorder/abandonRewardTask/{id}", req -> {
            JsonObject o = myOrder(store, req.varLong("id"), req.userId());
            if (o == null || !"submit".equals(Store.str(o, "state"))) {
                return Reply.fail(1, "该任务不能放弃");
            }
            o.addProperty("state", "abandon");
            o.addProperty("commonTime", Store.now());
            return Reply.okMsg("已放弃任务", null);
        });
        // body {id = order id, answer, urls}: the taker submits before the deadline
        r.post("/rewardorder/insertReward", req -> {
            long userId = req.userId();
            sweep(store);
            JsonObject body = req.json();
            JsonObject o = myOrder(store, Store.num(body, "id", 0), userId);
            if (o == null || !"submit".equals(Store.str(o, "state"))) {
                return Reply.fail(1, "该任务不能提交");
            }
            if (Store.str(body, "answer", "").trim().isEmpty() && Store.str(body, "urls", "").trim().isEmpty()) {
                return Reply.fail(1, "请填写任务结果");
            }
            o.addProperty("answer", Store.str(body, "answer", ""));
            o.addProperty("urls", Store.str(body, "urls", ""));
            o.addProperty("state", "examine");
            o.addProperty("submitTime", Store.now());
            o.addProperty("auditDeadline", System.currentTimeMillis() + REVIEW_HOURS * HOUR);
            return Reply.okMsg("提交成功", null);
        });
        // MyMissionBean: the taker's claims; types 0 all, 1 to submit, 2 in review, 3 adopted,
        // 4 failed (refused, timed out, given up), 5 appeals
        r.get("/rewardorder/findAll/{types}/{pageNum}/{pageSize}", req -> {
            long userId = req.userId();
            sweep(store);
            int types = req.varInt("types");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.table("rewardOrder").newestFirst(x -> userOf(x) == userId)) {
                int t = orderTypes(o);
                boolean in = types <= 0 || (types <= 3 && t == types) || (types == 4 && t >= 4 && t <= 6)
                        || (types == 5 && t >= 7);
                if (in) {
                    rows.add(missionView(store, o));
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // MyMissDetsilsBean for the taker's claim (id = order id)
        r.get("/rewardorder/getRewardTaskByOrderId/{id}", req -> {
            sweep(store);
            JsonObject o = myOrder(store, req.varLong("id"), req.userId());
            JsonObject t = o == null ? null : store.table("rewardTask").byId(Store.num(o, "rewardId", 0));
            return t == null ? Reply.fail(1, "任务不存在") : Reply.ok(detail(store, t, o));
        });
        r.get("/rewardtask/getTaskRequirementById/{id}", req -> {
            sweep(store);
            JsonObject o = myOrder(store, req.varLong("id"), req.userId());
            JsonObject t = o == null ? null : store.table("rewardTask").byId(Store.num(o, "rewardId", 0));
            return t == null ? Reply.fail(1, "任务不存在") : Reply.ok(detail(store, t, o));
        });
        // body {orderId, rewardTaskId, content, contactWay, feedbackUrl}: within the appeal window
        r.post("/reward/order/appeal/insertRewardOrderAppeal", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject o = myOrder(store, Store.num(body, "orderId", 0), userId);
            if (o == null || orderTypes(o) != 7) {
                return Reply.fail(1, "该任务不能申诉");
            }
            if (Store.str(body, "content", "").trim().isEmpty()) {
                return Reply.fail(1, "请填写申诉内容");
            }
            JsonObject a = new JsonObject();
            a.addProperty("orderId", o.get("id").getAsLong());
            a.addProperty("rewardTaskId", Store.num(o, "rewardId", 0));
            a.addProperty("userId", userId);
            a.addProperty("content", Store.str(body, "content", ""));
            a.addProperty("contactWay", Store.str(body, "contactWay", ""));
            a.addProperty("feedbackUrl", Store.str(body, "feedbackUrl", ""));
            a.addProperty("appealStatus", "0");
            a.addProperty("createTime", Store.now());
            store.table("rewardAppeal").insert(a);
            o.addProperty("state", "appeal");
            o.addProperty("commonTime", Store.now());
            return Reply.okMsg("申诉已提交", null);
        });
        // data {content, feedbackUrl, appealStatus "0" pending / "1" upheld / "2" rejected}
        r.get("/reward/order/appeal/getRewardOrderAppeal/{orderId}", req -> {
            long userId = req.userId();
            long orderId = req.varLong("orderId");
            JsonObject a = store.table("rewardAppeal").find(x -> Store.num(x, "orderId", 0) == orderId
                    && userOf(x) == userId);
            return a == null ? Reply.envelope(1, "申诉不存在", new JsonObject()) : Reply.ok(a);
        });
    }
}
