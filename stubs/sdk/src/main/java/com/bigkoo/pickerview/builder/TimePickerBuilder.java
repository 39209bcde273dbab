/*
 * Stand-in for the Android-PickerView library (not served by any registry).
 * Builds a TimePickerView (a platform DatePickerDialog). setType(boolean[6]) is read for the
 * day column only (index 2): without it the day of the picked date is set to 1.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final PickerStyle style = new PickerStyle();
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // This stub ignores a null array or one that is not six long, keeping the default, and
        // stores a copy; the library's builder stores whatever array it is given.
        if (type != null && type.length == 6) this.type = type.clone();
        return this;
    }

    public TimePickerBuilder setTitleText(String s) { style.titleText = s; return this; }
    public TimePickerBuilder setContentTextSize(int v) { style.contentTextSize = v; return this; }
    public TimePickerBuilder setSubCalSize(int v) { style.subCalSize = v; return this; }
    public TimePickerBuilder setBgColor(int v) { style.bgColor = v; return this; }
    public TimePickerBuilder setTitleBgColor(int v) { style.titleBgColor = v; return this; }
    public TimePickerBuilder setTitleColor(int v) { style.titleColor = v; return this; }
    public TimePickerBuilder setCancelColor(int v) { style.cancelColor = v; return this; }
    public TimePickerBuilder setSubmitColor(int v) { style.submitColor = v; return this; }
    public TimePickerBuilder setOutSideColor(int v) { style.outSideColor = v; return this; }
    public TimePickerBuilder setItemVisibleCount(int v) { style.itemVisibleCount = v; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float v) { style.lineSpacingMultiplier = v; return this; }
    public TimePickerBuilder setDividerColor(int v) { style.dividerColor = v; return this; }
    public TimePickerBuilder setTextColorCenter(int v) { style.textColorCenter = v; return this; }
    public TimePickerBuilder setTextColorOut(int v) { style.textColorOut = v; return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, style, type);
    }
}
