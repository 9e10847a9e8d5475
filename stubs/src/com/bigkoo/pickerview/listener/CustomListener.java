// Stand-in for Android-PickerView 3.x, which is not available: own code, written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the unavailable Android-PickerView 3.x: receives the app's own picker layout
 * (given with setLayoutRes) once inflated, so the app can wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
