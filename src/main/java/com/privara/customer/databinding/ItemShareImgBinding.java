/*
 * Exposes the image view and the check box of the share image item as final fields, and offers
 * inflate and bind entry points for R.layout.item_share_img. It declares no bindable variables,
 * and every entry point uses the default component from DataBindingUtil.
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
 * Binding for R.layout.item_share_img: its id views and the variables ; the subclass supplies the setters.
 */
public abstract class ItemShareImgBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.CheckBox imgCheck;

  /**
   * The two views are fixed at construction; the subclass passes them in this order.
   */
  protected ItemShareImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img,
      android.widget.CheckBox imgCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgCheck = imgCheck;
  }

  @NonNull
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemShareImgBinding>inflateInternal(inflater, R.layout.item_share_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller places the root view.
    return ViewDataBinding.<ItemShareImgBinding>inflateInternal(inflater, R.layout.item_share_img, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShareImgBinding bind(@NonNull View view) {
    // Casts the binding looked up for this layout id.
    return (ItemShareImgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_share_img);
  }
}
