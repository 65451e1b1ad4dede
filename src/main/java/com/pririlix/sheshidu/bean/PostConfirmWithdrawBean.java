/*
 * Holds a withdrawal payload: account, realName, amount and dcoin as Strings, plus an int payType,
 * all write-only. Amounts are text, so this class performs no numeric checks.
 */
package com.pririlix.sheshidu.bean;

public class PostConfirmWithdrawBean {
    private String account;
    private String amount;
    private String dcoin;
    private int payType;
    private String realName;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDcoin(String dcoin) {
        this.dcoin = dcoin;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
