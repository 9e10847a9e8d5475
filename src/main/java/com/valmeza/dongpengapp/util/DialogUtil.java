/*
 * Wraps two third-party pickers: a single-column options picker that forwards its selection to an
 * onOptionSelectedListener, and a date range picker that starts on today and reports back to the
 * calling activity.
 */
package com.valmeza.dongpengapp.util;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.valmeza.dongpengapp.common.SelectOption;

import java.util.Calendar;
import java.util.List;

/**
 * 选择器：单列选项选择器、起止日期选择器
 */
public class DialogUtil {

    /**
     * Carries the picker's three column indices and the clicked view; with the single list given
     * to setPicker, the first index is the chosen position.
     */
    public interface onOptionSelectedListener {
        void onOptionSelected(int options1, int options2, int options3, View v);
    }

    /**
     * 显示单列选择器，每项显示 SelectOption 的名称，选中后回调选中的位置
     */
    public static void displayOptionPicker(Activity activity, String title, List<SelectOption> options,
                                           final onOptionSelectedListener listener) {
        OptionsPickerView<SelectOption> pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.onOptionSelected(options1, options2, options3, v);
            }
        }).setTitleText(title).build();
        // Items appear in the order of the options list, so the index that is reported points back
        // into that same list.
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * 显示起止日期选择器（默认今天），结果回调给 activity 的 onDateSet
     */
    public static <T extends Activity & DatePickerDialog.OnDateSetListener> void displayDateRangePicker(T activity) {
        Calendar now = Calendar.getInstance();
        // The generic bound makes the activity both the dialog's host and its OnDateSetListener,
        // so the chosen range arrives in that activity's onDateSet; Calendar's 0-based month is
        // passed as it is.
        DatePickerDialog dialog = DatePickerDialog.newInstance(activity,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Shown through the platform FragmentManager from getFragmentManager, not the support one.
        dialog.show(activity.getFragmentManager(), "DateRangePicker");
    }
}
