/*
 * Declares the binding for the refund row. It has no public id views and holds a bindable
 * RefundMoneyBean item and a Convert formatter. Their setters are left to
 * ItemRefundMoneyBindingImpl. The static factories inflate or bind item_refund_money with the
 * default component and cast the result to this type.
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
 * Binding for R.layout.item_refund_money: its id views and the variables item, convert; the subclass supplies the setters.
 */
public abstract class ItemRefundMoneyBinding extends ViewDataBinding {

  /**
   * Null until set. The subclass then shows null for every text that depends on it.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.RefundMoneyBean mItem;

  /**
   * The subclass needs this together with item to show the payment and refund amounts.
   */
  @Bindable
  protected com.privara.customer.common.Convert mConvert;

  /**
   * Has no view parameters because no view in the layout is exposed through an id field.
   */
  protected ItemRefundMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.RefundMoneyBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.RefundMoneyBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable com.privara.customer.common.Convert convert);

  @Nullable
  public com.privara.customer.common.Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemRefundMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRefundMoneyBinding>inflateInternal(inflater, R.layout.item_refund_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ItemRefundMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRefundMoneyBinding>inflateInternal(inflater, R.layout.item_refund_money, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_refund_money view with the default component and casts the
   * result.
   */
  public static ItemRefundMoneyBinding bind(@NonNull View view) {
    return (ItemRefundMoneyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_refund_money);
  }
}
