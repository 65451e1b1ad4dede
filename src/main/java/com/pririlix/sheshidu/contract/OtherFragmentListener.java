/*
 * Callback reporting a type chosen in a fragment, as a long.
 */
package com.pririlix.sheshidu.contract;

public interface OtherFragmentListener {

    void OtherFragmentTypeClick(long type);

}
