// Stand-in for Android-PickerView 3.x, which is not available: own code, written from the app's calls.
package com.bigkoo.pickerview.model;

/**
 * Stand-in for the unavailable Android-PickerView 3.x: an option item that gives its own text
 * for the OptionsPickerView wheel (other items show their toString()).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
