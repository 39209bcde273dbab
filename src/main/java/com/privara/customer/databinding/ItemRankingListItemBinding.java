/*
 * Declares the binding for the ranking list item row: public handles to its three id views and a
 * bindable String item. The setter is left to the subclass. The static inflate and bind methods go
 * through the data binding library with its default component and return this type.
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
 * Binding for R.layout.item_ranking_list_item: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemRankingListItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvPosition;

  @NonNull
  public final android.widget.TextView tvItemText;

  @NonNull
  public final android.view.View view;

  /**
   * Written by the subclass setter. getItem returns the last value set, or null if nothing has
   * been set yet.
   */
  @Bindable
  protected java.lang.String mItem;

  protected ItemRankingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPosition,
      android.widget.TextView tvItemText,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPosition = tvPosition;
    this.tvItemText = tvItemText;
    this.view = view;
  }

  /**
   * ItemRankingListItemBindingImpl implements this by storing the value and requesting a rebind.
   */
  public abstract void setItem(@Nullable java.lang.String item);

  @Nullable
  public java.lang.String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRankingListItemBinding>inflateInternal(inflater, R.layout.item_ranking_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the result is
   * not added to any parent.
   */
  @NonNull
  public static ItemRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRankingListItemBinding>inflateInternal(inflater, R.layout.item_ranking_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated from item_ranking_list_item, using the default
   * component, and casts the result to this type.
   */
  public static ItemRankingListItemBinding bind(@NonNull View view) {
    return (ItemRankingListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ranking_list_item);
  }
}
