/*
 * Creates a binding for R.layout.item_discount_today that exposes no views or values beyond the
 * root every ViewDataBinding carries. The inflate methods create the layout and its binding, bind
 * wraps a view already inflated from that layout, and a subclass completes the constructor chain.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privara.customer.R;

/**
 * Typed holder for the views of R.layout.item_discount_today.
 */
public abstract class ItemDiscountTodayBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so the constructor only forwards the component, the root and the
   * observed field count.
   */
  protected ItemDiscountTodayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the new view to root.
   */
  @NonNull
  public static ItemDiscountTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountTodayBinding>inflateInternal(inflater, R.layout.item_discount_today, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is unattached.
   */
  @NonNull
  public static ItemDiscountTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountTodayBinding>inflateInternal(inflater, R.layout.item_discount_today, null, false, component);
  }

  public static ItemDiscountTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.item_discount_today, and the result is cast to this type.
   */
  @Deprecated
  public static ItemDiscountTodayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscountTodayBinding)bind(component, view, R.layout.item_discount_today);
  }
}
