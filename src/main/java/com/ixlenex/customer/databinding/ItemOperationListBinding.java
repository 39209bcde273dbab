/*
 * Binding for R.layout.item_operation_list. One Wi-Fi of a merchant on the operation screen: name,
 * SSID and connection counts. llCheck/ivCheck are the edit-mode check box, llOperation the card
 * whose LinearLayout margins the adapter changes, llLayout holds the tvBinding action (bind a code
 * plate).
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.WifiHomeWifiListData;

public abstract class ItemOperationListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llOperation;
    @NonNull
    public final TextView tvBinding;
    @Bindable
    protected WifiHomeWifiListData mItem;

    protected ItemOperationListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, LinearLayout llCheck, LinearLayout llLayout, LinearLayout llOperation, TextView tvBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.llCheck = llCheck;
        this.llLayout = llLayout;
        this.llOperation = llOperation;
        this.tvBinding = tvBinding;
    }

    public abstract void setItem(@Nullable WifiHomeWifiListData item);

    @Nullable
    public WifiHomeWifiListData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemOperationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOperationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOperationListBinding>inflateInternal(inflater, R.layout.item_operation_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOperationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOperationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemOperationListBinding>inflateInternal(inflater, R.layout.item_operation_list, null, false, component);
    }
    @NonNull
    public static ItemOperationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOperationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_operation_list layout for the cast to hold.
        return (ItemOperationListBinding)bind(component, view, R.layout.item_operation_list);
    }
}
