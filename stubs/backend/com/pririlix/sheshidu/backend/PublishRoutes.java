// Stands in for the app's real backend, which can't be had: publishing - a post with text, images
// or one video, topics, a location and @-mentions (PubslishActivity, ReleasesActivity; the circle
// composers ReleaseActivity, PublishActivity, PublishFragment send circleId), the topic list and
// search (ChooseTopicActivity, SerachTopicActivity, CommFragment, ComprehensiveFragment), topic
// creation, and the removal of an uploaded file the user took back (deleteUrl, many screens).
// The fields come as query parameters, the files as multipart parts named "file".
// Tables: "dynamic" (see DynamicRoutes), "topic" {id, topic, userId, createTime}; a mention
// ("remindUid", comma-joined user ids) adds an "at" row to "notification", its content the post's text.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PublishRoutes {

    /** Images a post may carry. */
    static final int MAX_IMAGES = 9;
    /** Topics the hot list shows. */
    static final int HOT_TOPICS = 20;
    static final String NO_LOCATION = "不显示位置";

    private PublishRoutes() {
    }

    static void register(Router r, Store store) {
        // PublishBena {status, msg}; query {type "0" text / "1" media, introduce, address, lat, lng,
        // topic, remindUid, circleId} + parts "file"
        Router.Handler publish = req -> publish(store, req);
        r.post("/circledynamics/insertDynamicTopic", publish);
        r.post("/circledynamics/insertDynamicLocation", publish);
        r.post("/circledynamics/insert", publish);
        // BlackListOutBean: body {url}; the file is dropped when it is one of ours
        r.post("/circledynamics/deleteUrl", req -> {
            req.user();
            String url = Store.str(req.json(), "url", "");
            for (String u : url.split(",")) {
                store.uploads.remove(u.trim());
            }
            return Reply.okMsg("删除成功", null);
        });
        // HotTopicBean: data[] {value} - topics by the number of posts using them, then newest
        r.get("/dynamic/topic/getHotTopic", req -> {
            List<JsonObject> all = store.table("topic").newestFirst(x -> true);
            all.sort((a, b) -> Integer.compare(uses(store, Store.str(b, "topic")), uses(store, Store.str(a, "topic"))));
            JsonArray arr = new JsonArray();
            for (JsonObject t : all.subList(0, Math.min(HOT_TOPICS, all.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.get("id").getAsLong());
                o.addProperty("value", Store.str(t, "topic", ""));
                o.addProperty("number", uses(store, Store.str(t, "topic")));
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // BlackListOutBean: a new topic (an existing name is kept as it is)
        r.get("/dynamic/topic/insertDynamicTopic/{topic}", req -> {
            long me = req.userId();
            String name = cleanTopic(Req.decode(req.var("topic")));
            if (name.isEmpty()) {
                return Reply.fail(1, "话题不能为空");
            }
            if (topic(store, name) != null) {
                return Reply.okMsg("话题已存在", null);
            }
            addTopic(store, name, me);
            return Reply.okMsg("话题创建成功", null);
        });
        // SearchTopicBean: data[] {topic} - topics containing the text
        r.get("/dynamic/topic/selectDynamicTopic/{topic}", req -> {
            String q = cleanTopic(Req.decode(req.var("topic")));
            JsonArray arr = new JsonArray();
            for (JsonObject t : store.table("topic").newestFirst(x -> Store.str(x, "topic", "").contains(q))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.get("id").getAsLong());
                o.addProperty("topic", Store.str(t, "topic", ""));
                o.addProperty("number", uses(store, Store.str(t, "topic")));
                arr.add(o);
            }
            return Reply.ok(arr);
        });
    }

    private static Reply publish(Store store, Req req) {
        long me = req.userId();
        Map<String, String> q = req.query;
        String introduce = q.getOrDefault("introduce", "").trim();
        List<String> urls = store.uploads.storeAll(req);
        if (introduce.isEmpty() && urls.isEmpty()) {
            return Reply.fail(1, "请输入动态内容");
        }
        boolean video = false;
        for (String u : urls) {
            video |= u.toLowerCase(java.util.Locale.ROOT).endsWith(".mp4");
        }
        if (video && urls.size() > 1) {
            return Reply.fail(1, "只能上传一个视频");
        }
        if (urls.size() > MAX_IMAGES) {
            return Reply.fail(1, "最多上传" + MAX_IMAGES + "张图片");
        }
        long circleId = 0;
        if (q.containsKey("circleId")) {
            try {
                circleId = Long.parseLong(q.get("circleId").trim());
            } catch (NumberFormatException e) {
                return Reply.fail(1, "圈子不存在");
            }
            if (store.table("circle").byId(circleId) == null) {
                return Reply.fail(1, "圈子不存在");
            }
        }
        List<String> topics = new ArrayList<>();
        for (String t : q.getOrDefault("topic", "").split(",")) {
            String name = cleanTopic(t);
            if (!name.isEmpty() && !topics.contains(name)) {
                topics.add(name);
                if (topic(store, name) == null) {
                    addTopic(store, name, me);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", me);
        d.addProperty("type", q.getOrDefault("type", urls.isEmpty() ? "0" : "1"));
        d.addProperty("introduce", introduce);
        d.addProperty("oss", String.join(",", urls));
        d.addProperty("topic", String.join(",", topics));
        String address = q.get("address");
        boolean located = address != null && !address.trim().isEmpty() && !NO_LOCATION.equals(address.trim());
        d.addProperty("address", located ? address.trim() : null);
        d.addProperty("lat", located ? q.get("lat") : null);
        d.addProperty("lng", located ? q.get("lng") : null);
        d.addProperty("circleId", circleId);
        d.addProperty("remindUid", q.getOrDefault("remindUid", ""));
        d.addProperty("shareNumber", 0);
        d.addProperty("createTime", Store.now());
        store.table("dynamic").insert(d);
        long id = d.get("id").getAsLong();
        for (String s : q.getOrDefault("remindUid", "").split(",")) {
            try {
                long to = Long.parseLong(s.trim());
                if (store.userById(to) != null) {
                    DynamicRoutes.notify(store, to, me, "at", id, introduce, 0);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return Reply.okMsg("发布成功", null);
    }

    static String cleanTopic(String t) {
        String s = t == null ? "" : t.trim();
        while (s.startsWith("#")) {
            s = s.substring(1).trim();
        }
        return s;
    }

    static JsonObject topic(Store store, String name) {
        return store.table("topic").find(x -> name.equals(Store.str(x, "topic")));
    }

    private static void addTopic(Store store, String name, long userId) {
        JsonObject t = new JsonObject();
        t.addProperty("topic", name);
        t.addProperty("userId", userId);
        t.addProperty("createTime", Store.now());
        store.table("topic").insert(t);
    }

    /** Posts that carry the topic. */
    static int uses(Store store, String name) {
        return store.table("dynamic").count(d -> DynamicRoutes.topics(d).contains(name));
    }
}
