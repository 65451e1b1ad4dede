/*
 * Stand-in for OnButtonClickListener of AppUpdate (com.azhon.appupdate.listener).
 * No registry serves the library. Receives which button of the update dialog was pressed.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
