/*
 * Binding for R.layout.item_standard_code_plate_list. One row of the standard code plate (per
 * month) report: the row date and its count. imageView is the arrow the adapter shows only for rows
 * stamped with queryType 0 (the rows that open a details screen). Its dateNew goes to the details
 * screen.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.AppUserActivityDayBillData;

public abstract class ItemStandardCodePlateListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected AppUserActivityDayBillData mItem;

    protected ItemStandardCodePlateListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable AppUserActivityDayBillData item);

    @Nullable
    public AppUserActivityDayBillData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemStandardCodePlateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStandardCodePlateListBinding>inflateInternal(inflater, R.layout.item_standard_code_plate_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStandardCodePlateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemStandardCodePlateListBinding>inflateInternal(inflater, R.layout.item_standard_code_plate_list, null, false, component);
    }
    @NonNull
    public static ItemStandardCodePlateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStandardCodePlateListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_standard_code_plate_list layout for the cast to hold.
        return (ItemStandardCodePlateListBinding)bind(component, view, R.layout.item_standard_code_plate_list);
    }
}
