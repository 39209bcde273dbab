/*
 * Binding for R.layout.item_merchant_list. One merchant of the merchant tab: name, count and money.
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
import com.telrotra.library_network.baen.WifiMyPartnerListData;

/**
 * Callers work with this abstract type; ItemMerchantListBindingImpl writes the item's name, count
 * and money into three text views.
 */
public abstract class ItemMerchantListBinding extends ViewDataBinding {
    /**
     * Only setItem writes this; a null item gives null name and money text, while the count shows
     * "0" because safeUnbox maps a null Integer to 0, and a count of 12 shows as "12".
     */
    @Bindable
    protected WifiMyPartnerListData mItem;

    /**
     * _localFieldCount is 0 from the Impl, so later edits to the item's fields appear only after
     * setItem runs again.
     */
    protected ItemMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Sets dirty bit 0x1, notifies property id 2 and schedules a rebind; the row's texts change
     * when that pass runs.
     */
    public abstract void setItem(@Nullable WifiMyPartnerListData item);

    @Nullable
    public WifiMyPartnerListData getItem() {
        // Returns what setItem last stored, or null.
        return mItem;
    }

    @NonNull
    public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the row to root, false uses
        // root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMerchantListBinding>inflateInternal(inflater, R.layout.item_merchant_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemMerchantListBinding>inflateInternal(inflater, R.layout.item_merchant_list, null, false, component);
    }
    @NonNull
    public static ItemMerchantListBinding bind(@NonNull View view) {
        // Binds an existing view from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchantListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_merchant_list layout for the cast to hold.
        return (ItemMerchantListBinding)bind(component, view, R.layout.item_merchant_list);
    }
}
