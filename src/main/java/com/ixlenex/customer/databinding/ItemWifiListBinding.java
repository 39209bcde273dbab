/*
 * Binding for R.layout.item_wifi_list. One Wi-Fi of the home list: name, SSID, connection counts
 * and the number of bound code plates. llLayout is the tappable row, ivMore the anchor of the row
 * popup.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.WifiHomeWifiListData;

public abstract class ItemWifiListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llLayout;
    @Bindable
    protected WifiHomeWifiListData mItem;

    protected ItemWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore, LinearLayout llLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.llLayout = llLayout;
    }

    public abstract void setItem(@Nullable WifiHomeWifiListData item);

    @Nullable
    public WifiHomeWifiListData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, null, false, component);
    }
    @NonNull
    public static ItemWifiListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWifiListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_wifi_list layout for the cast to hold.
        return (ItemWifiListBinding)bind(component, view, R.layout.item_wifi_list);
    }
}
