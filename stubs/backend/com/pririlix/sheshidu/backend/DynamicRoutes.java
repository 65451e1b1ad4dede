// Stands in for the app's real backend, which can't be had: the dynamics (posts) area - the index
// banners, the recommended / followed / nearby / by-topic feeds (NewDynamicFragment,
// RecommendFragment, FollowFragment, NearbyNewsActivity, DynamicByTopicActivity), the post detail
// (DynamicDetailsActivity), likes, collections, "not interested", comments and replies with their
// likes (OnecomtentAdapter, CommentReplyDetailsActivity, CommentReplyAdapter) and deletion.
// Tables (written here and by PublishRoutes): "banner" {id, img, ...} published by operators,
// "dynamic" {id, userId, introduce, oss (comma-joined URLs, "" for text), topic (comma-joined,
// "" for none), address (null = no location), lat, lng, type, circleId, remindUid, shareNumber,
// createTime}, "dynamicLike" {userId, dynamicId}, "favorite" {userId, dynamicId, createTime},
// "dislikeDynamic" {userId, dynamicId}, "dislikeUser" {id, userId, dislikeId} (posts of that user
// hidden from the caller), "comment" {id, dynamicsId, userId, content, createTime},
// "commentLike" {userId, commentId}, "reply" {id, commentId, userId, replyUserId, content,
// createTime}, "replyLike" {userId, replyId}, "browsingHistory" {userId, dynamicId, updateTime}
// (a detail view), "focus" {userId, focusUserId}. Likes, comments, replies and mentions add
// rows to "notification" {userId = recipient, fromUserId, type, dynamicId, content, messageType, isRead}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DynamicRoutes {

    /** Replies previewed under each comment of the detail page. */
    static final int REPLY_PREVIEW = 2;

    private DynamicRoutes() {
    }

    static void register(Router r, Store store) {
        // BananaBean: data[] {img, ...}
        r.get("/banners/findIndexBanner/{system}", req ->
                Reply.ok(Reply.GSON.toJsonTree(store.table("banner").all())));
        // Beans: data.rows[] - every post, newest first; body {lat, lng, pageNum, pageSize}
        r.post("/index/getIndexDynamiscs", req -> feed(store, req, x -> true, null));
        // HomeFollowBeans: data.rows[] - posts of the users the caller follows (none when logged out)
        r.post("/index/getIndexAttentionDynamiscs", req -> {
            Set<Long> followed = followedBy(store, viewer(req));
            return feed(store, req, x -> followed.contains(Store.num(x, "userId", 0)), null);
        });
        // NearByNewBean: data.rows[] - located posts, nearest first
        r.post("/index/getIndexNearbyDynamiscs", req -> {
            JsonObject body = req.json();
            double lat = dbl(body, "lat");
            double lng = dbl(body, "lng");
            return feed(store, req, x -> Store.str(x, "address") != null && has(x, "lat") && has(x, "lng"),
                    Comparator.comparingDouble((JsonObject x) -> km(lat, lng, dbl(x, "lat"), dbl(x, "lng"))));
        });
        // Beans: body {topicName, page, pageSize}
        r.post("/dynamic/topic/getDynamicByTopicName", req -> {
            String name = Store.str(req.json(), "topicName", "").trim();
            return feed(store, req, x -> topics(x).contains(name), null);
        });

        // DynamiccomtentBean: data.rows[0] = the post with isUser (caller follows the author);
        // status 1 when it is gone. Body {id, lat, lng}. A logged-in view is kept in the history.
        r.post("/dynamiccomtent/getParticulars", req -> {
            JsonObject body = req.json();
            long id = Store.num(body, "id", 0);
            JsonObject d = store.table("dynamic").byId(id);
            if (d == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            long me = viewer(req);
            if (me != 0) {
                Store.Table h = store.table("browsingHistory");
                h.remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id);
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("dynamicId", id);
                row.addProperty("updateTime", Store.now());
                h.insert(row);
            }
            List<JsonObject> rows = new ArrayList<>();
            rows.add(view(store, d, me, body));
            return Reply.page(rows, 1);
        });

        // likes of a post: AddFollowBean / {status, msg}
        r.get("/circledynamics/saveLikes/{dynamicId}", req -> {
            long me = req.userId();
            JsonObject d = store.table("dynamic").byId(req.varLong("dynamicId"));
            if (d == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            long id = d.get("id").getAsLong();
            Store.Table likes = store.table("dynamicLike");
            if (likes.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("dynamicId", id);
                row.addProperty("createTime", Store.now());
                likes.insert(row);
                notify(store, Store.num(d, "userId", 0), me, "likes", id, null, 0);
            }
            return Reply.okMsg("点赞成功", null);
        });
        r.get("/circledynamics/delLikes/{dynamicId}", req -> {
            long me = req.userId();
            long id = req.varLong("dynamicId");
            store.table("dynamicLike").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id);
            return Reply.okMsg("取消点赞成功", null);
        });
        // the author deletes a post, with its likes, collections, comments and replies
        r.delete("/circledynamics/deleteById/{id}", req -> {
            long me = req.userId();
            long id = req.varLong("id");
            JsonObject d = store.table("dynamic").byId(id);
            if (d == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            if (Store.num(d, "userId", 0) != me) {
                return Reply.fail(1, "只能删除自己的动态");
            }
            deleteDynamic(store, id);
            return Reply.okMsg("删除成功", null);
        });
        // "not interested": body {dynamicId}; the post leaves the caller's feeds
        r.post("/dislikedynamics/insert", req -> {
            long me = req.userId();
            long id = Store.num(req.json(), "dynamicId", 0);
            if (store.table("dynamic").byId(id) == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            Store.Table t = store.table("dislikeDynamic");
            if (t.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("dynamicId", id);
                t.insert(row);
            }
            return Reply.okMsg("将减少此类动态推荐", "操作成功");
        });
        // collections: body {dynamic_id} (a decimal string); data is a message string
        r.post("/myFavorite/collectMyFavorite", req -> {
            long me = req.userId();
            long id = favoriteId(req.json());
            if (store.table("dynamic").byId(id) == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            Store.Table t = store.table("favorite");
            if (t.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("dynamicId", id);
                row.addProperty("createTime", Store.now());
                t.insert(row);
            }
            return Reply.okMsg("收藏成功", "收藏成功");
        });
        r.post("/myFavorite/cancelMyFavorite", req -> {
            long me = req.userId();
            long id = favoriteId(req.json());
            store.table("favorite").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dynamicId", 0) == id);
            return Reply.okMsg("取消收藏成功", "取消收藏成功");
        });

        // CommentBean: data.rows[] {id, userId, nickName, avatarUrl, content, createTime, isLikes,
        // likeNum, replyCount, comtentReplyList[]}, data.total; type 2 = most liked first, else newest
        r.get("/dynamiccomtent/findAll/{dynamicsId}/{type}/{pageNum}/{pageSize}", req -> {
            long me = viewer(req);
            long id = req.varLong("dynamicsId");
            List<JsonObject> all = store.table("comment").newestFirst(x -> Store.num(x, "dynamicsId", 0) == id);
            if (req.varInt("type") == 2) {
                all.sort(Comparator.comparingInt((JsonObject c) -> commentLikes(store, c)).reversed());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.slice(all, req.varInt("pageNum"), req.varInt("pageSize"))) {
                rows.add(commentView(store, c, me));
            }
            return Reply.page(rows, all.size());
        });
        // body {dynamicsId, content}; data stays a string (BlackListOutBean)
        r.post("/dynamiccomtent/insert", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            long id = Store.num(body, "dynamicsId", 0);
            String content = Store.str(body, "content", "").trim();
            JsonObject d = store.table("dynamic").byId(id);
            if (d == null) {
                return Reply.fail(1, "该动态已被删除");
            }
            if (content.isEmpty()) {
                return Reply.fail(1, "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("dynamicsId", id);
            c.addProperty("userId", me);
            c.addProperty("content", content);
            c.addProperty("createTime", Store.now());
            store.table("comment").insert(c);
            notify(store, Store.num(d, "userId", 0), me, "comment", id, content, 0);
            return Reply.okMsg("评论成功", null);
        });
        r.get("/dynamiccomtent/saveLikes/{comtentId}", req -> {
            long me = req.userId();
            JsonObject c = store.table("comment").byId(req.varLong("comtentId"));
            if (c == null) {
                return Reply.fail(1, "该评论已被删除");
            }
            long id = c.get("id").getAsLong();
            Store.Table t = store.table("commentLike");
            if (t.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "commentId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("commentId", id);
                t.insert(row);
                notify(store, Store.num(c, "userId", 0), me, "likes", Store.num(c, "dynamicsId", 0), Store.str(c, "content"), 1);
            }
            return Reply.okMsg("点赞成功", null);
        });
        r.get("/dynamiccomtent/delLikes/{comtentId}", req -> {
            long me = req.userId();
            long id = req.varLong("comtentId");
            store.table("commentLike").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "commentId", 0) == id);
            return Reply.okMsg("取消点赞成功", null);
        });
        // the comment's author (or the post's author) deletes it with its replies
        r.delete("/dynamiccomtent/deleteById/{id}", req -> {
            long me = req.userId();
            JsonObject c = store.table("comment").byId(req.varLong("id"));
            if (c == null) {
                return Reply.fail(1, "该评论已被删除");
            }
            JsonObject d = store.table("dynamic").byId(Store.num(c, "dynamicsId", 0));
            if (Store.num(c, "userId", 0) != me && (d == null || Store.num(d, "userId", 0) != me)) {
                return Reply.fail(1, "只能删除自己的评论");
            }
            deleteComment(store, c.get("id").getAsLong());
            return Reply.okMsg("删除成功", null);
        });

        // CommentReplyBean: data.rows[] {id, commentId, userId, nickName, avatarUrl, content,
        // createTime, isLikes, likesNumber, replyNickName}, oldest first
        r.get("/comtentreply/selectByComtentId/{id}/{pageNum}/{pageSize}", req -> {
            long me = viewer(req);
            long id = req.varLong("id");
            List<JsonObject> all = store.table("reply").list(x -> Store.num(x, "commentId", 0) == id);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.slice(all, req.varInt("pageNum"), req.varInt("pageSize"))) {
                rows.add(replyView(store, x, me));
            }
            return Reply.page(rows, all.size());
        });
        // body {commentId, replyUserId, content}
        r.post("/comtentreply/insert", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            JsonObject c = store.table("comment").byId(Store.num(body, "commentId", 0));
            String content = Store.str(body, "content", "").trim();
            if (c == null) {
                return Reply.fail(1, "该评论已被删除");
            }
            if (content.isEmpty()) {
                return Reply.fail(1, "回复内容不能为空");
            }
            long to = Store.num(body, "replyUserId", 0);
            if (to == 0 || store.userById(to) == null) {
                to = Store.num(c, "userId", 0);
            }
            JsonObject x = new JsonObject();
            x.addProperty("commentId", c.get("id").getAsLong());
            x.addProperty("userId", me);
            x.addProperty("replyUserId", to);
            x.addProperty("content", content);
            x.addProperty("createTime", Store.now());
            store.table("reply").insert(x);
            notify(store, to, me, "comment", Store.num(c, "dynamicsId", 0), content, 2);
            return Reply.okMsg("回复成功", null);
        });
        r.get("/comtentreply/saveLikes/{replyId}", req -> {
            long me = req.userId();
            JsonObject x = store.table("reply").byId(req.varLong("replyId"));
            if (x == null) {
                return Reply.fail(1, "该回复已被删除");
            }
            long id = x.get("id").getAsLong();
            Store.Table t = store.table("replyLike");
            if (t.find(l -> Store.num(l, "userId", 0) == me && Store.num(l, "replyId", 0) == id) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("replyId", id);
                t.insert(row);
            }
            return Reply.okMsg("点赞成功", null);
        });
        r.get("/comtentreply/delLikes/{replyId}", req -> {
            long me = req.userId();
            long id = req.varLong("replyId");
            store.table("replyLike").remove(l -> Store.num(l, "userId", 0) == me && Store.num(l, "replyId", 0) == id);
            return Reply.okMsg("取消点赞成功", null);
        });
        r.delete("/comtentreply/deleteById/{id}", req -> {
            long me = req.userId();
            JsonObject x = store.table("reply").byId(req.varLong("id"));
            if (x == null) {
                return Reply.fail(1, "该回复已被删除");
            }
            if (Store.num(x, "userId", 0) != me) {
                return Reply.fail(1, "只能删除自己的回复");
            }
            long id = x.get("id").getAsLong();
            store.table("reply").remove(l -> l.get("id").getAsLong() == id);
            store.table("replyLike").remove(l -> Store.num(l, "replyId", 0) == id);
            return Reply.okMsg("删除成功", null);
        });
    }

    // ---- shared by the feed, search, profile and collection routes ----

    /** The caller's userId, or 0 when logged out. */
    static long viewer(Req req) {
        JsonObject u = req.userOrNull();
        return u == null ? 0 : u.get("userId").getAsLong();
    }

    /** A paged list of posts (data.rows + data.total) the caller has not hidden; body {lat, lng, pageNum|page, pageSize}. */
    static Reply feed(Store store, Req req, Predicate<JsonObject> which, Comparator<JsonObject> order) {
        JsonObject body = req.json();
        long me = viewer(req);
        Set<Long> hiddenPosts = new HashSet<>();
        Set<Long> hiddenUsers = new HashSet<>();
        if (me != 0) {
            for (JsonObject x : store.table("dislikeDynamic").list(x -> Store.num(x, "userId", 0) == me)) {
                hiddenPosts.add(Store.num(x, "dynamicId", 0));
            }
            for (JsonObject x : store.table("dislikeUser").list(x -> Store.num(x, "userId", 0) == me)) {
                hiddenUsers.add(Store.num(x, "dislikeId", 0));
            }
        }
        List<JsonObject> all = store.table("dynamic").newestFirst(x -> which.test(x)
                && !hiddenPosts.contains(x.get("id").getAsLong())
                && !hiddenUsers.contains(Store.num(x, "userId", 0)));
        if (order != null) {
            all.sort(order);
        }
        return viewPage(store, all, me, body);
    }

    /** data.rows = the views of one page of posts, data.total = all of them. */
    static Reply viewPage(Store store, List<JsonObject> all, long me, JsonObject body) {
        int pageNum = (int) Store.num(body, "pageNum", Store.num(body, "page", 1));
        int pageSize = (int) Store.num(body, "pageSize", 10);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : Store.slice(all, pageNum, pageSize)) {
            rows.add(view(store, d, me, body));
        }
        return Reply.page(rows, all.size());
    }

    /**
     * One post as every list bean reads it (Beans, HomeFollowBeans, NearByNewBean, MyDyamicsBean,
     * CollectionBean, OtherDynamicBean...): the post, its author, counts and the caller's likes /
     * collection / follow. Both spellings the beans use are written (id and dynamicsId,
     * comtentNumber and commentNumber, isLikes and isLike).
     */
    static JsonObject view(Store store, JsonObject d, long me, JsonObject body) {
        long id = d.get("id").getAsLong();
        long author = Store.num(d, "userId", 0);
        JsonObject u = store.userById(author);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("dynamicsId", id);
        o.addProperty("userId", author);
        userFields(o, u);
        o.addProperty("introduce", Store.str(d, "introduce", ""));
        o.addProperty("oss", Store.str(d, "oss", ""));
        o.addProperty("topic", Store.str(d, "topic", ""));
        o.addProperty("address", Store.str(d, "address"));
        o.addProperty("lat", Store.str(d, "lat"));
        o.addProperty("lng", Store.str(d, "lng"));
        o.addProperty("distance", distance(body, d));
        o.addProperty("violation", (String) null);
        o.addProperty("circleId", Store.num(d, "circleId", 0));
        o.addProperty("createTime", Store.str(d, "createTime", ""));
        int likes = store.table("dynamicLike").count(x -> Store.num(x, "dynamicId", 0) == id);
        int comments = commentCount(store, id);
        o.addProperty("likesNumber", likes);
        o.addProperty("comtentNumber", comments);
        o.addProperty("commentNumber", comments);
        o.addProperty("shareNumber", Store.num(d, "shareNumber", 0));
        int liked = me != 0 && store.table("dynamicLike").find(x -> Store.num(x, "userId", 0) == me
                && Store.num(x, "dynamicId", 0) == id) != null ? 1 : 0;
        o.addProperty("isLikes", liked);
        o.addProperty("isLike", liked);
        o.addProperty("isCollect", me != 0 && store.table("favorite").find(x -> Store.num(x, "userId", 0) == me
                && Store.num(x, "dynamicId", 0) == id) != null ? 1 : 0);
        o.addProperty("isUser", me != 0 && follows(store, me, author) ? 1 : 0);
        return o;
    }

    /** The author fields the list beans show (nickName, avatarUrl, sex, age, member state). */
    static void userFields(JsonObject o, JsonObject u) {
        o.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        o.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        o.addProperty("sex", u == null ? 0 : Store.num(u, "sex", 0));
        o.addProperty("age", u == null ? 0 : Users.age(Store.str(u, "birthday")));
        o.addProperty("signature", u == null ? "" : Store.str(u, "signature", ""));
        o.addProperty("isMember", u == null ? 0 : Store.num(u, "isMember", 0));
        o.addProperty("colorfulName", u == null ? null : Store.str(u, "colorfulName"));
        o.addProperty("endTime", u == null ? null : Store.str(u, "endTime"));
        o.addProperty("onlineStatus", 0);
    }

    static boolean follows(Store store, long userId, long focusUserId) {
        return store.table("focus").find(x -> Store.num(x, "userId", 0) == userId
                && Store.num(x, "focusUserId", 0) == focusUserId) != null;
    }

    static Set<Long> followedBy(Store store, long userId) {
        Set<Long> out = new HashSet<>();
        if (userId != 0) {
            for (JsonObject f : store.table("focus").list(x -> Store.num(x, "userId", 0) == userId)) {
                out.add(Store.num(f, "focusUserId", 0));
            }
        }
        return out;
    }

    /** Comments plus replies under a post. */
    static int commentCount(Store store, long dynamicId) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject c : store.table("comment").list(x -> Store.num(x, "dynamicsId", 0) == dynamicId)) {
            ids.add(c.get("id").getAsLong());
        }
        return ids.size() + store.table("reply").count(x -> ids.contains(Store.num(x, "commentId", 0)));
    }

    static List<String> topics(JsonObject d) {
        List<String> out = new ArrayList<>();
        for (String t : Store.str(d, "topic", "").split(",")) {
            if (!t.trim().isEmpty()) {
                out.add(t.trim());
            }
        }
        return out;
    }

    /**
     * A row in "notification" for the recipient (not for one's own actions). messageType, as the 互动消息 rows read
     * it: what was liked or where one was mentioned (0 a post, 1 a comment, 2 a reply); a comment on a post is 0,
     * a reply 2.
     */
    static void notify(Store store, long to, long from, String type, long dynamicId, String content, int messageType) {
        if (to == 0 || to == from) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("userId", to);
        n.addProperty("fromUserId", from);
        n.addProperty("type", type);
        n.addProperty("dynamicId", dynamicId);
        n.addProperty("content", content);
        n.addProperty("messageType", messageType);
        n.addProperty("isRead", 0);
        n.addProperty("createTime", Store.now());
        store.table("notification").insert(n);
    }

    static void deleteDynamic(Store store, long id) {
        store.table("dynamic").remove(x -> x.get("id").getAsLong() == id);
        store.table("dynamicLike").remove(x -> Store.num(x, "dynamicId", 0) == id);
        store.table("favorite").remove(x -> Store.num(x, "dynamicId", 0) == id);
        store.table("dislikeDynamic").remove(x -> Store.num(x, "dynamicId", 0) == id);
        store.table("browsingHistory").remove(x -> Store.num(x, "dynamicId", 0) == id);
        for (JsonObject c : store.table("comment").list(x -> Store.num(x, "dynamicsId", 0) == id)) {
            deleteComment(store, c.get("id").getAsLong());
        }
    }

    private static void deleteComment(Store store, long id) {
        store.table("comment").remove(x -> x.get("id").getAsLong() == id);
        store.table("commentLike").remove(x -> Store.num(x, "commentId", 0) == id);
        Set<Long> replies = new HashSet<>();
        for (JsonObject x : store.table("reply").list(x -> Store.num(x, "commentId", 0) == id)) {
            replies.add(x.get("id").getAsLong());
        }
        store.table("reply").remove(x -> replies.contains(x.get("id").getAsLong()));
        store.table("replyLike").remove(x -> replies.contains(Store.num(x, "replyId", 0)));
    }

    private static int commentLikes(Store store, JsonObject c) {
        long id = c.get("id").getAsLong();
        return store.table("commentLike").count(x -> Store.num(x, "commentId", 0) == id);
    }

    private static JsonObject commentView(Store store, JsonObject c, long me) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("dynamicsId", Store.num(c, "dynamicsId", 0));
        o.addProperty("userId", Store.num(c, "userId", 0));
        userFields(o, store.userById(Store.num(c, "userId", 0)));
        o.addProperty("content", Store.str(c, "content", ""));
        o.addProperty("createTime", Store.str(c, "createTime", ""));
        o.addProperty("likeNum", commentLikes(store, c));
        o.addProperty("isLikes", me != 0 && store.table("commentLike").find(x -> Store.num(x, "userId", 0) == me
                && Store.num(x, "commentId", 0) == id) != null ? 1 : 0);
        List<JsonObject> replies = store.table("reply").list(x -> Store.num(x, "commentId", 0) == id);
        o.addProperty("replyCount", replies.size());
        JsonArray preview = new JsonArray();
        for (JsonObject x : replies.subList(0, Math.min(REPLY_PREVIEW, replies.size()))) {
            preview.add(replyView(store, x, me));
        }
        o.add("comtentReplyList", preview);
        return o;
    }

    private static JsonObject replyView(Store store, JsonObject x, long me) {
        long id = x.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("commentId", Store.num(x, "commentId", 0));
        o.addProperty("userId", Store.num(x, "userId", 0));
        userFields(o, store.userById(Store.num(x, "userId", 0)));
        o.addProperty("replyUserId", Store.num(x, "replyUserId", 0));
        JsonObject to = store.userById(Store.num(x, "replyUserId", 0));
        o.addProperty("replyNickName", to == null ? "" : Store.str(to, "nickName", ""));
        o.addProperty("content", Store.str(x, "content", ""));
        o.addProperty("createTime", Store.str(x, "createTime", ""));
        o.addProperty("likesNumber", store.table("replyLike").count(l -> Store.num(l, "replyId", 0) == id));
        o.addProperty("isLikes", me != 0 && store.table("replyLike").find(l -> Store.num(l, "userId", 0) == me
                && Store.num(l, "replyId", 0) == id) != null ? 1 : 0);
        return o;
    }

    private static long favoriteId(JsonObject body) {
        long id = Store.num(body, "dynamic_id", 0);
        return id != 0 ? id : Store.num(body, "dynamicId", 0);
    }

    // ---- coordinates ----

    static boolean has(JsonObject o, String key) {
        String s = Store.str(o, key);
        if (s == null || s.trim().isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static double dbl(JsonObject o, String key) {
        return has(o, key) ? Double.parseDouble(Store.str(o, key).trim()) : 0;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** "1.25" km from the caller's lat/lng (body) to the post; "" without both positions. */
    static String distance(JsonObject body, JsonObject d) {
        if (body == null || !has(body, "lat") || !has(body, "lng") || !has(d, "lat") || !has(d, "lng")) {
            return "";
        }
        return String.format(java.util.Locale.ROOT, "%.2f",
                km(dbl(body, "lat"), dbl(body, "lng"), dbl(d, "lat"), dbl(d, "lng")));
    }
}
