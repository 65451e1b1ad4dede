/*
 * Callback for a tap on a list item, given its view and position.
 */
package com.pririlix.sheshidu.contract;

import android.view.View;

public interface OnItemClickListener {

    void OnItemClick(View view, int position);

}
