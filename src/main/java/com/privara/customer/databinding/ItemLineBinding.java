/*
 * Gives typed access to the image, name and time views of the item_line layout, plus the static
 * ways to inflate or bind it. The subclass finds these three views by id and passes them to the
 * protected constructor. No bindable variables are declared, so callers set the views' content
 * directly through the public fields.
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

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

public abstract class ItemLineBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView hotGoodsImg;

  @NonNull
  public final TextView hotGoodsName;

  @NonNull
  public final TextView time;

  /**
   * Parameter order must match the subclass's call: the image first, then the name and time
   * TextViews. Those two share a type, so swapping them would still compile.
   */
  protected ItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView hotGoodsImg, TextView hotGoodsName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotGoodsImg = hotGoodsImg;
    this.hotGoodsName = hotGoodsName;
    this.time = time;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument overload inflates
    // R.layout.item_line.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // later.
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, null, false, component);
  }

  public static ItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view before the cast.
    return (ItemLineBinding)bind(component, view, R.layout.item_line);
  }
}
