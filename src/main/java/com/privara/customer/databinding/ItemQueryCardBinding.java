/*
 * Gives access to the card image view of the item_query_card layout and holds the QueryCardData
 * shown in it. The inflate methods build the layout and bind attaches to an existing one, all
 * through the data binding library, which returns the concrete subclass. Unlike the
 * privileged-zone bindings, there is no converter here, so the row is the only input.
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

import com.dorvavel.lib_network.bean.QueryCardData;
import com.privara.customer.R;

public abstract class ItemQueryCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCard;

  /**
   * Card record whose picture url fills ivCard. It is replaced through setItem.
   */
  @Bindable
  protected QueryCardData mItem;

  protected ItemQueryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
  }

  /**
   * Stores the record and queues a rebind rather than updating the image at once.
   */
  public abstract void setItem(@Nullable QueryCardData item);

  @Nullable
  public QueryCardData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQueryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the supplied component. The non-deprecated overloads pass the default one.
    return ViewDataBinding.<ItemQueryCardBinding>inflateInternal(inflater, R.layout.item_query_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ItemQueryCardBinding>inflateInternal(inflater, R.layout.item_query_card, null, false, component);
  }

  public static ItemQueryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_query_card layout.
    return (ItemQueryCardBinding)bind(component, view, R.layout.item_query_card);
  }
}
