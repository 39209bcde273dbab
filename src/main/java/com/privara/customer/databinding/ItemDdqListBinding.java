/*
 * Gives typed access to seven views of the item_ddq_list layout, one image and six text views,
 * without any data variable. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_ddq_list. The overloads without a
 * component pass DataBindingUtil's default one to the deprecated forms that take it.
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
 * Typed holder for the views of R.layout.item_ddq_list.
 */
public abstract class ItemDdqListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView explosiveImg;

  @NonNull
  public final TextView explosiveName;

  @NonNull
  public final TextView explosivePrice;

  @NonNull
  public final TextView hotGoodsOldprice;

  @NonNull
  public final TextView hotGoodsTicket;

  @NonNull
  public final TextView monthNum;

  @NonNull
  public final TextView twoHoursSales;

  /**
   * A subclass supplies the views in this parameter order. Any mismatch between slot and parameter
   * would assign the wrong text view to a field, since all six text views share one type.
   */
  protected ItemDdqListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView explosiveImg, TextView explosiveName, TextView explosivePrice, TextView hotGoodsOldprice, TextView hotGoodsTicket, TextView monthNum, TextView twoHoursSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explosiveImg = explosiveImg;
    this.explosiveName = explosiveName;
    this.explosivePrice = explosivePrice;
    this.hotGoodsOldprice = hotGoodsOldprice;
    this.hotGoodsTicket = hotGoodsTicket;
    this.monthNum = monthNum;
    this.twoHoursSales = twoHoursSales;
  }

  @NonNull
  public static ItemDdqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDdqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed Object and is passed to inflateInternal as given.
    return ViewDataBinding.<ItemDdqListBinding>inflateInternal(inflater, R.layout.item_ddq_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDdqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDdqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDdqListBinding>inflateInternal(inflater, R.layout.item_ddq_list, null, false, component);
  }

  public static ItemDdqListBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDdqListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_ddq_list layout.
    return (ItemDdqListBinding)bind(component, view, R.layout.item_ddq_list);
  }
}
