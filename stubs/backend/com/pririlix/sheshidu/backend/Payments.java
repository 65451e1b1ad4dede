// Stands in for the app's real backend, which can't be had: its orders. Orders are real rows
// (table "payOrder"). An Alipay or WeChat Pay order stays unpaid unless the provider's
// notification marks it paid, and only test code can send that (Backend.Handle.providerNotifyPaid).
// D-coin (wallet balance, user field "dcoin") payments are the backend's own logic and work for
// real. Areas register what a paid order of their kind does with onPaid(kind, action).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class Payments {

    public static final String ALIPAY = "alipay";
    public static final String WXPAY = "wxpay";
    public static final String DCOIN = "dcoin";

    public static final String UNPAID = "unpaid";
    public static final String PAID = "paid";
    public static final String CANCELLED = "cancelled";

    private final Store store;
    private final Map<String, Consumer<JsonObject>> onPaid = new HashMap<>();

    Payments(Store store) {
        this.store = store;
    }

    public Store.Table orders() {
        return store.table("payOrder");
    }

    /** What a paid order of this kind does (credit D-coins, extend VIP, confirm a booking...). */
    public void onPaid(String kind, Consumer<JsonObject> action) {
        onPaid.put(kind, action);
    }

    /** A new unpaid order; amount in yuan; extra holds what the kind needs once paid. */
    public JsonObject create(long userId, String kind, double amount, String channel, JsonObject extra) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", System.currentTimeMillis() * 1000 + store.random().nextInt(1000));
        o.addProperty("userId", userId);
        o.addProperty("kind", kind);
        o.addProperty("amount", amount);
        o.addProperty("channel", channel);
        o.addProperty("payStatus", UNPAID);
        o.addProperty("createTime", Store.now());
        o.add("extra", extra == null ? new JsonObject() : extra);
        return orders().insert(o);
    }

    public JsonObject byOrderNo(String orderNo) {
        return orders().find(o -> String.valueOf(o.get("orderNo").getAsLong()).equals(orderNo));
    }

    /** The buyer gave up: an unpaid order becomes cancelled. */
    public boolean cancel(String orderNo, long userId) {
        JsonObject o = byOrderNo(orderNo);
        if (o == null || o.get("userId").getAsLong() != userId || !UNPAID.equals(Store.str(o, "payStatus"))) {
            return false;
        }
        o.addProperty("payStatus", CANCELLED);
        return true;
    }

    /** The provider's (Alipay / WeChat Pay) notification that the order was paid. */
    boolean providerNotifyPaid(String orderNo) {
        JsonObject o = byOrderNo(orderNo);
        if (o == null || DCOIN.equals(Store.str(o, "channel")) || !UNPAID.equals(Store.str(o, "payStatus"))) {
            return false;
        }
        markPaid(o);
        return true;
    }

    private void markPaid(JsonObject o) {
        o.addProperty("payStatus", PAID);
        o.addProperty("payTime", Store.now());
        Consumer<JsonObject> action = onPaid.get(Store.str(o, "kind"));
        if (action != null) {
            action.accept(o);
        }
    }
}
