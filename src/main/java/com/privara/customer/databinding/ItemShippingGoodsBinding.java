/*
 * Declares the typed binding for the shipping-goods item layout. It holds two bindable variables,
 * a GoodsListBean item and a Convert, and the static factories that inflate or bind that layout.
 * The setters are abstract, so every write goes through the subclass, which marks the binding
 * dirty and schedules a rebind. The getters only read the protected fields. Each of the three
 * factories passes the default component from DataBindingUtil.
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
 * Binding for R.layout.item_shipping_goods: its id views and the variables item, convert; the subclass supplies the setters.
 */
public abstract class ItemShippingGoodsBinding extends ViewDataBinding {

  /**
   * Holds the last value given to setItem. getItem reads it back, and the subclass reads it when
   * it fills the views. It is null until set.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.GoodsListBean mItem;

  /**
   * Holds the last value given to setConvert. The subclass writes the price and sales texts only
   * when both this and mItem are non-null.
   */
  @Bindable
  protected com.privara.customer.common.Convert mConvert;

  protected ItemShippingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsListBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.GoodsListBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable com.privara.customer.common.Convert convert);

  @Nullable
  public com.privara.customer.common.Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemShippingGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it. The caller must add it.
    return ViewDataBinding.<ItemShippingGoodsBinding>inflateInternal(inflater, R.layout.item_shipping_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShippingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemShippingGoodsBinding>inflateInternal(inflater, R.layout.item_shipping_goods, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShippingGoodsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return (ItemShippingGoodsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_goods);
  }
}
