/*
 * Declares the typed binding for the item_parent_category layout. It exposes the layout's CheckBox
 * as the final field address and has no data variables. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_parent_category, and the bind overloads cast
 * the binding found for that layout. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public abstract class ItemParentCategoryBinding extends ViewDataBinding {
  /**
   * No expression is bound to this CheckBox, so its text and checked state can only be set through
   * this reference.
   */
  @NonNull
  public final CheckBox address;

  protected ItemParentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox address) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view it found in slot 1 of its bindings array.
    this.address = address;
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ItemParentCategoryBinding>inflateInternal(inflater, R.layout.item_parent_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the view is inflated without layout params from any container.
    return ViewDataBinding.<ItemParentCategoryBinding>inflateInternal(inflater, R.layout.item_parent_category, null, false, bindingComponent);
  }

  @NonNull
  public static ItemParentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from item_parent_category.
    return (ItemParentCategoryBinding)bind(bindingComponent, view, R.layout.item_parent_category);
  }
}
