// Stand-in for materialdaterangepicker, which is not available: own code, written from the app's calls.
package com.borax12.materialdaterangepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.valmeza.dongpengapp.R;

/**
 * Stand-in for the unavailable materialdaterangepicker library: a dialog (framework
 * DialogFragment, shown with show(getFragmentManager(), tag)) with a start and an end date
 * picker, both starting at the given date. "确定" (id range_ok) hands both dates to the
 * OnDateSetListener, months counted from 0 as in java.util.Calendar.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener mListener;
    private int mYear;
    private int mMonth;
    private int mDay;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mListener = listener;
        dialog.mYear = year;
        dialog.mMonth = monthOfYear;
        dialog.mDay = dayOfMonth;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.libstubs_date_range, container, false);
        final DatePicker start = (DatePicker) view.findViewById(R.id.range_start);
        final DatePicker end = (DatePicker) view.findViewById(R.id.range_end);
        start.updateDate(mYear, mMonth, mDay);
        end.updateDate(mYear, mMonth, mDay);
        view.findViewById(R.id.range_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDateSet(DatePickerDialog.this, start.getYear(), start.getMonth(), start.getDayOfMonth(),
                            end.getYear(), end.getMonth(), end.getDayOfMonth());
                }
                dismiss();
            }
        });
        view.findViewById(R.id.range_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
