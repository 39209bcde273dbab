/*
 * Declares the typed binding for the supercategory item layout. It publishes three TextViews found
 * by id (actual_price, super_price, super_num) and holds one bindable GoodsListBean item. The
 * subclass owns the item setter and fills only the image and title. The three public TextViews
 * have no binding expression, so their text must come from the code holding the binding. The
 * static factories inflate or bind the layout with the default binding component.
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
 * Binding for R.layout.item_supercategory: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemSupercategoryBinding extends ViewDataBinding {

  /**
   * Set from bindings[3] by the subclass. executeBindings never writes it.
   */
  @NonNull
  public final android.widget.TextView actualPrice;

  /**
   * Set from bindings[4]. Like the other two id views, its content is left to outside code.
   */
  @NonNull
  public final android.widget.TextView superPrice;

  /**
   * Set from bindings[5]. No binding pass touches it.
   */
  @NonNull
  public final android.widget.TextView superNum;

  /**
   * The only bindable variable. It is null until setItem runs, and only the image and title read
   * it.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.GoodsListBean mItem;

  protected ItemSupercategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actualPrice,
      android.widget.TextView superPrice,
      android.widget.TextView superNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPrice = actualPrice;
    this.superPrice = superPrice;
    this.superNum = superNum;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsListBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSupercategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view.
    return ViewDataBinding.<ItemSupercategoryBinding>inflateInternal(inflater, R.layout.item_supercategory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSupercategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemSupercategoryBinding>inflateInternal(inflater, R.layout.item_supercategory, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSupercategoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_supercategory, without inflating again.
    return (ItemSupercategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_supercategory);
  }
}
