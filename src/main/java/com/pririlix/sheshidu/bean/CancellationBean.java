/*
 * Write-only request body with reason and remark strings, read back only reflectively.
 */
package com.pririlix.sheshidu.bean;

public class CancellationBean {
    private String reason;
    private String remark;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
