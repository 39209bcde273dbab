/*
 * Declares the typed binding for the item_notice layout, with one nullable MessageBean variable
 * that a subclass must apply through setItem. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_notice. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the binding component.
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

import com.dorvavel.lib_network.bean.MessageBean;
import com.privara.customer.R;

public abstract class ItemNoticeBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MessageBean mItem;

  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the item and schedule a rebind. getItem only returns whatever was
   * last stored.
   */
  public abstract void setItem(@Nullable MessageBean item);

  @Nullable
  public MessageBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rule: with attachToRoot true the new view is added to root, and
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is left detached and takes no layout params from
    // a parent.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from item_notice, since the binding is looked
    // up by that layout id.
    return (ItemNoticeBinding)bind(bindingComponent, view, R.layout.item_notice);
  }
}
