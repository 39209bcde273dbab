/*
 * Gives typed access to the status and time checkboxes of the item_ddq_time layout, which has no
 * data variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_ddq_time. The shorter overloads pass DataBindingUtil's default component to
 * the deprecated ones.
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

/**
 * Typed holder for the views of R.layout.item_ddq_time.
 */
public abstract class ItemDdqTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox status;

  @NonNull
  public final CheckBox time;

  /**
   * Parameter order is status then time. Both are CheckBox, so passing them swapped would still
   * compile.
   */
  protected ItemDdqTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox status, CheckBox time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.time = time;
  }

  @NonNull
  public static ItemDdqTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only gives layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDdqTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed Object and is handed to inflateInternal as given.
    return ViewDataBinding.<ItemDdqTimeBinding>inflateInternal(inflater, R.layout.item_ddq_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDdqTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDdqTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemDdqTimeBinding>inflateInternal(inflater, R.layout.item_ddq_time, null, false, component);
  }

  public static ItemDdqTimeBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDdqTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_ddq_time layout.
    return (ItemDdqTimeBinding)bind(component, view, R.layout.item_ddq_time);
  }
}
