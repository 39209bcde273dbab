/*
 * Stand-in for the Android-PickerView library (not served by any registry).
 * Builds an OptionsPickerView (a platform single-choice AlertDialog over one list).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Unlike the library, whose builder applies every option to its wheel picker, isRestoreItem and
 * isCenterLabel here only set fields that build never passes on, so they have no effect.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerStyle style = new PickerStyle();
    private int selectOption;
    private boolean restoreItem, centerLabel;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) { selectOption = option1; return this; }
    public OptionsPickerBuilder isRestoreItem(boolean b) { restoreItem = b; return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { centerLabel = b; return this; }

    public OptionsPickerBuilder setTitleText(String s) { style.titleText = s; return this; }
    public OptionsPickerBuilder setContentTextSize(int v) { style.contentTextSize = v; return this; }
    public OptionsPickerBuilder setSubCalSize(int v) { style.subCalSize = v; return this; }
    public OptionsPickerBuilder setBgColor(int v) { style.bgColor = v; return this; }
    public OptionsPickerBuilder setTitleBgColor(int v) { style.titleBgColor = v; return this; }
    public OptionsPickerBuilder setTitleColor(int v) { style.titleColor = v; return this; }
    public OptionsPickerBuilder setCancelColor(int v) { style.cancelColor = v; return this; }
    public OptionsPickerBuilder setSubmitColor(int v) { style.submitColor = v; return this; }
    public OptionsPickerBuilder setOutSideColor(int v) { style.outSideColor = v; return this; }
    public OptionsPickerBuilder setItemVisibleCount(int v) { style.itemVisibleCount = v; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float v) { style.lineSpacingMultiplier = v; return this; }
    public OptionsPickerBuilder setDividerColor(int v) { style.dividerColor = v; return this; }
    public OptionsPickerBuilder setTextColorCenter(int v) { style.textColorCenter = v; return this; }
    public OptionsPickerBuilder setTextColorOut(int v) { style.textColorOut = v; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, style, selectOption);
    }
}
