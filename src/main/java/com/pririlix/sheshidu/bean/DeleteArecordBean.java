/*
 * Mutable holder for the ids and values that go with one message-record operation. Every long
 * field defaults to 0, msgSet defaults to 0 and the two strings default to null. There is no
 * constructor logic, and the setters store their values as given.
 */
package com.pririlix.sheshidu.bean;

public class DeleteArecordBean {
    /**
     * A separate field from delId and the other ids; no member of this class derives one id from
     * another.
     */
    private long id;
    private int msgSet;  //消息集合
    private long shieldId;   //屏蔽id
    private long userId;  //用户id
    private long commentId;  //评论id
    private long replyUserId;  //回复人id
    private String content;   //接收到的内容
    private long dynamicsId;   //动态id
    /**
     * Holds the message ids as a single string, so any splitting into individual ids happens
     * outside this class.
     */
    private String msgIdStr;  //消息id字符串
    private long receiverId;  //接收人id
    /**
     * Like every other long here, it reads 0 when unset, so a real id of 0 cannot be told apart
     * from a missing one.
     */
    private long delId;   //删除id

    public int getMsgSet() {
        return msgSet;
    }

    public void setMsgSet(int msgSet) {
        this.msgSet = msgSet;
    }

    public long getShieldId() {
        return shieldId;
    }

    public void setShieldId(long shieldId) {
        this.shieldId = shieldId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDynamicsId() {
        return dynamicsId;
    }

    public void setDynamicsId(long dynamicsId) {
        this.dynamicsId = dynamicsId;
    }

    public String getMsgIdStr() {
        return msgIdStr;
    }

    public void setMsgIdStr(String msgIdStr) {
        this.msgIdStr = msgIdStr;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public long getDelId() {
        return delId;
    }

    public void setDelId(long delId) {
        this.delId = delId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
