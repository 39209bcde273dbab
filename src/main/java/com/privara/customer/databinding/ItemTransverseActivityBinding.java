/*
 * Declares the typed binding for the transverse activity item layout. It publishes the ll_function
 * LinearLayout and holds one bindable DataData item, whose setter the subclass supplies. The
 * static factories inflate the layout, with or without a parent, or bind an existing view, each
 * using the default binding component.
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
 * Binding for R.layout.item_transverse_activity: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemTransverseActivityBinding extends ViewDataBinding {

  /**
   * Set from bindings[3] by the subclass. No binding expression writes to it, so its content is
   * left to the code using the binding.
   */
  @NonNull
  public final android.widget.LinearLayout llFunction;

  /**
   * Read by getItem and by the subclass's executeBindings. It is null until setItem runs.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.DataData mItem;

  protected ItemTransverseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFunction = llFunction;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.DataData item);

  @Nullable
  public com.dorvavel.lib_network.bean.DataData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTransverseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ItemTransverseActivityBinding>inflateInternal(inflater, R.layout.item_transverse_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransverseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemTransverseActivityBinding>inflateInternal(inflater, R.layout.item_transverse_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransverseActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_transverse_activity.
    return (ItemTransverseActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_transverse_activity);
  }
}
