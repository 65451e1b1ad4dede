/*
 * Holds one signature string, written only through its setter; null until set.
 */
package com.pririlix.sheshidu.bean;

public class SignatureBean {
    private String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
