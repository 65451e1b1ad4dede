/*
 * Holds a dynamic id in two forms plus a dislike id.
 */
package com.pririlix.sheshidu.bean;

public class MyFavoriteBean {
    /**
     * The string dynamic_id and the long dynamicId are separate fields; neither setter updates the
     * other, so they can disagree.
     */
    private String dynamic_id;
    private long dislikeId;   //取消喜欢id
    private long dynamicId;  //动态id
    public long getDislikeId() {
        return dislikeId;
    }

    public void setDislikeId(long dislikeId) {
        this.dislikeId = dislikeId;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }


    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }
}
