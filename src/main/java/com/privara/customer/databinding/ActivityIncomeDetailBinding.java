/*
 * Abstract data-binding class for the activity_income_detail layout: it holds final references to
 * the layout's views, the bindable IncomeDetailBean and Convert variables, and static inflate and
 * bind factories. Variables are set through the abstract setters, whose generated implementation
 * marks them dirty and schedules a rebind; the getters just return the stored fields.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_base.TitleView;
import com.dorvavel.lib_network.bean.IncomeDetailBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView estimatedIncome;

  @NonNull
  public final ImageView explain;

  @NonNull
  public final TextView monthIncome;

  @NonNull
  public final TextView monthSalesVolume;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView salesVolume;

  @NonNull
  public final TextView sumIncome;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView yesmonthSalesVolume;

  @NonNull
  public final TextView yesterdaySalesVolume;

  /**
   * Stored by setData in the implementation; views read it only when bindings execute, not at the
   * moment it is set.
   */
  @Bindable
  protected IncomeDetailBean mData;

  /**
   * Formatter for amount strings; amount texts are rebuilt whenever this or mData changes.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Views are located by the generated subclass and handed in; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ActivityIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView estimatedIncome, ImageView explain, TextView monthIncome,
      TextView monthSalesVolume, TextView refund, TextView salesVolume, TextView sumIncome,
      TitleView titleView, TextView yesmonthSalesVolume, TextView yesterdaySalesVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estimatedIncome = estimatedIncome;
    this.explain = explain;
    this.monthIncome = monthIncome;
    this.monthSalesVolume = monthSalesVolume;
    this.refund = refund;
    this.salesVolume = salesVolume;
    this.sumIncome = sumIncome;
    this.titleView = titleView;
    this.yesmonthSalesVolume = yesmonthSalesVolume;
    this.yesterdaySalesVolume = yesterdaySalesVolume;
  }

  public abstract void setData(@Nullable IncomeDetailBean data);

  @Nullable
  public IncomeDetailBean getData() {
    return mData;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * Every inflate overload ends in inflateInternal with activity_income_detail; overloads without
   * a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeDetailBinding>inflateInternal(inflater, R.layout.activity_income_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must add it.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeDetailBinding>inflateInternal(inflater, R.layout.activity_income_detail, null, false, component);
  }

  /**
   * Binds to an already-inflated view, which must be the root of activity_income_detail because
   * that layout id drives the lookup.
   */
  public static ActivityIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIncomeDetailBinding)bind(component, view, R.layout.activity_income_detail);
  }
}
