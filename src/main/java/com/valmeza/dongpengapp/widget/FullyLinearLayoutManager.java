package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list inside a ScrollView: it measures itself by its items
 * (auto-measure), so a wrap_content list given an unbounded height lays out and shows every row.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
