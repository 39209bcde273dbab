/*
 * Typed binding for the item_main_time_goods layout that only exposes views. The goods image and
 * the count, old-price and price text views are published as final fields for callers to fill
 * directly, since this class declares no bound variables. Static inflate and bind factories pass
 * the layout id to the data binding runtime, which builds the concrete subclass.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

public abstract class ItemMainTimeGoodsBinding extends ViewDataBinding {

  @NonNull
  public final RadiusImageView goodsImg;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsOldPrice;

  @NonNull
  public final TextView goodsPrice;

  /**
   * The argument order must match the order in which the subclass casts entries from its bindings
   * array. Swapping two of the TextViews would still compile but would send text to the wrong
   * view.
   */
  protected ItemMainTimeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView goodsImg, TextView goodsNum, TextView goodsOldPrice, TextView goodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImg = goodsImg;
    this.goodsNum = goodsNum;
    this.goodsOldPrice = goodsOldPrice;
    this.goodsPrice = goodsPrice;
  }

  @NonNull
  public static ItemMainTimeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTimeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to the runtime, which inflates the layout and returns the matching
    // binding.
    return ViewDataBinding.<ItemMainTimeGoodsBinding>inflateInternal(inflater, R.layout.item_main_time_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTimeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent, so the root view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTimeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainTimeGoodsBinding>inflateInternal(inflater, R.layout.item_main_time_goods, null, false, component);
  }

  public static ItemMainTimeGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainTimeGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_main_time_goods layout.
    return (ItemMainTimeGoodsBinding)bind(component, view, R.layout.item_main_time_goods);
  }
}
