package com.pririlix.sheshidu.bean;

public class DataContent {
    private int action;
    private ChatMsg chatMsg;
    private String extand;

    /**
     * One socket frame: action (1 connect, 4 refresh, 2 private, 0 recall, 5 group, 7 chat room), the
     * message, and extand (content type, or the sender location as ChatAdress JSON).
     */
    public DataContent(int action, ChatMsg chatMsg, String extand) {
        this.action = action;
        this.chatMsg = chatMsg;
        this.extand = extand;
    }

    public int getAction() {
        return action;
    }

    public ChatMsg getChatMsg() {
        return chatMsg;
    }

    public String getExtand() {
        return extand;
    }
}
