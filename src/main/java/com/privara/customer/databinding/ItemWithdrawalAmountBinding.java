/*
 * Holds the typed views of the item_withdrawal_amount layout and its item variable, and makes
 * bindings for that layout. Both inflate forms and bind go through the data-binding library with
 * the default component, and the library builds the concrete subclass. That subclass passes the
 * EditText and TextView it found by id into the constructor. Its setItem stores the value in
 * mItem, which getItem returns as it stands, so it is null until a value is set.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

/**
 * Binding for R.layout.item_withdrawal_amount: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemWithdrawalAmountBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.TextView tvInput;

  @Bindable
  protected com.dorvavel.lib_network.bean.CashOutChooseBean mItem;

  protected ItemWithdrawalAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput,
      android.widget.TextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvInput = tvInput;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.CashOutChooseBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.CashOutChooseBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWithdrawalAmountBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemWithdrawalAmountBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWithdrawalAmountBinding bind(@NonNull View view) {
    // Passing the layout id lets the library pick the binding built for this layout, and the
    // result is then cast to this type.
    return (ItemWithdrawalAmountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdrawal_amount);
  }
}
