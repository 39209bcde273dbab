/*
 * Holds typed references to the views of the item_hot_goods layout and supplies the static ways to
 * obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_hot_goods. Each bind overload attaches to a view already inflated from that
 * layout. The concrete subclass locates the views and passes them to the protected constructor,
 * which stores them in the public final fields. No bindable variables are declared, so callers set
 * the views' content directly through these fields.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

public abstract class ItemHotGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotBuy;

  @NonNull
  public final RadiusImageView hotGoodsImg;

  @NonNull
  public final TextView hotGoodsName;

  @NonNull
  public final TextView hotGoodsNum;

  @NonNull
  public final TextView hotGoodsOldprice;

  @NonNull
  public final TextView hotGoodsPrice;

  @NonNull
  public final TextView hotGoodsTicket;

  @NonNull
  public final TextView hotNum;

  @NonNull
  public final LinearLayout quanLl;

  @NonNull
  public final TextView textView5;

  /**
   * Receives each view already located and cast by the subclass. The argument order must match the
   * order the subclass passes them: most parameters are TextViews, so a swap would still compile.
   */
  protected ItemHotGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotBuy, RadiusImageView hotGoodsImg, TextView hotGoodsName, TextView hotGoodsNum,
      TextView hotGoodsOldprice, TextView hotGoodsPrice, TextView hotGoodsTicket, TextView hotNum,
      LinearLayout quanLl, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotBuy = hotBuy;
    this.hotGoodsImg = hotGoodsImg;
    this.hotGoodsName = hotGoodsName;
    this.hotGoodsNum = hotGoodsNum;
    this.hotGoodsOldprice = hotGoodsOldprice;
    this.hotGoodsPrice = hotGoodsPrice;
    this.hotGoodsTicket = hotGoodsTicket;
    this.hotNum = hotNum;
    this.quanLl = quanLl;
    this.textView5 = textView5;
  }

  @NonNull
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated four-argument overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotGoodsBinding>inflateInternal(inflater, R.layout.item_hot_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the caller adds the returned root to one later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotGoodsBinding>inflateInternal(inflater, R.layout.item_hot_goods, null, false, component);
  }

  public static ItemHotGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (ItemHotGoodsBinding)bind(component, view, R.layout.item_hot_goods);
  }
}
