/*
 * Exposes a typed binding for the item_main_menu layout. The static inflate and bind factories
 * hand the layout id to the data binding runtime, which builds the concrete subclass. Callers then
 * push a MenuBean through setItem. The one view exposed by id, img, is published as a final field,
 * and the bound item is kept in mItem so getItem can return it.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.MenuBean;
import com.privara.customer.R;

public abstract class ItemMainMenuBinding extends ViewDataBinding {

  @NonNull
  public final ImageView img;

  /**
   * Written only by the subclass's setItem, which also raises a property-change notice for this
   * variable.
   */
  @Bindable
  protected MenuBean mItem;

  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    // The base constructor keeps the component and root view; _localFieldCount is the number of
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setItem(@Nullable MenuBean item);

  @Nullable
  public MenuBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, the parent only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, null, false, component);
  }

  public static ItemMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_main_menu layout, because the runtime
    // picks the binding class by this layout id.
    return (ItemMainMenuBinding)bind(component, view, R.layout.item_main_menu);
  }
}
