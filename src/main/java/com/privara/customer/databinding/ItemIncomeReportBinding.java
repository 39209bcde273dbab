/*
 * Base type for the item_income_report binding. It exposes no view fields, only two bindable
 * variables: an ApiMyIncomeReportListVO item and a Convert helper. A subclass implements both
 * setters, and the getters return whatever was last stored. The static factories follow the usual
 * pattern: overloads without a component use DataBindingUtil's default component, and all
 * inflation or binding goes through R.layout.item_income_report.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public abstract class ItemIncomeReportBinding extends ViewDataBinding {
    /**
     * The subclass's setItem writes this field, and getItem reads it back. It is null until set.
     */
    @Bindable
    protected ApiMyIncomeReportListVO mItem;
    /**
     * This field is stored by the subclass's setConvert and returned by getConvert.
     */
    @Bindable
    protected Convert mConvert;

    protected ItemIncomeReportBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable ApiMyIncomeReportListVO Item);
    @Nullable
    public ApiMyIncomeReportListVO getItem() {
        return mItem;
    }
    public abstract void setConvert(@Nullable Convert Convert);
    @Nullable
    public Convert getConvert() {
        return mConvert;
    }
    @NonNull
    public static ItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments pass through unchanged to the layout inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemIncomeReportBinding>inflateInternal(inflater, R.layout.item_income_report, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated without a parent, so the caller must add it to a container.
        return ViewDataBinding.<ItemIncomeReportBinding>inflateInternal(inflater, R.layout.item_income_report, null, false, component);
    }
    @NonNull
    public static ItemIncomeReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view whose layout is item_income_report.
        return (ItemIncomeReportBinding)bind(component, view, R.layout.item_income_report);
    }
}
