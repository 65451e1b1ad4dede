package com.pririlix.sheshidu.contract;

/**
 * The type is a plain String; no allowed values are defined here.
 */
public interface CompreFragmentListener {
    // 综合tab, 综合 最新tab
    void onCompreTypeClick(String type);
}
