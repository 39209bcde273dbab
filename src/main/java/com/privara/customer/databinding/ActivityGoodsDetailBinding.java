/*
 * Declares the goods-detail screen's binding: seven final TextView fields, the viewmodel variable
 * with its getter and abstract setter, and static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_goods_detail, and each bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. ActivityGoodsDetailBindingImpl
 * extends it, supplies the views through the protected constructor and implements setViewmodel.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privara.customer.R;
import com.privara.customer.goods.GoodsDetailViewModel;

/**
 * Typed holder for the views of R.layout.activity_goods_detail.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView monthSales;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView sales24h;

  @NonNull
  public final TextView taobaoCode;

  @NonNull
  public final TextView tickteMoney;

  /**
   * Returned as is by getViewmodel and null until set; ActivityGoodsDetailBindingImpl writes it in
   * setViewmodel, which also marks the binding dirty.
   */
  @Bindable
  protected GoodsDetailViewModel mViewmodel;

  /**
   * The views come in alphabetical field order, not layout order. All seven are plain TextViews,
   * so a caller that swaps two of them still compiles and ends up with mislabelled fields.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actualPrice, TextView goodsName, TextView monthSales, TextView originalPrice, TextView sales24h, TextView taobaoCode, TextView tickteMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPrice = actualPrice;
    this.goodsName = goodsName;
    this.monthSales = monthSales;
    this.originalPrice = originalPrice;
    this.sales24h = sales24h;
    this.taobaoCode = taobaoCode;
    this.tickteMoney = tickteMoney;
  }

  public abstract void setViewmodel(@Nullable GoodsDetailViewModel viewmodel);

  @Nullable
  public GoodsDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout params are applied during inflation.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.activity_goods_detail to this type.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
