// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk.gui.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the unavailable SMSSDK GUI: the content of the "please wait" dialog shown while a
 * code is sent (a spinner and a line of text).
 */
public class ProgressDialogLayout {

    public static LinearLayout create(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("请稍候...");
        layout.addView(text);
        return layout;
    }
}
