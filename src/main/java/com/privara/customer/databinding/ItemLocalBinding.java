/*
 * Declares the views and the two bindable variables of the item_local layout. mItem holds the
 * FoodVOList entry shown in the row, and mConvert holds the Convert helper that formats its prices
 * and distance. The subclass implements both setters so that each stores its value, marks its own
 * dirty bit and schedules a rebind. The getters return the last value set, or null before any set.
 * The static inflate and bind methods create or attach the binding for R.layout.item_local.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.FoodVOList;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public abstract class ItemLocalBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final RadiusImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOldPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTv;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarNum;

  @NonNull
  public final TextView textView3;

  /**
   * Helper the subclass uses to turn raw price and distance values into display text. Without it,
   * those texts are built from null.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Row data; its dealBaseInfo and shopInfo parts feed the bound views.
   */
  @Bindable
  protected FoodVOList mItem;

  /**
   * Receives the nine views already cast by the subclass. The argument order must match that call,
   * because most of them are TextViews and a swap would still compile.
   */
  protected ItemLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, RadiusImageView goodsImg, TextView goodsName, TextView goodsOldPrice,
      TextView goodsPrice, TextView goodsTv, AppCompatRatingBar ratingBar, TextView ratingBarNum,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsOldPrice = goodsOldPrice;
    this.goodsPrice = goodsPrice;
    this.goodsTv = goodsTv;
    this.ratingBar = ratingBar;
    this.ratingBarNum = ratingBarNum;
    this.textView3 = textView3;
  }

  /**
   * In the subclass, setting this rewrites only the price and distance views, not the image or the
   * name texts.
   */
  public abstract void setConvert(@Nullable Convert Convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  public abstract void setItem(@Nullable FoodVOList Item);

  @Nullable
  public FoodVOList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or in its no-parent twin below.
    return ViewDataBinding.<ItemLocalBinding>inflateInternal(inflater, R.layout.item_local, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocalBinding>inflateInternal(inflater, R.layout.item_local, null, false, component);
  }

  public static ItemLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocalBinding)bind(component, view, R.layout.item_local);
  }
}
