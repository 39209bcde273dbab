/*
 * Binding for R.layout.item_standard_code_plate_details_list. One row of the standard code plate
 * details list: the sub-user name and its count.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.AppUserActivityDayBillData;

/**
 * No view field is exposed here, so the row's views are reached through the item variable or
 * through getRoot().
 */
public abstract class ItemStandardCodePlateDetailsListBinding extends ViewDataBinding {
    /**
     * Protected so that the implementing subclass can read it when binding. getItem returns
     * whatever was last stored, which is null before any set.
     */
    @Bindable
    protected AppUserActivityDayBillData mItem;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its tracking of
     * observed fields from it.
     */
    protected ItemStandardCodePlateDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation decides how the new item reaches the views.
     */
    public abstract void setItem(@Nullable AppUserActivityDayBillData item);

    @Nullable
    public AppUserActivityDayBillData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemStandardCodePlateDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to the parent. Either way the
        // binding for that root is returned.
        return ViewDataBinding.<ItemStandardCodePlateDetailsListBinding>inflateInternal(inflater, R.layout.item_standard_code_plate_details_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStandardCodePlateDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemStandardCodePlateDetailsListBinding>inflateInternal(inflater, R.layout.item_standard_code_plate_details_list, null, false, component);
    }
    @NonNull
    public static ItemStandardCodePlateDetailsListBinding bind(@NonNull View view) {
        // For a view that is already inflated. No new layout is created; only the binding for the
        // existing root is looked up or made.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateDetailsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_standard_code_plate_details_list layout for the cast to hold.
        return (ItemStandardCodePlateDetailsListBinding)bind(component, view, R.layout.item_standard_code_plate_details_list);
    }
}
