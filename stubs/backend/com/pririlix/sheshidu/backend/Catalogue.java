// Stands in for the app's real backend, which can't be had: the two reference lists its operators
// maintain and the app only reads - the industries offered at registration (getIndustry; the
// registration screen will not go on without one) and the two-level interest tags
// (selectTagList, shown on the profile as tagManageVOList). No request of the app creates them,
// so they are the stand-in's configuration, not user data.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Catalogue {

    static final String[] INDUSTRIES = {
            "学生", "IT/互联网", "金融", "教育", "医疗", "文化/传媒", "制造业", "服务业", "政府/事业单位", "自由职业", "其他",
    };

    /** Parent tag name, then its child tag names; ids are numbered in this order from 1. */
    static final String[][] TAGS = {
            {"运动", "篮球", "足球", "羽毛球", "跑步", "健身", "游泳"},
            {"游戏", "王者荣耀", "和平精英", "英雄联盟", "狼人杀", "剧本杀"},
            {"音乐", "流行", "摇滚", "民谣", "说唱", "古典"},
            {"生活", "美食", "旅行", "摄影", "宠物", "电影", "读书"},
    };

    private Catalogue() {
    }

    static JsonArray industries() {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < INDUSTRIES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("industry", INDUSTRIES[i]);
            arr.add(o);
        }
        return arr;
    }

    /** [{tagId, tagName, childTagManageVOList: [{tagId, tagName}]}]; only chosen ids if given. */
    static JsonArray tags(java.util.Set<String> onlyIds) {
        JsonArray arr = new JsonArray();
        int id = 1;
        for (String[] group : TAGS) {
            JsonObject parent = new JsonObject();
            parent.addProperty("tagId", id++);
            parent.addProperty("tagName", group[0]);
            JsonArray children = new JsonArray();
            for (int i = 1; i < group.length; i++) {
                int childId = id++;
                if (onlyIds == null || onlyIds.contains(String.valueOf(childId))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("tagId", childId);
                    c.addProperty("tagName", group[i]);
                    children.add(c);
                }
            }
            parent.add("childTagManageVOList", children);
            if (onlyIds == null || children.size() > 0) {
                arr.add(parent);
            }
        }
        return arr;
    }
}
