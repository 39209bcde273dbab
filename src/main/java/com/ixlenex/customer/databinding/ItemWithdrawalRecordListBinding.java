/*
 * Binding for R.layout.item_withdrawal_record_list. One withdrawal application: amount, status,
 * apply time and, inside llFailureReason (shown by the adapter only when auditMsg is not null), the
 * failure reason. The variable is named itme, as the adapter calls it.
 */
package com.ixlenex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;
import com.telrotra.library_network.baen.WifiQueryApplyByPageData;

public abstract class ItemWithdrawalRecordListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFailureReason;
    @Bindable
    protected WifiQueryApplyByPageData mItme;

    protected ItemWithdrawalRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llFailureReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFailureReason = llFailureReason;
    }

    public abstract void setItme(@Nullable WifiQueryApplyByPageData itme);

    @Nullable
    public WifiQueryApplyByPageData getItme() {
        return mItme;
    }

    @NonNull
    public static ItemWithdrawalRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithdrawalRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWithdrawalRecordListBinding>inflateInternal(inflater, R.layout.item_withdrawal_record_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWithdrawalRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithdrawalRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root.
        return ViewDataBinding.<ItemWithdrawalRecordListBinding>inflateInternal(inflater, R.layout.item_withdrawal_record_list, null, false, component);
    }
    @NonNull
    public static ItemWithdrawalRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithdrawalRecordListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_withdrawal_record_list layout for the cast to hold.
        return (ItemWithdrawalRecordListBinding)bind(component, view, R.layout.item_withdrawal_record_list);
    }
}
