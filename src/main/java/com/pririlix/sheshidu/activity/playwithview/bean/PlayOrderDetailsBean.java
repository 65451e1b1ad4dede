/*
 * Holds the reply for a single order. A status code, message and success flag wrap one DataBean
 * carrying the order's ids, prices, per-party status codes, reasons, timestamps, remarks and
 * display fields. Both classes are plain holders with getters and setters and no logic, so the
 * numeric codes get their meaning from the code that reads them. Money and counts are ints, times
 * are unparsed strings, and ids are longs except classifyId.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.io.Serializable;

/**
 * status, msg, success and data are separate fields. Nothing here keeps them consistent with one
 * another, and nothing guarantees data is non-null when status or success looks positive.
 */
public class PlayOrderDetailsBean implements Serializable {

    /**
     * An int that reads 0 when never set, so an absent status and an explicit zero look the same
     * to callers.
     */
    private int status;
    private String msg;
    /**
     * Null until set. Every order field below is reachable only through it, so callers must handle
     * a null here before reading them.
     */
    private DataBean data;
    /**
     * Defaults to false and is stored independently of status.
     */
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static so it can be created and serialized without an outer instance. It must be
     * Serializable too, because serializing the outer object also writes this field and a
     * non-serializable field type would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * 订单 ID
         */
        private long id;
        /**
         * 用户ID
         */
        private long userId;
        /**
         * 陪玩 ID
         */
        private long manitoId;

        //邀约订单是否已评价
        private int isEvaluation;

        /**
         * 分类 ID
         */
        private int classifyId;
        /**
         * 分类名称
         */
        private String classifyNames;
        /**
         * 分类图标
         */
        private String icon;
        /**
         * 订单价格
         */
        private int orderPrice;
        /**
         * 单位
         */
        private int orderUnit;
        /**
         * 外部交易号
         */
        private String outTradeNo;
        /**
         * 单价
         */
        private int unitPrice;
        /**
         * 小时数或者天数
         */
        private int amount;

        /**
         * 订单总金额
         */
        private int totalPrice;
        /**
         * 支付方式
         */
        private int payWay;
        /**
         * 平台服务费价格
         */
        private int serviceCharge;
        /**
         * 平台收入
         */
        private int platformIncome;
        /**
         * 陪玩预计收入
         */
        private int projectedIncome;
        /**
         * 用户一级状态
         */
        private int userOneLevelStatus;
        /**
         * 用户二级状态
         */
        private int userTwoLevelStatus;
        /**
         * 陪玩一级状态
         */
        private int manitoOneLevelStatus;
        /**
         * 陪玩二级状态
         */
        private int manitoTwoLevelStatus;


        /**
         * 用户取消原因
         */
        private String userCancelReason;
        /**
         * 用户申请退款原因
         */
        private String userRefundReason;
        /**
         * 陪玩放弃接单原因
         */
        private String manitoGiveUpReason;
        /**
         * 陪玩拒绝退款原因
         */
        private String manitoRefuseRefundReason;

        /**
         * 订单创建时间
         */
        private String createTime;
        /**
         * 陪玩开始服务时间
         */
        private String serviceTime;
        /**
         * 订单状态更新时间
         */
        private String updateTime;
        /**
         * 订单超时时间
         */
        private String orderTimeOut;
        /**
         * 服务完成时间
         */
        private String serviceConfirmTime;
        /**
         * 服务取消时间
         */
        private String serviceCancelTime;
        /**
         * 退款申请过期时间
         */
        private String applyRefundExpireTime;
        /**
         * 申诉过期时间
         */
        private String appealExpireTime;
        /**
         * 用户备注
         */
        private String userRemark;
        /**
         * 陪玩备注
         */
        private String manitoRemark;
        /**
         * 头像
         */
        private String avatarUrl;
        /**
         * 用户昵称
         */
        private String nickName;

        /**
         * An int flag rather than a boolean, so callers compare it by value. It reads 0 if never
         * set.
         */
        public int getIsEvaluation() {
            return isEvaluation;
        }

        public void setIsEvaluation(int isEvaluation) {
            this.isEvaluation = isEvaluation;
        }

        /**
         * The order id is a long, so it holds values beyond the int range. userId and manitoId
         * below are longs too.
         */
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
         * classifyId is an int while the other ids are longs. It widens to long without loss, but
         * going the other way needs an explicit cast.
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

        /**
         * The icon string is returned exactly as stored, without any check.
         */
        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * orderPrice, unitPrice and totalPrice are ints, so no amount in this class has a
         * fractional part. The unit they are counted in is decided outside this class.
         */
        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * orderUnit is a numeric code, not a text label, and this class has no mapping for it.
         */
        public int getOrderUnit() {
            return orderUnit;
        }

        public void setOrderUnit(int orderUnit) {
            this.orderUnit = orderUnit;
        }

        /**
         * Kept as a string, so leading zeros or letters in the trade number stay exactly as given.
         */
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

        /**
         * amount is an hour or day count. Nothing in this class derives totalPrice from unitPrice
         * and amount; each is stored as given.
         */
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
         * payWay is a numeric code with no mapping in this class.
         */
        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        /**
         * serviceCharge, platformIncome and projectedIncome are independent ints; none is
         * recomputed from the others or from totalPrice.
         */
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

        /**
         * Four status codes, two levels each for the user and manito sides, are stored separately.
         * A caller deciding an order's state has to combine them itself.
         */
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
         * The reason strings are null until set, and an empty reason stays distinct from a missing
         * one.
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

        /**
         * Every time field, from createTime through appealExpireTime, is a string with no enforced
         * format. Comparing them or counting down from them needs parsing by the caller.
         */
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

        /**
         * Each side's remark is free text, stored and returned unchanged.
         */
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
         * avatarUrl and nickName are display fields. This class does not fix which party of the
         * order they describe.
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
