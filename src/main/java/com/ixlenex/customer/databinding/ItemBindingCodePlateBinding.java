/*
 * Binding for R.layout.item_binding_code_plate. One binding-log row under a Wi-Fi: the log type
 * text and its time. ivBinding gets its icon from the adapter (logType 6 or not).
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
import com.telrotra.library_network.baen.WifiBindingListByPageData;

/**
 * Abstract base that the Impl class fills in. Callers get an instance from the static inflate or
 * bind factories and then call setItem, while the Impl keeps the dirty flags and writes the log
 * type and time texts in executeBindings.
 */
public abstract class ItemBindingCodePlateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBinding;
    @Bindable
    protected WifiBindingListByPageData mItem;

    /**
     * The Impl passes 0 for _localFieldCount, so no field of the item is observed and later
     * changes inside the item show only after setItem is called again.
     */
    protected ItemBindingCodePlateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBinding = ivBinding;
    }

    /**
     * In the Impl this stores the item, ORs dirty bit 0x1, notifies property 2 and requests a
     * rebind. The views change only when executeBindings runs, and a null item passes null to both
     * setText calls.
     */
    public abstract void setItem(@Nullable WifiBindingListByPageData item);

    @Nullable
    public WifiBindingListByPageData getItem() {
        // Returns the stored reference, which stays null until the first setItem.
        return mItem;
    }

    @NonNull
    public static ItemBindingCodePlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBindingCodePlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemBindingCodePlateBinding>inflateInternal(inflater, R.layout.item_binding_code_plate, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBindingCodePlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBindingCodePlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemBindingCodePlateBinding>inflateInternal(inflater, R.layout.item_binding_code_plate, null, false, component);
    }
    @NonNull
    public static ItemBindingCodePlateBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBindingCodePlateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_binding_code_plate layout for the cast to hold.
        return (ItemBindingCodePlateBinding)bind(component, view, R.layout.item_binding_code_plate);
    }
}
