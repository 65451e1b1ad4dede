/*
 * Defines a single callback that passes a clicked type, as a String, to its listener.
 */
package com.pririlix.sheshidu.contract;

public interface CommFragmentListener {
    // 留言板，关于我的相关
    void onCommTypeClick(String type);
}
