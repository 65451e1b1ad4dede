// Stands in for the app's real backend, which can't be had: merchants and group bureaus (组局) -
// onboarding (IdentityTypeActivity, SubmitQualification(Next)Activity, PerfectTheShopActivity,
// BusinessUnderReview/AuditFailed/DetailsActivity), merchant settings, packages, staff, bureaus
// (InitiatingBureauActivity; publishing is PublishPreviewActivity's), the store pages and lists,
// bureau orders paid with Alipay / WeChat (GroupBureauPayActivity; they stay unpaid unless the
// provider's notification marks them paid), coupon check-in (SureConsumptionActivity), reviews,
// refunds and their appeals, the merchant's income and withdrawals.
// The operator reviews applications (no app request does: Backend.Handle.reviewBusiness).
// Tables: "business" {id, userId, businessName, businessTypes, businessAddress, businessPhone,
// businessStart, businessEnd, businessLogo, businessPhoto, storeUrl, lat, lon, introduce,
// licenseUrl, idImageUrl, idBadgeUrl, registerName, registerNumber, phoneNumber,
// businessUserName, businessNumbers, types, isApply "0" in review / "1" passed / "2" refused,
// isOpen "0" / "1" open / "3" paused, isPerfection "Y"/"N", businessOff 0/1, balance (yuan),
// settleIncome, createTime}, "businessEmployee" {businessId, userId, createTime},
// "businessSetmeal" {id, businessId, names, price, urls, content}, "businessGroup" {id, userId,
// businessId, groupName, setmealId, setmealName, setmealPrice, setmealUrls, setmealContent,
// numbers, startTime, endTime, types 1 random seats / 2 whole table, isGroup 0 / 1 formed,
// cancelled, finished, createTime}, "bureauOrder" {id, outTradeNo, payOrderNo, userId,
// businessId, groupId, amount (seats), unitAmount, totalAmount, serviceCharge, orderStatus 0 to pay
// / 1 cancelled / 2 to use (again after a refused refund) / 3 to review / 4 reviewed / 5 refund
// asked / 6 refunded / 7 refund failed, state (CentreRoutes' counters: pay / toUse / evaluate /
// refund / done), refundWay "1" asked by the buyer / "2" bureau cancelled, verifyCode,
// orderCreateTime, orderPayTime, orderVerifyTime, orderTimeOut}, "businessComment" {id, outTradeNo,
// businessId, groupId, userId, comment, commentPhoto, point, serve, environment, cost, reply,
// replyTime, createTime}, "businessRefund" {id, outTradeNo, businessId, groupId, userId,
// applyRefundAmount, refundReason, refundExplain, applyStatus 0 / 1 allowed / 2 refused /
// 3 withdrawn, turnReason, applyRefundTime}, "businessRefundAppeal" {outTradeNo, content,
// contactWay, feedbackUrl, appealStatus 0, reply}, "businessLike" {userId, businessId},
// "businessWithdraw" {id, businessId, alipayAccount, realName, amount, serviceAmount,
// transAmount, transStatus 0, outBizNo, remark (why a transfer failed), createTime},
// "businessIncome" {businessId, amount, incomeType 1 income / 2 withdrawal, createTime},
// "businessWithdrawInfo" {businessId, alipayAccount, realName}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the merchant, bureau, order, review, refund and withdrawal routes by reading and
 * changing Store tables. Its pay routes build the Alipay order string and the WeChat prepay_id
 * locally from the payment order number, with no signature and no call to either provider. A real
 * Alipay app order string is signed, and a real prepay_id is issued by WeChat Pay's unified order.
 * An order here becomes paid only through the bureau handler that register gives to
 * store.payments.onPaid.
 */
final class MerchantRoutes {

    static final String KIND_BUREAU = "bureau";
    /** The platform's share of a checked-in bureau order, in percent. */
    static final int SERVICE_PERCENT = 5;
    /** Minutes an unpaid bureau order is kept. */
    static final int PAY_MINUTES = 15;
    /** The store classes (operator configuration). */
    static final String[] CLASSIFY = {"桌游", "剧本杀", "密室逃脱", "KTV", "电竞馆", "台球", "其他"};

    private MerchantRoutes() {
    }

    static Store.Table businesses(Store s) {
        return s.table("business");
    }

    static Store.Table groups(Store s) {
        return s.table("businessGroup");
    }

    static Store.Table orders(Store s) {
        return s.table("bureauOrder");
    }

    /** The business the caller owns, or works at (staff), or null. */
    static JsonObject businessOf(Store store, long userId) {
        JsonObject b = businesses(store).find(x -> Store.num(x, "userId", 0) == userId);
        if (b == null) {
            JsonObject emp = store.table("businessEmployee").find(x -> Store.num(x, "userId", 0) == userId);
            b = emp == null ? null : businesses(store).byId(Store.num(emp, "businessId", 0));
        }
        return b;
    }

    private static JsonObject owned(Store store, long userId) {
        return businesses(store).find(x -> Store.num(x, "userId", 0) == userId);
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null && !e.isJsonNull()) {
                to.add(k, e);
            }
        }
    }

    static final String[] SHOP_FIELDS = {"businessName", "businessTypes", "businessAddress", "businessPhone",
            "businessStart", "businessEnd", "businessLogo", "businessPhoto", "storeUrl", "lat", "lon", "introduce",
            "licenseUrl", "idImageUrl", "idBadgeUrl", "registerName", "registerNumber", "phoneNumber",
            "businessUserName", "businessNumbers", "types"};

    private static List<JsonObject> membersOf(Store store, long groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(store).list(x -> Store.num(x, "groupId", 0) == groupId
                && Store.num(x, "orderStatus", 0) >= 2 && Store.num(x, "orderStatus", 0) != 6)) {
            JsonObject u = store.userById(Store.num(o, "userId", 0));
            JsonObject m = new JsonObject();
            m.addProperty("userId", Store.num(o, "userId", 0));
            m.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
            out.add(m);
        }
        return out;
    }

    private static long seatsTaken(Store store, long groupId) {
        long n = 0;
        for (JsonObject o : orders(store).list(x -> Store.num(x, "groupId", 0) == groupId
                && (Store.num(x, "orderStatus", 0) == 0 || (Store.num(x, "orderStatus", 0) >= 2 && Store.num(x, "orderStatus", 0) != 6)))) {
            n += Store.num(o, "amount", 1);
        }
        return n;
    }

    /** A bureau as the lists show it (GoodGameBean / GroupBureauBeans rows). */
    static JsonObject groupView(Store store, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonObject b = businesses(store).byId(Store.num(g, "businessId", 0));
        for (String k : new String[]{"businessName", "businessAddress", "businessPhone", "businessLogo", "lat", "lon"}) {
            v.addProperty(k, Store.str(b, k, ""));
        }
        JsonArray members = new JsonArray();
        for (JsonObject m : membersOf(store, id(g))) {
            members.add(m);
        }
        v.add("memberBOList", members);
        long taken = seatsTaken(store, id(g));
        v.addProperty("userNumber", members.size());
        v.addProperty("surplus", Math.max(0, Store.num(g, "numbers", 0) - taken));
        return v;
    }

    private static boolean open(JsonObject g) {
        return !(g.has("finished") && g.get("finished").getAsBoolean()) && !(g.has("cancelled") && g.get("cancelled").getAsBoolean());
    }

    private static JsonObject order(Store store, String outTradeNo) {
        return orders(store).find(x -> outTradeNo.equals(Store.str(x, "outTradeNo")));
    }

    private static void setStatus(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        String[] state = {"pay", "done", "toUse", "evaluate", "done", "refund", "done", "done"};
        o.addProperty("state", state[status]);
    }

    /** Unpaid orders whose time ran out are cancelled. */
    private static void sweep(Store store) {
        long now = System.currentTimeMillis();
        for (JsonObject o : orders(store).list(x -> Store.num(x, "orderStatus", 0) == 0
                && Store.num(x, "expireAt", Long.MAX_VALUE) < now)) {
            setStatus(o, 1);
            store.payments.cancel(Store.str(o, "payOrderNo", ""), Store.num(o, "userId", 0));
        }
    }

    /** An order with its bureau and store names (OrderByStatusBean / OrderManagerBean rows). */
    private static JsonObject orderView(Store store, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject g = groups(store).byId(Store.num(o, "groupId", 0));
        JsonObject b = businesses(store).byId(Store.num(o, "businessId", 0));
        JsonObject u = store.userById(Store.num(o, "userId", 0));
        v.addProperty("groupName", Store.str(g, "groupName", ""));
        v.addProperty("numbers", Store.str(g, "numbers", ""));
        v.addProperty("setmealUrls", Store.str(g, "setmealUrls", ""));
        v.addProperty("types", Store.num(g, "types", 1));
        v.addProperty("startTime", Store.str(g, "startTime", ""));
        v.addProperty("businessName", Store.str(b, "businessName", ""));
        v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        return v;
    }

    private static JsonObject commentView(Store store, JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject u = store.userById(Store.num(c, "userId", 0));
        JsonObject g = groups(store).byId(Store.num(c, "groupId", 0));
        v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        v.addProperty("groupName", Store.str(g, "groupName", ""));
        return v;
    }

    /** type 1 all, 2 good (point >= 3), 3 poor (< 3), 4 with pictures. */
    private static boolean commentType(JsonObject c, int type) {
        double p = Double.parseDouble(Store.str(c, "point", "0").isEmpty() ? "0" : Store.str(c, "point", "0"));
        switch (type) {
            case 2: return p >= 3;
            case 3: return p < 3;
            case 4: return !Store.str(c, "commentPhoto", "").isEmpty();
            default: return true;
        }
    }

    private static Reply plainUrls(Store store, Req req) {
        req.user();
        return Reply.bytes("text/plain; charset=utf-8",
                String.join(",", store.uploads.storeAll(req)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static JsonObject refundDetail(Store store, JsonObject o) {
        JsonObject d = new JsonObject();
        JsonObject b = businesses(store).byId(Store.num(o, "businessId", 0));
        JsonObject g = groups(store).byId(Store.num(o, "groupId", 0));
        JsonObject u = store.userById(Store.num(o, "userId", 0));
        JsonObject addr = new JsonObject();
        addr.addProperty("businessName", Store.str(b, "businessName", ""));
        addr.addProperty("businessPhone", Store.str(b, "businessPhone", ""));
        addr.addProperty("businessAddress", Store.str(b, "businessAddress", ""));
        addr.addProperty("businessId", Store.num(o, "businessId", 0));
        addr.addProperty("lat", Store.str(b, "lat", ""));
        addr.addProperty("lon", Store.str(b, "lon", ""));
        d.add("businessAddress", addr);
        d.add("businessGroup", g == null ? new JsonObject() : g.deepCopy());
        d.add("businessOrder", o.deepCopy());
        String no = Store.str(o, "outTradeNo", "");
        JsonObject apply = store.table("businessRefund").newestFirst(x -> no.equals(Store.str(x, "outTradeNo")))
                .stream().findFirst().orElse(null);
        d.add("businessRefundApply", apply == null ? null : apply.deepCopy());
        JsonArray progress = new JsonArray();
        if (apply != null) {
            JsonObject p = new JsonObject();
            p.addProperty("refundDescribe", "提交退款申请");
            p.addProperty("remark", Store.str(apply, "applyRefundTime", ""));
            progress.add(p);
            long st = Store.num(apply, "applyStatus", 0);
            if (st == 1 || st == 2) {
                JsonObject q = new JsonObject();
                q.addProperty("refundDescribe", st == 1 ? "商家同意退款" : "商家拒绝退款");
                q.addProperty("remark", Store.str(apply, st == 1 ? "handleTime" : "turnReason", ""));
                progress.add(q);
            }
        }
        d.add("businessRefundProgressList", progress);
        JsonObject su = new JsonObject();
        su.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        d.add("sysUser", su);
        JsonArray members = new JsonArray();
        for (JsonObject m : membersOf(store, Store.num(o, "groupId", 0))) {
            members.add(m);
        }
        d.add("businessImMemberBOList", members);
        return d;
    }

    private static void income(Store store, JsonObject b, double amount, int type) {
        long cents = Store.num(b, "balanceCents", 0) + Math.round(amount * 100) * (type == 1 ? 1 : -1);
        b.addProperty("balanceCents", cents);
        b.addProperty("balance", String.format("%.2f", cents / 100.0));
        JsonObject i = new JsonObject();
        i.addProperty("businessId", id(b));
        i.addProperty("amount", String.format("%.2f", amount));
        i.addProperty("incomeType", type);
        i.addProperty("createTime", Store.now());
        store.table("businessIncome").insert(i);
    }

    static void register(Router r, Store store) {
        store.payments.onPaid(KIND_BUREAU, p -> {
            String no = Store.str(p.getAsJsonObject("extra"), "outTradeNo", "");
            JsonObject o = order(store, no);
            if (o != null && Store.num(o, "orderStatus", 0) == 0) {
                setStatus(o, 2);
                o.addProperty("orderPayTime", Store.now());
                o.addProperty("payWay", Payments.WXPAY.equals(Store.str(p, "channel")) ? 1 : 2);
                String code = String.valueOf(10000000L + store.random().nextInt(90000000));
                while (true) {
                    final String c = code;
                    if (orders(store).find(x -> c.equals(Store.str(x, "verifyCode"))) == null) {
                        break;
                    }
                    code = String.valueOf(10000000L + store.random().nextInt(90000000));
                }
                o.addProperty("verifyCode", code);
                JsonObject g = groups(store).byId(Store.num(o, "groupId", 0));
                if (g != null && seatsTaken(store, id(g)) >= Store.num(g, "numbers", 0)) {
                    g.addProperty("isGroup", 1);
                }
            }
        });

        // ---- onboarding ----
        r.post("/business/findAll", req -> {
            JsonArray arr = new JsonArray();
            for (int i = 0; i < CLASSIFY.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("classifyName", CLASSIFY[i]);
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        r.get("/business/getClassifyNameById/{id}", req -> {
            int i = req.varInt("id");
            if (i < 1 || i > CLASSIFY.length) {
                return Reply.fail(1, "分类不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("classifyName", CLASSIFY[i - 1]);
            return Reply.ok(o);
        });
        // data "0" no application, else {state "0" in review / "1" passed / "2" refused, businessId}
        r.post("/business/isAuthentication", req -> {
            JsonObject b = owned(store, req.userId());
            if (b == null) {
                return Reply.ok("0");
            }
            JsonObject d = new JsonObject();
            d.addProperty("state", Store.str(b, "isApply", "0"));
            d.addProperty("businessId", id(b));
            return Reply.ok(d);
        });
        // the caller's application in that state (0 review, 2 refused): its fields, with
        // businessId and remarks / irregularity (the refusal)
        r.get("/business/isApply/{state}", req -> {
            JsonObject b = owned(store, req.userId());
            if (b == null) {
                return Reply.fail(1, "暂无入驻申请");
            }
            JsonObject d = b.deepCopy();
            d.addProperty("businessId", id(b));
            d.addProperty("remarks", Store.str(b, "refuseReason", ""));
            d.addProperty("irregularity", Store.str(b, "refuseReason", ""));
            return Reply.ok(d);
        });
        // the qualification (SubmitQualificationNextActivity): a new application or one sent again
        Router.Handler apply = req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject b = owned(store, userId);
            if (b != null && "1".equals(Store.str(b, "isApply"))) {
                copy(body, b, SHOP_FIELDS);
                if (req.path.endsWith("/inserts")) {
                    b.addProperty("isPerfection", "Y");
                }
                return Reply.okMsg("保存成功", null);
            }
            if (Store.str(body, "registerName", Store.str(b, "registerName", "")).isEmpty()
                    && Store.str(body, "businessName", Store.str(b, "businessName", "")).isEmpty()) {
                return Reply.fail(1, "请填写完整的资质信息");
            }
            if (b == null) {
                b = new JsonObject();
                b.addProperty("userId", userId);
                b.addProperty("isOpen", "0");
                b.addProperty("isPerfection", "N");
                b.addProperty("businessOff", 0);
                b.addProperty("balance", "0.00");
                b.addProperty("createTime", Store.now());
                businesses(store).insert(b);
            }
            copy(body, b, SHOP_FIELDS);
            if (req.path.endsWith("/inserts")) {
                b.addProperty("isPerfection", "Y");
            }
            b.addProperty("isApply", "0");
            b.addProperty("refuseReason", "");
            return Reply.okMsg("提交成功，请等待审核", id(b));
        };
        r.post("/business/update", apply);
        r.post("/business/insert", apply);
        r.post("/business/inserts", apply);
        // the applicant withdraws an application not yet passed
        r.delete("/business/delete/{businessId}", req -> {
            long userId = req.userId();
            long bid = req.varLong("businessId");
            return businesses(store).remove(x -> id(x) == bid && Store.num(x, "userId", 0) == userId
                    && !"1".equals(Store.str(x, "isApply"))) ? Reply.okMsg("已撤销申请", null) : Reply.fail(1, "申请不能撤销");
        });
        r.post("/business/upload", req -> plainUrls(store, req));
        r.post("/business/uploadLicense", req -> plainUrls(store, req));
        r.get("/business/getLicense/{businessId}", req -> {
            JsonObject b = businesses(store).byId(req.varLong("businessId"));
            return b == null ? Reply.fail(1, "商家不存在") : Reply.ok(Store.str(b, "licenseUrl", ""));
        });
        // data {businessId, businessName, avatarUrl, userName, phone, earnings, creditPoints}
        r.post("/business/getBusinessIndex", req -> {
            JsonObject u = req.user();
            JsonObject b = businessOf(store, u.get("userId").getAsLong());
            if (b == null) {
                return Reply.fail(1, "商家不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("businessId", id(b));
            d.addProperty("businessName", Store.str(b, "businessName", ""));
            d.addProperty("avatarUrl", Store.str(b, "businessLogo", Store.str(u, "avatarUrl", "")));
            d.addProperty("userName", Store.str(u, "nickName", ""));
            d.addProperty("phone", Store.str(b, "businessPhone", Store.str(u, "phone", "")));
            d.addProperty("earnings", Store.str(b, "balance", "0.00"));
            copy(b, d, "creditPoints");
            return Reply.ok(d);
        });

        // ---- settings ----
        r.get("/businessemployee/setting/{businessId}", req -> {
            JsonObject b = businesses(store).byId(req.varLong("businessId"));
            if (b == null) {
                return Reply.fail(1, "商家不存在");
            }
            JsonObject d = b.deepCopy();
            long t = Store.num(b, "businessTypes", 0);
            d.addProperty("classifyName", t >= 1 && t <= CLASSIFY.length ? CLASSIFY[(int) t - 1] : Store.str(b, "businessTypes", ""));
            return Reply.ok(d);
        });
        // body {businessId, businessPhone | businessOff | businessStart | businessEnd | businessLogo | businessPhoto}
        r.post("/businessemployee/updateInformation", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject b = owned(store, userId);
            if (b == null || id(b) != Store.num(body, "businessId", id(b))) {
                return Reply.fail(1, "只有店主可以修改");
            }
            copy(body, b, "businessPhone", "businessOff", "businessStart", "businessEnd", "businessLogo", "businessPhoto",
                    "businessName", "businessAddress", "introduce");
            if (body.has("businessOff") && "1".equals(Store.str(b, "isApply"))) {
                b.addProperty("isOpen", Store.num(body, "businessOff", 0) == 1 ? "3" : "1");
            }
            return Reply.okMsg("修改成功", null);
        });

        // ---- packages ----
        r.post("/businesssetmeal/findAll", req -> {
            JsonObject b = businessOf(store, req.userId());
            long bid = b == null ? -1 : id(b);
            List<JsonObject> rows = store.table("businessSetmeal").list(x -> Store.num(x, "businessId", 0) == bid);
            return Reply.page(rows, rows.size());
        });
        // body {businessId, names, price, urls, content}
        r.post("/businesssetmeal/insert", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject body = req.json();
            if (b == null) {
                return Reply.fail(1, "只有店主可以添加套餐");
            }
            if (Store.str(body, "names", "").trim().isEmpty() || Store.str(body, "price", "").trim().isEmpty()) {
                return Reply.fail(1, "请填写套餐名称和价格");
            }
            JsonObject s = new JsonObject();
            s.addProperty("businessId", id(b));
            copy(body, s, "names", "price", "urls", "content");
            store.table("businessSetmeal").insert(s);
            return Reply.okMsg("添加成功", null);
        });
        r.put("/businesssetmeal/updateById", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject body = req.json();
            JsonObject s = store.table("businessSetmeal").byId(Store.num(body, "id", 0));
            if (b == null || s == null || Store.num(s, "businessId", 0) != id(b)) {
                return Reply.fail(1, "套餐不存在");
            }
            copy(body, s, "names", "price", "urls", "content");
            return Reply.okMsg("修改成功", null);
        });
        r.delete("/businesssetmeal/deleteById/{id}", req -> {
            JsonObject b = owned(store, req.userId());
            long sid = req.varLong("id");
            long bid = b == null ? -1 : id(b);
            return store.table("businessSetmeal").remove(x -> id(x) == sid && Store.num(x, "businessId", 0) == bid)
                    ? Reply.okMsg("删除成功", null) : Reply.fail(1, "套餐不存在");
        });

        // ---- staff ----
        r.post("/businessemployee/findAll", req -> {
            JsonObject b = businessOf(store, req.userId());
            long bid = b == null ? -1 : id(b);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.table("businessEmployee").list(x -> Store.num(x, "businessId", 0) == bid)) {
                JsonObject u = store.userById(Store.num(e, "userId", 0));
                JsonObject v = e.deepCopy();
                v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                v.addProperty("phone", u == null ? "" : Store.str(u, "phone", ""));
                rows.add(v);
            }
            return Reply.page(rows, rows.size());
        });
        // 0 = a registered user who is not staff anywhere yet
        r.get("/businessemployee/employeesToCheck/{mobile}", req -> {
            req.userId();
            JsonObject u = store.userByPhone(req.var("mobile"));
            if (u == null) {
                return Reply.fail(1, "该手机号未注册");
            }
            return businessOf(store, u.get("userId").getAsLong()) != null ? Reply.fail(1, "该用户已是商家或店员") : Reply.ok();
        });
        // an SMS code to the new staff member's phone ({code} is the code's purpose)
        r.get("/businessemployee/getCode/{code}/{mobile}", req -> {
            req.userId();
            return store.sms.send(req.var("mobile")) == 0 ? Reply.okMsg("验证码已发送", null) : Reply.fail(4005, "获取验证码太频繁");
        });
        // body {mobile, yzm}: the staff member's phone proven by the code
        r.post("/businessemployee/insert", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject body = req.json();
            String phone = Store.str(body, "mobile", Store.str(body, "phone", ""));
            if (b == null) {
                return Reply.fail(1, "只有店主可以添加店员");
            }
            if (!store.sms.verify(phone, Store.str(body, "yzm", Store.str(body, "code", "")))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            JsonObject u = store.userByPhone(phone);
            if (u == null || businessOf(store, u.get("userId").getAsLong()) != null) {
                return Reply.fail(1, "该用户不能添加为店员");
            }
            JsonObject e = new JsonObject();
            e.addProperty("businessId", id(b));
            e.addProperty("userId", u.get("userId").getAsLong());
            e.addProperty("createTime", Store.now());
            store.table("businessEmployee").insert(e);
            return Reply.okMsg("添加成功", null);
        });
        r.delete("/businessemployee/delete/{id}", req -> {
            JsonObject b = owned(store, req.userId());
            long eid = req.varLong("id");
            long bid = b == null ? -1 : id(b);
            return store.table("businessEmployee").remove(x -> id(x) == eid && Store.num(x, "businessId", 0) == bid)
                    ? Reply.okMsg("删除成功", null) : Reply.fail(1, "店员不存在");
        });
        // the caller quits the staff of that business
        r.get("/businessemployee/delBusinessEmployee/{businessId}", req -> {
            long userId = req.userId();
            long bid = req.varLong("businessId");
            return store.table("businessEmployee").remove(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "businessId", 0) == bid) ? Reply.okMsg("已退出团队", null) : Reply.fail(1, "您不是该商家的店员");
        });

        // ---- bureaus ----
        // body {setmealId, groupName, lowest, numbers, startTime, endTime (may be left out), types}: the merchant (or staff) publishes
        r.post("/businessgroup/insert", req -> {
            long userId = req.userId();
            JsonObject b = businessOf(store, userId);
            JsonObject body = req.json();
            if (b == null || !"1".equals(Store.str(b, "isApply"))) {
                return Reply.fail(1, "商家审核通过后才能发起组局");
            }
            JsonObject s = store.table("businessSetmeal").byId(Store.num(body, "setmealId", 0));
            if (s == null || Store.num(s, "businessId", 0) != id(b)) {
                return Reply.fail(1, "请选择套餐");
            }
            if (Store.num(body, "numbers", 0) <= 0 || Store.str(body, "startTime", "").isEmpty()) {
                return Reply.fail(1, "请填写人数和开始时间");
            }
            JsonObject g = new JsonObject();
            g.addProperty("userId", userId);
            g.addProperty("businessId", id(b));
            g.addProperty("groupName", Store.str(body, "groupName", Store.str(s, "names", "")));
            g.addProperty("setmealId", id(s));
            g.addProperty("setmealName", Store.str(s, "names", ""));
            g.addProperty("setmealPrice", Store.str(s, "price", "0"));
            g.addProperty("setmealUrls", Store.str(s, "urls", ""));
            g.addProperty("setmealContent", Store.str(s, "content", ""));
            g.addProperty("numbers", String.valueOf(Store.num(body, "numbers", 0)));
            g.addProperty("startTime", Store.str(body, "startTime", ""));
            copy(body, g, "endTime");
            g.addProperty("types", Store.num(body, "types", 1));
            g.addProperty("isGroup", 0);
            g.addProperty("finished", false);
            g.addProperty("cancelled", false);
            g.addProperty("createTime", Store.now());
            groups(store).insert(g);
            return Reply.okMsg("发起成功", id(g));
        });
        // GoodGameBean: body {businessId (0 any), keyword, types, pageNum, pageSize}: open bureaus
        r.post("/businessIndex/getBusinessHomeGroup", req -> {
            JsonObject body = req.json();
            long bid = Store.num(body, "businessId", 0);
            String kw = Store.str(body, "keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(store).newestFirst(x -> open(x) && (bid <= 0 || Store.num(x, "businessId", 0) == bid)
                    && (kw.isEmpty() || Store.str(x, "groupName", "").contains(kw)))) {
                rows.add(groupView(store, g));
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        r.get("/businessgroup/groupIndex/{types}/{pageNum}/{pageSize}", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(store).newestFirst(MerchantRoutes::open)) {
                rows.add(groupView(store, g));
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // GroupBureauBeans: body {businessId, types 0 all / 1 open / 2 ended, pageNum, pageSize}
        r.post("/businessgroup/getGroupLists", req -> {
            JsonObject body = req.json();
            JsonObject b = businessOf(store, req.userId());
            long bid = b == null ? -1 : id(b);
            long types = Store.num(body, "types", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(store).newestFirst(x -> Store.num(x, "businessId", 0) == bid
                    && (types == 0 || (types == 1) == open(x)))) {
                rows.add(groupView(store, g));
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // data {totalNumbers, startNumbers, endNumbers}
        r.get("/businessgroup/getGroupNumbers/{businessId}", req -> {
            long bid = req.varLong("businessId");
            List<JsonObject> all = groups(store).list(x -> Store.num(x, "businessId", 0) == bid);
            int on = 0;
            for (JsonObject g : all) {
                if (open(g)) {
                    on++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalNumbers", all.size());
            d.addProperty("startNumbers", on);
            d.addProperty("endNumbers", all.size() - on);
            return Reply.ok(d);
        });
        // UserImageBean: data[] {userId, avatarUrl} the bureau's paid members
        r.get("/businessgroup/getUserParticulars/{groupId}", req -> {
            JsonArray arr = new JsonArray();
            for (JsonObject m : membersOf(store, req.varLong("groupId"))) {
                arr.add(m);
            }
            return Reply.ok(arr);
        });
        // GroupOrderDetalisBaean: body {groupId}: rows[] one summary {participation, toatlPrice,
        // incomePrice, memberBOList}
        r.post("/businessgroup/getGroupParticulars", req -> {
            JsonObject body = req.json();
            long gid = Store.num(body, "groupId", 0);
            JsonObject g = groups(store).byId(gid);
            if (g == null) {
                return Reply.fail(1, "组局不存在");
            }
            double total = 0;
            double income = 0;
            for (JsonObject o : orders(store).list(x -> Store.num(x, "groupId", 0) == gid && Store.num(x, "orderStatus", 0) >= 2
                    && Store.num(x, "orderStatus", 0) != 6)) {
                total += Double.parseDouble(Store.str(o, "totalAmount", "0"));
                if (Store.num(o, "orderStatus", 0) == 3 || Store.num(o, "orderStatus", 0) == 4) {
                    income += Double.parseDouble(Store.str(o, "totalAmount", "0")) - Double.parseDouble(Store.str(o, "serviceCharge", "0"));
                }
            }
            JsonObject row = groupView(store, g);
            row.addProperty("participation", String.valueOf(seatsTaken(store, gid)));
            row.addProperty("toatlPrice", String.format("%.2f", total));
            row.addProperty("incomePrice", String.format("%.2f", income));
            List<JsonObject> rows = new ArrayList<>();
            rows.add(row);
            return Reply.page(rows, 1);
        });
        // GroupOrderListBean: body {groupId, pageNum, pageSize}
        r.post("/businessgroup/getGroupOrderParticulars", req -> {
            JsonObject body = req.json();
            long gid = Store.num(body, "groupId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store).newestFirst(x -> Store.num(x, "groupId", 0) == gid)) {
                rows.add(orderView(store, o));
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // body {id, isGroup 1}: the merchant declares the bureau formed
        r.put("/businessgroup/updateIsGroup", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject body = req.json();
            JsonObject g = groups(store).byId(Store.num(body, "id", 0));
            if (b == null || g == null || Store.num(g, "businessId", 0) != id(b) || !open(g)) {
                return Reply.fail(1, "组局不存在");
            }
            g.addProperty("isGroup", Store.num(body, "isGroup", 1));
            return Reply.okMsg("操作成功", null);
        });
        // the merchant cancels a bureau: paid orders not used yet are refunded
        r.get("/businessgroup/cancelGroup/{groupId}", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject g = groups(store).byId(req.varLong("groupId"));
            if (b == null || g == null || Store.num(g, "businessId", 0) != id(b) || !open(g)) {
                return Reply.fail(1, "组局不能取消");
            }
            g.addProperty("cancelled", true);
            g.addProperty("finished", true);
            for (JsonObject o : orders(store).list(x -> Store.num(x, "groupId", 0) == id(g))) {
                int st = (int) Store.num(o, "orderStatus", 0);
                if (st == 0) {
                    setStatus(o, 1);
                    store.payments.cancel(Store.str(o, "payOrderNo", ""), Store.num(o, "userId", 0));
                } else if (st == 2 || st == 5) {
                    setStatus(o, 6);
                    o.addProperty("orderRefundTime", Store.now());
                    o.addProperty("refundWay", "2");
                    o.addProperty("refundNo", "TK" + Store.str(o, "outTradeNo", ""));
                }
            }
            return Reply.okMsg("组局已取消", null);
        });

        // ---- store pages ----
        // GoodStoreListBean: body {keyword, pageNum, pageSize}: open stores
        r.post("/businessIndex/getBusinessLists", req -> {
            JsonObject body = req.json();
            String kw = Store.str(body, "keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : businesses(store).newestFirst(x -> "1".equals(Store.str(x, "isOpen"))
                    && (kw.isEmpty() || Store.str(x, "businessName", "").contains(kw)))) {
                JsonObject v = b.deepCopy();
                v.addProperty("businessId", id(b));
                rows.add(v);
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        r.get("/businessIndex/getBusinessHomepage/{businessId}", req -> {
            JsonObject b = businesses(store).byId(req.varLong("businessId"));
            if (b == null) {
                return Reply.fail(1, "商家不存在");
            }
            JsonObject v = b.deepCopy();
            v.addProperty("businessId", id(b));
            return Reply.ok(v);
        });
        r.get("/businessLikes/insert/{businessId}", req -> {
            long userId = req.userId();
            long bid = req.varLong("businessId");
            if (businesses(store).byId(bid) == null) {
                return Reply.fail(1, "商家不存在");
            }
            Store.Table t = store.table("businessLike");
            if (t.find(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "businessId", 0) == bid) == null) {
                JsonObject l = new JsonObject();
                l.addProperty("userId", userId);
                l.addProperty("businessId", bid);
                l.addProperty("createTime", Store.now());
                t.insert(l);
            }
            return Reply.okMsg("收藏成功", null);
        });
        r.get("/businessLikes/delete/{businessId}", req -> {
            long userId = req.userId();
            long bid = req.varLong("businessId");
            store.table("businessLike").remove(x -> Store.num(x, "userId", 0) == userId && Store.num(x, "businessId", 0) == bid);
            return Reply.okMsg("已取消收藏", null);
        });
        // data 1 collected / 0 not
        r.get("/businessLikes/isFavorite/{businessId}", req -> {
            long userId = req.userId();
            long bid = req.varLong("businessId");
            return Reply.ok(store.table("businessLike").find(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "businessId", 0) == bid) == null ? 0 : 1);
        });
        // MyBuinessLikeBean: rows {businessId, businessName, businessPhoto}
        r.get("/businessLikes/getFavorite/{pageNum}/{pageSize}", req -> {
            long userId = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : store.table("businessLike").newestFirst(x -> Store.num(x, "userId", 0) == userId)) {
                JsonObject b = businesses(store).byId(Store.num(l, "businessId", 0));
                if (b != null) {
                    JsonObject v = b.deepCopy();
                    v.addProperty("businessId", id(b));
                    rows.add(v);
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });

        // ---- bureau orders ----
        // body {groupId, groupName, amount (seats), unitAmount, totalAmount}: data {outTradeNo,
        // totalAmount, orderTimeOut}; each seat at the bureau's package price, as the bureau screen shows it
        r.post("/business/order/generateOrder", req -> {
            long userId = req.userId();
            sweep(store);
            JsonObject body = req.json();
            JsonObject g = groups(store).byId(Store.num(body, "groupId", 0));
            long seats = Math.max(1, Store.num(body, "amount", 1));
            if (g == null || !open(g)) {
                return Reply.fail(1, "组局已结束");
            }
            if (Store.num(g, "numbers", 0) - seatsTaken(store, id(g)) < seats) {
                return Reply.fail(1, "剩余名额不足");
            }
            double unit = Double.parseDouble(Store.str(g, "setmealPrice", "0"));
            double total = Math.round(unit * seats * 100) / 100.0;
            String no = String.valueOf(System.currentTimeMillis() * 1000 + store.random().nextInt(1000));
            JsonObject extra = new JsonObject();
            extra.addProperty("outTradeNo", no);
            JsonObject pay = store.payments.create(userId, KIND_BUREAU, total, Payments.ALIPAY, extra);
            JsonObject o = new JsonObject();
            o.addProperty("outTradeNo", no);
            o.addProperty("payOrderNo", String.valueOf(pay.get("orderNo").getAsLong()));
            o.addProperty("userId", userId);
            o.addProperty("businessId", Store.num(g, "businessId", 0));
            o.addProperty("groupId", id(g));
            o.addProperty("amount", String.valueOf(seats));
            o.addProperty("unitAmount", String.format("%.2f", unit));
            o.addProperty("totalAmount", String.format("%.2f", total));
            o.addProperty("serviceCharge", String.format("%.2f", total * SERVICE_PERCENT / 100));
            o.addProperty("orderCreateTime", Store.now());
            long expire = System.currentTimeMillis() + PAY_MINUTES * 60_000L;
            o.addProperty("expireAt", expire);
            o.addProperty("orderTimeOut", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(expire)));
            setStatus(o, 0);
            orders(store).insert(o);
            return Reply.ok(o);
        });
        // data {result} (Alipay order string) / {result {prepay_id}} (WeChat)
        Router.Handler providerPay = req -> {
            long userId = req.userId();
            sweep(store);
            JsonObject o = order(store, req.var("outTradeNo"));
            if (o == null || Store.num(o, "userId", 0) != userId || Store.num(o, "orderStatus", 0) != 0) {
                return Reply.fail(1, "订单已失效");
            }
            JsonObject pay = store.payments.byOrderNo(Store.str(o, "payOrderNo", ""));
            boolean wechat = req.path.contains("wxUnifiedOrder");
            pay.addProperty("channel", wechat ? Payments.WXPAY : Payments.ALIPAY);
            JsonObject d = new JsonObject();
            if (wechat) {
                JsonObject res = new JsonObject();
                res.addProperty("prepay_id", "wx" + Store.str(o, "payOrderNo", ""));
                d.add("result", res);
            } else {
                d.addProperty("result", "app_id=stand-in&biz_content=" + Store.str(o, "payOrderNo", "")
                        + "&total_amount=" + Store.str(o, "totalAmount", "0"));
            }
            d.addProperty("orderNo", Store.str(o, "payOrderNo", ""));
            return Reply.ok(d);
        };
        r.get("/business/order/aliUnifiedOrder/{outTradeNo}", providerPay);
        r.get("/business/order/wxUnifiedOrder/{outTradeNo}", providerPay);
        r.get("/business/order/cancelOrder/{outTradeNo}", req -> {
            long userId = req.userId();
            JsonObject o = order(store, req.var("outTradeNo"));
            if (o == null || Store.num(o, "userId", 0) != userId || Store.num(o, "orderStatus", 0) != 0) {
                return Reply.fail(1, "订单不能取消");
            }
            store.payments.cancel(Store.str(o, "payOrderNo", ""), userId);
            setStatus(o, 1);
            return Reply.okMsg("订单已取消", null);
        });
        // the order with bureau and store names, by its number: OrderMangerPendingAndPayActivity and
        // MyOrderStactActivity ask through HomeRetrofitUtils, which sends no token
        r.get("/business/order/getOrderDetail/{outTradeNo}", req -> {
            sweep(store);
            JsonObject o = order(store, req.var("outTradeNo"));
            if (o == null) {
                return Reply.fail(1, "订单不存在");
            }
            return Reply.ok(orderView(store, o));
        });
        // OrderByStatusBean: type 1 all, 2 to pay, 3 to use, 4 to review, 5 refunds
        r.get("/personal/order/getOrderByStatus/{pageNum}/{pageSize}/{type}", req -> {
            long userId = req.userId();
            sweep(store);
            int type = req.varInt("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store).newestFirst(x -> Store.num(x, "userId", 0) == userId)) {
                int st = (int) Store.num(o, "orderStatus", 0);
                boolean in = type <= 1 || (type == 2 && st == 0) || (type == 3 && st == 2) || (type == 4 && st == 3)
                        || (type == 5 && st >= 5);
                if (in) {
                    rows.add(orderView(store, o));
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // UserOrderDeactBean / UserAndBuinessRefundDetailsBean
        Router.Handler detail = req -> {
            long userId = req.userId();
            JsonObject o = order(store, req.var("outTradeNo"));
            JsonObject b = businessOf(store, userId);
            if (o == null || (Store.num(o, "userId", 0) != userId && (b == null || id(b) != Store.num(o, "businessId", 0)))) {
                return Reply.fail(1, "订单不存在");
            }
            return Reply.ok(refundDetail(store, o));
        };
        r.get("/personal/order/getGroupOrderDetail/{outTradeNo}", detail);
        r.get("/personal/order/getBusinessRefundDetail/{outTradeNo}", detail);
        // the store's view of a coupon: data {outTradeNo, businessName, groupName,
        // orderCreateTime, orderPayTime, totalAmount}
        r.get("/personal/order/getVerifyDetail/{verifyCode}", req -> {
            JsonObject b = businessOf(store, req.userId());
            String code = req.var("verifyCode");
            JsonObject o = orders(store).find(x -> code.equals(Store.str(x, "verifyCode")));
            if (b == null) {
                return Reply.fail(1, "只有商家可以核销");
            }
            if (o == null || Store.num(o, "businessId", 0) != id(b)) {
                return Reply.fail(1, "券码无效");
            }
            if (Store.num(o, "orderStatus", 0) != 2) {
                return Reply.fail(1, "该券码已使用或已退款");
            }
            return Reply.ok(orderView(store, o));
        });
        // the store checks the coupon in: the order can be reviewed, the store earns the price
        // less the platform's share; data {totalAmount, serviceCharge}
        r.get("/personal/order/confirmVerify/{outTradeNo}", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject o = order(store, req.var("outTradeNo"));
            if (b == null || o == null || Store.num(o, "businessId", 0) != id(b) || Store.num(o, "orderStatus", 0) != 2) {
                return Reply.fail(1, "该订单不能核销");
            }
            setStatus(o, 3);
            o.addProperty("orderVerifyTime", Store.now());
            double net = Double.parseDouble(Store.str(o, "totalAmount", "0")) - Double.parseDouble(Store.str(o, "serviceCharge", "0"));
            income(store, b, net, 1);
            b.addProperty("settleIncome", String.format("%.2f", Double.parseDouble(Store.str(b, "settleIncome", "0")) + net));
            JsonObject d = new JsonObject();
            d.addProperty("totalAmount", Store.str(o, "totalAmount", "0"));
            d.addProperty("serviceCharge", Store.str(o, "serviceCharge", "0"));
            return Reply.okMsg("核销成功", d);
        });
        // OrderManagerBean: the store's orders; body {businessId, keyword, orderStatus (-1 all), pageNum, pageSize}
        r.post("/business/refund/apply/getBusinessOrderList", req -> {
            JsonObject b = businessOf(store, req.userId());
            sweep(store);
            JsonObject body = req.json();
            long bid = b == null ? -1 : id(b);
            long st = Store.num(body, "orderStatus", -1);
            String kw = Store.str(body, "keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store).newestFirst(x -> Store.num(x, "businessId", 0) == bid
                    && (st < 0 || Store.num(x, "orderStatus", 0) == st) && (kw.isEmpty() || Store.str(x, "outTradeNo", "").contains(kw)))) {
                rows.add(orderView(store, o));
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });

        // ---- reviews ----
        // body {orderId = outTradeNo, businessId, groupId, comment, commentPhoto, point, serve,
        // environment, cost}
        r.post("/business/comment/insertComment", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject o = order(store, Store.str(body, "orderId", ""));
            if (o == null || Store.num(o, "userId", 0) != userId || Store.num(o, "orderStatus", 0) != 3) {
                return Reply.fail(1, "该订单不能评价");
            }
            JsonObject c = new JsonObject();
            c.addProperty("outTradeNo", Store.str(o, "outTradeNo", ""));
            c.addProperty("businessId", Store.num(o, "businessId", 0));
            c.addProperty("groupId", Store.num(o, "groupId", 0));
            c.addProperty("userId", userId);
            copy(body, c, "comment", "commentPhoto", "point", "serve", "environment", "cost");
            c.addProperty("reply", "");
            c.addProperty("replyTime", "");
            c.addProperty("createTime", Store.now());
            store.table("businessComment").insert(c);
            setStatus(o, 4);
            return Reply.okMsg("评价成功", null);
        });
        // body {id, reply}: the store answers a review once
        r.post("/business/comment/reply", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject body = req.json();
            JsonObject c = store.table("businessComment").byId(Store.num(body, "id", 0));
            if (b == null || c == null || Store.num(c, "businessId", 0) != id(b)) {
                return Reply.fail(1, "评价不存在");
            }
            if (Store.str(body, "reply", "").trim().isEmpty()) {
                return Reply.fail(1, "请输入回复内容");
            }
            c.addProperty("reply", Store.str(body, "reply", ""));
            c.addProperty("replyTime", Store.now());
            return Reply.okMsg("回复成功", null);
        });
        Router.Handler commentList = req -> {
            long bid = req.varLong("businessId");
            int type = req.pathVars.containsKey("type") ? req.varInt("type") : 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.table("businessComment").newestFirst(x -> Store.num(x, "businessId", 0) == bid
                    && commentType(x, type))) {
                rows.add(commentView(store, c));
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        };
        r.get("/business/comment/getBusinessCommentList/{pageNum}/{pageSize}/{type}/{businessId}", commentList);
        r.get("/businessIndex/getBusinessCommentList/{pageNum}/{pageSize}/{businessId}", commentList);
        // data {total, good, poor, pic}
        r.get("/business/comment/getCommentListCount/{businessId}", req -> {
            long bid = req.varLong("businessId");
            List<JsonObject> all = store.table("businessComment").list(x -> Store.num(x, "businessId", 0) == bid);
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.addProperty("good", all.stream().filter(x -> commentType(x, 2)).count());
            d.addProperty("poor", all.stream().filter(x -> commentType(x, 3)).count());
            d.addProperty("pic", all.stream().filter(x -> commentType(x, 4)).count());
            return Reply.ok(d);
        });
        r.get("/business/comment/getBusinessCommentByOutTradeNo/{outTradeNo}", req -> {
            req.userId();
            String no = req.var("outTradeNo");
            JsonObject c = store.table("businessComment").find(x -> no.equals(Store.str(x, "outTradeNo")));
            return c == null ? Reply.fail(1, "暂无评价") : Reply.ok(commentView(store, c));
        });

        // ---- refunds ----
        // body {orderId = outTradeNo, businessId, groupId, applyRefundAmount, refundReason, refundExplain}
        r.post("/business/refund/apply/insertApply", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject o = order(store, Store.str(body, "orderId", ""));
            if (o == null || Store.num(o, "userId", 0) != userId || Store.num(o, "orderStatus", 0) != 2) {
                return Reply.fail(1, "该订单不能申请退款");
            }
            JsonObject a = new JsonObject();
            a.addProperty("outTradeNo", Store.str(o, "outTradeNo", ""));
            a.addProperty("businessId", Store.num(o, "businessId", 0));
            a.addProperty("groupId", Store.num(o, "groupId", 0));
            a.addProperty("userId", userId);
            a.addProperty("applyRefundAmount", Store.str(o, "totalAmount", "0"));
            a.addProperty("refundReason", Store.str(body, "refundReason", ""));
            a.addProperty("refundExplain", Store.str(body, "refundExplain", ""));
            a.addProperty("applyStatus", 0);
            a.addProperty("applyRefundTime", Store.now());
            // the store answers within a day
            a.addProperty("refundTimeOut", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() + 24 * 3600_000L)));
            store.table("businessRefund").insert(a);
            setStatus(o, 5);
            o.addProperty("refundWay", "1");
            return Reply.okMsg("退款申请已提交", null);
        });
        r.get("/business/refund/apply/cancelBusinessRefundApply/{outTradeNo}", req -> {
            long userId = req.userId();
            String no = req.var("outTradeNo");
            JsonObject o = order(store, no);
            if (o == null || Store.num(o, "userId", 0) != userId || Store.num(o, "orderStatus", 0) != 5) {
                return Reply.fail(1, "退款申请不能撤销");
            }
            for (JsonObject a : store.table("businessRefund").list(x -> no.equals(Store.str(x, "outTradeNo"))
                    && Store.num(x, "applyStatus", 0) == 0)) {
                a.addProperty("applyStatus", 3);
            }
            setStatus(o, 2);
            return Reply.okMsg("已撤销退款申请", null);
        });
        // OrderMangerPedingBean: the store's open refund requests
        r.get("/business/refund/apply/getBusinessRefundApplyList/{pageNum}/{pageSize}/{businessId}", req -> {
            long bid = req.varLong("businessId");
            req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.table("businessRefund").newestFirst(x -> Store.num(x, "businessId", 0) == bid
                    && Store.num(x, "applyStatus", 0) == 0)) {
                JsonObject v = a.deepCopy();
                JsonObject g = groups(store).byId(Store.num(a, "groupId", 0));
                v.addProperty("groupName", Store.str(g, "groupName", ""));
                rows.add(v);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // OrderManagerPendingDetailsBean
        r.get("/business/refund/apply/getBusinessRefundApplyDetail/{id}", req -> {
            req.userId();
            JsonObject a = store.table("businessRefund").byId(req.varLong("id"));
            if (a == null) {
                return Reply.fail(1, "退款申请不存在");
            }
            JsonObject o = order(store, Store.str(a, "outTradeNo", ""));
            JsonObject v = orderView(store, o);
            copy(a, v, "applyRefundAmount", "applyRefundTime", "refundReason", "refundTimeOut");
            return Reply.ok(v);
        });
        // the store allows a refund (id = the request): the payment goes back to the buyer
        r.get("/business/refund/apply/allowBusinessRefundApply/{id}", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject a = store.table("businessRefund").byId(req.varLong("id"));
            if (b == null || a == null || Store.num(a, "businessId", 0) != id(b) || Store.num(a, "applyStatus", 0) != 0) {
                return Reply.fail(1, "退款申请不存在");
            }
            a.addProperty("applyStatus", 1);
            a.addProperty("handleTime", Store.now());
            JsonObject o = order(store, Store.str(a, "outTradeNo", ""));
            setStatus(o, 6);
            o.addProperty("orderRefundTime", Store.now());
            o.addProperty("refundWay", "1");
            o.addProperty("refundNo", "TK" + Store.str(o, "outTradeNo", ""));
            return Reply.okMsg("已同意退款", null);
        });
        // body {id, turnReason}
        r.post("/business/refund/apply/refuseRefundApply", req -> {
            JsonObject b = businessOf(store, req.userId());
            JsonObject body = req.json();
            JsonObject a = store.table("businessRefund").byId(Store.num(body, "id", 0));
            if (b == null || a == null || Store.num(a, "businessId", 0) != id(b) || Store.num(a, "applyStatus", 0) != 0) {
                return Reply.fail(1, "退款申请不存在");
            }
            if (Store.str(body, "turnReason", "").trim().isEmpty()) {
                return Reply.fail(1, "请填写拒绝理由");
            }
            a.addProperty("applyStatus", 2);
            a.addProperty("turnReason", Store.str(body, "turnReason", ""));
            JsonObject o = order(store, Store.str(a, "outTradeNo", ""));
            setStatus(o, 2);
            o.addProperty("refundFailReason", Store.str(body, "turnReason", ""));
            return Reply.okMsg("已拒绝退款", null);
        });
        // body {orderId = outTradeNo, businessId, groupId, content, contactWay, feedbackUrl}
        r.post("/business/refund/appeal/insertRefundAppeal", req -> {
            long userId = req.userId();
            JsonObject body = req.json();
            JsonObject o = order(store, Store.str(body, "orderId", ""));
            String no = o == null ? "" : Store.str(o, "outTradeNo", "");
            if (o == null || Store.num(o, "userId", 0) != userId || store.table("businessRefund").find(x -> no.equals(Store.str(x, "outTradeNo"))
                    && Store.num(x, "applyStatus", 0) == 2) == null) {
                return Reply.fail(1, "该订单不能申诉");
            }
            if (store.table("businessRefundAppeal").find(x -> no.equals(Store.str(x, "outTradeNo"))) != null) {
                return Reply.fail(1, "该订单已申诉");
            }
            JsonObject a = new JsonObject();
            a.addProperty("outTradeNo", no);
            a.addProperty("userId", userId);
            copy(body, a, "content", "contactWay", "feedbackUrl");
            a.addProperty("appealStatus", 0);
            a.addProperty("reply", "");
            a.addProperty("createTime", Store.now());
            store.table("businessRefundAppeal").insert(a);
            return Reply.okMsg("申诉已提交", null);
        });
        // QueryRefundAppealBean: data null when no appeal is filed
        r.get("/business/refund/appeal/getRefundAppeal/{outTradeNo}", req -> {
            req.userId();
            String no = req.var("outTradeNo");
            JsonObject a = store.table("businessRefundAppeal").find(x -> no.equals(Store.str(x, "outTradeNo")));
            return Reply.ok(a);
        });

        // ---- income and withdrawal (yuan) ----
        // data {balance, settleIncome, isAuthentication "1"/"0"}
        r.get("/business/withdraw/info/getBusinessIncomeDetail/{businessId}", req -> {
            long userId = req.userId();
            JsonObject b = owned(store, userId);
            if (b == null || id(b) != req.varLong("businessId")) {
                return Reply.fail(1, "商家不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("balance", Store.str(b, "balance", "0.00"));
            d.addProperty("settleIncome", Store.str(b, "settleIncome", "0.00"));
            d.addProperty("isAuthentication", WalletRoutes.realNameVerified(store, userId) ? "1" : "0");
            return Reply.ok(d);
        });
        // BillDetailsBean: body {businessId, month "yyyy-MM", incomeType (0 all), pageNum, pageSize}
        r.post("/business/withdraw/info/getBusinessIncomeDetailList", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject body = req.json();
            long bid = b == null ? -1 : id(b);
            String month = Store.str(body, "month", "");
            long type = Store.num(body, "incomeType", 0);
            List<JsonObject> all = store.table("businessIncome").newestFirst(x -> Store.num(x, "businessId", 0) == bid
                    && (month.isEmpty() || Store.str(x, "createTime", "").startsWith(month)));
            double in = 0;
            double out = 0;
            JsonArray list = new JsonArray();
            for (JsonObject i : all) {
                double a = Double.parseDouble(Store.str(i, "amount", "0"));
                if (Store.num(i, "incomeType", 1) == 1) {
                    in += a;
                } else {
                    out += a;
                }
                if (type <= 0 || Store.num(i, "incomeType", 1) == type) {
                    list.add(i);
                }
            }
            JsonArray page = new JsonArray();
            int from = (int) Math.max(0, (Store.num(body, "pageNum", 1) - 1) * Store.num(body, "pageSize", 10));
            for (int k = from; k < Math.min(list.size(), from + Store.num(body, "pageSize", 10)); k++) {
                page.add(list.get(k));
            }
            JsonObject d = new JsonObject();
            d.addProperty("income", String.format("%.2f", in));
            d.addProperty("expend", String.format("%.2f", out));
            d.add("businessIncomeDetailList", page);
            return Reply.ok(d);
        });
        // BuinessPhoneAndAlipayAccountBean
        r.get("/business/withdraw/info/getBusinessWithdrawInfo/{businessId}", req -> {
            JsonObject u = req.user();
            JsonObject b = owned(store, u.get("userId").getAsLong());
            if (b == null || id(b) != req.varLong("businessId")) {
                return Reply.fail(1, "商家不存在");
            }
            long bid = id(b);
            JsonObject d = new JsonObject();
            JsonObject inc = new JsonObject();
            inc.addProperty("balance", Store.str(b, "balance", "0.00"));
            d.add("businessIncome", inc);
            JsonObject cfg = new JsonObject();
            cfg.addProperty("dayNum", 1);
            cfg.addProperty("monthNum", 10);
            cfg.addProperty("floorLimit", "1");
            cfg.addProperty("upperLimit", "50000");
            cfg.addProperty("isLimit", 1);
            cfg.addProperty("serviceCharge", 0);
            cfg.addProperty("timeliness", 3);
            // every weekday, in the short names the app's Chinese locale gives ("E"): no day is closed
            cfg.addProperty("weekWithdraw", "周一,周二,周三,周四,周五,周六,周日");
            d.add("businessWithdrawConfig", cfg);
            JsonObject info = store.table("businessWithdrawInfo").find(x -> Store.num(x, "businessId", 0) == bid);
            d.add("businessWithdrawInfo", info == null ? null : info.deepCopy());
            String day = Store.today();
            String month = day.substring(0, 7);
            d.addProperty("dayWithdrawCount", store.table("businessWithdraw").count(x -> Store.num(x, "businessId", 0) == bid
                    && Store.str(x, "createTime", "").startsWith(day)));
            d.addProperty("monthWithdrawCount", store.table("businessWithdraw").count(x -> Store.num(x, "businessId", 0) == bid
                    && Store.str(x, "createTime", "").startsWith(month)));
            d.addProperty("phone", Store.str(u, "phone", ""));
            return Reply.ok(d);
        });
        // body {alipayAccount, realName, yzm}: the store's payout account (code sent by /login/getAppYzm)
        Router.Handler bindAlipay = req -> {
            JsonObject u = req.user();
            JsonObject b = owned(store, u.get("userId").getAsLong());
            JsonObject body = req.json();
            if (b == null) {
                return Reply.fail(1, "商家不存在");
            }
            if (!store.sms.verify(Store.str(u, "phone", ""), Store.str(body, "yzm", Store.str(body, "code", "")))) {
                return Reply.fail(2006, "验证码校验失败");
            }
            if (Store.str(body, "alipayAccount", "").trim().isEmpty()) {
                return Reply.fail(1, "请输入支付宝账号");
            }
            Store.Table t = store.table("businessWithdrawInfo");
            JsonObject info = t.find(x -> Store.num(x, "businessId", 0) == id(b));
            if (info == null) {
                info = new JsonObject();
                info.addProperty("businessId", id(b));
                t.insert(info);
            }
            copy(body, info, "alipayAccount", "realName");
            return Reply.okMsg("绑定成功", null);
        };
        r.post("/business/withdraw/info/bindAlipayAccount", bindAlipay);
        r.post("/business/withdraw/info/updateAlipayAccount", bindAlipay);
        r.get("/login/getAppYzm/{phone}/{code}", req -> {
            req.userId();
            return store.sms.send(req.var("phone")) == 0 ? Reply.okMsg("验证码已发送", null) : Reply.fail(4005, "获取验证码太频繁");
        });
        // body {businessId, alipayAccount, realName, amount, serviceAmount, transAmount, ...}
        r.post("/business/withdraw/info/confirm", req -> {
            long userId = req.userId();
            JsonObject b = owned(store, userId);
            JsonObject body = req.json();
            if (b == null) {
                return Reply.fail(1, "商家不存在");
            }
            if (!WalletRoutes.realNameVerified(store, userId)) {
                return Reply.fail(1, "您还未进行实名认证");
            }
            JsonObject info = store.table("businessWithdrawInfo").find(x -> Store.num(x, "businessId", 0) == id(b));
            if (info == null) {
                return Reply.fail(1, "请先绑定支付宝账号");
            }
            double amount;
            try {
                amount = Double.parseDouble(Store.str(body, "amount", "0"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0 || amount > Double.parseDouble(Store.str(b, "balance", "0"))) {
                return Reply.fail(1, "可提现余额不足");
            }
            income(store, b, amount, 2);
            JsonObject w = new JsonObject();
            w.addProperty("businessId", id(b));
            w.addProperty("alipayAccount", Store.str(info, "alipayAccount", ""));
            w.addProperty("realName", Store.str(info, "realName", ""));
            w.addProperty("amount", String.format("%.2f", amount));
            w.addProperty("serviceAmount", "0.00");
            w.addProperty("transAmount", String.format("%.2f", amount));
            w.addProperty("transStatus", 0);
            w.addProperty("outBizNo", "");
            w.addProperty("remark", "");
            w.addProperty("createTime", Store.now());
            store.table("businessWithdraw").insert(w);
            return Reply.okMsg("提现申请已提交", null);
        });
        // WithdrawalDataBean: body {businessId, startTime, endTime, transStatus (-1 all), pageNum, pageSize}
        r.post("/business/withdraw/info/getBusinessWithdrawDetailList", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject body = req.json();
            long bid = b == null ? -1 : id(b);
            long ts = Store.num(body, "transStatus", -1);
            String from = Store.str(body, "startTime", "");
            String to = Store.str(body, "endTime", "");
            List<JsonObject> rows = store.table("businessWithdraw").newestFirst(x -> {
                String t = Store.str(x, "createTime", "");
                return Store.num(x, "businessId", 0) == bid && (ts < 0 || Store.num(x, "transStatus", 0) == ts)
                        && (from.isEmpty() || t.compareTo(from) >= 0)
                        && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0);
            });
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        r.get("/business/withdraw/info/getDetail/{id}", req -> {
            JsonObject b = owned(store, req.userId());
            JsonObject w = store.table("businessWithdraw").byId(req.varLong("id"));
            return b == null || w == null || Store.num(w, "businessId", 0) != id(b) ? Reply.fail(1, "提现记录不存在") : Reply.ok(w);
        });
    }
}
