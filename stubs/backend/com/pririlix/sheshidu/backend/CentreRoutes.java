// Stands in for the app's real backend, which can't be had: the first calls of the community
// centre tab (NewCommunityHomeFragment with RewardFragment and SetBureauFragment) and of "my
// page" (PersonalFragment): merchant state, open bureaus, reward lists and counters, order
// badges. The rows come from the tables the merchant, bureau and reward areas write:
// "business" {id, userId, businessName, isOpen "1" open / "3" paused, isPerfection "Y"/"N"},
// "businessEmployee" {businessId, userId}, "businessGroup" {id, userId = publisher, businessId,
// finished} (bureau lists: MerchantRoutes), "businessLike" {userId, businessId},
// "rewardTask" {id, userId = publisher, state "conduct" | "complete" | "cancel"},
// "rewardOrder" {id, userId = taker, state "submit" | "examine" | "complete" | "appeal"},
// "bureauOrder" {id, userId = buyer, state "pay" | "toUse" | "evaluate" | "refund"}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

final class CentreRoutes {

    /** Merchants shown in the bureau tab's strip. */
    static final int RANDOM_BUSINESSES = 6;

    private CentreRoutes() {
    }

    static void register(Router r, Store store) {
        // data {types "0" none / "1" merchant / "2" staff, businessId, isOpen, isPerfection}
        r.post("/businessemployee/isBusiness", req -> {
            long userId = req.userId();
            JsonObject d = new JsonObject();
            JsonObject own = store.table("business").find(x -> Store.num(x, "userId", 0) == userId);
            JsonObject business = own;
            String types = "1";
            if (business == null) {
                JsonObject emp = store.table("businessEmployee").find(x -> Store.num(x, "userId", 0) == userId);
                business = emp == null ? null : store.table("business").byId(Store.num(emp, "businessId", 0));
                types = "2";
            }
            if (business == null) {
                d.addProperty("types", "0");
                d.addProperty("businessId", "0");
                d.addProperty("isOpen", "0");
                d.addProperty("isPerfection", "N");
            } else {
                d.addProperty("types", types);
                d.addProperty("businessId", String.valueOf(business.get("id").getAsLong()));
                d.addProperty("isOpen", Store.str(business, "isOpen", "0"));
                d.addProperty("isPerfection", Store.str(business, "isPerfection", "N"));
            }
            return Reply.ok(d);
        });
        // data = the user's bureaus not finished yet
        r.post("/businessgroup/getStartCount", req -> {
            long userId = req.userId();
            return Reply.ok(store.table("businessGroup").count(x -> Store.num(x, "userId", 0) == userId
                    && !(x.has("finished") && x.get("finished").getAsBoolean())));
        });
        // GoodStoreBean: data[] - open merchants in random order
        r.post("/businessgroup/randomBusiness", req -> {
            List<JsonObject> open = store.table("business").list(x -> "1".equals(Store.str(x, "isOpen")));
            Collections.shuffle(open, store.random());
            JsonArray arr = new JsonArray();
            JsonObject me = req.userOrNull();
            long meId = me == null ? 0 : me.get("userId").getAsLong();
            for (JsonObject b : open.subList(0, Math.min(RANDOM_BUSINESSES, open.size()))) {
                long bid = b.get("id").getAsLong();
                JsonObject v = b.deepCopy();
                v.addProperty("businessId", bid);
                v.addProperty("groupNumber", String.valueOf(store.table("businessGroup").count(x -> Store.num(x, "businessId", 0) == bid
                        && !(x.has("finished") && x.get("finished").getAsBoolean()))));
                v.addProperty("businessCollect", String.valueOf(store.table("businessLike").count(x -> Store.num(x, "businessId", 0) == bid)));
                v.addProperty("isCollect", store.table("businessLike").find(x -> Store.num(x, "businessId", 0) == bid
                        && Store.num(x, "userId", 0) == meId) == null ? 0 : 1);
                arr.add(v);
            }
            return Reply.ok(arr);
        });
        // GoodGameBean (/businessIndex/getBusinessHomeGroup): see MerchantRoutes
        // RewardBean: data.rows[] - reward tasks still running, newest first
        r.get("/rewardtask/findAll/{pageNum}/{pageSize}", req -> {
            RewardRoutes.sweep(store);
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject t : store.table("rewardTask").newestFirst(x -> "conduct".equals(Store.str(x, "state")))) {
                rows.add(RewardRoutes.taskView(store, t));
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // RewardNumbersBean: data {totalNumber, conductNumber, completeNumber, cancelNumber}
        r.get("/rewardtask/getRewardNumbers", req -> {
            long userId = req.userId();
            List<JsonObject> mine = store.table("rewardTask").list(x -> Store.num(x, "userId", 0) == userId);
            JsonObject d = new JsonObject();
            d.addProperty("totalNumber", mine.size());
            d.addProperty("conductNumber", countState(mine, "conduct"));
            d.addProperty("completeNumber", countState(mine, "complete"));
            d.addProperty("cancelNumber", countState(mine, "cancel"));
            return Reply.ok(d);
        });
        // data {submitNumber, examineNumber, completeNumber, appealNumber}
        r.get("/rewardorder/getRewardOrderNumbers", req -> {
            long userId = req.userId();
            List<JsonObject> mine = store.table("rewardOrder").list(x -> Store.num(x, "userId", 0) == userId);
            JsonObject d = new JsonObject();
            d.addProperty("submitNumber", countState(mine, "submit"));
            d.addProperty("examineNumber", countState(mine, "examine"));
            d.addProperty("completeNumber", countState(mine, "complete"));
            d.addProperty("appealNumber", countState(mine, "appeal"));
            return Reply.ok(d);
        });
        // OrderQuantityBean: data {pay, toUse, evaluate, refund}
        r.post("/personal/order/getOrderStatusList", req -> {
            long userId = req.userId();
            List<JsonObject> mine = store.table("bureauOrder").list(x -> Store.num(x, "userId", 0) == userId);
            JsonObject d = new JsonObject();
            d.addProperty("pay", countState(mine, "pay"));
            d.addProperty("toUse", countState(mine, "toUse"));
            d.addProperty("evaluate", countState(mine, "evaluate"));
            d.addProperty("refund", countState(mine, "refund"));
            return Reply.ok(d);
        });
    }

    private static int countState(List<JsonObject> rows, String state) {
        int n = 0;
        for (JsonObject x : rows) {
            if (state.equals(Store.str(x, "state"))) {
                n++;
            }
        }
        return n;
    }
}
