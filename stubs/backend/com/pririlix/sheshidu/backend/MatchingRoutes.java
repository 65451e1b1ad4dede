// Stands in for the app's real backend, which can't be had: the matching tab's first calls
// (MatchingFragment) - the saved match filter, the barrage wall and the free matches left today.
// Tables: "mathHabit" {id, userId, matchType}, "barrage" {id, userId, content, createTime},
// "matchRecord" {userId, day} (one row per random match, written by the matching area).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class MatchingRoutes {

    /** Random matches a non-member may start per day. */
    static final int FREE_MATCHES_PER_DAY = 3;
    /** Barrages the wall fetch returns (the newest ones). */
    static final int BARRAGE_FETCH = 50;

    private MatchingRoutes() {
    }

    static void register(Router r, Store store) {
        // data null until the user saved a filter, then {id, matchType} (0 any, 1 men, 2 women)
        r.get("/imMathHabit/getMathHabitByUserId", req -> {
            long userId = req.userId();
            JsonObject h = store.table("mathHabit").find(x -> Store.num(x, "userId", 0) == userId);
            if (h == null) {
                return Reply.ok(null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", h.get("id").getAsLong());
            d.addProperty("matchType", Store.num(h, "matchType", 0));
            return Reply.ok(d);
        });
        // body {id, matchType}; one filter per user
        r.post("/imMathHabit/saveMathHabitByUserId", req -> {
            long userId = req.userId();
            long matchType = Store.num(req.json(), "matchType", -1);
            if (matchType < 0 || matchType > 2) {
                return Reply.fail(1, "匹配类型错误");
            }
            Store.Table t = store.table("mathHabit");
            JsonObject h = t.find(x -> Store.num(x, "userId", 0) == userId);
            if (h == null) {
                h = new JsonObject();
                h.addProperty("userId", userId);
                t.insert(h);
            }
            h.addProperty("matchType", matchType);
            return Reply.okMsg("保存成功", null);
        });
        // BarrageData: data[] {id, userId, avatarUrl, content}, oldest of the newest 50 first
        r.post("/barrage/getBarrage", req -> {
            List<JsonObject> all = store.table("barrage").all();
            JsonArray arr = new JsonArray();
            for (JsonObject b : all.subList(Math.max(0, all.size() - BARRAGE_FETCH), all.size())) {
                JsonObject u = store.userById(Store.num(b, "userId", 0));
                JsonObject o = new JsonObject();
                o.addProperty("id", b.get("id").getAsLong());
                o.addProperty("userId", Store.num(b, "userId", 0));
                o.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                o.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                o.addProperty("content", Store.str(b, "content", ""));
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // body {content}
        r.post("/barrage/insertBarrage", req -> {
            long userId = req.userId();
            String content = Store.str(req.json(), "content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail(1, "弹幕内容不能为空");
            }
            JsonObject b = new JsonObject();
            b.addProperty("userId", userId);
            b.addProperty("content", content);
            b.addProperty("createTime", Store.now());
            store.table("barrage").insert(b);
            return Reply.okMsg("发送成功", null);
        });
        // data {isMember "0"/"1", free: matches left today}
        r.get("/match/getSurplusFreeMatch", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            String day = Store.today();
            int used = store.table("matchRecord").count(x -> Store.num(x, "userId", 0) == userId && day.equals(Store.str(x, "day")));
            JsonObject d = new JsonObject();
            d.addProperty("isMember", String.valueOf(Store.num(u, "isMember", 0)));
            d.addProperty("free", String.valueOf(Math.max(0, FREE_MATCHES_PER_DAY - used)));
            return Reply.ok(d);
        });
    }
}
