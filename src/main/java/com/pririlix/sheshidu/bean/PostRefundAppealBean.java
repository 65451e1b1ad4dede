/*
 * Holds the details of a refund appeal as plain fields written only through setters; there are no
 * getters and no checks, so each value stays at its Java default until set.
 */
package com.pririlix.sheshidu.bean;

public class PostRefundAppealBean {
    /**
     * businessId and groupId are longs that read as 0 when never set, while the String fields stay
     * null.
     */
    private long businessId;
    private String contactWay;
    private String content;
    private String feedbackUrl;
    private long groupId;
    private String orderId;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
