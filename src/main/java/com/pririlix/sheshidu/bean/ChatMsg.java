package com.pririlix.sheshidu.bean;

public class ChatMsg {
    private String content;
    private Long sendId;
    private Long receiveId;
    private Long msgId;
    private int type;

    /**
     * Body of one socket frame: who sends, to whom, the text or file url, the message an action
     * refers to (recall) and the message type.
     */
    public ChatMsg(Long sendId, Long receiveId, String content, Long msgId, int type) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.content = content;
        this.msgId = msgId;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public Long getSendId() {
        return sendId;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public Long getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }
}
