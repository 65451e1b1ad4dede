/*
 * Immutable pair of boxed coordinates taking lng before lat; either may be null, and unboxing a
 * null getter result throws NullPointerException.
 */
package com.pririlix.sheshidu.bean;

public class ChatAdress {
    private Double lng;
    private Double lat;

    public ChatAdress(Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }
}
