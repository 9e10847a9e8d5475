// Stand-in for Android-PickerView 3.x, which is not available: own code, written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the unavailable Android-PickerView 3.x: a date/time picker dialog. Six wheels
 * (year, month, day, hour, minute, second; setType says which are shown) within setRangDate;
 * returnData() (the confirm button, or the app's own button) hands the picked Date to the
 * OnTimeSelectListener. setDate(Calendar) moves the wheels (hook for a host or test).
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mWheelOf = new NumberPicker[6];
    private final int[] mMin = new int[6];
    private final String[] mLabels;
    private final Calendar mStart;
    private final Calendar mEnd;

    private TimePickerView(Builder b) {
        super(b.context, b.layoutRes, b.customListener, b.isDialog, "timepicker", null,
                b.submitColor, b.cancelColor, b.backgroundColor);
        mListener = b.listener;
        mLabels = b.centerLabel ? new String[6] : b.labels;
        mStart = b.startDate;
        mEnd = b.endDate;
        for (int i = 0; i < 6; i++) {
            mWheelOf[i] = addWheel();
            setTextColor(mWheelOf[i], b.textColorCenter);
            mWheelOf[i].setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < 2; i++) {
            // a new year or month changes how many days the day wheel offers
            mWheelOf[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillDays(value(2));
                }
            });
        }
        int firstYear = mStart != null ? mStart.get(Calendar.YEAR) : 1900;
        int lastYear = mEnd != null ? mEnd.get(Calendar.YEAR) : 2100;
        fill(0, firstYear, lastYear, firstYear);
        fill(1, 1, 12, 1);
        fill(3, 0, 23, 0);
        fill(4, 0, 59, 0);
        fill(5, 0, 59, 0);
        setDate(b.date != null ? b.date : Calendar.getInstance());
    }

    private void fill(int wheel, int min, int max, int selected) {
        String label = mLabels == null || mLabels[wheel] == null ? "" : mLabels[wheel];
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (min + i) + label;
        }
        mMin[wheel] = min;
        setTexts(mWheelOf[wheel], texts, selected - min);
    }

    private int value(int wheel) {
        return mWheelOf[wheel].getValue() + mMin[wheel];
    }

    private void fillDays(int selectedDay) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, 1, last, Math.min(selectedDay, last));
    }

    /** Moves the wheels to this date. */
    public void setDate(Calendar date) {
        fill(0, mMin[0], mMin[0] + mWheelOf[0].getMaxValue(), date.get(Calendar.YEAR));
        mWheelOf[1].setValue(date.get(Calendar.MONTH));
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        for (int i = 3; i < 6; i++) {
            mWheelOf[i].setValue(date.get(FIELDS[i]));
        }
    }

    @Override
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (mStart != null && picked.before(mStart)) {
            picked = (Calendar) mStart.clone();
        }
        if (mEnd != null && picked.after(mEnd)) {
            picked = (Calendar) mEnd.clone();
        }
        if (mListener != null) {
            mListener.onTimeSelect(picked.getTime(), mRoot);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private boolean centerLabel = true;
        private boolean isDialog;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int submitColor;
        private int cancelColor;
        private int textColorCenter;
        private Integer backgroundColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** false: each wheel item carries its label ("2018年"); true: the stand-in shows none. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Accepted; the framework wheels draw their own divider. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Accepted; the framework wheels keep their own text size. */
        public Builder setContentSize(int size) {
            return this;
        }

        /** Colour of the shade outside the picker (its alpha sets how dark). */
        public Builder setBackgroundId(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Accepted; the stand-in always shows the picker in a dialog window. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
