/*
 * Carries one text message through the event bus, read back with getMessgae.
 */
package com.pririlix.sheshidu.Utils;

/**
 * EventBus 事件：悬赏审核列表的待审核数量（字符串）。
 */
public class Event {

    private String messgae;

    public Event(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }
}
