// Stands in for the app's real backend, which can't be had: the wallet (WalletActivity,
// NewBillsActivity, WalletWithdrawalActivity, WalledrawalDetailsActivity, WalletLookDetailsActivity,
// MyCollectionTypeActivity, IdentityTypeActivity, IdentityMessageActivity) and the Alipay / WeChat
// Pay orders of every area (orderType 1 D-coin recharge, 2 VIP months; see VipRoutes).
// D-coins: 10 D-coins are 1 yuan (the withdrawal tiers of WalletWithdrawalActivity). A user holds
// "dcoin" (recharged coins; only a paid recharge order adds them) and "income" (coins earned by
// the app's own rules - a finished play-with order, an adopted reward - which may be withdrawn).
// Spending takes "dcoin" first, then "income". Tables: "dcoinBill" {userId, billDescribe, dcoin
// (+ in / - out), createTime}, "dcoinWithdraw" {id, userId, account, realName, payType, dcoin,
// amount, serviceAmount, transAmount, transStatus 0 pending / 1 done / 2 failed, outBizNo,
// remark, createTime, realTransTime}, "payAccount" {id, userId, account, realName, payType},
// "realNameVerify" {userId, userName, idNumbers, verifyToken, day, passed}. The real-name check
// is an outside service (the verify SDK and its server): a token passes only when its answer was
// given, which here only test code can do (Backend.Handle.confirmRealNameVerify).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class WalletRoutes {

    /** D-coins per yuan. */
    static final int DCOIN_PER_YUAN = 10;
    /** Real-name checks a user may start per day. */
    static final int VERIFY_PER_DAY = 3;
    /** Payout accounts a user may bind (MyCollectionTypeActivity stops adding at two). */
    static final int MAX_PAY_ACCOUNTS = 2;

    static final String KIND_RECHARGE = "recharge";

    /**
     * The recharge packages the operator offers (dcoinType 1, the wallet): id, price in yuan,
     * D-coins, D-coins given on a user's first recharge. Configuration, not user data.
     */
    static final double[][] PACKAGES = {
            {1, 6, 60, 6},
            {2, 30, 300, 30},
            {3, 68, 680, 68},
            {4, 128, 1280, 128},
            {5, 328, 3280, 328},
            {6, 648, 6480, 648},
    };

    private WalletRoutes() {
    }

    // ---- the ledger, used by the other areas ----

    static long dcoin(JsonObject user) {
        return Store.num(user, "dcoin", 0);
    }

    static long income(JsonObject user) {
        return Store.num(user, "income", 0);
    }

    static void bill(Store store, long userId, long dcoin, String describe) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", userId);
        b.addProperty("billDescribe", describe);
        b.addProperty("dcoin", dcoin);
        b.addProperty("createTime", Store.now());
        store.table("dcoinBill").insert(b);
    }

    /** Takes D-coins from the user ("dcoin" first, then "income"); false when short. */
    static boolean spend(Store store, JsonObject user, long coins, String describe) {
        long d = dcoin(user);
        long i = income(user);
        if (coins < 0 || d + i < coins) {
            return false;
        }
        long fromD = Math.min(d, coins);
        user.addProperty("dcoin", d - fromD);
        user.addProperty("income", i - (coins - fromD));
        bill(store, user.get("userId").getAsLong(), -coins, describe);
        return true;
    }

    /** Income by the app's own rules (a finished order, an adopted task, a refund). */
    static void earn(Store store, long userId, long coins, String describe) {
        JsonObject u = store.userById(userId);
        if (u == null || coins <= 0) {
            return;
        }
        u.addProperty("income", income(u) + coins);
        u.addProperty("totalIncome", Store.num(u, "totalIncome", 0) + coins);
        bill(store, userId, coins, describe);
    }

    /** Coins given back (a refund of a D-coin payment): back to the spendable balance. */
    static void refund(Store store, long userId, long coins, String describe) {
        JsonObject u = store.userById(userId);
        if (u == null || coins <= 0) {
            return;
        }
        u.addProperty("dcoin", dcoin(u) + coins);
        bill(store, userId, coins, describe);
    }

    static boolean realNameVerified(Store store, long userId) {
        return store.table("realNameVerify").find(x -> Store.num(x, "userId", 0) == userId
                && x.has("passed") && x.get("passed").getAsBoolean()) != null;
    }

    /** The Alipay answer of AlipayOderBean / the WeChat answer of WxPayOrderBean. */
    static Reply providerOrder(JsonObject order, boolean wechat) {
        String orderNo = String.valueOf(order.get("orderNo").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        if (wechat) {
            JsonObject result = new JsonObject();
            result.addProperty("prepay_id", "wx" + orderNo);
            data.add("result", result);
        } else {
            data.addProperty("result", "app_id=stand-in&biz_content=" + orderNo + "&total_amount="
                    + order.get("amount").getAsDouble());
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", 0);
        o.addProperty("message", "下单成功");
        o.addProperty("msg", "下单成功");
        o.add("data", data);
        return Reply.json(o);
    }

    private static JsonObject pack(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (long) p[0]);
        o.addProperty("price", String.valueOf(p[1]));
        o.addProperty("dcoinAmount", String.valueOf((long) p[2]));
        o.addProperty("giveAmount", (long) p[3]);
        return o;
    }

    private static boolean isNew(Store store, long userId) {
        return store.payments.orders().find(o -> Store.num(o, "userId", 0) == userId
                && KIND_RECHARGE.equals(Store.str(o, "kind")) && Payments.PAID.equals(Store.str(o, "payStatus"))) == null;
    }

    static void register(Router r, Store store) {
        store.payments.onPaid(KIND_RECHARGE, o -> {
            long userId = o.get("userId").getAsLong();
            JsonObject u = store.userById(userId);
            if (u != null) {
                long coins = Store.num(o.getAsJsonObject("extra"), "dcoin", 0);
                u.addProperty("dcoin", dcoin(u) + coins);
                bill(store, userId, coins, "度币充值");
            }
        });
        // AliPayBean {goodsId, goodsName, goodsNumber, orderAmount, payWay, orderType, ...}; the
        // price is the stand-in's own (package price, or the VIP months' price), not the app's.
        Router.Handler unified = req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            boolean wechat = req.path.startsWith("/wx/");
            long type = Store.num(body, "orderType", 0);
            long number = Store.num(body, "goodsNumber", 0);
            JsonObject extra = new JsonObject();
            extra.addProperty("goodsName", Store.str(body, "goodsName", ""));
            JsonObject order;
            if (type == 1) {
                long goodsId = Store.num(body, "goodsId", 0);
                double price = 0;
                long coins = 0;
                for (double[] p : PACKAGES) {
                    if ((long) p[0] == goodsId) {
                        price = p[1];
                        coins = (long) p[2] + (isNew(store, userId) ? (long) p[3] : 0);
                    }
                }
                if (goodsId == 0 && number > 0) {
                    coins = number;
                    price = (double) number / DCOIN_PER_YUAN;
                }
                if (coins <= 0) {
                    return Reply.fail(1, "充值套餐不存在");
                }
                extra.addProperty("dcoin", coins);
                order = store.payments.create(userId, KIND_RECHARGE, price, wechat ? Payments.WXPAY : Payments.ALIPAY, extra);
            } else if (type == 2) {
                if (number <= 0) {
                    return Reply.fail(1, "请选择会员时长");
                }
                extra.addProperty("months", number);
                order = store.payments.create(userId, VipRoutes.KIND_VIP, VipRoutes.price(number),
                        wechat ? Payments.WXPAY : Payments.ALIPAY, extra);
            } else {
                return Reply.fail(1, "订单类型错误");
            }
            return providerOrder(order, wechat);
        };
        r.post("/ali/aliPay/aliPay", unified);
        r.post("/wx/wxPay/unifiedOrder", unified);
        // the buyer gave up the Alipay / WeChat payment
        r.get("/order/info/cancelOrderInfo/{orderNo}", req -> {
            return store.payments.cancel(req.var("orderNo"), req.userId())
                    ? Reply.okMsg("订单已取消", null) : Reply.fail(1, "订单不能取消");
        });
        // SelectDuBiBean: data[] {id, price, dcoinAmount, giveAmount}
        r.get("/dcoin/manage/getDcoinList/{dcoinType}", req -> {
            JsonArray arr = new JsonArray();
            if (req.varInt("dcoinType") == 1) {
                for (double[] p : PACKAGES) {
                    arr.add(pack(p));
                }
            }
            return Reply.ok(arr);
        });
        // the paid recharge orders of a month {time "yyyy-MM"}: rows {orderNo, goodsName, amount,
        // dcoin, createTime, payTime}
        r.get("/order/info/getDCoinRechargeList/{pageNum}/{pageSize}/{time}", req -> {
            long userId = req.userId();
            String time = req.var("time");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : store.payments.orders().newestFirst(x -> Store.num(x, "userId", 0) == userId
                    && KIND_RECHARGE.equals(Store.str(x, "kind")) && Payments.PAID.equals(Store.str(x, "payStatus"))
                    && Store.str(x, "payTime", "").startsWith(time))) {
                JsonObject v = new JsonObject();
                v.addProperty("orderNo", String.valueOf(o.get("orderNo").getAsLong()));
                v.addProperty("goodsName", Store.str(o.getAsJsonObject("extra"), "goodsName", "度币充值"));
                v.addProperty("amount", o.get("amount").getAsDouble());
                v.addProperty("dcoin", Store.num(o.getAsJsonObject("extra"), "dcoin", 0));
                v.addProperty("createTime", Store.str(o, "createTime", ""));
                v.addProperty("payTime", Store.str(o, "payTime", ""));
                rows.add(v);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // the D-coins spent in a month: rows {billDescribe, dcoin, createTime}
        r.get("/order/info/getDCoinConsumeList/{pageNum}/{pageSize}/{time}", req -> {
            long userId = req.userId();
            String time = req.var("time");
            List<JsonObject> rows = store.table("dcoinBill").newestFirst(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "dcoin", 0) < 0 && Store.str(x, "createTime", "").startsWith(time));
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // data {myDcoin, withdraw, totalIncome, hasWithdraw, isNew "1"/"0"} (D-coins)
        r.post("/dcoin/wallet/selectMyDcoin", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            long has = 0;
            for (JsonObject w : store.table("dcoinWithdraw").list(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "transStatus", 0) != 2)) {
                has += Store.num(w, "dcoin", 0);
            }
            JsonObject d = new JsonObject();
            d.addProperty("myDcoin", String.valueOf(dcoin(u)));
            d.addProperty("withdraw", String.valueOf(income(u)));
            d.addProperty("totalIncome", String.valueOf(Store.num(u, "totalIncome", 0)));
            d.addProperty("hasWithdraw", String.valueOf(has));
            d.addProperty("isNew", isNew(store, userId) ? "1" : "0");
            return Reply.ok(d);
        });
        // NewBillsBean: body {month "yyyy-MM", pageNum, pageSize}; rows {billDescribe, createTime, dcoin}
        r.post("/dcoin/wallet/getUserDcoinBillDetail", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            String month = Store.str(body, "month", "");
            List<JsonObject> rows = store.table("dcoinBill").newestFirst(x -> Store.num(x, "userId", 0) == userId
                    && (month.isEmpty() || Store.str(x, "createTime", "").startsWith(month)));
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // WalledrawalDetailsListBean: body {startTime, endTime, transStatus (-1 all), pageNum,
        // pageSize}; rows {id, amount, createTime, realTransTime, transStatus}
        r.post("/dcoin/wallet/getUserDcoinWithdrawList", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            long ts = Store.num(body, "transStatus", -1);
            String from = Store.str(body, "startTime", "");
            String to = Store.str(body, "endTime", "");
            List<JsonObject> rows = store.table("dcoinWithdraw").newestFirst(x -> {
                String t = Store.str(x, "createTime", "");
                return Store.num(x, "userId", 0) == userId && (ts < 0 || Store.num(x, "transStatus", 0) == ts)
                        && (from.isEmpty() || t.compareTo(from) >= 0)
                        && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0);
            });
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // body {account, amount, dcoin, payType, realName}; data = the withdrawal. The transfer to
        // Alipay is the provider's: it stays pending (transStatus 0) here.
        r.post("/dcoin/wallet/confirmWithdraw", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            long coins = Store.num(body, "dcoin", 0);
            String account = Store.str(body, "account", "");
            if (!realNameVerified(store, userId)) {
                return Reply.fail(1, "您还未进行实名认证");
            }
            if (store.table("payAccount").find(x -> Store.num(x, "userId", 0) == userId
                    && account.equals(Store.str(x, "account"))) == null) {
                return Reply.fail(1, "请选择收款方式");
            }
            if (coins <= 0 || coins % DCOIN_PER_YUAN != 0) {
                return Reply.fail(1, "提现数量错误");
            }
            if (income(u) < coins) {
                return Reply.fail(1, "可提现度币不足");
            }
            u.addProperty("income", income(u) - coins);
            bill(store, userId, -coins, "度币提现");
            double amount = (double) coins / DCOIN_PER_YUAN;
            JsonObject w = new JsonObject();
            w.addProperty("userId", userId);
            w.addProperty("account", account);
            w.addProperty("realName", Store.str(body, "realName", ""));
            w.addProperty("payType", Store.num(body, "payType", 1));
            w.addProperty("dcoin", coins);
            w.addProperty("amount", String.valueOf(amount));
            w.addProperty("serviceAmount", "0");
            w.addProperty("transAmount", String.valueOf(amount));
            w.addProperty("transStatus", 0);
            w.addProperty("outBizNo", "");
            w.addProperty("remark", "");
            w.addProperty("createTime", Store.now());
            w.addProperty("realTransTime", "");
            store.table("dcoinWithdraw").insert(w);
            return Reply.okMsg("提现申请已提交", w);
        });
        r.get("/dcoin/wallet/getDetail/{id}", req -> {
            long userId = req.userId();
            JsonObject w = store.table("dcoinWithdraw").byId(req.varLong("id"));
            if (w == null || Store.num(w, "userId", 0) != userId) {
                return Reply.fail(1, "提现记录不存在");
            }
            return Reply.ok(w);
        });
        // MyCollectionTypeBean: data[] {id, account, payType, realName}
        r.post("/pay/way/selectPayment", req -> {
            long userId = req.userId();
            JsonArray arr = new JsonArray();
            for (JsonObject a : store.table("payAccount").list(x -> Store.num(x, "userId", 0) == userId)) {
                arr.add(a);
            }
            return Reply.ok(arr);
        });
        // body {account, realName, payType, yzm}: a payout account, confirmed by the SMS code sent
        // to the user's own phone
        r.post("/pay/way/bindPayment", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            String account = Store.str(body, "account", "").trim();
            if (account.isEmpty()) {
                return Reply.fail(1, "请输入收款账号");
            }
            if (!store.sms.check(Store.str(u, "phone", ""), Store.str(body, "yzm", ""))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            Store.Table t = store.table("payAccount");
            if (t.count(x -> Store.num(x, "userId", 0) == userId) >= MAX_PAY_ACCOUNTS) {
                return Reply.fail(1, "最多绑定" + MAX_PAY_ACCOUNTS + "个收款账号");
            }
            if (t.find(x -> Store.num(x, "userId", 0) == userId && account.equals(Store.str(x, "account"))) != null) {
                return Reply.fail(1, "该账号已绑定");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("account", account);
            a.addProperty("realName", Store.str(body, "realName", ""));
            a.addProperty("payType", Store.num(body, "payType", 1));
            t.insert(a);
            store.sms.consume(Store.str(u, "phone", ""));
            return Reply.okMsg("绑定成功", null);
        });
        // body {account, yzm} or {id, yzm}: confirmed by the SMS code sent to the user's own phone
        r.post("/pay/way/unBindPayment", req -> {
            JsonObject u = req.user();
            long userId = u.get("userId").getAsLong();
            JsonObject body = req.json();
            if (!store.sms.check(Store.str(u, "phone", ""), Store.str(body, "yzm", ""))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            String account = Store.str(body, "account");
            long id = Store.num(body, "id", 0);
            boolean removed = store.table("payAccount").remove(x -> Store.num(x, "userId", 0) == userId
                    && ((account != null && account.equals(Store.str(x, "account"))) || Store.num(x, "id", -1) == id));
            return removed ? Reply.okMsg("解绑成功", null) : Reply.fail(1, "收款账号不存在");
        });
        // data "1" verified, "0" not
        r.post("/authentication/getIsAuthentication", req -> {
            return Reply.ok(realNameVerified(store, req.userId()) ? "1" : "0");
        });
        // data "0" (with msg) when no more checks may be started today, "1" otherwise
        r.post("/authentication/getTodayIsAuthentication", req -> {
            long userId = req.userId();
            if (realNameVerified(store, userId)) {
                return Reply.okMsg("您已完成实名认证", "0");
            }
            String day = Store.today();
            int n = store.table("realNameVerify").count(x -> Store.num(x, "userId", 0) == userId
                    && day.equals(Store.str(x, "day")));
            return n >= VERIFY_PER_DAY ? Reply.okMsg("今日认证次数已用完，请明天再试", "0") : Reply.ok("1");
        });
        // body {userName, idNumbers}; data {verifyToken} for the verify SDK
        r.post("/authentication/userAttestation", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            String name = Store.str(body, "userName", "").trim();
            String id = Store.str(body, "idNumbers", "").trim();
            if (name.isEmpty() || !id.matches("\\d{17}[\\dXx]")) {
                return Reply.fail(1, "请输入正确的姓名和身份证号");
            }
            String day = Store.today();
            if (store.table("realNameVerify").count(x -> Store.num(x, "userId", 0) == userId
                    && day.equals(Store.str(x, "day"))) >= VERIFY_PER_DAY) {
                return Reply.fail(1, "今日认证次数已用完，请明天再试");
            }
            byte[] b = new byte[16];
            store.random().nextBytes(b);
            StringBuilder token = new StringBuilder();
            for (byte x : b) {
                token.append(String.format("%02x", x));
            }
            JsonObject v = new JsonObject();
            v.addProperty("userId", userId);
            v.addProperty("userName", name);
            v.addProperty("idNumbers", id);
            v.addProperty("verifyToken", token.toString());
            v.addProperty("day", day);
            v.addProperty("passed", false);
            store.table("realNameVerify").insert(v);
            JsonObject d = new JsonObject();
            d.addProperty("verifyToken", token.toString());
            return Reply.ok(d);
        });
        // body {userName, idNumbers, code}: the app reports the SDK's result; the stand-in takes
        // the verify service's own answer (given by test code), not the app's code.
        r.post("/authentication/describeVerifyResults", req -> {
            long userId = req.userId();
            List<JsonObject> mine = store.table("realNameVerify").list(x -> Store.num(x, "userId", 0) == userId);
            if (mine.isEmpty()) {
                return Reply.fail(1, "请先提交认证信息");
            }
            JsonObject last = mine.get(mine.size() - 1);
            boolean passed = last.get("passed").getAsBoolean();
            return Reply.okMsg(passed ? "认证成功" : "认证未通过", passed ? "1" : "0");
        });
    }
}
