/*
 * Carries a city name with latitude and longitude Strings, set once by the constructor and exposed
 * through getters only.
 */
package com.pririlix.sheshidu.bean;

public class LocationMessageEvents {
    private String cityLat;
    private String cityLng;
    private String cityName;

    /**
     * The order is name, lat, lng, and since all three are Strings, swapping the last two would
     * put the longitude in getCityLat with no error.
     */
    public LocationMessageEvents(String cityName, String cityLat, String cityLng) {
        this.cityName = cityName;
        this.cityLat = cityLat;
        this.cityLng = cityLng;
    }

    public String getCityLat() {
        return cityLat;
    }

    public String getCityLng() {
        return cityLng;
    }

    public String getCityName() {
        return cityName;
    }
}
