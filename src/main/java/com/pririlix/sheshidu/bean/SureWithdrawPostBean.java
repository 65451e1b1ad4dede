/*
 * Carries a withdrawal request as a Serializable bean without checks: account, real name, business
 * id, amount texts, a service charge and a timeliness value.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

public class SureWithdrawPostBean implements Serializable {
    /**
     * alipayAccount and realName are stored as given, null and empty values included.
     */
    private String alipayAccount;
    /**
     * amount, serviceAmount and transAmount are Strings while serviceCharge is an int. Nothing
     * checks that transAmount equals amount minus serviceAmount, and any arithmetic on them needs
     * parsing first.
     */
    private String amount;
    private long businessId;
    private String realName;
    private String serviceAmount;
    private int serviceCharge;
    /**
     * timeliness is stored as any int; no range is enforced.
     */
    private int timeliness;
    private String transAmount;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getTimeliness() {
        return timeliness;
    }

    public void setTimeliness(int timeliness) {
        this.timeliness = timeliness;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
