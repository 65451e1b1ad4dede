/*
 * Orders friend entries by their letter field using String.compareTo, treating a null letter as
 * "#" and placing every "#" entry after all others. Equal letters compare as 0, so a stable sort
 * keeps their existing order.
 */
package com.pririlix.sheshidu.Utils.sortaz;

import com.pririlix.sheshidu.adapter.FriendListBeans;

import java.util.Comparator;

/**
 * 按首字母 A-Z 排序好友，"#"（非字母开头）排在最后。
 */
public class PinyinComparator implements Comparator<FriendListBeans.DataBean> {

    @Override
    public int compare(FriendListBeans.DataBean o1, FriendListBeans.DataBean o2) {
        String l1 = o1.getLetter() == null ? "#" : o1.getLetter();
        String l2 = o2.getLetter() == null ? "#" : o2.getLetter();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
