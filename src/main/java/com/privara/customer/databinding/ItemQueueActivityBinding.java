/*
 * Exposes the icon and function-row views of the item_queue_activity layout and holds the DataData
 * record bound to it. Instances come from inflate, which creates the layout, or from bind, which
 * wraps one already inflated. Both routes end in the data binding library returning the concrete
 * subclass. The record can be replaced at any time through the abstract setter, which schedules
 * the views to refresh.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.DataData;
import com.privara.customer.R;

public abstract class ItemQueueActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFunction;

  /**
   * Record displayed by the row. It is read through getItem and written by the subclass's setItem.
   */
  @Bindable
  protected DataData mItem;

  protected ItemQueueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llFunction = llFunction;
  }

  /**
   * Implementations store the record and queue a rebind instead of updating views immediately.
   */
  public abstract void setItem(@Nullable DataData item);

  @Nullable
  public DataData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQueueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A parent with attachToRoot false only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the supplied component. The non-deprecated overloads pass the default one.
    return ViewDataBinding.<ItemQueueActivityBinding>inflateInternal(inflater, R.layout.item_queue_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view is detached and must be added by the caller.
    return ViewDataBinding.<ItemQueueActivityBinding>inflateInternal(inflater, R.layout.item_queue_activity, null, false, component);
  }

  public static ItemQueueActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueueActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_queue_activity layout, because the lookup is
    // keyed by that layout resource.
    return (ItemQueueActivityBinding)bind(component, view, R.layout.item_queue_activity);
  }
}
