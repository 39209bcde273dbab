/*
 * Gives typed access to the two text views of the search item layout, cont and num, together with
 * the static entry points that create or attach a binding for that layout. Every inflate variant
 * ends in inflateInternal with R.layout.item_search, and bind ties an already inflated view to a
 * binding. The concrete subclass fills the two fields.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privara.customer.R;

/**
 * Typed holder for the views of R.layout.item_search.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cont;

  @NonNull
  public final TextView num;

  /**
   * The local field count passes through to ViewDataBinding. The two views are stored once here
   * and are final.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cont, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cont = cont;
    this.num = num;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts it to this type.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
