// Stands in for the app's real backend, which can't be had: the home search (HomesearchActivity
// with ComprehensiveFragment, DynamicFragment, UserFragment; CommFragment searches topics through
// PublishRoutes, the circle searches are in CircleRoutes). It searches what was stored: posts by
// their text and topics ("dynamic"), users by nickname ("user"), circles by title ("circle").
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class SearchRoutes {

    /** Users and circles the comprehensive tab shows. */
    static final int COMPREHENSIVE = 10;

    private SearchRoutes() {
    }

    static void register(Router r, Store store) {
        // HomepagenewsBean: data.rows[] posts whose text or topics contain "content"; body
        // {content, lat, lng, pageNum, pageSize}; no content finds nothing; a token that no longer
        // works (the session ended) answers 401, as the app's RetrofitUtils says
        r.post("/index/search", req -> {
            if (req.token() != null && req.userOrNull() == null) {
                throw new Req.NotLoggedIn();
            }
            String q = Store.str(req.json(), "content", "").trim();
            if (q.isEmpty()) {
                return Reply.page(new ArrayList<JsonObject>(), 0);
            }
            return DynamicRoutes.feed(store, req, d -> matches(Store.str(d, "introduce", ""), q)
                    || matches(Store.str(d, "topic", ""), q), null);
        });
        // SearchUserBean: data.rows[] users whose nickname contains "nickName"; body {nickName,
        // pageNum, pageSize}
        r.post("/index/searchUser", req -> {
            JsonObject body = req.json();
            long me = DynamicRoutes.viewer(req);
            String q = Store.str(body, "nickName", Store.str(body, "content", "")).trim();
            List<JsonObject> rows = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject u : store.users().list(x -> matches(Store.str(x, "nickName", ""), q) && active(x))) {
                    rows.add(userCard(store, u, me));
                }
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 20));
        });
        // ComprehBean: data {userVoList[] {id, nickName, avatarUrl}, circlesVOList[] circles}
        r.get("/index/search/{content}", req -> {
            long me = DynamicRoutes.viewer(req);
            String q = Req.decode(req.var("content")).trim();
            JsonArray users = new JsonArray();
            for (JsonObject u : store.users().list(x -> matches(Store.str(x, "nickName", ""), q) && active(x))) {
                if (users.size() < COMPREHENSIVE) {
                    users.add(userCard(store, u, me));
                }
            }
            List<JsonObject> circles = store.table("circle").list(x -> matches(Store.str(x, "title", ""), q));
            JsonObject d = new JsonObject();
            d.add("userVoList", users);
            d.add("circlesVOList", CircleRoutes.circleArray(store, circles.subList(0, Math.min(COMPREHENSIVE, circles.size())), me));
            return Reply.ok(d);
        });
    }

    static boolean matches(String text, String q) {
        return !q.isEmpty() && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    static boolean active(JsonObject u) {
        return Users.loginState(u) == 0 && !Store.str(u, "nickName", "").isEmpty();
    }

    /**
     * A user as the user lists read one (search, follows, fans, visitors, blacklists): id and
     * userId, profile fields, and the caller's follow relation (isFocus 1 when the caller follows
     * them, focusOnEachOther 1 when both follow each other).
     */
    static JsonObject userCard(Store store, JsonObject u, long me) {
        long id = u.get("userId").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", id);
        o.addProperty("accountId", Store.num(u, "accountId", 0));
        DynamicRoutes.userFields(o, u);
        boolean iFollow = me != 0 && DynamicRoutes.follows(store, me, id);
        boolean followsMe = me != 0 && DynamicRoutes.follows(store, id, me);
        o.addProperty("isFocus", iFollow ? 1 : 0);
        o.addProperty("focusOnEachOther", iFollow && followsMe ? 1 : 0);
        return o;
    }
}
