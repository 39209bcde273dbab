/*
 * Binding for R.layout.item_tiktok_password_list. One Douyin password: its text. view is the blank
 * space the adapter shows only under the last row.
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
import com.telrotra.library_network.baen.TiktokListData;

/**
 * Abstract binding for item_tiktok_password_list; the generated subclass in this package holds the
 * TextView and implements setItem, while the static inflate and bind methods reach it through
 * ViewDataBinding by layout id.
 */
public abstract class ItemTiktokPasswordListBinding extends ViewDataBinding {
    @NonNull
    public final View view;
    @Bindable
    protected TiktokListData mItem;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields of the item.
     */
    protected ItemTiktokPasswordListBinding(Object _bindingComponent, View _root, int _localFieldCount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }

    /**
     * Passing null is allowed: the next pass then sets the text to null.
     */
    public abstract void setItem(@Nullable TiktokListData item);

    @Nullable
    public TiktokListData getItem() {
        // Returns null until setItem has been called.
        return mItem;
    }

    @NonNull
    public static ItemTiktokPasswordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokPasswordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the caller adds the
        // returned root itself.
        return ViewDataBinding.<ItemTiktokPasswordListBinding>inflateInternal(inflater, R.layout.item_tiktok_password_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTiktokPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokPasswordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemTiktokPasswordListBinding>inflateInternal(inflater, R.layout.item_tiktok_password_list, null, false, component);
    }
    @NonNull
    public static ItemTiktokPasswordListBinding bind(@NonNull View view) {
        // Shares the default-component path with the inflate overloads above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTiktokPasswordListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_tiktok_password_list layout for the cast to hold.
        return (ItemTiktokPasswordListBinding)bind(component, view, R.layout.item_tiktok_password_list);
    }
}
