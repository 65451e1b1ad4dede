// Stands in for the app's real backend, which can't be had: the matching tab's first calls
// (MatchingFragment) - the saved match filter, the barrage wall and the free matches left today.
// Tables: "mathHabit" {id, userId, matchType}, "barrage" {id, userId, content, createTime},
// "matchRecord" {userId, day, matchId} (one row per random match), and the random match and
// people nearby (MatchingActivity; PeopleNearbyActivity).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class MatchingRoutes {

    /** Random matches a non-member may start per day. */
    static final int FREE_MATCHES_PER_DAY = 3;
    /** Barrages the wall fetch returns (the newest ones). */
    static final int BARRAGE_FETCH = 50;

    /** People nearby are those within this many kilometres of the caller. */
    static final double NEARBY_KM = 50;

    private MatchingRoutes() {
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.get("userId").getAsLong());
        o.addProperty("nickName", Store.str(u, "nickName", ""));
        o.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
        o.addProperty("sex", Store.num(u, "sex", 0));
        o.addProperty("age", String.valueOf(Users.age(Store.str(u, "birthday"))));
        o.addProperty("industry", Store.str(u, "industry", ""));
        o.addProperty("signature", Store.str(u, "signature", ""));
        o.addProperty("isMember", String.valueOf(VipRoutes.isMember(u) ? 1 : 0));
        o.addProperty("colorfulName", Store.str(u, "colorfulName"));
        o.addProperty("endTime", Store.str(u, "endTime"));
        return o;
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
        // RandomBena: a random other user of that sex (0 any, 1 men, 2 women); 1 = nobody to
        // match, 3 = no free match left today (members match without limit)
        Router.Handler random = req -> {
            JsonObject me = req.user();
            long userId = me.get("userId").getAsLong();
            long sex = req.pathVars.containsKey("sex") ? req.varLong("sex") : 0;
            String day = Store.today();
            int used = store.table("matchRecord").count(x -> Store.num(x, "userId", 0) == userId && day.equals(Store.str(x, "day")));
            if (!VipRoutes.isMember(me) && used >= FREE_MATCHES_PER_DAY) {
                return Reply.fail(3, "今日免费匹配次数已用完");
            }
            List<JsonObject> pool = store.users().list(x -> x.get("userId").getAsLong() != userId
                    && Users.NORMAL.equals(Store.str(x, "state", Users.NORMAL))
                    && (sex == 0 || Store.num(x, "sex", 0) == sex));
            if (pool.isEmpty()) {
                return Reply.fail(1, "暂时没有匹配到合适的人，请稍后再试");
            }
            JsonObject other = pool.get(store.random().nextInt(pool.size()));
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", userId);
            rec.addProperty("day", day);
            rec.addProperty("matchId", other.get("userId").getAsLong());
            store.table("matchRecord").insert(rec);
            return Reply.okMsg("匹配成功", person(other));
        };
        r.get("/match/randomPeople/{sex}", random);
        r.post("/match/randomPeople", random);
        // PeopleNearBean: body {lat, lng, sex (0 any), pageNum, pageSize}: data[] users whose last
        // position (from the chat socket) is near, nearest first; distance in km
        r.post("/match/peopleNearby", req -> {
            JsonObject me = req.user();
            long userId = me.get("userId").getAsLong();
            JsonObject body = req.json();
            double lat;
            double lng;
            try {
                lat = body.has("lat") ? body.get("lat").getAsDouble() : me.get("lat").getAsDouble();
                lng = body.has("lng") ? body.get("lng").getAsDouble() : me.get("lng").getAsDouble();
            } catch (RuntimeException e) {
                return Reply.fail(1, "请先开启定位");
            }
            long sex = Store.num(body, "sex", 0);
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject u : store.users().list(x -> x.get("userId").getAsLong() != userId && x.has("lat") && x.has("lng")
                    && (sex == 0 || Store.num(x, "sex", 0) == sex))) {
                double d = km(lat, lng, u.get("lat").getAsDouble(), u.get("lng").getAsDouble());
                if (d <= NEARBY_KM) {
                    JsonObject o = person(u);
                    o.addProperty("isMember", VipRoutes.isMember(u) ? 1 : 0);
                    o.addProperty("age", Users.age(Store.str(u, "birthday")));
                    o.addProperty("distance", String.format("%.2f", d));
                    rows.add(o);
                }
            }
            rows.sort(java.util.Comparator.comparingDouble(x -> Double.parseDouble(Store.str(x, "distance", "0"))));
            // PeopleNearbyActivity reads data as the array of this page's rows
            JsonArray page = new JsonArray();
            for (JsonObject o : Store.slice(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10))) {
                page.add(o);
            }
            return Reply.ok(page);
        });
        // data {isMember "0"/"1", free: matches left today}
        r.get("/match/getSurplusFreeMatch", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            String day = Store.today();
            int used = store.table("matchRecord").count(x -> Store.num(x, "userId", 0) == userId && day.equals(Store.str(x, "day")));
            JsonObject d = new JsonObject();
            d.addProperty("isMember", VipRoutes.isMember(u) ? "1" : "0");
            d.addProperty("free", String.valueOf(Math.max(0, FREE_MATCHES_PER_DAY - used)));
            return Reply.ok(d);
        });
    }
}
