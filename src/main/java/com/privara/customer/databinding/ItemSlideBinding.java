/*
 * Declares the typed binding for the slide item layout. It publishes the ll_menu LinearLayout as a
 * field and holds one bindable DataData item. Its factories inflate or bind the layout with the
 * default binding component. The item setter is abstract, and writing it through the subclass is
 * what schedules the views to refresh.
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
 * Binding for R.layout.item_slide: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemSlideBinding extends ViewDataBinding {

  /**
   * This field is set from bindings[3] by the subclass. No binding expression writes to it, so its
   * content is left to the code holding the binding.
   */
  @NonNull
  public final android.widget.LinearLayout llMenu;

  /**
   * Read by getItem and by the subclass's executeBindings. It is null until setItem runs.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.DataData mItem;

  protected ItemSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.DataData item);

  @Nullable
  public com.dorvavel.lib_network.bean.DataData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSlideBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_slide, instead of inflating again.
    return (ItemSlideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_slide);
  }
}
