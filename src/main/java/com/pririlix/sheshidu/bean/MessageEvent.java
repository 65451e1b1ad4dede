/*
 * Carries one string, set in the constructor; no method changes it afterwards.
 */
package com.pririlix.sheshidu.bean;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
