/*
 * Exposes one nested chat message with its text, an int id and a long sender id, read-only.
 */
package com.pririlix.sheshidu.bean;

public class ReceiveBean {
    private ChatMsgBean chatMsg;

    /**
     * Null when no message was filled, so check before reading its fields.
     */
    public ChatMsgBean getChatMsg() {
        return chatMsg;
    }

    public static class ChatMsgBean {
        private String content;
        private int id;
        private long sendId;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public long getSendId() {
            return sendId;
        }
    }
}
