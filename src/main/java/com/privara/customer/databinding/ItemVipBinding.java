/*
 * Declares the typed binding for the VIP item layout. It publishes the listImg ImageView and
 * listName TextView found by id, and declares no bindable variables. The code holding the binding
 * must set their contents itself. The static factories inflate or bind the layout with the default
 * binding component.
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
 * Binding for R.layout.item_vip: its id views (the layout declares no variables).
 */
public abstract class ItemVipBinding extends ViewDataBinding {

  /**
   * Set from bindings[1] by the subclass. No binding pass writes it.
   */
  @NonNull
  public final android.widget.ImageView listImg;

  /**
   * Set from bindings[2]. Its text is set only by outside code.
   */
  @NonNull
  public final android.widget.TextView listName;

  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView listImg,
      android.widget.TextView listName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listImg = listImg;
    this.listName = listName;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_vip.
    return (ItemVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip);
  }
}
