/*
 * Holds the three views of R.layout.item_detail_goods together with the two bindable values, item
 * and convet, that feed them. The static inflate methods create the layout and its binding in one
 * step. bind wraps a view that was already inflated from that layout. A subclass implements both
 * setters and the step that copies the values into the views, and the getters read back the
 * protected fields those setters fill.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.GoodsListBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

/**
 * Typed holder for the views of R.layout.item_detail_goods.
 */
public abstract class ItemDetailGoodsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final RadiusImageView detailGoodsImg;

  @NonNull
  public final TextView detailGoodsName;

  @NonNull
  public final TextView detailGoodsPrice;

  /**
   * Only a subclass setter writes this field, and getItem returns it as is, so it stays null until
   * setItem runs.
   */
  @Bindable
  protected GoodsListBean mItem;

  /**
   * Holds the value given to setConvet. When it is null, the subclass leaves the price view empty
   * even if item is set.
   */
  @Bindable
  protected Convert mConvet;

  protected ItemDetailGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView detailGoodsImg, TextView detailGoodsName, TextView detailGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailGoodsImg = detailGoodsImg;
    this.detailGoodsName = detailGoodsName;
    this.detailGoodsPrice = detailGoodsPrice;
  }

  public abstract void setItem(@Nullable GoodsListBean item);

  @Nullable
  public GoodsListBean getItem() {
    return mItem;
  }

  public abstract void setConvet(@Nullable Convert convet);

  @Nullable
  public Convert getConvet() {
    return mConvet;
  }

  /**
   * Uses the default component. root supplies the layout parameters for the new view, and when
   * attachToRoot is true the view is also added to root.
   */
  @NonNull
  public static ItemDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailGoodsBinding>inflateInternal(inflater, R.layout.item_detail_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere
   * and the caller must add it.
   */
  @NonNull
  public static ItemDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailGoodsBinding>inflateInternal(inflater, R.layout.item_detail_goods, null, false, component);
  }

  public static ItemDetailGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.item_detail_goods, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ItemDetailGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailGoodsBinding)bind(component, view, R.layout.item_detail_goods);
  }
}
