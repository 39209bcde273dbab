/*
 * Abstract data-binding class for the activity_zero_goods_detail layout. It exposes final
 * references to the layout's views, including the price and sales texts, the Banner, the detail
 * image RecyclerView, the NestedScrollView and the zeroBuy image, plus static inflate and bind
 * factories. It declares no bindable variables, so the caller must set all content on these views
 * directly.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.lib_base.TitleView;
import com.privara.customer.R;
import com.youth.banner.Banner;

public abstract class ActivityZeroGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView detailImgList;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView iconZeroDetailPlatform;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView sales24h;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView zeroBuy;

  @NonNull
  public final TextView zeroDetailInterval;

  /**
   * Views are resolved by a generated subclass and passed in parameter order; the fields are
   * final, so each binding keeps the same views for its lifetime.
   */
  protected ActivityZeroGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actualPrice, Banner banner, RecyclerView detailImgList,
      TextView goodsName, TextView iconZeroDetailPlatform, NestedScrollView nestedScrollView,
      TextView originalPrice, TextView sales24h, TitleView titleView, ImageView zeroBuy,
      TextView zeroDetailInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPrice = actualPrice;
    this.banner = banner;
    this.detailImgList = detailImgList;
    this.goodsName = goodsName;
    this.iconZeroDetailPlatform = iconZeroDetailPlatform;
    this.nestedScrollView = nestedScrollView;
    this.originalPrice = originalPrice;
    this.sales24h = sales24h;
    this.titleView = titleView;
    this.zeroBuy = zeroBuy;
    this.zeroDetailInterval = zeroDetailInterval;
  }

  /**
   * Uses root for layout parameters and adds the inflated view to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityZeroGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component; the others pass
   * DataBindingUtil.getDefaultComponent(), and all reach inflateInternal with
   * activity_zero_goods_detail.
   */
  @NonNull
  @Deprecated
  public static ActivityZeroGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_zero_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeroGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityZeroGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_zero_goods_detail, null, false, component);
  }

  /**
   * For a view that is already inflated; it must be the root of activity_zero_goods_detail, whose
   * id the lookup uses.
   */
  public static ActivityZeroGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeroGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZeroGoodsDetailBinding)bind(component, view, R.layout.activity_zero_goods_detail);
  }
}
