package com.pririlix.sheshidu.Utils;

import java.util.List;

/**
 * 运行时权限申请结果（XXPermissions.request 的回调）。
 */
public interface OnPermission {

    /**
     * @param granted 已获得的权限
     * @param isAll   是否全部获得
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied 被拒绝的权限
     * @param quick  是否有权限被永久拒绝（不再询问）
     */
    void noPermission(List<String> denied, boolean quick);
}
