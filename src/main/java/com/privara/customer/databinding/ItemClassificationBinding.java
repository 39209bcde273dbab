/*
 * Declares the typed name view and the item variable for the item_classification layout, plus
 * static factories that inflate the layout or wrap an existing view using DataBindingUtil's
 * default component. A subclass must implement setItem, while getItem just returns the protected
 * field.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

/**
 * Binding for R.layout.item_classification: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemClassificationBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.dorvavel.lib_network.bean.ApiPlatformCategoryVOS mItem;

  protected ItemClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.ApiPlatformCategoryVOS item);

  @Nullable
  public com.dorvavel.lib_network.bean.ApiPlatformCategoryVOS getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemClassificationBinding>inflateInternal(inflater, R.layout.item_classification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemClassificationBinding>inflateInternal(inflater, R.layout.item_classification, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClassificationBinding bind(@NonNull View view) {
    // The cast expects view to be the root of an item_classification layout.
    return (ItemClassificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_classification);
  }
}
