/*
 * Declares the refund row view and two variables, item and convert, for the item_daily_report
 * layout, plus static factories that inflate it or wrap an existing view. A subclass must
 * implement both setters. The getters only return the protected fields those setters fill, so they
 * stay null until a setter runs.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_network.bean.DailyReportBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

/**
 * Binding for R.layout.item_daily_report: its refund row and the variables item and convert; the
 * subclass supplies the setters.
 */
public abstract class ItemDailyReportBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout refundLl;

  @Bindable
  protected DailyReportBean mItem;

  @Bindable
  protected Convert mConvert;

  protected ItemDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout refundLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundLl = refundLl;
  }

  public abstract void setItem(@Nullable DailyReportBean item);

  @Nullable
  public DailyReportBean getItem() {
    return mItem;
  }

  /**
   * A subclass implements this to store the value and schedule a rebind.
   */
  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only gives layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<ItemDailyReportBinding>inflateInternal(inflater, R.layout.item_daily_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemDailyReportBinding>inflateInternal(inflater, R.layout.item_daily_report, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDailyReportBinding bind(@NonNull View view) {
    // The cast expects view to be the root of an item_daily_report layout.
    return (ItemDailyReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_daily_report);
  }
}
