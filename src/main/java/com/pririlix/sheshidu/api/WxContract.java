/*
 * Keeps the WeChat app id, partner id and API key as public, non-final static strings, so any code
 * can read them or overwrite them at run time.
 */
package com.pririlix.sheshidu.api;

public class WxContract {
    public static String appId = "YOUR_WECHAT_APP_ID"; //微信appid
    public static String partnerId = "YOUR_WECHAT_PARTNER_ID";  //微信id
    public static String apikey = "YOUR_WECHAT_API_KEY";//微信API 密钥
}
