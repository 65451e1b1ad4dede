package com.pririlix.sheshidu.Utils.zxing;

import com.pririlix.sheshidu.Utils.WeekUtils;

/**
 * 接单周期的显示文字，与 Utils.WeekUtils.weekUtils 相同（连续的星期合并为 "周X～周Y"）。
 */
public class WeekSoftUtils extends WeekUtils {
}
