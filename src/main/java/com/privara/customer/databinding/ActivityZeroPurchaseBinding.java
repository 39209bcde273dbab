/*
 * Declares the zero-purchase screen's binding. It exposes no id views, only the zeroData variable
 * held in mZeroData, with its getter and an abstract setter. Its inflate and bind factories for
 * R.layout.activity_zero_purchase each pass DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for R.layout.activity_zero_purchase: its id views and the variables zeroData; the subclass supplies the setters.
 */
public abstract class ActivityZeroPurchaseBinding extends ViewDataBinding {

  @Bindable
  protected com.dorvavel.lib_network.bean.ZeroPurchaseNumBean mZeroData;

  /**
   * Takes no view parameters, because no view of the layout is exposed as a field.
   */
  protected ActivityZeroPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setZeroData(@Nullable com.dorvavel.lib_network.bean.ZeroPurchaseNumBean zeroData);

  @Nullable
  public com.dorvavel.lib_network.bean.ZeroPurchaseNumBean getZeroData() {
    // Null until setZeroData has run.
    return mZeroData;
  }

  @NonNull
  public static ActivityZeroPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityZeroPurchaseBinding>inflateInternal(inflater, R.layout.activity_zero_purchase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZeroPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false: the caller adds the returned root to a parent itself.
    return ViewDataBinding.<ActivityZeroPurchaseBinding>inflateInternal(inflater, R.layout.activity_zero_purchase, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZeroPurchaseBinding bind(@NonNull View view) {
    // Casts the base bind result for this layout to ActivityZeroPurchaseBinding.
    return (ActivityZeroPurchaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_zero_purchase);
  }
}
