/*
 * Stand-in for the Android-PickerView library (not served by any registry).
 * setPicker(list) supplies the items; show() opens an android.app.AlertDialog with a
 * single-choice list (String.valueOf of each item), titled by setTitleText, with the item from
 * setSelectOptions (later: the last picked one) checked. Picking item i dismisses the dialog and
 * calls onOptionsSelect(i, 0, 0, the dialog's ListView).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.builder.PickerStyle;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerStyle style;
    private final List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, PickerStyle style, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.style = style;
        this.selected = selectOption;
    }

    public void setPicker(List<? extends T> options1Items) {
        items.clear();
        if (options1Items != null) items.addAll(options1Items);
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        int checked = selected >= 0 && selected < labels.length ? selected : -1;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    if (listener != null)
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                });
        if (style.titleText != null) b.setTitle(style.titleText);
        b.show();
    }
}
