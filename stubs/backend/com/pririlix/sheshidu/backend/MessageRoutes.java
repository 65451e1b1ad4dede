// Stands in for the app's real backend, which can't be had: the messages tab's first calls
// (TidingsFragment, InteractionFragment) - the recent-chat list, clearing its unread counts, the
// notification badges and the friend list. Tables (written by the chat area):
// "chatList" {id, userId = owner, receiveId = the other side, content, types, countStatus =
// unread count, sendTime, isShield}, "notification" {id, userId = recipient, type: "at" |
// "system" | "friend" | "comment" | "likes" | "focus", isRead}, "friend" {userId, friendId}.
// The chat area adds (ChatActivity, ChatSetActivity, ChatListAdapter, ChatMessageAdapter,
// NewFriendListActivity, VerifyFriendsActivity, SendFriendApplicationActivity, AddFriendActivity,
// AIter/Discuss/Fabulou/Fans/SystemNotificationActivity, ChatRoomActivity, ChatRoomListActivity,
// GroupAnnouncementActivity, HomeChatRoomActivity, UserOrderDeatilsActivity): the frames the chat
// socket carries are kept through record() - "chatMessage" {id, sendId, receiveId, content,
// types "0" text / "1" image / "2" voice / "4" location / "6" recalled, status 1 / 0 recalled, deletedBy [],
// sendTime}, "groupMessage" {id, groupId = a bureau's id (its group chat), sendId, content,
// types, sendTime}, "roomMessage" {id, numbers = the public room, sendId, content, types,
// sendTime}; a user's last socket position is the user's lat / lng. A friend request is a
// "notification" row of type "friend" {userId = recipient, fromUserId, remarks, status 0 asked /
// 1 accepted / 2 refused}; system notices are rows of type "system" {title, content}. A bureau's
// group chat: its members are the bureau's publisher and its paying buyers; its announcement is
// the bureau's imAnnouncement. The public rooms are configuration (ROOMS).
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageRoutes {

    /** The public chat rooms of the home page (operator configuration): number, name, notice. */
    static final String[][] ROOMS = {{"1", "聊天大厅", "文明聊天，友善交友"}};

    private MessageRoutes() {
    }

    /** Keeps what a chat socket frame says (called by ChatSocket under the store's lock). */
    static void record(Store store, JsonObject frame) {
        long action = Store.num(frame, "action", -1);
        JsonObject msg = frame.has("chatMsg") && frame.get("chatMsg").isJsonObject()
                ? frame.getAsJsonObject("chatMsg") : new JsonObject();
        long sendId = Store.num(msg, "sendId", 0);
        long receiveId = Store.num(msg, "receiveId", 0);
        String extand = Store.str(frame, "extand", "");
        JsonObject sender = store.userById(sendId);
        if (sender == null) {
            return;
        }
        if ((action == 1 || action == 4) && extand.startsWith("{")) {
            try {
                JsonObject pos = com.google.gson.JsonParser.parseString(extand).getAsJsonObject();
                if (pos.has("lat") && pos.has("lng")) {
                    sender.add("lat", pos.get("lat"));
                    sender.add("lng", pos.get("lng"));
                }
            } catch (RuntimeException ignored) {
                // not a position
            }
        } else if (action == 2 && receiveId != 0) {
            JsonObject m = new JsonObject();
            m.addProperty("sendId", sendId);
            m.addProperty("receiveId", receiveId);
            m.addProperty("content", Store.str(msg, "content", ""));
            m.addProperty("types", extand.matches("\\d+") ? Integer.parseInt(extand) : 0);
            m.addProperty("status", 1);
            m.add("deletedBy", new JsonArray());
            m.addProperty("sendTime", Store.now());
            store.table("chatMessage").insert(m);
            // the app saves both chat rows over HTTP at the same time as it sends the frame: rows
            // already there take the message here, and the receiver's counts it unread
            for (JsonObject c : store.table("chatList").list(x -> (Store.num(x, "userId", 0) == sendId
                    && Store.num(x, "receiveId", 0) == receiveId) || (Store.num(x, "userId", 0) == receiveId
                    && Store.num(x, "receiveId", 0) == sendId))) {
                c.add("content", m.get("content"));
                c.add("types", m.get("types"));
                c.add("sendTime", m.get("sendTime"));
                if (Store.num(c, "userId", 0) == receiveId) {
                    c.addProperty("countStatus", Store.num(c, "countStatus", 0) + 1);
                }
            }
        } else if (action == 0) {
            JsonObject m = store.table("chatMessage").byId(Store.num(msg, "msgId", 0));
            if (m != null && Store.num(m, "sendId", 0) == sendId) {
                m.addProperty("status", 0);
                m.addProperty("types", 6);
            }
        } else if (action == 5 && receiveId != 0 && !"7".equals(extand)) {
            JsonObject m = new JsonObject();
            m.addProperty("groupId", receiveId);
            m.addProperty("sendId", sendId);
            m.addProperty("content", Store.str(msg, "content", ""));
            m.addProperty("types", extand.matches("\\d+") ? Integer.parseInt(extand) : 0);
            m.addProperty("sendTime", Store.now());
            store.table("groupMessage").insert(m);
        } else if (action == 7 && "0".equals(extand)) {
            JsonObject m = new JsonObject();
            m.addProperty("numbers", receiveId);
            m.addProperty("sendId", sendId);
            m.addProperty("content", Store.str(msg, "content", ""));
            m.addProperty("types", 0);
            m.addProperty("sendTime", Store.now());
            store.table("roomMessage").insert(m);
        }
    }

    /** A system notice for the user (MessageRoutes' "system" rows). */
    static void system(Store store, long userId, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("type", "system");
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("isRead", 0);
        n.addProperty("createTime", Store.now());
        store.table("notification").insert(n);
    }

    /**
     * The friend list's A-Z index letter of a name: a Latin first letter itself, a common Chinese
     * character by its pinyin (the Chinese collation orders those by pinyin; each bound is the
     * first character of its letter), anything else "#".
     */
    static String letter(String name) {
        String first = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
        if (first.matches("[A-Z]")) {
            return first;
        }
        java.text.Collator c = java.text.Collator.getInstance(java.util.Locale.CHINA);
        String bounds = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        for (int i = bounds.length() - 1; i >= 0 && c.compare(first, "座") <= 0; i--) {
            if (c.compare(first, bounds.substring(i, i + 1)) >= 0) {
                return letters.substring(i, i + 1);
            }
        }
        return "#";
    }

    static boolean friends(Store store, long a, long b) {
        return store.table("friend").find(x -> Store.num(x, "userId", 0) == a && Store.num(x, "friendId", 0) == b) != null;
    }

    private static void person(JsonObject to, JsonObject u) {
        to.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
        to.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
        to.addProperty("sex", u == null ? 0 : Store.num(u, "sex", 0));
        to.addProperty("age", u == null ? 0 : Users.age(Store.str(u, "birthday")));
        to.addProperty("signature", u == null ? "" : Store.str(u, "signature", ""));
        to.addProperty("isMember", u != null && VipRoutes.isMember(u) ? 1 : 0);
        to.addProperty("colorfulName", u == null ? null : Store.str(u, "colorfulName"));
        to.addProperty("endTime", u == null ? null : Store.str(u, "endTime"));
    }

    /** The members of a bureau's group chat: its publisher, then its paying buyers. */
    static List<Long> groupMembers(Store store, long groupId) {
        List<Long> ids = new java.util.ArrayList<>();
        JsonObject g = store.table("businessGroup").byId(groupId);
        if (g == null) {
            return ids;
        }
        ids.add(Store.num(g, "userId", 0));
        for (JsonObject o : store.table("bureauOrder").list(x -> Store.num(x, "groupId", 0) == groupId
                && Store.num(x, "orderStatus", 0) >= 2 && Store.num(x, "orderStatus", 0) != 6)) {
            long u = Store.num(o, "userId", 0);
            if (!ids.contains(u)) {
                ids.add(u);
            }
        }
        return ids;
    }

    private static JsonObject groupInfo(Store store, JsonObject g) {
        JsonObject d = new JsonObject();
        long gid = g.get("id").getAsLong();
        d.addProperty("id", gid);
        d.addProperty("groupName", Store.str(g, "imGroupName", Store.str(g, "groupName", "")));
        d.addProperty("announcement", Store.str(g, "imAnnouncement", ""));
        d.addProperty("userId", Store.num(g, "userId", 0));
        List<JsonObject> msgs = store.table("groupMessage").list(x -> Store.num(x, "groupId", 0) == gid);
        d.addProperty("types", msgs.isEmpty() ? 0 : Store.num(msgs.get(msgs.size() - 1), "types", 0));
        d.addProperty("content", msgs.isEmpty() ? "" : Store.str(msgs.get(msgs.size() - 1), "content", ""));
        JsonArray members = new JsonArray();
        for (long id : groupMembers(store, gid)) {
            JsonObject u = store.userById(id);
            JsonObject m = new JsonObject();
            m.addProperty("userId", id);
            m.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
            members.add(m);
        }
        d.add("memberBOList", members);
        return d;
    }

    static void registerChat(Router r, Store store) {
        // GiftBean: data[] {id, name, img, price, polls}: the operator's "acvoteGift" rows, which sendGift prices from
        r.get("/acvotegift/findAll", req -> {
            JsonArray arr = new JsonArray();
            for (JsonObject g : store.table("acvoteGift").all()) {
                arr.add(g);
            }
            return Reply.ok(arr);
        });
        // ChatMessageBean: the caller's messages with toId, newest first; rows {id, sendId,
        // content, types, status, sendTime}
        r.get("/im/findAll/{toId}/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            long other = req.varLong("toId");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : store.table("chatMessage").newestFirst(x -> ((Store.num(x, "sendId", 0) == me
                    && Store.num(x, "receiveId", 0) == other) || (Store.num(x, "sendId", 0) == other
                    && Store.num(x, "receiveId", 0) == me)))) {
                boolean deleted = false;
                for (com.google.gson.JsonElement e : m.getAsJsonArray("deletedBy")) {
                    deleted |= e.getAsLong() == me;
                }
                if (!deleted) {
                    JsonObject v = m.deepCopy();
                    v.remove("deletedBy");
                    rows.add(v);
                }
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // on opening a chat and after a message, once per direction: the owner's row for the other
        // side, with the latest message; a new row counts the other side's messages unread (record()
        // counts those that come later)
        Router.Handler saveChat = req -> {
            long me = req.userId();
            long owner = req.varLong("userId");
            long other = req.varLong("receiveId");
            if (owner != me && other != me) {
                return Reply.fail(1, "无权操作");
            }
            if (store.userById(owner) == null || store.userById(other) == null) {
                return Reply.fail(1, "用户不存在");
            }
            Store.Table t = store.table("chatList");
            JsonObject row = t.find(x -> Store.num(x, "userId", 0) == owner && Store.num(x, "receiveId", 0) == other);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", owner);
                row.addProperty("receiveId", other);
                row.addProperty("countStatus", store.table("chatMessage").list(x -> Store.num(x, "sendId", 0) == other
                        && Store.num(x, "receiveId", 0) == owner).size());
                row.addProperty("isShield", 0);
                t.insert(row);
            }
            List<JsonObject> msgs = store.table("chatMessage").list(x -> (Store.num(x, "sendId", 0) == owner
                    && Store.num(x, "receiveId", 0) == other) || (Store.num(x, "sendId", 0) == other
                    && Store.num(x, "receiveId", 0) == owner));
            JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            row.addProperty("content", last == null ? "" : Store.str(last, "content", ""));
            row.addProperty("types", last == null ? 0 : Store.num(last, "types", 0));
            row.addProperty("sendTime", last == null ? Store.now() : Store.str(last, "sendTime", Store.now()));
            return Reply.okMsg("保存成功", null);
        };
        r.get("/im/saveChatList/{userId}/{receiveId}", saveChat);
        r.post("/im/updateChatList/{userId}/{receiveId}", saveChat);
        // ReadStatusBean: the caller's chat with receiveId is read
        r.get("/im/updateStatus/{receiveId}", req -> {
            long me = req.userId();
            long other = req.varLong("receiveId");
            for (JsonObject c : store.table("chatList").list(x -> Store.num(x, "userId", 0) == me
                    && Store.num(x, "receiveId", 0) == other)) {
                c.addProperty("countStatus", 0);
            }
            return Reply.ok();
        });
        // body {sendId, receiveId}: as above
        r.put("/im/updateMsgStatus", req -> {
            long me = req.userId();
            long other = Store.num(req.json(), "receiveId", 0) == me ? Store.num(req.json(), "sendId", 0)
                    : Store.num(req.json(), "receiveId", 0);
            for (JsonObject c : store.table("chatList").list(x -> Store.num(x, "userId", 0) == me
                    && Store.num(x, "receiveId", 0) == other)) {
                c.addProperty("countStatus", 0);
            }
            return Reply.ok();
        });
        r.post("/im/delChatList/{receiveId}", req -> {
            long me = req.userId();
            long other = req.varLong("receiveId");
            store.table("chatList").remove(x -> Store.num(x, "userId", 0) == me && Store.num(x, "receiveId", 0) == other);
            return Reply.okMsg("删除成功", null);
        });
        // body {id = message, delId = the caller}: the message leaves the caller's history
        Router.Handler deleteMessage = req -> {
            long me = req.userId();
            long id = req.pathVars.containsKey("id") ? req.varLong("id") : Store.num(req.json(), "id", 0);
            JsonObject m = store.table("chatMessage").byId(id);
            if (m == null || (Store.num(m, "sendId", 0) != me && Store.num(m, "receiveId", 0) != me)) {
                return Reply.fail(1, "消息不存在");
            }
            m.getAsJsonArray("deletedBy").add(me);
            return Reply.okMsg("删除成功", null);
        };
        r.put("/im/updateById", deleteMessage);
        r.delete("/im/delMessage/{id}", deleteMessage);
        // MessgeFileBena: data = the file's URL
        Router.Handler upload = req -> {
            req.user();
            List<String> urls = store.uploads.storeAll(req);
            return urls.isEmpty() ? Reply.fail(1, "请选择文件") : Reply.ok(String.join(",", urls));
        };
        r.post("/im/upload", upload);
        r.post("/im/uploadRecord", upload);
        // AddSearchBean: body {keyword, pageNum, pageSize}: users by nickname, ID or phone
        r.post("/im/findFriends", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            String kw = Store.str(body, "keyword", "").trim();
            List<JsonObject> rows = new java.util.ArrayList<>();
            if (!kw.isEmpty()) {
                for (JsonObject u : store.users().list(x -> Store.num(x, "userId", 0) != me
                        && Users.NORMAL.equals(Store.str(x, "state", Users.NORMAL))
                        && (Store.str(x, "nickName", "").contains(kw) || kw.equals(Store.str(x, "accountId"))
                        || kw.equals(Store.str(x, "phone"))))) {
                    JsonObject v = new JsonObject();
                    long id = u.get("userId").getAsLong();
                    v.addProperty("id", id);
                    person(v, u);
                    v.addProperty("isFirend", friends(store, me, id) ? "1" : "0");
                    rows.add(v);
                }
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 10));
        });
        // data "1" friends, "0" not
        r.get("/imfriends/findIsFirendById/{firendId}", req -> {
            return Reply.ok(friends(store, req.userId(), req.varLong("firendId")) ? "1" : "0");
        });
        r.delete("/imfriends/deleteByUserId/{id}", req -> {
            long me = req.userId();
            long other = req.varLong("id");
            store.table("friend").remove(x -> (Store.num(x, "userId", 0) == me && Store.num(x, "friendId", 0) == other)
                    || (Store.num(x, "userId", 0) == other && Store.num(x, "friendId", 0) == me));
            return Reply.okMsg("已删除好友", null);
        });
        // body {receiveId, remarks}: a friend request
        r.post("/imnotification/insert", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            long to = Store.num(body, "receiveId", 0);
            if (to == me || store.userById(to) == null) {
                return Reply.fail(1, "用户不存在");
            }
            if (friends(store, me, to)) {
                return Reply.fail(1, "你们已经是好友了");
            }
            Store.Table t = store.table("notification");
            t.remove(x -> "friend".equals(Store.str(x, "type")) && Store.num(x, "userId", 0) == to
                    && Store.num(x, "fromUserId", 0) == me && Store.num(x, "status", 0) == 0);
            JsonObject n = new JsonObject();
            n.addProperty("userId", to);
            n.addProperty("fromUserId", me);
            n.addProperty("type", "friend");
            n.addProperty("remarks", Store.str(body, "remarks", ""));
            n.addProperty("status", 0);
            n.addProperty("isRead", 0);
            n.addProperty("createTime", Store.now());
            t.insert(n);
            return Reply.okMsg("好友申请已发送", null);
        });
        // NewFriendListBean: rows {id, sendId, receiveId, remarks, status, nickName, avatarUrl,
        // sex, age, signature} - the requests the caller received, newest first
        r.get("/imnotification/findAll/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject n : store.table("notification").newestFirst(x -> "friend".equals(Store.str(x, "type"))
                    && Store.num(x, "userId", 0) == me)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", n.get("id").getAsLong());
                v.addProperty("sendId", Store.num(n, "fromUserId", 0));
                v.addProperty("receiveId", me);
                v.addProperty("remarks", Store.str(n, "remarks", ""));
                v.addProperty("status", Store.num(n, "status", 0));
                person(v, store.userById(Store.num(n, "fromUserId", 0)));
                rows.add(v);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // body {id, sendId, receiveId}: accept (updateFriends) or refuse (updateById)
        Router.Handler answer = req -> {
            long me = req.userId();
            JsonObject n = store.table("notification").byId(Store.num(req.json(), "id", 0));
            if (n == null || !"friend".equals(Store.str(n, "type")) || Store.num(n, "userId", 0) != me
                    || Store.num(n, "status", 0) != 0) {
                return Reply.fail(1, "好友申请不存在");
            }
            n.addProperty("isRead", 1);
            if (req.path.endsWith("updateFriends")) {
                long from = Store.num(n, "fromUserId", 0);
                n.addProperty("status", 1);
                for (long[] pair : new long[][]{{me, from}, {from, me}}) {
                    if (!friends(store, pair[0], pair[1])) {
                        JsonObject f = new JsonObject();
                        f.addProperty("userId", pair[0]);
                        f.addProperty("friendId", pair[1]);
                        f.addProperty("createTime", Store.now());
                        store.table("friend").insert(f);
                    }
                }
                return Reply.okMsg("已添加好友", null);
            }
            n.addProperty("status", 2);
            return Reply.okMsg("已拒绝", null);
        };
        r.put("/imnotification/updateFriends", answer);
        r.put("/imnotification/updateById", answer);
        r.delete("/imnotification/deleteById/{id}", req -> {
            long me = req.userId();
            long id = req.varLong("id");
            return store.table("notification").remove(x -> x.get("id").getAsLong() == id && Store.num(x, "userId", 0) == me)
                    ? Reply.okMsg("删除成功", null) : Reply.fail(1, "记录不存在");
        });
        // the caller's friend requests are read
        r.post("/imnotification/clear", req -> {
            long me = req.userId();
            for (JsonObject n : store.table("notification").list(x -> "friend".equals(Store.str(x, "type"))
                    && Store.num(x, "userId", 0) == me)) {
                n.addProperty("isRead", 1);
            }
            return Reply.ok();
        });
        // AiteBean / ZanBean: type 0 @, 1 comments, 2 likes, 3 new fans; rows {id = the post,
        // userId = who did it, nickName, avatarUrl, isMember, colorfulName, endTime, content,
        // contents = the post's text (none for a mention in the post itself), oss = its pictures,
        // message_type = what was liked, commented on or mentioned in (0 a post, 1 a comment, 2 a
        // reply), createTime}
        String[] kinds = {"at", "comment", "likes", "focus"};
        r.get("/notification/findAllByUserId/{type}/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            int type = req.varInt("type");
            if (type < 0 || type >= kinds.length) {
                return Reply.page(new java.util.ArrayList<JsonObject>(), 0);
            }
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject n : store.table("notification").newestFirst(x -> kinds[type].equals(Store.str(x, "type"))
                    && Store.num(x, "userId", 0) == me)) {
                JsonObject v = new JsonObject();
                long from = Store.num(n, "fromUserId", 0);
                JsonObject post = store.table("dynamic").byId(Store.num(n, "dynamicId", 0));
                v.addProperty("id", Store.num(n, "dynamicId", 0));
                v.addProperty("userId", from);
                person(v, store.userById(from));
                v.addProperty("content", Store.str(n, "content"));
                if (type != 0 || Store.num(n, "messageType", 0) != 0) {
                    // a mention in a post carries the post's text as its content already
                    v.addProperty("contents", post == null ? "" : Store.str(post, "introduce", ""));
                }
                v.addProperty("oss", post == null ? "" : Store.str(post, "oss", ""));
                v.addProperty("message_type", Store.num(n, "messageType", 0));
                v.addProperty("createTime", Store.str(n, "createTime", ""));
                rows.add(v);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        r.get("/notification/updateByUserId/{type}", req -> {
            long me = req.userId();
            int type = req.varInt("type");
            if (type >= 0 && type < kinds.length) {
                for (JsonObject n : store.table("notification").list(x -> kinds[type].equals(Store.str(x, "type"))
                        && Store.num(x, "userId", 0) == me)) {
                    n.addProperty("isRead", 1);
                }
            }
            return Reply.ok();
        });
        // SystemBean: data[] {title, content, createTime}
        r.get("/system/findAllByUserId/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> all = store.table("notification").newestFirst(x -> "system".equals(Store.str(x, "type"))
                    && Store.num(x, "userId", 0) == me);
            JsonArray arr = new JsonArray();
            for (JsonObject n : Store.slice(all, req.varInt("pageNum"), req.varInt("pageSize"))) {
                arr.add(n);
            }
            return Reply.ok(arr);
        });
        r.get("/system/updateByUserId", req -> {
            long me = req.userId();
            for (JsonObject n : store.table("notification").list(x -> "system".equals(Store.str(x, "type"))
                    && Store.num(x, "userId", 0) == me)) {
                n.addProperty("isRead", 1);
            }
            return Reply.ok();
        });
        // ---- bureau group chats ----
        // ChatRoomListBean: the caller's group chats
        r.get("/businessim/getUserImGroupList/{pageNum}/{pageSize}", req -> {
            long me = req.userId();
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject g : store.table("businessGroup").newestFirst(x -> groupMembers(store, x.get("id").getAsLong()).contains(me))) {
                JsonObject d = groupInfo(store, g);
                d.addProperty("isAdmin", Store.num(g, "userId", 0) == me ? "1" : "0");
                rows.add(d);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // data {id, groupName, announcement, userId = the admin, ...}
        Router.Handler groupById = req -> {
            long me = req.userId();
            long gid = req.pathVars.containsKey("id") ? req.varLong("id") : req.varLong("groupId");
            JsonObject g = store.table("businessGroup").byId(gid);
            if (g == null || !groupMembers(store, gid).contains(me)) {
                return Reply.fail(1, "群聊不存在");
            }
            return Reply.ok(groupInfo(store, g));
        };
        r.get("/businessim/selectById/{id}", groupById);
        r.get("/businessim/getGroupImList/{groupId}", groupById);
        // body {id, announcement, groupName}: the admin's notice
        r.put("/businessim/updateById", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            JsonObject g = store.table("businessGroup").byId(Store.num(body, "id", 0));
            if (g == null || Store.num(g, "userId", 0) != me) {
                return Reply.fail(1, "只有群主可以修改");
            }
            if (body.has("announcement")) {
                g.addProperty("imAnnouncement", Store.str(body, "announcement", ""));
            }
            if (body.has("groupName") && !Store.str(body, "groupName", "").isEmpty()) {
                g.addProperty("imGroupName", Store.str(body, "groupName", ""));
            }
            return Reply.okMsg("修改成功", null);
        });
        // GroupHeadImageBean: body {groupId, pageNum, pageSize}: rows {userId, avatarUrl}
        r.post("/businessim/getUsersByGroupId", req -> {
            long me = req.userId();
            JsonObject body = req.json();
            long gid = Store.num(body, "groupId", 0);
            List<Long> ids = groupMembers(store, gid);
            if (!ids.contains(me)) {
                return Reply.fail(1, "群聊不存在");
            }
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (long id : ids) {
                JsonObject u = store.userById(id);
                JsonObject v = new JsonObject();
                v.addProperty("userId", id);
                v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                rows.add(v);
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 20));
        });
        // ChatRommBean: body {groupId, pageNum, pageSize}: the group's messages, newest first (the
        // app asks through HomeRetrofitUtils, without a token)
        r.post("/businessim/findGroupChat", req -> {
            JsonObject body = req.json();
            long gid = Store.num(body, "groupId", 0);
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : store.table("groupMessage").newestFirst(x -> Store.num(x, "groupId", 0) == gid)) {
                JsonObject v = m.deepCopy();
                JsonObject u = store.userById(Store.num(m, "sendId", 0));
                v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                v.addProperty("status", 1);
                rows.add(v);
            }
            return Reply.page(rows, (int) Store.num(body, "pageNum", 1), (int) Store.num(body, "pageSize", 20));
        });
        // ---- the public rooms ----
        // data {id, names, announcement, types "1" with a notice / "0"}
        r.get("/imRoomNumber/selectById/{id}", req -> {
            String id = req.var("id");
            for (String[] room : ROOMS) {
                if (room[0].equals(id)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", Long.parseLong(room[0]));
                    d.addProperty("names", room[1]);
                    d.addProperty("announcement", room[2]);
                    d.addProperty("types", room[2].isEmpty() ? "0" : "1");
                    return Reply.ok(d);
                }
            }
            return Reply.fail(1, "聊天室不存在");
        });
        // HomeChatroomListBean: rows {sendId, nickName, avatarUrl, sex, content, types, sendTime}, newest first
        Router.Handler roomMessages = req -> {
            long numbers = req.pathVars.containsKey("numbers") ? req.varLong("numbers") : 1;
            long maxId = req.pathVars.containsKey("maxId") ? req.varLong("maxId") : 0;
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : store.table("roomMessage").newestFirst(x -> Store.num(x, "numbers", 0) == numbers
                    && x.get("id").getAsLong() > maxId)) {
                JsonObject v = m.deepCopy();
                JsonObject u = store.userById(Store.num(m, "sendId", 0));
                v.addProperty("nickName", u == null ? "" : Store.str(u, "nickName", ""));
                v.addProperty("avatarUrl", u == null ? "" : Store.str(u, "avatarUrl", ""));
                v.addProperty("sex", u == null ? 0 : Store.num(u, "sex", 0));
                rows.add(v);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        };
        r.get("/indexChatRoom/getChatRoomMessageList/{numbers}/{pageNum}/{pageSize}", roomMessages);
        r.get("/indexChatRoom/getChatRoomMessageLists/{maxId}/{pageNum}/{pageSize}", roomMessages);
    }

    static void register(Router r, Store store) {
        // ChatListBean: data.rows[] {receiveId, nickName, avatarUrl, content, countStatus,
        // sendTime, types, isShield, isUser, isMember, colorfulName, endTime}, latest first
        r.get("/im/findChatLis/{pageNum}/{pageSize}", req -> {
            long userId = req.userId();
            List<JsonObject> mine = store.table("chatList").list(x -> Store.num(x, "userId", 0) == userId);
            mine.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "sendTime", "")).reversed());
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject c : mine) {
                JsonObject row = c.deepCopy();
                JsonObject other = store.userById(Store.num(c, "receiveId", 0));
                row.addProperty("nickName", other == null ? "" : Store.str(other, "nickName", ""));
                row.addProperty("avatarUrl", other == null ? "" : Store.str(other, "avatarUrl", ""));
                row.addProperty("isMember", other == null ? 0 : Store.num(other, "isMember", 0));
                row.addProperty("colorfulName", other == null ? null : Store.str(other, "colorfulName"));
                row.addProperty("endTime", other == null ? null : Store.str(other, "endTime"));
                row.addProperty("isUser", other == null ? 0 : 1);
                if (!row.has("countStatus")) {
                    row.addProperty("countStatus", 0);
                }
                rows.add(row);
            }
            return Reply.page(rows, req.varInt("pageNum"), req.varInt("pageSize"));
        });
        // marks every chat of the user read
        r.put("/im/clearMessage", req -> {
            long userId = req.userId();
            for (JsonObject c : store.table("chatList").list(x -> Store.num(x, "userId", 0) == userId)) {
                c.addProperty("countStatus", 0);
            }
            return Reply.okMsg("未读消息清除成功", null);
        });
        // NoticeNumbBean: data {anumber, systemNumber, friendNumber, comtentNumber, likesNumber,
        // focusNumber} - unread notifications per type
        r.post("/notification/getCountNotificationByUserId", req -> {
            long userId = req.userId();
            List<JsonObject> unread = store.table("notification").list(x -> Store.num(x, "userId", 0) == userId
                    && Store.num(x, "isRead", 0) == 0);
            String[][] keys = {{"at", "anumber"}, {"system", "systemNumber"}, {"friend", "friendNumber"},
                    {"comment", "comtentNumber"}, {"likes", "likesNumber"}, {"focus", "focusNumber"}};
            JsonObject d = new JsonObject();
            for (String[] k : keys) {
                d.addProperty(k[1], unread.stream().filter(x -> k[0].equals(Store.str(x, "type"))).count());
            }
            return Reply.ok(d);
        });
        // FriendListBeans: data[] {id = friend's userId, nickName, avatarUrl, isMember,
        // colorfulName, endTime}
        r.post("/imfriends/findAll", req -> {
            long userId = req.userId();
            JsonArray arr = new JsonArray();
            for (JsonObject f : store.table("friend").list(x -> Store.num(x, "userId", 0) == userId)) {
                JsonObject u = store.userById(Store.num(f, "friendId", 0));
                if (u == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", u.get("userId").getAsLong());
                o.addProperty("nickName", Store.str(u, "nickName", ""));
                o.addProperty("letter", letter(Store.str(u, "nickName", "")));
                o.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
                o.addProperty("isMember", Store.num(u, "isMember", 0));
                o.addProperty("colorfulName", Store.str(u, "colorfulName"));
                o.addProperty("endTime", Store.str(u, "endTime"));
                arr.add(o);
            }
            return Reply.ok(arr);
        });
        registerChat(r, store);
    }
}
