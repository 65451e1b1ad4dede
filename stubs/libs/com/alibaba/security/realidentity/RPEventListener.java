/*
 * Stand-in for RPEventListener of Alibaba Cloud real-person verification
 * (com.alibaba.security.realidentity). No registry serves the SDK. Receives the outcome, a numeric code
 * and a message.
 */
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
