/*
 * Write-only request body; with no getters, its fields are read only reflectively, for instance by
 * a serializer.
 */
package com.pririlix.sheshidu.bean;

public class AddPackageBean {
    private long businessId;
    private String content;
    private String names;
    /**
     * Price stays a String here, so no numeric parsing or rounding occurs.
     */
    private String price;
    private String urls;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
