/*
 * Declares the binding for the item_new_main_goods layout: public final fields for its views, plus
 * three bindable variables, a GoodsInfoBean goods item, a DataData activity item and a Convert.
 * The static inflate and bind methods build this binding through the data binding library, and a
 * concrete subclass supplies the views through the constructor. Values are read back through the
 * getters. They are written through the abstract setters, which the subclass implements to store
 * the value and rebind the row.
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
import com.dorvavel.lib_network.bean.DataData;
import com.dorvavel.lib_network.bean.GoodsInfoBean;
import com.privara.customer.R;
import com.privara.customer.common.Convert;
import com.view.text.TagTextView;

public abstract class ItemNewMainGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flEarn;
    @NonNull
    public final RadiusImageView goodsImg;
    @NonNull
    public final TagTextView goodsName;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llActivity;
    @NonNull
    public final LinearLayout llCombinationEarn;
    @NonNull
    public final LinearLayout llGoods;
    @NonNull
    public final LinearLayout llLayout;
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
     * Goods and activity data are held as separate variables, so a row can carry either or both;
     * each may be null.
     */
    @Bindable
    protected GoodsInfoBean mGoodsItem;
    @Bindable
    protected DataData mActivityItem;
    @Bindable
    protected Convert mConvert;

    /**
     * Stores the located views as given, with no checks; the argument order must match this
     * parameter list.
     */
    protected ItemNewMainGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout flEarn, RadiusImageView goodsImg, TagTextView goodsName, ImageView iv,
        LinearLayout llActivity, LinearLayout llCombinationEarn, LinearLayout llGoods,
        LinearLayout llLayout, LinearLayout llOriginalPrice, LinearLayout llVolume,
        TextView tvCombinationEarn, TextView tvOriginalPrice, TextView tvOriginalPriceMoney,
        TextView tvTotalEarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flEarn = flEarn;
        this.goodsImg = goodsImg;
        this.goodsName = goodsName;
        this.iv = iv;
        this.llActivity = llActivity;
        this.llCombinationEarn = llCombinationEarn;
        this.llGoods = llGoods;
        this.llLayout = llLayout;
        this.llOriginalPrice = llOriginalPrice;
        this.llVolume = llVolume;
        this.tvCombinationEarn = tvCombinationEarn;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalPriceMoney = tvOriginalPriceMoney;
        this.tvTotalEarn = tvTotalEarn;
    }

    /**
     * Implemented by the subclass; the getter below returns the last value set, possibly null.
     */
    public abstract void setGoodsItem(@Nullable GoodsInfoBean goodsItem);

    @Nullable
    public GoodsInfoBean getGoodsItem() {
        return mGoodsItem;
    }

    /**
     * Stored separately from the goods item, so setting one leaves the other unchanged.
     */
    public abstract void setActivityItem(@Nullable DataData activityItem);

    @Nullable
    public DataData getActivityItem() {
        return mActivityItem;
    }

    public abstract void setConvert(@Nullable Convert convert);

    @Nullable
    public Convert getConvert() {
        return mConvert;
    }

    /**
     * Delegates with the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ItemNewMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root; with false, root only provides layout
        // parameters, as in LayoutInflater.
        return (ItemNewMainGoodsBinding)inflateInternal(inflater, R.layout.item_new_main_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNewMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent there are no parent layout parameters for the row root.
        return (ItemNewMainGoodsBinding)inflateInternal(inflater, R.layout.item_new_main_goods, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNewMainGoodsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_new_main_goods instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewMainGoodsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the data binding library which binding class to create for the view.
        return (ItemNewMainGoodsBinding)bind(bindingComponent, view, R.layout.item_new_main_goods);
    }
}
