/*
 * Base type for the item_fixed binding. It holds the menu container, the icon view, the platform
 * text view and a bindable DataData item, and it provides static factories to inflate or attach
 * the layout. Each overload without a component argument forwards to the one that takes
 * DataBindingUtil's default component. Those end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_fixed. A subclass supplies setItem.
 */
package com.privara.customer.databinding;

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

import com.dorvavel.lib_network.bean.DataData;
import com.privara.customer.R;

public abstract class ItemFixedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final ImageView rivIcon;
    @NonNull
    public final TextView tvPlatform;
    /**
     * The subclass's setItem is the only writer of this field. getItem returns it and gives null
     * until an item is set.
     */
    @Bindable
    protected DataData mItem;

    protected ItemFixedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMenu
        , ImageView rivIcon
        , TextView tvPlatform
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenu = llMenu;
        this.rivIcon = rivIcon;
        this.tvPlatform = tvPlatform;
    }
    public abstract void setItem(@Nullable DataData Item);
    @Nullable
    public DataData getItem() {
        return mItem;
    }
    @NonNull
    public static ItemFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFixedBinding>inflateInternal(inflater, R.layout.item_fixed, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and
        // carries no parent layout parameters.
        return ViewDataBinding.<ItemFixedBinding>inflateInternal(inflater, R.layout.item_fixed, null, false, component);
    }
    @NonNull
    public static ItemFixedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFixedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_fixed, because bind looks up
        // the binding type by that layout id.
        return (ItemFixedBinding)bind(component, view, R.layout.item_fixed);
    }
}
