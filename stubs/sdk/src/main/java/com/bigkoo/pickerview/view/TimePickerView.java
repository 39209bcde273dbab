/*
 * Stand-in for the Android-PickerView library (not served by any registry).
 * show() opens an android.app.DatePickerDialog (first time: today; later: the last picked date).
 * Picking a date calls onTimeSelect(date at 00:00 local time, the dialog's DatePicker).
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.builder.PickerStyle;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final PickerStyle style;
    private final boolean[] type;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, PickerStyle style, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.style = style;
        this.type = type;
    }

    public void show() {
        DatePickerDialog d = new DatePickerDialog(context, (picker, y, m, day) -> {
            selected.clear();
            selected.set(y, m, type[2] ? day : 1, 0, 0, 0);
            if (listener != null) listener.onTimeSelect(selected.getTime(), picker);
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (style.titleText != null) d.setTitle(style.titleText);
        d.show();
    }
}
