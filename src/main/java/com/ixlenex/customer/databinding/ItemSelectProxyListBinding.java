/*
 * Binding for R.layout.item_select_proxy_list. One agent in the agent picker. The layout binds
 * nothing: the adapter writes nickname and shows the tag (pinyin letter header) on the first row of
 * each letter group. The item variable is declared but unused.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.PersonBean;

public abstract class ItemSelectProxyListBinding extends ViewDataBinding {
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView tag;
    @Bindable
    protected PersonBean mItem;

    protected ItemSelectProxyListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nickname, TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickname = nickname;
        this.tag = tag;
    }

    public abstract void setItem(@Nullable PersonBean item);

    @Nullable
    public PersonBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSelectProxyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectProxyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectProxyListBinding>inflateInternal(inflater, R.layout.item_select_proxy_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelectProxyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectProxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemSelectProxyListBinding>inflateInternal(inflater, R.layout.item_select_proxy_list, null, false, component);
    }
    @NonNull
    public static ItemSelectProxyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectProxyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_select_proxy_list layout for the cast to hold.
        return (ItemSelectProxyListBinding)bind(component, view, R.layout.item_select_proxy_list);
    }
}
