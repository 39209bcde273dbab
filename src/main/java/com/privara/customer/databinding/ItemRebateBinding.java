/*
 * Declares the binding for the rebate row. It exposes four id views as public final fields and
 * holds two bindable values: a GoodsInfoBean item and a Convert used to format money. Both setters
 * are abstract and are supplied by ItemRebateBindingImpl. The static factories inflate or bind
 * item_rebate with the default component and cast the result to this type.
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
 * Binding for R.layout.item_rebate: its id views and the variables item, convert; the subclass supplies the setters.
 */
public abstract class ItemRebateBinding extends ViewDataBinding {

  /**
   * The subclass fills this from binding array slot 4, which sViewsWithIds maps to
   * R.id.goods_name.
   */
  @NonNull
  public final android.widget.TextView goodsName;

  /**
   * ItemRebateBindingImpl sets this view's text to a "￥" price whenever the item and the converter
   * are both set.
   */
  @NonNull
  public final android.widget.TextView oldPrice;

  @NonNull
  public final android.widget.TextView platformTv;

  @NonNull
  public final android.widget.LinearLayout quanLl;

  /**
   * Set only through the subclass setter. It stays null until that is called, and null leaves the
   * price and coupon views empty.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.GoodsInfoBean mItem;

  /**
   * ItemRebateBindingImpl needs this together with item before it fills any price text. With only
   * one of the two set, those views get null.
   */
  @Bindable
  protected com.privara.customer.common.Convert mConvert;

  protected ItemRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goodsName,
      android.widget.TextView oldPrice,
      android.widget.TextView platformTv,
      android.widget.LinearLayout quanLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsName = goodsName;
    this.oldPrice = oldPrice;
    this.platformTv = platformTv;
    this.quanLl = quanLl;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.GoodsInfoBean getItem() {
    return mItem;
  }

  /**
   * The subclass stores the value, marks the convert bit 0x2 as dirty and requests a rebind.
   */
  public abstract void setConvert(@Nullable com.privara.customer.common.Convert convert);

  @Nullable
  public com.privara.customer.common.Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRebateBinding>inflateInternal(inflater, R.layout.item_rebate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and attachToRoot false. The caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRebateBinding>inflateInternal(inflater, R.layout.item_rebate, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_rebate view with the default component and casts the result.
   */
  public static ItemRebateBinding bind(@NonNull View view) {
    return (ItemRebateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rebate);
  }
}
