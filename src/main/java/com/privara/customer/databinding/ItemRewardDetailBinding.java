/*
 * Declares the binding for the reward detail row. It exposes one image view, headImg, and holds a
 * bindable RewardDetailBean item whose setter a subclass must supply. The static factories inflate
 * or bind item_reward_detail with the default component and cast the result to this type.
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
 * Binding for R.layout.item_reward_detail: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemRewardDetailBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass passes in.
   */
  @NonNull
  public final android.widget.ImageView headImg;

  /**
   * Null until the subclass setter runs. getItem returns the last value set.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.RewardDetailBean mItem;

  protected ItemRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.RewardDetailBean item);

  @Nullable
  public com.dorvavel.lib_network.bean.RewardDetailBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRewardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRewardDetailBinding>inflateInternal(inflater, R.layout.item_reward_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false. The caller attaches
   * the returned root.
   */
  @NonNull
  public static ItemRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRewardDetailBinding>inflateInternal(inflater, R.layout.item_reward_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_reward_detail view with the default component and casts the
   * result.
   */
  public static ItemRewardDetailBinding bind(@NonNull View view) {
    return (ItemRewardDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_reward_detail);
  }
}
