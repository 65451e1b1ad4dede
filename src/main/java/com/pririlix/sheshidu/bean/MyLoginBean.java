/*
 * Declares no fields or methods, so instances carry nothing beyond Object.
 */
package com.pririlix.sheshidu.bean;

public class MyLoginBean {
}
