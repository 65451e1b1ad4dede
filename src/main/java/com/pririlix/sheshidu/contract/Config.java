/*
 * Holds shared constant keys and content type codes.
 */
package com.pririlix.sheshidu.contract;

public class Config {

    public static final String BASE_CHANGEURL = "BASE_CHANGEURL";
    public static final String TOKEN = "userToken";

    /**
     * These compile-time constants are inlined into callers, so changing one means recompiling
     * them.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_GIF = 4;
}
