/*
 * Holds one order record together with the status, message and success flag that came with it, as
 * plain mutable state. The outer object carries the envelope and points at a nested DataBean
 * holding the order's ids, prices, statuses, timestamps and free-text reasons. Every accessor only
 * reads or writes one field. No method validates, converts or computes anything, so callers see
 * exactly what was stored and must handle unset values themselves.
 */
package com.pririlix.sheshidu.bean;

/**
 * Unset fields keep Java defaults: data and msg are null, status is 0 and success is false.
 */
public class OrderReceivingDetailBean {

    /**
     * Stays null until setData runs, so code that chains getData().getX() throws
     * NullPointerException on an envelope with no record.
     */
    private DataBean data;
    private String msg;
    /**
     * Status and success are stored separately and nothing here keeps them consistent; a status of
     * 0 with success true is accepted as is.
     */
    private int status;
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Uses the is-prefix for the boolean, so bean-style introspection sees the property as
     * success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created with new OrderReceivingDetailBean.DataBean()
     * without an outer instance and then attached through setData.
     */
    public static class DataBean {

        /**
         * The three ids (id, userId, manitoId) are long, so values above 2147483647 are kept
         * without overflow, while classifyId is an int.
         */
        private long id;
        private int payWay;
        /**
         * Money and count fields are plain ints; any integer, negatives included, is stored
         * without checks.
         */
        private int unitPrice;
        private int classifyId;
        private String classifyNames;
        /**
         * Timestamps here and below are kept as raw Strings; nothing parses them, so ordering or
         * comparing them is left to callers and depends on their format.
         */
        private String createTime;
        private int amount;
        private String icon;
        /**
         * The four status levels are independent ints; no code restricts their values or checks
         * combinations between the user and manito sides.
         */
        private int userOneLevelStatus;
        private int userTwoLevelStatus;
        private int manitoOneLevelStatus;
        private int manitoTwoLevelStatus;
        private String manitoRemark;
        private int orderPrice;
        /**
         * The order number is a String here but a long in PopAbandonOrderBean, so copying it
         * across needs Long.parseLong, which throws NumberFormatException on non-digit text.
         */
        private String outTradeNo;
        private String serviceTime;
        /**
         * platformIncome and projectedIncome are stored as given; nothing derives either one from
         * orderPrice or serviceCharge.
         */
        private int platformIncome;
        private int projectedIncome;
        private int orderUnit;
        /**
         * totalPrice is not computed: with unitPrice 10 and amount 3 it stays at whatever was last
         * set, not 30, unless a caller stores 30.
         */
        private int totalPrice;
        private int serviceCharge;
        private long userId;
        private long manitoId;
        private String avatarUrl;
        private String serviceCancelTime;// 用户订单取消日期
        private String serviceConfirmTime;// 陪玩订单确认日期
        private String applyRefundExpireTime;//申请退款失效日期
        private String orderTimeOut;//订单失效日期
        private String appealExpireTime;//用户申诉订单过期日期
        private String updateTime;// 更新时间
        private String nickName;// 昵称
        private String userRemark;//用户备注
        private String userCancelReason;//用户取消原因
        private String userRefundReason;//用户退款原因


        private String manitoGiveUpReason;//陪玩不接单原因
        private String manitoRefuseRefundReason;//陪玩拒绝退款原因

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getManitoId() {
            return manitoId;
        }

        public void setManitoId(long manitoId) {
            this.manitoId = manitoId;
        }

        /**
         * classifyId and the classifyNames text are separate fields; setting one does not update
         * the other.
         */
        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyNames() {
            return classifyNames;
        }

        public void setClassifyNames(String classifyNames) {
            this.classifyNames = classifyNames;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getOrderUnit() {
            return orderUnit;
        }

        public void setOrderUnit(int orderUnit) {
            this.orderUnit = orderUnit;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * payWay is an int stored unchanged; nothing here maps it to a payment method.
         */
        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public int getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(int serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public int getPlatformIncome() {
            return platformIncome;
        }

        public void setPlatformIncome(int platformIncome) {
            this.platformIncome = platformIncome;
        }

        public int getProjectedIncome() {
            return projectedIncome;
        }

        public void setProjectedIncome(int projectedIncome) {
            this.projectedIncome = projectedIncome;
        }

        public int getUserOneLevelStatus() {
            return userOneLevelStatus;
        }

        public void setUserOneLevelStatus(int userOneLevelStatus) {
            this.userOneLevelStatus = userOneLevelStatus;
        }

        public int getUserTwoLevelStatus() {
            return userTwoLevelStatus;
        }

        public void setUserTwoLevelStatus(int userTwoLevelStatus) {
            this.userTwoLevelStatus = userTwoLevelStatus;
        }

        public int getManitoOneLevelStatus() {
            return manitoOneLevelStatus;
        }

        public void setManitoOneLevelStatus(int manitoOneLevelStatus) {
            this.manitoOneLevelStatus = manitoOneLevelStatus;
        }

        public int getManitoTwoLevelStatus() {
            return manitoTwoLevelStatus;
        }

        public void setManitoTwoLevelStatus(int manitoTwoLevelStatus) {
            this.manitoTwoLevelStatus = manitoTwoLevelStatus;
        }

        /**
         * Reason fields stay null when no reason was set; the getters return them unchanged.
         */
        public String getUserCancelReason() {
            return userCancelReason;
        }

        public void setUserCancelReason(String userCancelReason) {
            this.userCancelReason = userCancelReason;
        }

        public String getUserRefundReason() {
            return userRefundReason;
        }

        public void setUserRefundReason(String userRefundReason) {
            this.userRefundReason = userRefundReason;
        }

        public String getManitoGiveUpReason() {
            return manitoGiveUpReason;
        }

        public void setManitoGiveUpReason(String manitoGiveUpReason) {
            this.manitoGiveUpReason = manitoGiveUpReason;
        }

        public String getManitoRefuseRefundReason() {
            return manitoRefuseRefundReason;
        }

        public void setManitoRefuseRefundReason(String manitoRefuseRefundReason) {
            this.manitoRefuseRefundReason = manitoRefuseRefundReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the raw expiry text; checking whether the order has timed out requires the
         * caller to parse it.
         */
        public String getOrderTimeOut() {
            return orderTimeOut;
        }

        public void setOrderTimeOut(String orderTimeOut) {
            this.orderTimeOut = orderTimeOut;
        }

        public String getServiceConfirmTime() {
            return serviceConfirmTime;
        }

        public void setServiceConfirmTime(String serviceConfirmTime) {
            this.serviceConfirmTime = serviceConfirmTime;
        }

        public String getServiceCancelTime() {
            return serviceCancelTime;
        }

        public void setServiceCancelTime(String serviceCancelTime) {
            this.serviceCancelTime = serviceCancelTime;
        }

        public String getApplyRefundExpireTime() {
            return applyRefundExpireTime;
        }

        public void setApplyRefundExpireTime(String applyRefundExpireTime) {
            this.applyRefundExpireTime = applyRefundExpireTime;
        }

        public String getAppealExpireTime() {
            return appealExpireTime;
        }

        public void setAppealExpireTime(String appealExpireTime) {
            this.appealExpireTime = appealExpireTime;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getManitoRemark() {
            return manitoRemark;
        }

        public void setManitoRemark(String manitoRemark) {
            this.manitoRemark = manitoRemark;
        }

        /**
         * Avatar and nick name are stored as given; sharing the returned String cannot alter this
         * bean because String is immutable.
         */
        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
