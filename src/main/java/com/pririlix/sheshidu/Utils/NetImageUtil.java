/*
 * Builds count + 1 copies of one android.resource URI for the launcher icon, so count 0 gives one
 * entry and count 2 gives three. MyApp.getContext supplies the package name.
 */
package com.pririlix.sheshidu.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 示例图片组（未接入接口的圈子动态预览用）：第 count 组有 count + 1 张，都是应用自带的本地图片。
 */
public class NetImageUtil {

    public static List<String> getUrls(int count) {
        String url = "android.resource://" + MyApp.getContext().getPackageName() + "/" + R.mipmap.ic_launcher;
        List<String> urls = new ArrayList<>();
        for (int i = 0; i <= count; i++) {
            urls.add(url);
        }
        return urls;
    }
}
