/*
 * Turns a list of Chinese weekday names into one display string. The fifteen static arrays cover
 * every run of three to seven consecutive days from 周一 to 周日. weekUtils compares the input against
 * each array, and an exact match yields a "周X～周Y" range. Any other non-empty input is mapped to
 * day numbers 1–7, sorted, written back into the caller's list in that order and joined with
 * commas. Null or empty input gives an empty string.
 */
package com.pririlix.sheshidu.Utils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WeekUtils {
    /**
     * Each array is one run of consecutive days, ordered by run length and then by start day. Only
     * its length and membership are checked, so the order of elements inside an array does not
     * matter.
     */
    private static String[] list1 = {"周一", "周二", "周三",};
    private static String[] list2 = {"周二", "周三", "周四",};
    private static String[] list3 = {"周三", "周四", "周五",};
    private static String[] list4 = {"周四", "周五", "周六",};
    private static String[] list5 = {"周五", "周六", "周日",};
    private static String[] list6 = {"周一", "周二", "周三", "周四",};
    private static String[] list7 = {"周二", "周三", "周四", "周五",};
    private static String[] list8 = {"周三", "周四", "周五", "周六",};
    private static String[] list9 = {"周四", "周五", "周六", "周日",};
    private static String[] list10 = {"周一", "周二", "周三", "周四", "周五",};
    private static String[] list11 = {"周二", "周三", "周四", "周五", "周六",};
    private static String[] list12 = {"周三", "周四", "周五", "周六", "周日",};
    private static String[] list13 = {"周一", "周二", "周三", "周四", "周五", "周六",};
    private static String[] list14 = {"周二", "周三", "周四", "周五", "周六", "周日",};
    private static String[] list15 = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",};

    /**
     * 连续的星期合并为"周X～周Y"，否则排序后以逗号拼接（会改写传入的列表）
     */
    public static String weekUtils(ArrayList<String> ferryTimeList) {
        // Null and empty lists both fall through to the empty-string returns at the bottom without
        // touching the list.
        if (ferryTimeList != null) {
            if (ferryTimeList.size() > 0) {
                // A match needs the same size plus every day of the pattern, so the input must
                // hold exactly those days in any order; e.g. ["周三","周一","周二"] gives "周一～周三".
                // Two-day runs such as 周一,周二 have no pattern and go to the comma branch.
                if (ferryTimeList.size() == list1.length &&
                        ferryTimeList.containsAll(Arrays.asList(list1))) {
                    return "周一～周三";
                } else if (ferryTimeList.size() == list2.length &&
                        ferryTimeList.containsAll(Arrays.asList(list2))) {
                    return "周二～周四";
                } else if (ferryTimeList.size() == list3.length &&
                        ferryTimeList.containsAll(Arrays.asList(list3))) {
                    return "周三～周五";
                } else if (ferryTimeList.size() == list4.length &&
                        ferryTimeList.containsAll(Arrays.asList(list4))) {
                    return "周四～周六";
                } else if (ferryTimeList.size() == list5.length &&
                        ferryTimeList.containsAll(Arrays.asList(list5))) {
                    return "周五～周日";
                } else if (ferryTimeList.size() == list6.length &&
                        ferryTimeList.containsAll(Arrays.asList(list6))) {
                    return "周一～周四";
                } else if (ferryTimeList.size() == list7.length &&
                        ferryTimeList.containsAll(Arrays.asList(list7))) {
                    return "周二～周五";
                } else if (ferryTimeList.size() == list8.length &&
                        ferryTimeList.containsAll(Arrays.asList(list8))) {
                    return "周三～周六";
                } else if (ferryTimeList.size() == list9.length &&
                        ferryTimeList.containsAll(Arrays.asList(list9))) {
                    return "周四～周日";
                } else if (ferryTimeList.size() == list10.length &&
                        ferryTimeList.containsAll(Arrays.asList(list10))) {
                    return "周一～周五";
                } else if (ferryTimeList.size() == list11.length &&
                        ferryTimeList.containsAll(Arrays.asList(list11))) {
                    return "周二～周六";
                } else if (ferryTimeList.size() == list12.length &&
                        ferryTimeList.containsAll(Arrays.asList(list12))) {
                    return "周三～周日";
                } else if (ferryTimeList.size() == list13.length &&
                        ferryTimeList.containsAll(Arrays.asList(list13))) {
                    return "周一～周六";
                } else if (ferryTimeList.size() == list14.length &&
                        ferryTimeList.containsAll(Arrays.asList(list14))) {
                    return "周二～周日";
                } else if (ferryTimeList.size() == list15.length &&
                        ferryTimeList.containsAll(Arrays.asList(list15))) {
                    return "周一～周日";
                }else {
                    // No pattern matched, so the list is rebuilt in weekday order. Strings that
                    // are not one of the seven day names get no number and are dropped from both
                    // the result and the caller's list. Repeated days are kept.
                    ArrayList<Integer> numberWeek = new ArrayList<>();
                    for (int i = 0; i < ferryTimeList.size(); i++) {
                        if (ferryTimeList.get(i).equals("周一")) {
                            numberWeek.add(1);
                        } else if (ferryTimeList.get(i).equals("周二")) {
                            numberWeek.add(2);
                        } else if (ferryTimeList.get(i).equals("周三")) {
                            numberWeek.add(3);
                        } else if (ferryTimeList.get(i).equals("周四")) {
                            numberWeek.add(4);
                        } else if (ferryTimeList.get(i).equals("周五")) {
                            numberWeek.add(5);
                        } else if (ferryTimeList.get(i).equals("周六")) {
                            numberWeek.add(6);
                        } else if (ferryTimeList.get(i).equals("周日")) {
                            numberWeek.add(7);
                        }
                    }
                    // Sorting the numbers is what puts the days in calendar order; e.g.
                    // ["周五","周一","周三"] becomes [5,1,3], then [1,3,5], and the result is
                    // "周一,周三,周五".
                    Collections.sort(numberWeek);
                    // The caller's list is emptied and refilled here, so after this branch it
                    // holds the sorted, filtered days rather than what was passed in.
                    ferryTimeList.clear();
                    for (int i = 0; i < numberWeek.size(); i++) {
                        if (numberWeek.get(i) == 1) {
                            ferryTimeList.add("周一");
                        } else if (numberWeek.get(i) == 2) {
                            ferryTimeList.add("周二");
                        } else if (numberWeek.get(i) == 3) {
                            ferryTimeList.add("周三");
                        } else if (numberWeek.get(i) == 4) {
                            ferryTimeList.add("周四");
                        } else if (numberWeek.get(i) == 5) {
                            ferryTimeList.add("周五");
                        } else if (numberWeek.get(i) == 6) {
                            ferryTimeList.add("周六");
                        } else if (numberWeek.get(i) == 7) {
                            ferryTimeList.add("周日");
                        }
                    }
                    // Joined with "," and no spaces; if every entry was unrecognized the list is
                    // empty and the result is "".
                    return StringUtils.join(ferryTimeList, ",");
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
