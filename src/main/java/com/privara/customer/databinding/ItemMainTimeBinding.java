/*
 * Typed binding for the item_main_time layout that exposes no view fields. Callers get it from
 * inflate or bind, which pass the layout id to the data binding runtime, and then supply a
 * DDQTimeBean through setItem. The current item is held in mItem and read back by getItem.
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

import com.dorvavel.lib_network.bean.DDQTimeBean;
import com.privara.customer.R;

public abstract class ItemMainTimeBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass's setItem, which also marks the binding dirty and sends a change
   * notice for variable id 3.
   */
  @Bindable
  protected DDQTimeBean mItem;

  /**
   * Only the base state is passed up, because this layout exposes no view fields.
   */
  protected ItemMainTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DDQTimeBean item);

  @Nullable
  public DDQTimeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to the runtime, which inflates item_main_time and returns the binding
    // attached to its root view.
    return ViewDataBinding.<ItemMainTimeBinding>inflateInternal(inflater, R.layout.item_main_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemMainTimeBinding>inflateInternal(inflater, R.layout.item_main_time, null, false, component);
  }

  public static ItemMainTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_main_time layout.
    return (ItemMainTimeBinding)bind(component, view, R.layout.item_main_time);
  }
}
