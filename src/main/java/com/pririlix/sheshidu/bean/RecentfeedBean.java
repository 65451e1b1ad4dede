/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pririlix.sheshidu.bean;

public class RecentfeedBean {
}
