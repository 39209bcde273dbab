/*
 * Exposes the item_img layout through one bindable variable, the GoodsDetailImgBean held in mItem,
 * plus the usual inflate and bind entry points for R.layout.item_img. The subclass implements
 * setItem so that storing the bean also marks the binding dirty and schedules the image reload.
 * getItem returns whatever was last set, or null before any call.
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

import com.dorvavel.lib_network.bean.GoodsDetailImgBean;
import com.privara.customer.R;

public abstract class ItemImgBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailImgBean mItem;

  /**
   * No view fields are passed up, because the subclass holds this layout's views privately.
   */
  protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GoodsDetailImgBean item);

  @Nullable
  public GoodsDetailImgBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, null, false, component);
  }

  public static ItemImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_img and casts it to this type.
    return (ItemImgBinding)bind(component, view, R.layout.item_img);
  }
}
