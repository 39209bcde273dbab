/*
 * Declares the typed binding for the system notice item layout. It publishes no view by id, only
 * one bindable MessageBean item with an abstract setter and a getter. The static factories either
 * inflate the layout or bind an existing view, each using the default binding component.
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
 * Binding for R.layout.item_sys_notice: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemSysNoticeBinding extends ViewDataBinding {

  /**
   * Read by getItem and by the subclass when it writes the three notice texts. It is null until
   * set.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.MessageBean mItem;

  /**
   * There are no id views, so only the base arguments are passed on.
   */
  protected ItemSysNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.MessageBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.MessageBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ItemSysNoticeBinding>inflateInternal(inflater, R.layout.item_sys_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemSysNoticeBinding>inflateInternal(inflater, R.layout.item_sys_notice, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSysNoticeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_sys_notice.
    return (ItemSysNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sys_notice);
  }
}
