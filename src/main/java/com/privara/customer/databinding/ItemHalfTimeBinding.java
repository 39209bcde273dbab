/*
 * Exposes the CheckBox of R.layout.item_half_time as a typed field and holds no bindable values.
 * The inflate methods create the layout and its binding, and bind wraps a view inflated from that
 * layout. A subclass finds the CheckBox and passes it to the constructor.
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
 * Typed holder for the views of R.layout.item_half_time.
 */
public abstract class ItemHalfTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * The checkbox field is fixed here for the life of the binding.
   */
  protected ItemHalfTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static ItemHalfTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHalfTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHalfTimeBinding>inflateInternal(inflater, R.layout.item_half_time, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root comes back unattached.
   */
  @NonNull
  public static ItemHalfTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHalfTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHalfTimeBinding>inflateInternal(inflater, R.layout.item_half_time, null, false, component);
  }

  public static ItemHalfTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.item_half_time, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHalfTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHalfTimeBinding)bind(component, view, R.layout.item_half_time);
  }
}
