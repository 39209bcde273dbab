/*
 * Exposes the order-status and platform-icon views of the item_privileged_zone_my_order layout and
 * holds the MyOrderData row and Convert helper that fill it. Instances come from the inflate
 * methods, which create the layout, or from bind, which attaches to an existing one. Both hand the
 * work to the data binding library, which returns the concrete subclass. Changes to the row or the
 * converter go through the abstract setters so the subclass can schedule a view update.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.MyOrderData;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public abstract class ItemPrivilegedZoneMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrderPlatform;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Order row being displayed. Its other text fields are bound to views that the implementation
   * keeps private.
   */
  @Bindable
  protected MyOrderData mItem;

  /**
   * Converter applied to the pay price before it is shown. When it is null, the pay price text is
   * left empty.
   */
  @Bindable
  protected Convert mConvert;

  protected ItemPrivilegedZoneMyOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOrderPlatform, TextView tvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderPlatform = ivOrderPlatform;
    this.tvOrderStatus = tvOrderStatus;
  }

  /**
   * Stores the row and queues a rebind. The views change on the next binding pass.
   */
  public abstract void setItem(@Nullable MyOrderData item);

  @Nullable
  public MyOrderData getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemPrivilegedZoneMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivilegedZoneMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component. The non-deprecated overloads pass the default one instead.
    return ViewDataBinding.<ItemPrivilegedZoneMyOrderBinding>inflateInternal(inflater, R.layout.item_privileged_zone_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivilegedZoneMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivilegedZoneMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemPrivilegedZoneMyOrderBinding>inflateInternal(inflater, R.layout.item_privileged_zone_my_order, null, false, component);
  }

  public static ItemPrivilegedZoneMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivilegedZoneMyOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_privileged_zone_my_order layout.
    return (ItemPrivilegedZoneMyOrderBinding)bind(component, view, R.layout.item_privileged_zone_my_order);
  }
}
