/*
 * Gives typed access to the views of the item_privileged_zone layout and holds the two values it
 * displays: a GoodsInfoBean item and a Convert helper. Callers get an instance from one of the
 * inflate methods or from bind on a view that is already inflated. Every path ends in the data
 * binding library, which creates the concrete subclass. The view fields are fixed at construction,
 * while the item and the converter can be swapped at any time through the abstract setters, which
 * the subclass implements to schedule a rebind.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.GoodsInfoBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;
import com.view.text.TagTextView;

public abstract class ItemPrivilegedZoneBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView goodsImg;

  @NonNull
  public final TagTextView goodsName;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvJuan;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceMoney;

  /**
   * Goods record shown in this row. getItem reads it, and the subclass's setItem writes it so that
   * a change also triggers a rebind.
   */
  @Bindable
  protected GoodsInfoBean mItem;

  /**
   * Formatting helper that turns the item's price into text. It may stay null, in which case the
   * price text ends up empty.
   */
  @Bindable
  protected Convert mConvert;

  protected ItemPrivilegedZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView goodsImg, TagTextView goodsName, LinearLayout llOriginalPrice,
      LinearLayout llVolume, TextView tvJuan, TextView tvOriginalPrice,
      TextView tvOriginalPriceMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.llOriginalPrice = llOriginalPrice;
    this.llVolume = llVolume;
    this.tvJuan = tvJuan;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceMoney = tvOriginalPriceMoney;
  }

  /**
   * Implementations store the value and mark it changed. The views update on the next binding
   * pass, not inside this call.
   */
  public abstract void setItem(@Nullable GoodsInfoBean item);

  @Nullable
  public GoodsInfoBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemPrivilegedZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A parent passed with attachToRoot false lets the
    // parent's layout parameters apply without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivilegedZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the supplied component instead of the default one. The layout resource is fixed, so the
    // result always has this class's views.
    return ViewDataBinding.<ItemPrivilegedZoneBinding>inflateInternal(inflater, R.layout.item_privileged_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivilegedZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivilegedZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ItemPrivilegedZoneBinding>inflateInternal(inflater, R.layout.item_privileged_zone, null, false, component);
  }

  public static ItemPrivilegedZoneBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_privileged_zone layout, because the lookup is
    // keyed by that layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivilegedZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivilegedZoneBinding)bind(component, view, R.layout.item_privileged_zone);
  }
}
