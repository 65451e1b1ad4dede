/*
 * Stand-in for RPResult of Alibaba Cloud real-person verification (com.alibaba.security.realidentity).
 * No registry serves the SDK. The outcome of a verification.
 */
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
