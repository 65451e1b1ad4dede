// Stands in for the app's real backend, which can't be had: the messages tab's first calls
// (TidingsFragment, InteractionFragment) - the recent-chat list, clearing its unread counts, the
// notification badges and the friend list. Tables (written by the chat area):
// "chatList" {id, userId = owner, receiveId = the other side, content, types, countStatus =
// unread count, sendTime, isShield}, "notification" {id, userId = recipient, type: "at" |
// "system" | "friend" | "comment" | "likes" | "focus", isRead}, "friend" {userId, friendId}.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageRoutes {

    private MessageRoutes() {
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
                o.addProperty("avatarUrl", Store.str(u, "avatarUrl", ""));
                o.addProperty("isMember", Store.num(u, "isMember", 0));
                o.addProperty("colorfulName", Store.str(u, "colorfulName"));
                o.addProperty("endTime", Store.str(u, "endTime"));
                arr.add(o);
            }
            return Reply.ok(arr);
        });
    }
}
