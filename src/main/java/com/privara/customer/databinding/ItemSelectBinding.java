/*
 * Holds the image, name and price views of the select row together with two bindable variables, an
 * AdditionalDiscountBean item and a Convert helper. The subclass implements setItem and
 * setConvert, which store into mItem and mConvert and schedule a rebind. The getters here read
 * those fields back. The inflate and bind overloads all resolve against R.layout.item_select.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.AdditionalDiscountBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

/**
 * Typed holder for the views of R.layout.item_select.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView selectImg;

  @NonNull
  public final TextView selectName;

  @NonNull
  public final TextView selectPrice;

  /**
   * Holds the last value given to setItem; it is null until set, and null is allowed.
   */
  @Bindable
  protected AdditionalDiscountBean mItem;

  /**
   * Used together with mItem to format the price. While it is null, the price text is bound to
   * null.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * The views are stored once here; both variables start as null.
   */
  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView selectImg, TextView selectName, TextView selectPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImg = selectImg;
    this.selectName = selectName;
    this.selectPrice = selectPrice;
  }

  /**
   * The implementation records the value, notifies property observers and schedules a rebind.
   */
  public abstract void setItem(@Nullable AdditionalDiscountBean item);

  @Nullable
  public AdditionalDiscountBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, so the caller must add it to a parent.
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, null, false, component);
  }

  public static ItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by layout id and casts it.
    return (ItemSelectBinding)bind(component, view, R.layout.item_select);
  }
}
