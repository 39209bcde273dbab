/*
 * Exposes the nine views of the search result row as public final fields: a container, a
 * RadiusImageView and seven text views. The concrete subclass locates the views and passes them in
 * constructor order. No bindable variables are declared, so callers fill the views directly.
 * Creation goes through the inflate and bind overloads, which all resolve against
 * R.layout.item_search_list; the overloads that take a component are deprecated.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

/**
 * Typed holder for the views of R.layout.item_search_list.
 */
public abstract class ItemSearchListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout quanLl;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final RadiusImageView searchGoodsImg;

  @NonNull
  public final TextView searchGoodsName;

  @NonNull
  public final TextView searchGoodsNum;

  @NonNull
  public final TextView searchGoodsOldprice;

  @NonNull
  public final TextView searchGoodsPrice;

  @NonNull
  public final TextView searchGoodsTicket;

  @NonNull
  public final TextView sub;

  /**
   * The subclass must pass its bindings in this parameter order. The fields are set once here and
   * are final.
   */
  protected ItemSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout quanLl, TextView saleNum, RadiusImageView searchGoodsImg, TextView searchGoodsName, TextView searchGoodsNum, TextView searchGoodsOldprice, TextView searchGoodsPrice, TextView searchGoodsTicket, TextView sub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quanLl = quanLl;
    this.saleNum = saleNum;
    this.searchGoodsImg = searchGoodsImg;
    this.searchGoodsName = searchGoodsName;
    this.searchGoodsNum = searchGoodsNum;
    this.searchGoodsOldprice = searchGoodsOldprice;
    this.searchGoodsPrice = searchGoodsPrice;
    this.searchGoodsTicket = searchGoodsTicket;
    this.sub = sub;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument version with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSearchListBinding>inflateInternal(inflater, R.layout.item_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemSearchListBinding>inflateInternal(inflater, R.layout.item_search_list, null, false, component);
  }

  public static ItemSearchListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchListBinding)bind(component, view, R.layout.item_search_list);
  }
}
