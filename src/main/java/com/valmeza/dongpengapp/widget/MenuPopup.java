/*
 * Inflates a list layout into a focusable, wrap-content popup and fills the list with the given
 * strings. A tapped row goes to the listener at the same index. showPopupWindow opens it below an
 * anchor or closes it.
 */
package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valmeza.dongpengapp.R;

/**
 * Drop-down menu under an anchor view: one row per item, row i calls the i-th click listener.
 */
public class MenuPopup extends PopupWindow {

    public MenuPopup(Context context, String[] items, final View.OnClickListener... listeners) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_menu_widget, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView list = (ListView) getContentView().findViewById(R.id.menu_list);
        list.setAdapter(new ArrayAdapter<>(context, R.layout.item_menu_popup_widget, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows beyond the listener array, or with a null listener, do nothing when tapped;
                // e.g. three items with two listeners leave the third row inert.
                if (position < listeners.length && listeners[position] != null) {
                    listeners[position].onClick(view);
                }
            }
        });
        // With a background also set below, taps outside the popup dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showPopupWindow(View anchor) {
        // Calling again while it is shown closes it, so one button can both open and close the
        // menu.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
