/*
 * Callback reporting a type chosen in a fragment, as a string.
 */
package com.pririlix.sheshidu.contract;

public interface ToFragmentListener {

    void onTypeClick(String type);

}
