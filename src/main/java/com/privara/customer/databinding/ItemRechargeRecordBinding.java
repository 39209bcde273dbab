/*
 * Declares the binding for the recharge record row. It has no public id views, so the constructor
 * passes only the base arguments. It holds a bindable QueryByPageData item and a Convert
 * formatter, whose setters ItemRechargeRecordBindingImpl supplies. The static factories inflate or
 * bind item_recharge_record with the default component and cast the result.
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
 * Binding for R.layout.item_recharge_record: its id views and the variables item, convert; the subclass supplies the setters.
 */
public abstract class ItemRechargeRecordBinding extends ViewDataBinding {

  /**
   * Null until the subclass setter runs. ItemRechargeRecordBindingImpl then shows null type and
   * time text.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.QueryByPageData mItem;

  /**
   * The subclass gates the money text on this value alone, not on item.
   */
  @Bindable
  protected com.privara.customer.common.Convert mConvert;

  /**
   * Takes no view arguments because the layout gives no view an id that is exposed here.
   */
  protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.QueryByPageData item);

  @Nullable
  public com.dorvavel.lib_network.bean.QueryByPageData getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable com.privara.customer.common.Convert convert);

  @Nullable
  public com.privara.customer.common.Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_recharge_record view with the default component and casts the
   * result.
   */
  public static ItemRechargeRecordBinding bind(@NonNull View view) {
    return (ItemRechargeRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recharge_record);
  }
}
