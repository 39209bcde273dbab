/*
 * Gives typed access to five views of R.layout.item_discount: four TextViews and one
 * RadiusImageView. There are no bindable values, so code that uses this binding writes to the
 * views directly through the public fields. Instances come from inflate, which creates the layout,
 * or from bind, which wraps a view already inflated from it. In both cases the subclass supplies
 * the views through the constructor.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

/**
 * Binding for R.layout.item_discount: the views of a deal row of a shop (no variables).
 */
public abstract class ItemDiscountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goodsCoupon;

  @NonNull
  public final com.dorvavel.lib_common.widget.RadiusImageView goodsImg;

  @NonNull
  public final android.widget.TextView goodsName;

  @NonNull
  public final android.widget.TextView goodsOldPrice;

  @NonNull
  public final android.widget.TextView goodsPrice;

  /**
   * The subclass passes the arguments in the order it reads them from its binding slots, coupon
   * first. Swapping two TextView arguments would still compile but would attach the fields to the
   * wrong views.
   */
  protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goodsCoupon, com.dorvavel.lib_common.widget.RadiusImageView goodsImg, android.widget.TextView goodsName, android.widget.TextView goodsOldPrice, android.widget.TextView goodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCoupon = goodsCoupon;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsOldPrice = goodsOldPrice;
    this.goodsPrice = goodsPrice;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the new view to root.
   */
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root that comes back is unattached.
   */
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads end up in a method that takes an explicit component.
   * This overload receives the default one from the single-argument form.
   */
  @NonNull
  @Deprecated
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, null, false, component);
  }

  public static ItemDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.item_discount, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ItemDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscountBinding)bind(component, view, R.layout.item_discount);
  }
}
