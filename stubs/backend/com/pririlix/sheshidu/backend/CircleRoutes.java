// Stands in for the app's real backend, which can't be had: circles (圈子) - the square with its
// classes, the recommended circles, a circle's page and posts, following a circle, the applications
// to open one and the recently visited circles (CommunitySquareActivity, CommunityFragment,
// CircleDetailsActivity, MyConcernActivity, ApplicationCommunityActivity; the cluster only the
// older navigation reaches). A circle exists once the operators open it from an application, so
// "circleClassify" {id, name} and "circle" {id, title, image, notice, introduce, classifyId,
// userId, createTime} are written by operators (tests); the app writes "circleApply" {id, userId,
// title, introduce, isDisplay 0 under review / 1 opened / 2 refused, reason, createTime},
// "circleFollow" {userId, circleId, createTime} and "userRecent" {userId, circleId, updateTime}.
// Posts of a circle are "dynamic" rows with circleId (PublishRoutes).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CircleRoutes {

    /** Circles in the random recommendation and the hot list. */
    static final int RECOMMENDED = 6;

    private CircleRoutes() {
    }

    static void register(Router r, Store store) {
        // LeftClassFyBean: data.rows[] {id, name}
        r.get("/circleclassify/findAll/{pageNum}/{pageSize}", req ->
                Reply.page(store.table("circleClassify").list(x -> true), req.varInt("pageNum"), req.varInt("pageSize")));
        // RightClassFyBean: data.rows[] circles of a class
        r.get("/circles/findClassifyId/{classifyId}/{pageNum}/{pageSize}", req -> {
            long me = DynamicRoutes.viewer(req);
            long classifyId = req.varLong("classifyId");
            return circlePage(store, store.table("circle").list(x -> Store.num(x, "classifyId", 0) == classifyId),
                    me, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // RecommendDataBean: data[] - circles in random order
        r.get("/circles/findRandom", req -> {
            long me = DynamicRoutes.viewer(req);
            List<JsonObject> all = store.table("circle").all();
            Collections.shuffle(all, store.random());
            return Reply.ok(circleArray(store, all.subList(0, Math.min(RECOMMENDED, all.size())), me));
        });
        // HomepagesearchBean: data[] - the most followed circles
        r.get("/circles/findHot", req -> {
            long me = DynamicRoutes.viewer(req);
            List<JsonObject> all = store.table("circle").all();
            all.sort(Comparator.comparingInt((JsonObject c) -> followers(store, c)).reversed());
            return Reply.ok(circleArray(store, all.subList(0, Math.min(RECOMMENDED, all.size())), me));
        });
        // CircleFollowBean: data.rows[] - circles the caller follows
        r.get("/circles/findAllByUserId/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : store.table("circleFollow").newestFirst(x -> Store.num(x, "userId", 0) == me)) {
                JsonObject c = store.table("circle").byId(Store.num(f, "circleId", 0));
                if (c != null) {
                    mine.add(c);
                }
            }
            return circlePage(store, mine, me, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // AccordingToBean: data {id, title, image, notice, concernNumber, isConcern}; the visit is
        // kept in the caller's recent circles
        r.get("/circles/selectById/{id}", req -> {
            long me = DynamicRoutes.viewer(req);
            JsonObject c = store.table("circle").byId(req.varLong("id"));
            if (c == null) {
                return Reply.fail(1, "圈子不存在");
            }
            long id = c.get("id").getAsLong();
            if (me != 0) {
                Store.Table t = store.table("userRecent");
                t.remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "circleId", 0) == id);
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("circleId", id);
                row.addProperty("updateTime", Store.now());
                t.insert(row);
            }
            return Reply.ok(circleView(store, c, me));
        });
        // CircleNewBean / CircleDetailsBean: data.rows[] posts of the circle; type 2 = most liked
        r.get("/circles/findAllDynamics/{circleId}/{type}/{pageNum}/{pageSize}", req -> {
            long me = DynamicRoutes.viewer(req);
            long id = req.varLong("circleId");
            List<JsonObject> all = store.table("dynamic").newestFirst(x -> Store.num(x, "circleId", 0) == id);
            if (req.varInt("type") == 2) {
                all.sort(Comparator.comparingInt((JsonObject d) -> likes(store, d)).reversed());
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", req.varInt("pageNum"));
            page.addProperty("pageSize", req.varInt("pageSize"));
            return DynamicRoutes.viewPage(store, all, me, page);
        });
        // CircleSearchBean: posts of the circle whose text contains the words
        r.get("/circledynamics/search/{circleId}/{introduce}/{pageNum}/{pageSize}", req -> {
            long me = DynamicRoutes.viewer(req);
            long id = req.varLong("circleId");
            String q = Req.decode(req.var("introduce")).trim();
            List<JsonObject> all = store.table("dynamic").newestFirst(x -> Store.num(x, "circleId", 0) == id
                    && Store.str(x, "introduce", "").contains(q));
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", req.varInt("pageNum"));
            page.addProperty("pageSize", req.varInt("pageSize"));
            return DynamicRoutes.viewPage(store, all, me, page);
        });
        // CommBean / SeraBean: circles whose title contains the text
        r.get("/circles/search/{title}/{pageNum}/{pageSize}", req -> {
            long me = DynamicRoutes.viewer(req);
            String q = Req.decode(req.var("title")).trim();
            return circlePage(store, store.table("circle").list(x -> Store.str(x, "title", "").contains(q)),
                    me, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // follow / unfollow a circle: AddFollowBean
        r.get("/circles/userFollwerCircles/{circleId}", req -> {
            long me = req.userId();
            JsonObject c = store.table("circle").byId(req.varLong("circleId"));
            if (c == null) {
                return Reply.fail(1, "圈子不存在");
            }
            long id = c.get("id").getAsLong();
            Store.Table t = store.table("circleFollow");
            if (t.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "circleId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("circleId", id);
                row.addProperty("createTime", Store.now());
                t.insert(row);
            }
            return Reply.okMsg("关注成功", null);
        });
        r.get("/circles/delUserFollwerCircles/{circleId}", req -> {
            long me = req.userId();
            long id = req.varLong("circleId");
            store.table("circleFollow").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "circleId", 0) == id);
            return Reply.okMsg("取消关注成功", null);
        });
        // CheckBean: data null (no application) or {isDisplay, ...} of the latest application
        r.get("/circleapplys/findByUserId", req -> {
            long me = req.userId();
            List<JsonObject> mine = store.table("circleApply").newestFirst(x -> Store.num(x, "userId", 0) == me);
            return Reply.ok(mine.isEmpty() ? null : mine.get(0).deepCopy());
        });
        // ApplicationRecordActivity: data[] all the caller's applications, newest first
        r.get("/circleapplys/selectById", req -> {
            long me = req.userId();
            JsonArray mine = new JsonArray();
            for (JsonObject a : store.table("circleApply").newestFirst(x -> Store.num(x, "userId", 0) == me)) {
                mine.add(a.deepCopy());
            }
            return Reply.ok(mine);
        });
        // body {title, introduce}; one application under review at a time
        r.post("/circleapplys/insert", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            String title = Store.str(body, "title", "").trim();
            if (title.isEmpty()) {
                return Reply.fail(1, "请输入圈子名称");
            }
            if (store.table("circleApply").find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "isDisplay", 0) == 0) != null) {
                return Reply.fail(1, "您已有正在审核的申请");
            }
            if (store.table("circle").find(x -> title.equals(Store.str(x, "title"))) != null) {
                return Reply.fail(1, "该圈子已存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", me);
            a.addProperty("title", title);
            a.addProperty("introduce", Store.str(body, "introduce", "").trim());
            a.addProperty("isDisplay", 0);
            a.addProperty("reason", "");
            a.addProperty("createTime", Store.now());
            store.table("circleApply").insert(a);
            return Reply.okMsg("申请已提交，请等待审核", null);
        });
        // VisititamBean: data.rows[] {circleId, title, image, concernNumber, dynamicNumber}
        r.get("/userrecents/findAll/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.table("userRecent").newestFirst(x -> Store.num(x, "userId", 0) == me)) {
                JsonObject c = store.table("circle").byId(Store.num(v, "circleId", 0));
                if (c != null) {
                    rows.add(circleView(store, c, me));
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        r.delete("/userrecents/deleteByUserId", req -> {
            long me = req.userId();
            store.table("userRecent").remove(x -> Store.num(x, "userId", 0) == me);
            return Reply.okMsg("清除成功", null);
        });
    }

    /** A circle as the circle beans read it. */
    static JsonObject circleView(Store store, JsonObject c, long me) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("circleId", id);
        o.addProperty("title", Store.str(c, "title", ""));
        o.addProperty("image", Store.str(c, "image", ""));
        o.addProperty("notice", Store.str(c, "notice", ""));
        o.addProperty("introduce", Store.str(c, "introduce", ""));
        o.addProperty("concernNumber", followers(store, c));
        o.addProperty("dynamicNumber", store.table("dynamic").count(x -> Store.num(x, "circleId", 0) == id));
        o.addProperty("isConcern", me != 0 && store.table("circleFollow").find(x -> Store.num(x, "userId", 0) == me
                && Store.num(x, "circleId", 0) == id) != null ? 1 : 0);
        return o;
    }

    static JsonArray circleArray(Store store, List<JsonObject> circles, long me) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : circles) {
            arr.add(circleView(store, c, me));
        }
        return arr;
    }

    private static Reply circlePage(Store store, List<JsonObject> all, long me, int pageNum, int pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.slice(all, pageNum, pageSize)) {
            rows.add(circleView(store, c, me));
        }
        return Reply.page(rows, all.size());
    }

    private static int followers(Store store, JsonObject c) {
        long id = c.get("id").getAsLong();
        return store.table("circleFollow").count(x -> Store.num(x, "circleId", 0) == id);
    }

    private static int likes(Store store, JsonObject d) {
        long id = d.get("id").getAsLong();
        return store.table("dynamicLike").count(x -> Store.num(x, "dynamicId", 0) == id);
    }
}
