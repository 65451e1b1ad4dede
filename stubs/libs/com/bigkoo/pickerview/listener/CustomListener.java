/*
 * Stand-in for CustomListener of Android-PickerView 3.x (com.bigkoo.pickerview.listener).
 * No registry serves the 3.x library. Receives the inflated custom layout of the picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
