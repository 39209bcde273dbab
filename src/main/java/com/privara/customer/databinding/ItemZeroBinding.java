/*
 * Holds the six typed views of the item_zero layout and two bindable variables, item (a
 * GoodsInfoBean) and convert (a Convert). Instances come from the inflate and bind factories,
 * which let the data-binding library build the concrete subclass for this layout with the default
 * component. That subclass passes the views it found by id to the constructor and implements both
 * setters, which store into mItem and mConvert. The getters return those fields as they stand, so
 * each is null until its setter runs.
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
 * Binding for R.layout.item_zero: its id views and the variables item, convert; the subclass supplies the setters.
 */
public abstract class ItemZeroBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView discountTv;

  @NonNull
  public final android.widget.TextView goodsName;

  @NonNull
  public final android.widget.ImageView imageView6;

  @NonNull
  public final android.widget.TextView oldPrice;

  @NonNull
  public final android.widget.TextView returnMoney;

  @NonNull
  public final android.widget.ImageView zeroImg;

  /**
   * Each of the two variables has its own property id and is set on its own, so one can be present
   * while the other is still null.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.GoodsInfoBean mItem;

  @Bindable
  protected com.privara.customer.common.Convert mConvert;

  /**
   * The views come in the alphabetical order of their ids and are stored in that same order. Four
   * of them are TextViews, so a subclass that passes them in the wrong order would still compile
   * but would wire the wrong fields.
   */
  protected ItemZeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView discountTv,
      android.widget.TextView goodsName,
      android.widget.ImageView imageView6,
      android.widget.TextView oldPrice,
      android.widget.TextView returnMoney,
      android.widget.ImageView zeroImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTv = discountTv;
    this.goodsName = goodsName;
    this.imageView6 = imageView6;
    this.oldPrice = oldPrice;
    this.returnMoney = returnMoney;
    this.zeroImg = zeroImg;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.GoodsInfoBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable com.privara.customer.common.Convert convert);

  @Nullable
  public com.privara.customer.common.Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemZeroBinding>inflateInternal(inflater, R.layout.item_zero, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and takes no layout params from a parent.
    return ViewDataBinding.<ItemZeroBinding>inflateInternal(inflater, R.layout.item_zero, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemZeroBinding bind(@NonNull View view) {
    return (ItemZeroBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_zero);
  }
}
