/*
 * Collects the parts of one order comment through setters only: businessId, groupId, id, orderId,
 * comment, commentPhoto, point, cost, environment, serve and reply. The class has no getters, so
 * its own code never reads these fields back.
 */
package com.pririlix.sheshidu.bean;

public class MyorderCommentBean {
    private long businessId;
    private String comment;
    private String commentPhoto;
    private String cost;
    private String environment;
    private long groupId;
    private long id;
    /**
     * orderId is a String while businessId, groupId and id are longs, so callers pass the order
     * key as text.
     */
    private String orderId;
    private String point;
    private String reply;
    private String serve;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentPhoto(String commentPhoto) {
        this.commentPhoto = commentPhoto;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setServe(String serve) {
        this.serve = serve;
    }
}
