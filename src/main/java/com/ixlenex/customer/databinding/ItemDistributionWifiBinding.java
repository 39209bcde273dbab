/*
 * Binding for R.layout.item_distribution_wifi. One merchant a Wi-Fi can be given to: its name and
 * creation time.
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
import com.telrotra.library_network.baen.WifiSubUserListData;

/**
 * Callers work with this abstract type; ItemDistributionWifiBindingImpl is the concrete class that
 * writes the item's name and time into the layout's two text views.
 */
public abstract class ItemDistributionWifiBinding extends ViewDataBinding {
    /**
     * Only setItem writes this; a null item makes the next pass set both text views to null text.
     */
    @Bindable
    protected WifiSubUserListData mItem;

    /**
     * The Impl passes 0 for _localFieldCount, so no observable fields are watched and edits inside
     * the item show only after setItem runs again.
     */
    protected ItemDistributionWifiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The Impl stores the item, sets dirty bit 0x1 and schedules a rebind, so the views change
     * when that pass runs; executePendingBindings applies it at once.
     */
    public abstract void setItem(@Nullable WifiSubUserListData item);

    @Nullable
    public WifiSubUserListData getItem() {
        // Returns the last value given to setItem, or null if none was.
        return mItem;
    }

    @NonNull
    public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only lends layout params and
        // the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_distribution_wifi and binds it in one step, returning the Impl typed as
        // this class.
        return ViewDataBinding.<ItemDistributionWifiBinding>inflateInternal(inflater, R.layout.item_distribution_wifi, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemDistributionWifiBinding>inflateInternal(inflater, R.layout.item_distribution_wifi, null, false, component);
    }
    @NonNull
    public static ItemDistributionWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDistributionWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_distribution_wifi layout for the cast to hold.
        return (ItemDistributionWifiBinding)bind(component, view, R.layout.item_distribution_wifi);
    }
}
