/*
 * Binding for R.layout.item_menu_data_list. One personal-centre menu entry: the label text. ivIcon
 * is loaded by the adapter with Glide.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.WifiMenuData;

/**
 * Callers work with this abstract type; ItemMenuDataListBindingImpl writes the item's context text
 * into one text view and hands over ivIcon.
 */
public abstract class ItemMenuDataListBinding extends ViewDataBinding {
    /**
     * Found by id iv_icon, not by a binding tag; executeBindings never writes it, so its image
     * stays whatever the caller last set, even after setItem.
     */
    @NonNull
    public final ImageView ivIcon;
    /**
     * Only setItem writes this; a null item makes the next pass set the label's text to null.
     */
    @Bindable
    protected WifiMenuData mItem;

    /**
     * ivIcon arrives from the Impl's bindings slot 2; _localFieldCount is 0, so no fields are
     * observed.
     */
    protected ItemMenuDataListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    /**
     * Sets dirty bit 0x1 and schedules a rebind; only the label changes when that pass runs.
     */
    public abstract void setItem(@Nullable WifiMenuData item);

    @Nullable
    public WifiMenuData getItem() {
        // Returns the last item given to setItem, or null.
        return mItem;
    }

    @NonNull
    public static ItemMenuDataListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout params and receives the view
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuDataListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuDataListBinding>inflateInternal(inflater, R.layout.item_menu_data_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMenuDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemMenuDataListBinding>inflateInternal(inflater, R.layout.item_menu_data_list, null, false, component);
    }
    @NonNull
    public static ItemMenuDataListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuDataListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_menu_data_list layout for the cast to hold.
        return (ItemMenuDataListBinding)bind(component, view, R.layout.item_menu_data_list);
    }
}
