package com.pririlix.sheshidu.Utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Helpers over android.util.Base64 with DEFAULT flags, so encoded text is wrapped every 76
 * characters and ends with a newline.
 */
public class Base64Util {

    public static String encode(String str){
        return encode(str,"UTF-8");
    }

    public static String encode(byte[] str){
        return Base64.encodeToString(str, Base64.DEFAULT);
    }

    /**
     * Returns null when str is null or enc is not a known charset; the exception is only printed.
     */
    public static String encode(String str, String enc) {
        String encoded =null;
        try {
            encoded = Base64.encodeToString(str.getBytes(enc), Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return encoded;
    }

    public static String decode(String str, String enc) {
        try {
            byte[] buf = decode(str.getBytes());
            if (buf == null) {
                return null;
            }
            return new String(buf, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * Bad Base64 input throws IllegalArgumentException here, unlike the byte[] overload.
     */
    public static byte[] decode(String str){
        byte[] buf = Base64.decode(str, Base64.DEFAULT);
        return  buf;
    }

    /**
     * Returns null instead of throwing when the input is not valid Base64.
     */
    public static byte[] decode(byte[] str){
        byte[] buf = null;
        try {
            buf = Base64.decode(str, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  buf;
    }

}
