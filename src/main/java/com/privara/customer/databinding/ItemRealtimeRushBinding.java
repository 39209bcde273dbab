/*
 * Typed binding for the item_realtime_rush layout. It publishes nine views as final fields and
 * holds two bound variables: a GoodsListBean item and a Convert used in the price text. Callers
 * create it through inflate or bind, which pass the layout id to the data binding runtime, and
 * then call setItem and setConvert. The concrete subclass turns those two values into the text and
 * image shown.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.GoodsListBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public abstract class ItemRealtimeRushBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView quanLl;

  @NonNull
  public final RadiusImageView searchGoodsImg;

  @NonNull
  public final TextView searchGoodsName;

  @NonNull
  public final TextView searchGoodsPrice;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView twoHoursSales;

  /**
   * Set through setConvert. The subclass calls toYuan on it only when it is non-null.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Set through setItem, and the source of the title, main picture and the three prices.
   */
  @Bindable
  protected GoodsListBean mItem;

  /**
   * The nine views arrive in field order, and the subclass passes array slots 6, 8, 5, 7, 1, 2, 4,
   * 10, 9 to match. Reordering either side silently swaps views of the same type.
   */
  protected ItemRealtimeRushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout3, ConstraintLayout linearLayout4, TextView originalPrice,
      TextView quanLl, RadiusImageView searchGoodsImg, TextView searchGoodsName,
      TextView searchGoodsPrice, TextView textView6, TextView twoHoursSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.originalPrice = originalPrice;
    this.quanLl = quanLl;
    this.searchGoodsImg = searchGoodsImg;
    this.searchGoodsName = searchGoodsName;
    this.searchGoodsPrice = searchGoodsPrice;
    this.textView6 = textView6;
    this.twoHoursSales = twoHoursSales;
  }

  @Nullable
  public Convert getConvert() {
    // Returns the last value passed to setConvert, or null before any call.
    return mConvert;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public GoodsListBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable GoodsListBean item);

  @NonNull
  public static ItemRealtimeRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealtimeRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to the runtime, which inflates item_realtime_rush and returns its
    // binding.
    return ViewDataBinding.<ItemRealtimeRushBinding>inflateInternal(inflater, R.layout.item_realtime_rush, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealtimeRushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealtimeRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view starts detached.
    return ViewDataBinding.<ItemRealtimeRushBinding>inflateInternal(inflater, R.layout.item_realtime_rush, null, false, component);
  }

  public static ItemRealtimeRushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealtimeRushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_realtime_rush layout.
    return (ItemRealtimeRushBinding)bind(component, view, R.layout.item_realtime_rush);
  }
}
