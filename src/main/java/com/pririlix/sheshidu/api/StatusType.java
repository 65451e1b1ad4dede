/*
 * Holds exactly two constants, so any switch over it needs only these two cases.
 */
package com.pririlix.sheshidu.api;

/**
 * 可展开文本的状态：展开或收起（见 contract/ExpandableStatusFix）。
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
