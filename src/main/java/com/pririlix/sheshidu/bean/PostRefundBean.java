/*
 * Holds the values of a refund application, written one by one through setters with no getters or
 * checks, so nothing here rejects an empty reason or a negative id.
 */
package com.pririlix.sheshidu.bean;

public class PostRefundBean {
    /**
     * The amount is text, not a number, so it is kept exactly as given; a value such as 12.50
     * keeps its formatting and is never parsed or checked here.
     */
    private String applyRefundAmount;
    private long businessId;
    private long groupId;
    private long id;
    private String orderId;
    private String refundExplain;
    private String refundReason;
    private String turnReason;

    public void setApplyRefundAmount(String applyRefundAmount) {
        this.applyRefundAmount = applyRefundAmount;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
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

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setTurnReason(String turnReason) {
        this.turnReason = turnReason;
    }
}
