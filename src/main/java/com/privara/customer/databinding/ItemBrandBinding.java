/*
 * Declares the brand list item's binding: the logo as a RadiusImageView, the name and features as
 * TextViews, and the BrandBean variable item with a getter and an abstract setter. Static inflate
 * and bind overloads target R.layout.item_brand. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.dorvavel.lib_network.bean.BrandBean;
import com.privara.customer.R;

/**
 * Typed holder for the views of R.layout.item_brand.
 */
public abstract class ItemBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandFeatures;

  /**
   * ItemBrandBindingImpl passes this view a logo string through loadImage.
   */
  @NonNull
  public final RadiusImageView brandLogo;

  @NonNull
  public final TextView brandName;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected BrandBean mItem;

  /**
   * Parameters follow alphabetical order, features before logo before name. ItemBrandBindingImpl
   * maps bindings[3], [1] and [2] to them in that order.
   */
  protected ItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView brandFeatures, RadiusImageView brandLogo, TextView brandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandFeatures = brandFeatures;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
  }

  public abstract void setItem(@Nullable BrandBean item);

  @Nullable
  public BrandBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component for this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false mean no parent layout params are applied.
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, null, false, component);
  }

  public static ItemBrandBinding bind(@NonNull View view) {
    // Binds an existing item view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.item_brand to this type.
    return (ItemBrandBinding)bind(component, view, R.layout.item_brand);
  }
}
