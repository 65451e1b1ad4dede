/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.pririlix.sheshidu.bean;

public class MembersBean {
}
