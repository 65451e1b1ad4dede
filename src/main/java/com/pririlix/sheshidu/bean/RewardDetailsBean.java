/*
 * Serializable holder for a text and an image link.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

public class RewardDetailsBean implements Serializable {

    /**
     * Java serialization stores these capitalized field names, so renaming them breaks reading
     * older serialized instances.
     */
    private String Context;
    private String ImgUrl;

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
