// Stand-in for com.wdullaer.materialdatetimepicker.date.b, the obfuscated name the code uses for
// MaterialDateTimePicker's date picker dialog in one build of it (the served library names its
// classes otherwise): a platform date picker in a dialog fragment, starting at the given date,
// whose last selectable year is set with h, telling its listener the date picked.
package com.wdullaer.materialdatetimepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class b extends DialogFragment {
    /** Told the picked date; month counts from 0. */
    public interface OnDateSetListener {
        void onDateSet(b view, int year, int month, int day);
    }

    /** The look of the picker; the platform dialog has one look for both. */
    public enum b_2 {
        VERSION_1,
        VERSION_2
    }

    public b_2 C = b_2.VERSION_1;
    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private int maxYear = -1;

    /** A picker starting at year, month (from 0) and day. */
    public static b f(OnDateSetListener listener, int year, int month, int day) {
        b picker = new b();
        picker.listener = listener;
        picker.year = year;
        picker.month = month;
        picker.day = day;
        return picker;
    }

    /** Sets the last year that can be picked. */
    public void h(int maxYear) {
        this.maxYear = maxYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, y, m, d) -> {
            if (listener != null) {
                listener.onDateSet(this, y, m, d);
            }
        }, year, month, day);
        if (maxYear > 0) {
            Calendar last = Calendar.getInstance();
            last.set(maxYear, Calendar.DECEMBER, 31);
            dialog.getDatePicker().setMaxDate(last.getTimeInMillis());
        }
        return dialog;
    }
}
