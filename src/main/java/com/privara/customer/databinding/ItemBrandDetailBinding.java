/*
 * Declares the brand-detail item's binding: image, name and price views, plus two variables, item
 * (a BrandDetailBean) and convert (a Convert). Each variable has a getter and an abstract setter
 * for a subclass to implement. The static inflate and bind overloads all target
 * R.layout.item_brand_detail and reach ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * using the default component when none is given.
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
import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.BrandDetailBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

/**
 * Typed holder for the views of R.layout.item_brand_detail.
 */
public abstract class ItemBrandDetailBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView brandGoodsImg;

  @NonNull
  public final TextView brandGoodsName;

  @NonNull
  public final TextView brandGoodsPrice;

  /**
   * Null until setItem runs; getItem returns it as is.
   */
  @Bindable
  protected BrandDetailBean mItem;

  /**
   * Set separately from item, so either variable may be null while the other is set.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Views come in alphabetical order: image, then name, then price.
   */
  protected ItemBrandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView brandGoodsImg, TextView brandGoodsName, TextView brandGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandGoodsImg = brandGoodsImg;
    this.brandGoodsName = brandGoodsName;
    this.brandGoodsPrice = brandGoodsPrice;
  }

  public abstract void setItem(@Nullable BrandDetailBean item);

  @Nullable
  public BrandDetailBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component for this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ItemBrandDetailBinding>inflateInternal(inflater, R.layout.item_brand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false; the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemBrandDetailBinding>inflateInternal(inflater, R.layout.item_brand_detail, null, false, component);
  }

  public static ItemBrandDetailBinding bind(@NonNull View view) {
    // Binds an existing item view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.item_brand_detail to this type.
    return (ItemBrandDetailBinding)bind(component, view, R.layout.item_brand_detail);
  }
}
