/*
 * Binding for R.layout.item_partner_list. One partner of the partner tab: name, count and money,
 * the money cut to two decimals through Convert.toYuan (a companion function, called through
 * Convert.Companion). Without a convert the money text is null.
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
import com.ixlenex.customer.wifiUtils.Convert;
import com.telrotra.library_network.baen.WifiMyPartnerListData;

public abstract class ItemPartnerListBinding extends ViewDataBinding {
    @Bindable
    protected WifiMyPartnerListData mItem;
    @Bindable
    protected Convert mConvert;

    protected ItemPartnerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable WifiMyPartnerListData item);

    @Nullable
    public WifiMyPartnerListData getItem() {
        return mItem;
    }

    public abstract void setConvert(@Nullable Convert convert);

    @Nullable
    public Convert getConvert() {
        return mConvert;
    }

    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPartnerListBinding>inflateInternal(inflater, R.layout.item_partner_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemPartnerListBinding>inflateInternal(inflater, R.layout.item_partner_list, null, false, component);
    }
    @NonNull
    public static ItemPartnerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPartnerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_partner_list layout for the cast to hold.
        return (ItemPartnerListBinding)bind(component, view, R.layout.item_partner_list);
    }
}
