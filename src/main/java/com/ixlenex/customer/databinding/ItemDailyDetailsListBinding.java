/*
 * Binding for R.layout.item_daily_details_list. One row of a day's bill details: name, count and
 * money. tvAgent is the agent/merchant badge the adapter fills from userType.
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
import com.telrotra.library_network.baen.WifiAppUserDayBillListData;

/**
 * Abstract base for the three-text bill row. The Impl writes name, num and money, while tvAgent is
 * left for adapter code because no expression binds it.
 */
public abstract class ItemDailyDetailsListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from mapBindings slot 4, the view found by R.id.tv_agent.
     */
    @NonNull
    public final TextView tvAgent;
    /**
     * Set only through setItem. Its num is an Integer, unlike the String num of
     * AppUserActivityDayBillData.
     */
    @Bindable
    protected WifiAppUserDayBillListData mItem;

    /**
     * The Impl passes 0 for _localFieldCount, so changes inside the item are not observed.
     */
    protected ItemDailyDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgent = tvAgent;
    }

    /**
     * In the Impl the count is passed through safeUnbox before String.valueOf. For example, a num
     * of 12 shows "12", and a null num or a null item shows "0", while name and money become null.
     */
    public abstract void setItem(@Nullable WifiAppUserDayBillListData item);

    @Nullable
    public WifiAppUserDayBillListData getItem() {
        // Returns the last item given to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemDailyDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDailyDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ItemDailyDetailsListBinding>inflateInternal(inflater, R.layout.item_daily_details_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDailyDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDailyDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemDailyDetailsListBinding>inflateInternal(inflater, R.layout.item_daily_details_list, null, false, component);
    }
    @NonNull
    public static ItemDailyDetailsListBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDailyDetailsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_daily_details_list layout for the cast to hold.
        return (ItemDailyDetailsListBinding)bind(component, view, R.layout.item_daily_details_list);
    }
}
