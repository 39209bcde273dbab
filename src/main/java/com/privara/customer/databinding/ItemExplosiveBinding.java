/*
 * Exposes typed fields for one ImageView and three TextViews of R.layout.item_explosive. It holds
 * no bindable values, so callers set the content of the views directly. The subclass locates the
 * views and passes them to the constructor. The static inflate methods create the layout with its
 * binding, and bind wraps a view already inflated from it.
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

/**
 * Typed holder for the views of R.layout.item_explosive.
 */
public abstract class ItemExplosiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView explosiveImg;

  @NonNull
  public final TextView explosiveName;

  @NonNull
  public final TextView explosivePrice;

  @NonNull
  public final TextView explosiveTicket;

  /**
   * The arguments run img, name, price, ticket. The subclass passes slots 1, 2, 4 and 3, because
   * its id table puts price in slot 4 and ticket in slot 3.
   */
  protected ItemExplosiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView explosiveImg, TextView explosiveName, TextView explosivePrice, TextView explosiveTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explosiveImg = explosiveImg;
    this.explosiveName = explosiveName;
    this.explosivePrice = explosivePrice;
    this.explosiveTicket = explosiveTicket;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static ItemExplosiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplosiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExplosiveBinding>inflateInternal(inflater, R.layout.item_explosive, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root comes back unattached.
   */
  @NonNull
  public static ItemExplosiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplosiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExplosiveBinding>inflateInternal(inflater, R.layout.item_explosive, null, false, component);
  }

  public static ItemExplosiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.item_explosive, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ItemExplosiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExplosiveBinding)bind(component, view, R.layout.item_explosive);
  }
}
