// Stands in for the app's real backend, which can't be had: the launch routes - the splash jump
// page (LauncherActivity, ScreenJumpActivity), the startup pages, MainActivity's daily pop-up and
// forced-update check. Their rows are what the operators publish (tables "jumpsPlash",
// "startupPage", "jumpPopout", "version"); nothing is published unless a test puts a row there,
// so the lists start empty and the version check finds no newer version.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class LaunchRoutes {

    private LaunchRoutes() {
    }

    static void register(Router r, Store store) {
        // JumpsPlashBean: data.rows[] {id, title, img, jumpType, jumpData}
        r.get("/jumpsPlash/findAll/{pageNum}/{pageSize}", req ->
                Reply.page(store.table("jumpsPlash").newestFirst(x -> true), req.varInt("pageNum"), req.varInt("pageSize")));
        // StartPageBean: data.rows[] of the given type
        r.get("/StartupPage/findAll/{type}/{pageNum}/{pageSize}", req -> {
            long type = req.varLong("type");
            return Reply.page(store.table("startupPage").newestFirst(x -> Store.num(x, "type", -1) == type),
                    req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // DialogJumpBean: data.rows[] {title, img, jumpType, jumpData}
        r.get("/jumpPopout/findAll/{pageNum}/{pageSize}", req ->
                Reply.page(store.table("jumpPopout").newestFirst(x -> true), req.varInt("pageNum"), req.varInt("pageSize")));
        // VersionBean: data {code, url, version, remarks}, or null when nothing is published
        r.get("/versioncoerce/findOne", req -> {
            List<JsonObject> v = store.table("version").newestFirst(x -> true);
            return Reply.ok(v.isEmpty() ? null : v.get(0));
        });
        // RecommendFragment's token check: records the user as active today; 401 without a user
        r.post("/point/addActiveUser", req -> {
            long userId = req.userId();
            String day = Store.today();
            Store.Table active = store.table("activeUser");
            if (active.find(x -> Store.num(x, "userId", 0) == userId && day.equals(Store.str(x, "day"))) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("day", day);
                active.insert(row);
            }
            return Reply.ok();
        });
    }
}
