/*
 * Binds a GoodsListBean to the shipping buy item layout. Only the old-price text view is exposed
 * as a field, because the subclass fills the other views from the item. setItem is implemented in
 * the subclass, and getItem reads back the stored value. Inflate and bind use the default
 * component.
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
 * Binding for R.layout.item_shipping_buy: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemShippingBuyBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView goodsOldPrice;

  /**
   * Holds the last value passed to setItem; it is null until set.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.GoodsListBean mItem;

  /**
   * The old-price view is the only field, and it is set once here.
   */
  protected ItemShippingBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goodsOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsOldPrice = goodsOldPrice;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsListBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShippingBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemShippingBuyBinding>inflateInternal(inflater, R.layout.item_shipping_buy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShippingBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller must add the root to a parent.
    return ViewDataBinding.<ItemShippingBuyBinding>inflateInternal(inflater, R.layout.item_shipping_buy, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShippingBuyBinding bind(@NonNull View view) {
    // Looks up the binding for the view by layout id and casts it.
    return (ItemShippingBuyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_buy);
  }
}
