/*
 * Declares the typed binding for the item_platform layout. It exposes an icon ImageView and a
 * platform name TextView and has no data variables. The constructor stores both views after the
 * base setup. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_platform, and the bind overloads cast the binding found for that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public abstract class ItemPlatformBinding extends ViewDataBinding {
  /**
   * No expression is bound to this view, so its image must be set through this reference.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Likewise unbound, so its text must be set through this reference.
   */
  @NonNull
  public final TextView tvPlatformName;

  protected ItemPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvPlatformName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPlatformName = tvPlatformName;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPlatformBinding>inflateInternal(inflater, R.layout.item_platform, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<ItemPlatformBinding>inflateInternal(inflater, R.layout.item_platform, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlatformBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from item_platform.
    return (ItemPlatformBinding)bind(bindingComponent, view, R.layout.item_platform);
  }
}
