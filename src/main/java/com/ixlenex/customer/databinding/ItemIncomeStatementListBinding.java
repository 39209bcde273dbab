/*
 * Binding for R.layout.item_income_statement_list. One day of the daily income statement: date,
 * count and money.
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
import com.telrotra.library_network.baen.WifiAppUserDayBillListData;

/**
 * Callers work with this abstract type; ItemIncomeStatementListBindingImpl writes the item's date,
 * count and money into three text views.
 */
public abstract class ItemIncomeStatementListBinding extends ViewDataBinding {
    /**
     * Only setItem writes this; with a null item the next pass shows null date and money text but
     * "0" for the count, since safeUnbox turns a null Integer into 0, while a count of 7 shows as
     * "7".
     */
    @Bindable
    protected WifiAppUserDayBillListData mItem;

    /**
     * The Impl passes 0 for _localFieldCount, so no observable fields are tracked and edits to the
     * item's own fields show only after setItem is called again.
     */
    protected ItemIncomeStatementListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Marks dirty bit 0x1, notifies property id 2 and schedules a rebind; the text views change
     * when that pass runs, not during this call.
     */
    public abstract void setItem(@Nullable WifiAppUserDayBillListData item);

    @Nullable
    public WifiAppUserDayBillListData getItem() {
        // Returns whatever setItem last stored, or null.
        return mItem;
    }

    @NonNull
    public static ItemIncomeStatementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks the default component; attachToRoot decides whether the inflated row is added to
        // root or only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeStatementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomeStatementListBinding>inflateInternal(inflater, R.layout.item_income_statement_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIncomeStatementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeStatementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemIncomeStatementListBinding>inflateInternal(inflater, R.layout.item_income_statement_list, null, false, component);
    }
    @NonNull
    public static ItemIncomeStatementListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIncomeStatementListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_income_statement_list layout for the cast to hold.
        return (ItemIncomeStatementListBinding)bind(component, view, R.layout.item_income_statement_list);
    }
}
