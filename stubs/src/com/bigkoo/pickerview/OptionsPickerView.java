// Stand-in for Android-PickerView 3.x, which is not available: own code, written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the unavailable Android-PickerView 3.x: an option picker dialog with one to three
 * independent wheels (setPicker / setNPicker). returnData() (the confirm button, or the app's own
 * button) hands the picked positions to the OnOptionsSelectListener. setSelectOptions moves the
 * wheels (hook for a host or test).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mWheelOf = new NumberPicker[3];

    private OptionsPickerView(Builder b) {
        super(b.context, b.layoutRes, b.customListener, b.isDialog, "optionspicker", b.title, 0, 0, null);
        mListener = b.listener;
        for (int i = 0; i < 3; i++) {
            mWheelOf[i] = addWheel();
            mWheelOf[i].setVisibility(View.GONE);
        }
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** Up to three lists, each on its own wheel; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null) {
                mWheelOf[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[lists[i].size()];
            for (int j = 0; j < texts.length; j++) {
                Object item = lists[i].get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
            }
            setTexts(mWheelOf[i], texts, 0);
            mWheelOf[i].setVisibility(View.VISIBLE);
        }
    }

    /** Moves the wheels to these positions. */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            mWheelOf[i].setValue(options[i]);
        }
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            mListener.onOptionsSelect(mWheelOf[0].getValue(), mWheelOf[1].getValue(), mWheelOf[2].getValue(), mRoot);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean isDialog;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
