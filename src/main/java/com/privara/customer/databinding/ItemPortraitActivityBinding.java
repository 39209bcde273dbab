/*
 * Declares the typed binding for the item_portrait_activity layout. It exposes a CardView and two
 * text views and holds a nullable DataData variable that a subclass applies through setItem. The
 * constructor stores the three views after the base setup. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_portrait_activity, and the bind overloads
 * cast the binding found for that layout, with the shorter forms supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.DataData;
import com.privara.customer.R;

public abstract class ItemPortraitActivityBinding extends ViewDataBinding {
  /**
   * Typed as a CardView. No binding expression writes to it.
   */
  @NonNull
  public final CardView llLayout;

  /**
   * Neither text view has bound content, so both are set through these references.
   */
  @NonNull
  public final TextView tvGetInto;

  @NonNull
  public final TextView tvShare;

  // variables
  @Bindable
  protected DataData mItem;

  protected ItemPortraitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView llLayout, TextView tvGetInto, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tvGetInto = tvGetInto;
    this.tvShare = tvShare;
  }

  /**
   * An implementation must store the item and schedule a rebind so that bound views follow it.
   */
  public abstract void setItem(@Nullable DataData item);

  @Nullable
  public DataData getItem() {
    // Returns the last item passed to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static ItemPortraitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortraitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPortraitActivityBinding>inflateInternal(inflater, R.layout.item_portrait_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPortraitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortraitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<ItemPortraitActivityBinding>inflateInternal(inflater, R.layout.item_portrait_activity, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPortraitActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortraitActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from item_portrait_activity.
    return (ItemPortraitActivityBinding)bind(bindingComponent, view, R.layout.item_portrait_activity);
  }
}
