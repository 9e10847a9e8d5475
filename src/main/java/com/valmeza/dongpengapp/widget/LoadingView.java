/*
 * Builds a modal loading dialog in code: a vertical, centred layout holding a spinner over a white
 * caption on a translucent dark backdrop, set as the dialog's content. The theme passed in decides
 * the window styling.
 */
package com.valmeza.dongpengapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中 dialog: a spinner with a short text, shown while a request runs.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels by the screen density and truncated, e.g. 32 px at density
        // 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.parseColor("#99000000"));
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        setContentView(layout);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }
}
