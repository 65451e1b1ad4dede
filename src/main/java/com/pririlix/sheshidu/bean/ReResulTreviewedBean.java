/*
 * Holds an image link, a name and a countdown text, all set together by the three-argument
 * constructor and editable afterwards.
 */
package com.pririlix.sheshidu.bean;

public class ReResulTreviewedBean {
    private String handurl;
    private String name;
    /**
     * The countdown is a String; nothing here decrements it or converts it to a time.
     */
    private String countdown;

    public ReResulTreviewedBean(String handurl, String name, String countdown) {
        this.handurl = handurl;
        this.name = name;
        this.countdown = countdown;
    }

    public String getHandurl() {
        return handurl;
    }

    public void setHandurl(String handurl) {
        this.handurl = handurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }
}
