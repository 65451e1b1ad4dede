/*
 * Holds app-wide static constants and an API token that any code can read or replace through the
 * static accessor pair.
 */
package com.pririlix.sheshidu.activity;

public class Config {

    //权限
    public static final int REQUEST_PERMISSIONS = 111;//权限返回码
    /**
     * Stays null until setApiToken runs; getApiToken returns whatever was last stored.
     */
    public static String API_TOKEN;
    public static String TOKEN = "token";
    public static String secret_key = "YOUR_SECRET_KEY";
    public static final String WEATHER_FIRST_OPEN = "WEATHER_FIRST_OPEN";

    public static String getApiToken() {
        return API_TOKEN;
    }

    public static void setApiToken(String api_token) {
        API_TOKEN = api_token;
    }

}
