/*
 * Binding for R.layout.item_wifi_select. One nearby SSID in the Wi-Fi picker; the item is the SSID
 * string itself.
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

/**
 * Abstract view over the item_wifi_select layout; its subclass ItemWifiSelectBindingImpl writes
 * mItem into the row's text view each time bindings execute.
 */
public abstract class ItemWifiSelectBinding extends ViewDataBinding {
    /**
     * Holds the SSID for this row; setItem in the subclass stores it, marks it dirty and requests
     * a rebind, while getItem only reads it back.
     */
    @Bindable
    protected String mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the shown subclass
     * passes 0.
     */
    protected ItemWifiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWifiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so most callers never pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_wifi_select with root as parent; attachToRoot
        // decides whether the new view is added to root or only uses its layout params.
        return ViewDataBinding.<ItemWifiSelectBinding>inflateInternal(inflater, R.layout.item_wifi_select, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWifiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemWifiSelectBinding>inflateInternal(inflater, R.layout.item_wifi_select, null, false, component);
    }
    @NonNull
    public static ItemWifiSelectBinding bind(@NonNull View view) {
        // The view must already be inflated from item_wifi_select; the overload below casts the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_wifi_select layout for the cast to hold.
        return (ItemWifiSelectBinding)bind(component, view, R.layout.item_wifi_select);
    }
}
