/*
 * Declares an empty public class with no fields or methods.
 */
package com.pririlix.sheshidu.activity;

public class DemoAuthActivityDelegate {
}
