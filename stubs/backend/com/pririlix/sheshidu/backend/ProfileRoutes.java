// Stands in for the app's real backend, which can't be had: the own-profile routes the start and
// registration need - industries and interest tags (PersonalwriteActivity, RegisterTagActivity),
// profile update (UpPersonalInfoPresenter), the profile-complete check (MatchingFragment) and the
// "my page" profile (PersonalFragment, TidingsFragment: MyPersonalBean), the relationship states
// (getEmotion) and the home page cover (user field "cover").
// Counts are counted from the tables other areas fill: "focus" {userId, focusUserId},
// "friend" {userId, friendId} (one row per direction), "visitor" {userId = the visited,
// visitorId}, and the paid D-coin recharges in "payOrder" (kind "recharge").
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ProfileRoutes {

    /** The relationship states offered on the profile (operator configuration). */
    static final String[] EMOTIONS = {"单身", "恋爱中", "已婚", "保密"};

    private ProfileRoutes() {
    }

    static void register(Router r, Store store) {
        // IndustrBean: data[] {id, industry}
        r.get("/personalInfo/getIndustry", req -> Reply.ok(Catalogue.industries()));
        // TagBean: data[] {tagId, tagName, childTagManageVOList[] {tagId, tagName}}
        r.get("/tag/manage/selectTagList", req -> Reply.ok(Catalogue.tags(null)));
        // Saves the profile fields sent (nickName, sex, birthday, industry, avatarUrl, tag as
        // comma-joined tag ids, signature...).
        r.post("/personalInfo/updatePersonalInfo", req -> {
            JsonObject user = req.user();
            JsonObject body = req.json();
            String nick = Store.str(body, "nickName");
            if (nick != null && nick.trim().isEmpty()) {
                return Reply.fail(1, "昵称不能为空");
            }
            Users.update(user, body);
            return Reply.okMsg("保存成功", null);
        });
        // 0 = profile complete; 1 = nickname, sex or birthday still missing.
        r.post("/personalInfo/checkSex", req -> {
            JsonObject u = req.user();
            long sex = Store.num(u, "sex", 0);
            boolean complete = (sex == 1 || sex == 2)
                    && !Store.str(u, "nickName", "").isEmpty()
                    && !Store.str(u, "birthday", "").isEmpty();
            return complete ? Reply.ok() : Reply.fail(1, "请先完善个人信息");
        });
        // GetConfigReq: data[] {id, name} - the relationship states a profile may show
        r.get("/personalInfo/getEmotion", req -> {
            com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
            for (int i = 0; i < EMOTIONS.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("name", EMOTIONS[i]);
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        // the home page cover: the uploaded image becomes the user's "cover"; data = its URL
        r.post("/personalInfo/updateCover", req -> {
            JsonObject user = req.user();
            java.util.List<String> urls = store.uploads.storeAll(req);
            if (urls.isEmpty()) {
                return Reply.fail(1, "请选择图片");
            }
            user.addProperty("cover", urls.get(0));
            return Reply.okMsg("更换成功", urls.get(0));
        });
        Router.Handler homepage = req -> Reply.ok(personalInfo(store, req.user()));
        r.get("/personalHomepage/getPersonalHomepageInfo", homepage);
    }

    /** MyPersonalBean.data for the user. */
    static JsonObject personalInfo(Store store, JsonObject u) {
        long id = u.get("userId").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("userId", id);
        d.addProperty("accountId", Store.num(u, "accountId", 0));
        d.addProperty("phone", Store.str(u, "phone", ""));
        d.addProperty("nickName", Store.str(u, "nickName", ""));
        d.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
        d.addProperty("sex", Store.num(u, "sex", 0));
        d.addProperty("birthday", Store.str(u, "birthday", ""));
        d.addProperty("age", Users.age(Store.str(u, "birthday")));
        d.addProperty("constellation", Store.str(u, "constellation", ""));
        d.addProperty("industry", Store.str(u, "industry", ""));
        d.addProperty("city", Store.str(u, "city", ""));
        d.addProperty("signature", Store.str(u, "signature", ""));
        d.addProperty("qq", Store.str(u, "qq", ""));
        d.addProperty("wechat", Store.str(u, "wechat", ""));
        d.addProperty("isMember", Store.num(u, "isMember", 0));
        d.addProperty("colorfulName", Store.str(u, "colorfulName"));
        d.addProperty("endTime", Store.str(u, "endTime"));
        d.addProperty("attentionNumber", store.table("focus").count(x -> Store.num(x, "userId", 0) == id));
        d.addProperty("fansNumber", store.table("focus").count(x -> Store.num(x, "focusUserId", 0) == id));
        d.addProperty("friendsNumber", store.table("friend").count(x -> Store.num(x, "userId", 0) == id));
        d.addProperty("visitorNumber", store.table("visitor").count(x -> Store.num(x, "userId", 0) == id));
        // 1 until the first paid D-coin recharge (the wallet's first-recharge offer reads it)
        boolean recharged = store.payments.orders().count(x -> Store.num(x, "userId", 0) == id
                && "recharge".equals(Store.str(x, "kind")) && Payments.PAID.equals(Store.str(x, "payStatus"))) > 0;
        d.addProperty("isNew", recharged ? 0 : 1);
        String tag = Store.str(u, "tag", "");
        Set<String> ids = new HashSet<>(Arrays.asList(tag.split(",")));
        ids.remove("");
        d.add("tagManageVOList", Catalogue.tags(ids));
        return d;
    }
}
