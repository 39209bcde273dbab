/*
 * Declares the binding for the item_my_collection layout: public final fields for the row's views,
 * plus two bindable variables, a GoodsInfoBean item and a Convert. Its static inflate and bind
 * methods inflate or wrap that layout through the data binding library and return the binding, and
 * the concrete class fills the view fields through the constructor. Reads go through the getters
 * here. Writes go through the abstract setters, which the concrete class must implement so that
 * the row is rebound.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.GoodsInfoBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;
import com.view.text.TagTextView;

public abstract class ItemMyCollectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clDelete;
    @NonNull
    public final LinearLayout flEarn;
    @NonNull
    public final RadiusImageView goodsImg;
    @NonNull
    public final TagTextView goodsName;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llCombinationEarn;
    @NonNull
    public final LinearLayout llInvalid;
    @NonNull
    public final LinearLayout llOriginalPrice;
    @NonNull
    public final LinearLayout llVolume;
    @NonNull
    public final TextView tvCombinationEarn;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvOriginalPriceMoney;
    @NonNull
    public final TextView tvTotalEarn;
    /**
     * Written only through setItem in the concrete class; getItem returns the last value set,
     * possibly null.
     */
    @Bindable
    protected GoodsInfoBean mItem;
    @Bindable
    protected Convert mConvert;

    /**
     * Only stores the views it is given, so callers must pass them in exactly this parameter
     * order; _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ItemMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clDelete, LinearLayout flEarn, RadiusImageView goodsImg, TagTextView goodsName,
        ImageView ivCheck, LinearLayout llCombinationEarn, LinearLayout llInvalid,
        LinearLayout llOriginalPrice, LinearLayout llVolume, TextView tvCombinationEarn,
        TextView tvOriginalPrice, TextView tvOriginalPriceMoney, TextView tvTotalEarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDelete = clDelete;
        this.flEarn = flEarn;
        this.goodsImg = goodsImg;
        this.goodsName = goodsName;
        this.ivCheck = ivCheck;
        this.llCombinationEarn = llCombinationEarn;
        this.llInvalid = llInvalid;
        this.llOriginalPrice = llOriginalPrice;
        this.llVolume = llVolume;
        this.tvCombinationEarn = tvCombinationEarn;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalPriceMoney = tvOriginalPriceMoney;
        this.tvTotalEarn = tvTotalEarn;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setItem(@Nullable GoodsInfoBean item);

    @Nullable
    public GoodsInfoBean getItem() {
        return mItem;
    }

    public abstract void setConvert(@Nullable Convert convert);

    @Nullable
    public Convert getConvert() {
        return mConvert;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // As with LayoutInflater, attachToRoot true adds the row to root; with false, root only
        // supplies layout parameters and the caller adds the row later.
        return (ItemMyCollectionBinding)inflateInternal(inflater, R.layout.item_my_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent, LayoutInflater has no parent from which to build layout parameters
        // for the row root.
        return (ItemMyCollectionBinding)inflateInternal(inflater, R.layout.item_my_collection, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMyCollectionBinding bind(@NonNull View view) {
        // For a view already inflated from item_my_collection rather than a fresh inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCollectionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the data binding library which binding class to build for the given
        // view.
        return (ItemMyCollectionBinding)bind(bindingComponent, view, R.layout.item_my_collection);
    }
}
