/*
 * Carries an order number and the user's cancel reason as a two-field mutable bean.
 */
package com.pririlix.sheshidu.bean;

public class PopAbandonOrderBean {

    /**
     * A long, unlike the String outTradeNo in OrderReceivingDetailBean.DataBean.
     */
    private long outTradeNo;
    private String userCancelReason;

    public long getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(long outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getUserCancelReason() {
        return userCancelReason;
    }

    public void setUserCancelReason(String userCancelReason) {
        this.userCancelReason = userCancelReason;
    }
}
