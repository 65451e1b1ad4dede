/*
 * Callback reporting a user type chosen in a fragment, as a string.
 */
package com.pririlix.sheshidu.contract;

public interface UserFragmentListener {

    void onUserTypeClick(String type);

}
