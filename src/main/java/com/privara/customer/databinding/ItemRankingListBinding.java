/*
 * Exposes a TextView and a RecyclerView of R.layout.item_ranking_list and holds one bindable
 * value. getItem returns the protected mItem field as is. Every inflate and bind call here goes
 * through DataBindingUtil.getDefaultComponent(), so callers cannot pass their own component.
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
 * Binding for R.layout.item_ranking_list: its id views and the variables item; the subclass supplies the setters.
 */
public abstract class ItemRankingListBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvRankingList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRankingListItem;

  /**
   * Read back unchanged by getItem; only code outside this class decides when it is filled.
   */
  @Bindable
  protected com.dorvavel.lib_network.bean.RankingListData mItem;

  /**
   * The view arguments are stored once in final fields and never replaced.
   */
  protected ItemRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRankingList,
      androidx.recyclerview.widget.RecyclerView rvRankingListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankingList = tvRankingList;
    this.rvRankingListItem = rvRankingListItem;
  }

  public abstract void setItem(@Nullable com.dorvavel.lib_network.bean.RankingListData item);

  @Nullable
  public com.dorvavel.lib_network.bean.RankingListData getItem() {
    return mItem;
  }

  /**
   * root supplies the layout parameters, and attachToRoot true also adds the new view to root.
   */
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRankingListBinding>inflateInternal(inflater, R.layout.item_ranking_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the root comes back unattached.
   */
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRankingListBinding>inflateInternal(inflater, R.layout.item_ranking_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.item_ranking_list, and the result is cast to
   * this type.
   */
  public static ItemRankingListBinding bind(@NonNull View view) {
    return (ItemRankingListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ranking_list);
  }
}
