/*
 * Declares the typed image and title views and the item variable for the item_child_category
 * layout, plus static factories that inflate the layout or wrap an already inflated view. A
 * subclass must implement setItem, and getItem only returns the protected field that setter
 * writes.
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
 * Binding for R.layout.item_child_category: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemChildCategoryBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.dorvavel.lib_network.bean.PlatformCategoryBean mItem;

  protected ItemChildCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.title = title;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.PlatformCategoryBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.PlatformCategoryBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemChildCategoryBinding>inflateInternal(inflater, R.layout.item_child_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemChildCategoryBinding>inflateInternal(inflater, R.layout.item_child_category, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChildCategoryBinding bind(@NonNull View view) {
    // The cast expects view to be the root of an item_child_category layout.
    return (ItemChildCategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_child_category);
  }
}
