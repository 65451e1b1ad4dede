// Stands in for the app's real backend, which can't be had: the social graph and the lists of
// "my page" - follow / unfollow, my follows and fans and someone else's (MyFollowFragment,
// FansFragment, FollowSearchActivity, OtherFocusActivity, OtherFansActivity, the @ and start-chat
// pickers), someone's home page (OthersHomeActivity, OtherDynamFragment, OtherHomemsgFragment,
// ChatSetActivity), visitors, browsing history, my posts / likes / comments / collections
// (DynamicActivity, FabulousActivity, CommentActivity, CollectionActivity), "don't show this
// user" (dislikeuser: BlackListActivity), the chat blacklist (shielduser: BlacklistSettingActivity,
// OthersHomeActivity, ChatSetActivity) and reports (ReportActivit).
// Tables: "focus" {userId = follower, focusUserId = followed, createTime} (a follow adds a "focus"
// notification), "visitor" {userId = the visited, visitorId, updateTime}, "dislikeUser" {id,
// userId, dislikeId, createTime}, "shield" {id, userId, shieldId, createTime} (the chat area
// keeps a shielded user's messages out), "report" {id, userId, source, reason, content, ids,
// informUserId, images, createTime}; it reads "dynamic", "dynamicLike", "favorite", "comment",
// "reply", "browsingHistory", "circleFollow" and the privacy row "userSetting" (SettingsRoutes).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SocialRoutes {

    /** The report reasons offered for every kind of content (operator configuration). */
    static final String[] REPORT_REASONS = {
            "色情低俗", "违法违规", "政治敏感", "广告营销", "诈骗", "侮辱谩骂", "侵犯隐私", "其他",
    };

    private SocialRoutes() {
    }

    static void register(Router r, Store store) {
        // follow: ?userId= the user to follow; a notification of type "focus" for them
        r.get("/focususer/answerFocus", req -> {
            long me = req.userId();
            long other = queryId(req, "userId");
            if (other == me) {
                return Reply.fail(1, "不能关注自己");
            }
            if (store.userById(other) == null) {
                return Reply.fail(1, "用户不存在");
            }
            if (!DynamicRoutes.follows(store, me, other)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("focusUserId", other);
                f.addProperty("createTime", Store.now());
                store.table("focus").insert(f);
                DynamicRoutes.notify(store, other, me, "focus", 0, "关注了你", 0);
            }
            return Reply.okMsg("关注成功", null);
        });
        r.get("/focususer/cancelFocus", req -> {
            long me = req.userId();
            long other = queryId(req, "userId");
            store.table("focus").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "focusUserId", 0) == other);
            return Reply.okMsg("取消关注成功", null);
        });
        // FocusUserBean / ChooseFansBean: data.rows[] {userId = me, focusUserId, nickName,
        // avatarUrl, signature, focusOnEachOther, ...}; body {pageNum, pageSize, nickName?}
        r.post("/focususer/getFocusUser", req -> {
            long me = req.userId();
            return relationPage(store, req.json(), me, me, true);
        });
        // FansBean: data.rows[] {userId = the fan, focusUserId = me, ...}
        r.post("/focususer/getMyFans/", req -> {
            long me = req.userId();
            return relationPage(store, req.json(), me, me, false);
        });
        r.post("/focususer/getMyFans", req -> {
            long me = req.userId();
            return relationPage(store, req.json(), me, me, false);
        });
        // OtherFocusUserBean / OtherFansBean: body {userId, pageNum, pageSize}; status 1 when the
        // user hides the list (usersetting isFollow / isFans 1)
        r.post("/focususer/getOthersFocusUser", req -> {
            long me = DynamicRoutes.viewer(req);
            JsonObject body = req.json();
            long other = Store.num(body, "userId", 0);
            if (other != me && Store.num(SettingsRoutes.setting(store, other), "isFollow", 0) == 1) {
                return Reply.fail(1, "他人拒绝访问");
            }
            return relationPage(store, body, other, me, true);
        });
        r.post("/focususer/getOthersFans", req -> {
            long me = DynamicRoutes.viewer(req);
            JsonObject body = req.json();
            long other = Store.num(body, "userId", 0);
            if (other != me && Store.num(SettingsRoutes.setting(store, other), "isFans", 0) == 1) {
                return Reply.fail(1, "他人拒绝访问");
            }
            return relationPage(store, body, other, me, false);
        });

        // OtherInfoBean: someone's home page; isFocus 0 none, 1 I follow them, 2 they follow me,
        // 3 both
        r.get("/personalHomepage/getPlayWithHomepageInfo/{userId}", req -> {
            long me = DynamicRoutes.viewer(req);
            JsonObject u = store.userById(req.varLong("userId"));
            if (u == null) {
                return Reply.fail(1, "用户不存在");
            }
            return Reply.ok(otherInfo(store, u, me));
        });
        // records a visit to someone's home page (the latest per visitor)
        r.get("/personalHomepage/insertVisitor/{visitedUserId}", req -> {
            long me = req.userId();
            long other = req.varLong("visitedUserId");
            if (other == me || store.userById(other) == null) {
                return Reply.ok();
            }
            Store.Table t = store.table("visitor");
            t.remove(x -> Store.num(x, "userId", 0) == other && Store.num(x, "visitorId", 0) == me);
            JsonObject v = new JsonObject();
            v.addProperty("userId", other);
            v.addProperty("visitorId", me);
            v.addProperty("updateTime", Store.now());
            t.insert(v);
            return Reply.ok();
        });
        // RecentVisitorsBean: data.rows[] the visitors' cards with updateTime, latest first
        r.get("/personalHomepage/getVisitorVOList/{pageNum}/{pageSize}", req ->
                visitors(store, req.userId(), req.varInt("pageNum"), req.varInt("pageSize")));
        r.get("/personalHomepage/getOtherVisitorVOList/{pageNum}/{pageSize}/{userId}", req -> {
            req.user();
            return visitors(store, req.varLong("userId"), req.varInt("pageNum"), req.varInt("pageSize"));
        });

        // BrowsingHistoryBean: data.rows[] {dynamicId, introduce, oss, title = author, violation}
        r.get("/browsingHistory/getBrowsingHistory/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : store.table("browsingHistory").newestFirst(x -> Store.num(x, "userId", 0) == me)) {
                JsonObject d = store.table("dynamic").byId(Store.num(h, "dynamicId", 0));
                if (d == null) {
                    continue;
                }
                JsonObject author = store.userById(Store.num(d, "userId", 0));
                JsonObject o = new JsonObject();
                o.addProperty("id", h.get("id").getAsLong());
                o.addProperty("dynamicId", d.get("id").getAsLong());
                o.addProperty("introduce", Store.str(d, "introduce", ""));
                o.addProperty("oss", Store.str(d, "oss", ""));
                o.addProperty("title", author == null ? "" : Store.str(author, "nickName", ""));
                o.addProperty("violation", (String) null);
                o.addProperty("updateTime", Store.str(h, "updateTime", ""));
                rows.add(o);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        r.post("/browsingHistory/deleteBrowsingHistory", req -> {
            long me = req.userId();
            store.table("browsingHistory").remove(x -> Store.num(x, "userId", 0) == me);
            return Reply.okMsg("清除成功", null);
        });

        // MyDyamicsBean: data.rows[] my posts; body {lat, lng, pageNum, pageSize}
        r.post("/personalHomepage/getMyDynamicList", req -> {
            long me = req.userId();
            return DynamicRoutes.viewPage(store, store.table("dynamic").newestFirst(x -> Store.num(x, "userId", 0) == me),
                    me, req.json());
        });
        // OtherDynamicBean: data.rows[] someone's posts; body {userId, lat, lng, pageNum, pageSize}
        r.post("/personalHomepage/getOtherInfoDynamicList", req -> {
            long me = DynamicRoutes.viewer(req);
            long other = Store.num(req.json(), "userId", 0);
            return DynamicRoutes.viewPage(store, store.table("dynamic").newestFirst(x -> Store.num(x, "userId", 0) == other),
                    me, req.json());
        });
        // MyLikesBean: data.myDynamicsVOList[] posts I liked, latest like first
        r.post("/personalHomepage/getMyLikesList", req -> {
            long me = req.userId();
            return dynamicsOf(store, store.table("dynamicLike").newestFirst(x -> Store.num(x, "userId", 0) == me), me, req.json());
        });
        // CollectionBean: data.myDynamicsVOList[] posts I collected, latest first
        r.post("/personalHomepage/getMyFavoriteList", req -> {
            long me = req.userId();
            return dynamicsOf(store, store.table("favorite").newestFirst(x -> Store.num(x, "userId", 0) == me), me, req.json());
        });
        // MyCommentsBean: data.rows[] my comments (commentType 1) and replies (commentType 2) with
        // the post they are under, newest first
        r.get("/personalHomepage/getMyCommentList/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            JsonObject u = req.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : store.table("comment").list(x -> Store.num(x, "userId", 0) == me)) {
                all.add(myComment(store, u, c, Store.num(c, "dynamicsId", 0), 1, null, null));
            }
            for (JsonObject x : store.table("reply").list(y -> Store.num(y, "userId", 0) == me)) {
                JsonObject c = store.table("comment").byId(Store.num(x, "commentId", 0));
                if (c != null) {
                    JsonObject to = store.userById(Store.num(x, "replyUserId", 0));
                    all.add(myComment(store, u, x, Store.num(c, "dynamicsId", 0), 2,
                            to == null ? "" : Store.str(to, "nickName", ""), Store.str(c, "content", "")));
                }
            }
            all.removeIf(x -> x == null);
            all.sort((a, b) -> Store.str(b, "createTime", "").compareTo(Store.str(a, "createTime", "")));
            return Reply.page(all, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // OtherCommunityBean: data.rows[] the circles the user follows
        r.get("/personalHomepage/getOtherInfoCircles/{userId}/{pageNum}/{pageSize}", req -> {
            long me = DynamicRoutes.viewer(req);
            long other = req.varLong("userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : store.table("circleFollow").newestFirst(x -> Store.num(x, "userId", 0) == other)) {
                JsonObject c = store.table("circle").byId(Store.num(f, "circleId", 0));
                if (c != null) {
                    rows.add(CircleRoutes.circleView(store, c, me));
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });

        // "don't show this user": body {dislikeId}; their posts leave the caller's feeds
        r.post("/dislikeuser/insert", req -> {
            long me = req.userId();
            long other = Store.num(req.json(), "dislikeId", 0);
            if (other == me || store.userById(other) == null) {
                return Reply.fail(1, "用户不存在");
            }
            Store.Table t = store.table("dislikeUser");
            if (t.find(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dislikeId", 0) == other) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("dislikeId", other);
                row.addProperty("createTime", Store.now());
                t.insert(row);
            }
            return Reply.okMsg("将不再展示该用户的动态", null);
        });
        // {id} = the hidden user's id (the id the list gives)
        r.delete("/dislikeuser/deleteById/{id}", req -> {
            long me = req.userId();
            long other = req.varLong("id");
            store.table("dislikeUser").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "dislikeId", 0) == other);
            return Reply.okMsg("已移除", null);
        });
        // BlockListBean: data.rows[] {id = the user's id, nickName, avatarUrl, age, sex, signature}
        r.get("/dislikeuser/dislikeUserAll/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            return Reply.page(cards(store, store.table("dislikeUser").newestFirst(x -> Store.num(x, "userId", 0) == me),
                    "dislikeId", me), req.varInt("pageNum"), req.varInt("pageSize"));
        });

        // the chat blacklist: body {userId, shieldId}
        r.post("/shielduser/insert", req -> {
            long me = req.userId();
            long other = Store.num(req.json(), "shieldId", 0);
            if (other == me || store.userById(other) == null) {
                return Reply.fail(1, "用户不存在");
            }
            if (!shielded(store, me, other)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("shieldId", other);
                row.addProperty("createTime", Store.now());
                store.table("shield").insert(row);
            }
            return Reply.okMsg("已加入黑名单", null);
        });
        // FindShieldIdBean: data 1 when I blacklisted the user, else 0
        r.get("/shielduser/findShieldId/{shieldId}", req -> {
            long me = req.userId();
            return Reply.ok(shielded(store, me, req.varLong("shieldId")) ? 1 : 0);
        });
        // the home page shows data as its message
        r.delete("/shielduser/findShieldId/{shieldId}", req -> {
            long me = req.userId();
            long other = req.varLong("shieldId");
            store.table("shield").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "shieldId", 0) == other);
            return Reply.okMsg("已移出黑名单", "已移出黑名单");
        });
        r.delete("/shielduser/deleteById/{id}", req -> {
            long me = req.userId();
            long other = req.varLong("id");
            store.table("shield").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "shieldId", 0) == other);
            return Reply.okMsg("已移出黑名单", null);
        });
        // BlackListBean: data.rows[] {id = the user's id, nickName, avatarUrl}
        r.get("/shielduser/findAllByUserId/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            return Reply.page(cards(store, store.table("shield").newestFirst(x -> Store.num(x, "userId", 0) == me),
                    "shieldId", me), req.varInt("pageNum"), req.varInt("pageSize"));
        });

        // OtherReportBean: data {typeId[], typeName[]} - the reasons for a source
        r.get("/informReport/loadInformTypeBySource/{sourceName}", req -> {
            JsonArray ids = new JsonArray();
            JsonArray names = new JsonArray();
            for (int i = 0; i < REPORT_REASONS.length; i++) {
                ids.add(String.valueOf(i + 1));
                names.add(REPORT_REASONS[i]);
            }
            JsonObject d = new JsonObject();
            d.add("typeId", ids);
            d.add("typeName", names);
            return Reply.ok(d);
        });
        // query {content, ids, informUserId, reason, source} + image parts "file"
        r.post("/informReport/submitInformReport", req -> {
            long me = req.userId();
            String reason = req.query.getOrDefault("reason", "").trim();
            if (reason.isEmpty() || "null".equals(reason)) {
                return Reply.fail(1, "请选择举报原因");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("userId", me);
            for (String k : new String[]{"source", "reason", "content", "ids", "informUserId"}) {
                rep.addProperty(k, req.query.getOrDefault(k, ""));
            }
            rep.addProperty("images", String.join(",", store.uploads.storeAll(req)));
            rep.addProperty("createTime", Store.now());
            store.table("report").insert(rep);
            return Reply.okMsg("举报成功，我们会尽快处理", null);
        });
    }

    static boolean shielded(Store store, long userId, long shieldId) {
        return store.table("shield").find(x -> Store.num(x, "userId", 0) == userId
                && Store.num(x, "shieldId", 0) == shieldId) != null;
    }

    private static long queryId(Req req, String key) {
        try {
            return Long.parseLong(req.query(key).trim());
        } catch (RuntimeException e) {
            throw new Req.BadRequest("缺少参数 " + key);
        }
    }

    /**
     * Follows (of owner, follows = true) or fans (of owner) as rows {userId = follower,
     * focusUserId = followed, + the other side's card}; isFocus / focusOnEachOther are the
     * viewer's relation to the listed user. body {pageNum, pageSize, nickName?}.
     */
    private static Reply relationPage(Store store, JsonObject body, long owner, long viewer, boolean follows) {
        String q = Store.str(body, "nickName", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("focus").newestFirst(x -> Store.num(x, follows ? "userId" : "focusUserId", 0) == owner)) {
            long otherId = Store.num(f, follows ? "focusUserId" : "userId", 0);
            JsonObject u = store.userById(otherId);
            if (u == null || (!q.isEmpty() && !SearchRoutes.matches(Store.str(u, "nickName", ""), q))) {
                continue;
            }
            JsonObject o = SearchRoutes.userCard(store, u, viewer);
            o.addProperty("userId", Store.num(f, "userId", 0));
            o.addProperty("focusUserId", Store.num(f, "focusUserId", 0));
            o.addProperty("createTime", Store.str(f, "createTime", ""));
            boolean mutual = DynamicRoutes.follows(store, Store.num(f, "focusUserId", 0), Store.num(f, "userId", 0));
            o.addProperty("focusOnEachOther", mutual ? 1 : 0);
            rows.add(o);
        }
        return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 20));
    }

    private static JsonObject otherInfo(Store store, JsonObject u, long me) {
        long id = u.get("userId").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("userId", id);
        d.addProperty("accountId", Store.num(u, "accountId", 0));
        d.addProperty("nickName", Store.str(u, "nickName", ""));
        d.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
        d.addProperty("sex", Store.num(u, "sex", 0));
        d.addProperty("age", String.valueOf(Users.age(Store.str(u, "birthday"))));
        d.addProperty("birthday", Store.str(u, "birthday", ""));
        d.addProperty("constellation", Store.str(u, "constellation", ""));
        d.addProperty("industry", Store.str(u, "industry", ""));
        d.addProperty("city", Store.str(u, "city", ""));
        d.addProperty("signature", Store.str(u, "signature", ""));
        d.addProperty("isMember", Store.num(u, "isMember", 0));
        d.addProperty("colorfulName", Store.str(u, "colorfulName"));
        d.addProperty("endTime", Store.str(u, "endTime"));
        d.addProperty("tag", tagNames(Store.str(u, "tag", "")));
        d.addProperty("attentionNumber", String.valueOf(store.table("focus").count(x -> Store.num(x, "userId", 0) == id)));
        d.addProperty("fansNumber", String.valueOf(store.table("focus").count(x -> Store.num(x, "focusUserId", 0) == id)));
        d.addProperty("visitorNumber", String.valueOf(store.table("visitor").count(x -> Store.num(x, "userId", 0) == id)));
        d.addProperty("dynamicNumber", store.table("dynamic").count(x -> Store.num(x, "userId", 0) == id));
        boolean iFollow = me != 0 && DynamicRoutes.follows(store, me, id);
        boolean followsMe = me != 0 && DynamicRoutes.follows(store, id, me);
        d.addProperty("isFocus", iFollow && followsMe ? 3 : iFollow ? 1 : followsMe ? 2 : 0);
        d.add("playWithAuthenticationList", playWithSkills(store, id));
        return d;
    }

    /**
     * The user's play-with skills shown on the home page ({userId, classifyId, classifyNames, icon,
     * orderPrice, orderUnit, orderOff, skillEstate, nickName, avatarUrl}): the rows of the play-with
     * area's "playWithSkill" that passed review (isAuthentication 2, or 5 with changes in review)
     * and take orders (orderOff 0).
     */
    static JsonArray playWithSkills(Store store, long userId) {
        JsonObject u = store.userById(userId);
        JsonArray arr = new JsonArray();
        for (JsonObject s : store.table("playWithSkill").list(x -> Store.num(x, "userId", 0) == userId
                && (Store.num(x, "isAuthentication", 0) == 2 || Store.num(x, "isAuthentication", 0) == 5)
                && Store.num(x, "orderOff", 1) == 0)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"userId", "classifyId", "classifyNames", "icon", "orderPrice", "orderUnit", "orderOff", "skillEstate"}) {
                if (s.has(k)) {
                    o.add(k, s.get(k));
                }
            }
            o.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
            o.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
            arr.add(o);
        }
        return arr;
    }

    /** Comma-joined names of the comma-joined tag ids. */
    private static String tagNames(String tagIds) {
        Set<String> ids = new HashSet<>(Arrays.asList(tagIds.split(",")));
        ids.remove("");
        List<String> names = new ArrayList<>();
        for (com.google.gson.JsonElement p : Catalogue.tags(ids)) {
            for (com.google.gson.JsonElement c : p.getAsJsonObject().getAsJsonArray("childTagManageVOList")) {
                names.add(Store.str(c.getAsJsonObject(), "tagName", ""));
            }
        }
        return String.join(",", names);
    }

    private static Reply visitors(Store store, long userId, int pageNum, int pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("visitor").newestFirst(x -> Store.num(x, "userId", 0) == userId)) {
            JsonObject u = store.userById(Store.num(v, "visitorId", 0));
            if (u != null) {
                JsonObject o = SearchRoutes.userCard(store, u, userId);
                o.addProperty("updateTime", Store.str(v, "updateTime", ""));
                rows.add(o);
            }
        }
        return Reply.page(rows, pageNum, pageSize);
    }

    /** data.myDynamicsVOList = one page of the posts the rows point at (dynamicId). */
    private static Reply dynamicsOf(Store store, List<JsonObject> refs, long me, JsonObject body) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject x : refs) {
            JsonObject d = store.table("dynamic").byId(Store.num(x, "dynamicId", 0));
            if (d != null) {
                posts.add(d);
            }
        }
        int pageNum = (int) Store.num(body, "pageNum", 1);
        int pageSize = (int) Store.num(body, "pageSize", 10);
        JsonArray arr = new JsonArray();
        for (JsonObject d : Store.slice(posts, pageNum, pageSize)) {
            arr.add(DynamicRoutes.view(store, d, me, body));
        }
        JsonObject data = new JsonObject();
        data.add("myDynamicsVOList", arr);
        data.add("rows", arr);
        data.addProperty("total", posts.size());
        return Reply.ok(data);
    }

    private static JsonObject myComment(Store store, JsonObject me, JsonObject c, long dynamicId, int type,
                                        String replyUserName, String replyUserContent) {
        JsonObject d = store.table("dynamic").byId(dynamicId);
        if (d == null) {
            return null;
        }
        JsonObject author = store.userById(Store.num(d, "userId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsLong());
        DynamicRoutes.userFields(o, me);
        o.addProperty("commentType", type);
        o.addProperty("content", Store.str(c, "content", ""));
        o.addProperty("createTime", Store.str(c, "createTime", ""));
        o.addProperty("dynamicsId", dynamicId);
        o.addProperty("introduce", Store.str(d, "introduce", ""));
        o.addProperty("oss", Store.str(d, "oss", ""));
        o.addProperty("title", author == null ? "" : Store.str(author, "nickName", ""));
        o.addProperty("replyUserName", replyUserName);
        o.addProperty("replyUserContent", replyUserContent);
        o.addProperty("violation", (String) null);
        return o;
    }

    /** The cards of the users the rows point at (idField), each with id = the user's id. */
    private static List<JsonObject> cards(Store store, List<JsonObject> refs, String idField, long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : refs) {
            JsonObject u = store.userById(Store.num(x, idField, 0));
            if (u != null) {
                out.add(SearchRoutes.userCard(store, u, me));
            }
        }
        return out;
    }
}
