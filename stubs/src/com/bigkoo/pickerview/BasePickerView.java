// Stand-in for Android-PickerView 3.x, which is not available: own code, written from the app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.valmeza.dongpengapp.R;

/**
 * Stand-in for the unavailable Android-PickerView 3.x: the dialog shared by TimePickerView and
 * OptionsPickerView. Its face is either the default bar (cancel / title / confirm) or the app's
 * own layout (setLayoutRes); the wheels (framework NumberPickers) go into the view with id
 * "timepicker" / "optionspicker" when the app's layout has one, else below the app's layout.
 * Shown at the bottom of the screen, or centred when isDialog(true).
 */
public abstract class BasePickerView {
    protected final Context mContext;
    protected final View mRoot;
    protected final LinearLayout mWheels;
    private final Dialog mDialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean isDialog,
                             String wheelContainerName, String title, int submitColor, int cancelColor,
                             Integer backgroundColor) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams wheelParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (layoutRes != 0) {
            View custom = inflater.inflate(layoutRes, null);
            int containerId = context.getResources().getIdentifier(wheelContainerName, "id", context.getPackageName());
            View container = containerId == 0 ? null : custom.findViewById(containerId);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(mWheels, wheelParams);
                mRoot = custom;
            } else {
                LinearLayout root = new LinearLayout(context);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setBackgroundColor(Color.WHITE);
                root.addView(custom);
                root.addView(mWheels, wheelParams);
                mRoot = root;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            mRoot = inflater.inflate(R.layout.libstubs_picker_default, null);
            ((ViewGroup) mRoot.findViewById(R.id.picker_wheels)).addView(mWheels, wheelParams);
            TextView submit = (TextView) mRoot.findViewById(R.id.picker_submit);
            TextView cancel = (TextView) mRoot.findViewById(R.id.picker_cancel);
            if (title != null) {
                ((TextView) mRoot.findViewById(R.id.picker_title)).setText(title);
            }
            if (submitColor != 0) {
                submit.setTextColor(submitColor);
            }
            if (cancelColor != 0) {
                cancel.setTextColor(cancelColor);
            }
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            if (!isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (backgroundColor != null) {
                // Only the colour's alpha is used, as the window's dim amount (alpha 0x80 gives
                // 128/255, about 0.5). Its red, green and blue are ignored, unlike the library,
                // which paints the shade in the full colour.
                window.setDimAmount(Color.alpha(backgroundColor) / 255f);
            }
        }
    }

    /** Adds one wheel (an empty NumberPicker) to the wheel row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected static void setTexts(NumberPicker wheel, String[] texts, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    protected static void setTextColor(NumberPicker wheel, int color) {
        // The colour is applied only from API 29, where NumberPicker.setTextColor first exists. On
        // older devices the wheels keep the theme's text colour, unlike the library, whose own
        // wheels take the centre colour on any version.
        if (color != 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(color);
        }
    }

    /** Hands the wheels' current choice to the app's listener. */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
