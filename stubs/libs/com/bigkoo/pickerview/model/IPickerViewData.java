/*
 * Stand-in for IPickerViewData of Android-PickerView 3.x (com.bigkoo.pickerview.model).
 * No registry serves the 3.x library. Items implementing it show this text on the wheel.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
