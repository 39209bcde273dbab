/*
 * Binding for R.layout.item_tiktok_content_status. One service provider with its Douyin content
 * switch: the name, and tvSwitch checked when isOpenBusinessToken() is 1. The switch takes no
 * clicks itself (the row click flips the flag and rebinds).
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.TiktokContentStatusData;

public abstract class ItemTiktokContentStatusBinding extends ViewDataBinding {
    @NonNull
    public final Switch tvSwitch;
    @Bindable
    protected TiktokContentStatusData mItem;

    protected ItemTiktokContentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch tvSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSwitch = tvSwitch;
    }

    public abstract void setItem(@Nullable TiktokContentStatusData item);

    @Nullable
    public TiktokContentStatusData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTiktokContentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokContentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTiktokContentStatusBinding>inflateInternal(inflater, R.layout.item_tiktok_content_status, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTiktokContentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokContentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemTiktokContentStatusBinding>inflateInternal(inflater, R.layout.item_tiktok_content_status, null, false, component);
    }
    @NonNull
    public static ItemTiktokContentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokContentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_tiktok_content_status layout for the cast to hold.
        return (ItemTiktokContentStatusBinding)bind(component, view, R.layout.item_tiktok_content_status);
    }
}
