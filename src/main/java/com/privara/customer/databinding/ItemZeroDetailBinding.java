/*
 * Holds the four TextViews of the item_zero_detail layout and provides static factories that
 * either inflate that layout or attach to an existing view. Each overload without a component
 * argument forwards to its deprecated counterpart, passing DataBindingUtil's default component.
 * Those counterparts end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_zero_detail.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public abstract class ItemZeroDetailBinding extends ViewDataBinding {
  public final TextView createTime;

  public final TextView name;

  public final TextView num;

  public final TextView type;

  /**
   * The views arrive already resolved, so the fields are final and set once. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ItemZeroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTime, TextView name, TextView num, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.name = name;
    this.num = num;
    this.type = type;
  }

  public static ItemZeroDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZeroDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemZeroDetailBinding>inflateInternal(inflater, R.layout.item_zero_detail, root, attachToRoot, component);
  }

  public static ItemZeroDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZeroDetailBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the inflated layout is returned without being
    // attached to any container.
    return ViewDataBinding.<ItemZeroDetailBinding>inflateInternal(inflater, R.layout.item_zero_detail, null, false, component);
  }

  public static ItemZeroDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZeroDetailBinding bind(View view, Object component) {
    // The cast relies on the binding resolved for R.layout.item_zero_detail being a subclass of
    // this type.
    return (ItemZeroDetailBinding)bind(component, view, R.layout.item_zero_detail);
  }
}
