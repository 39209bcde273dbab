/*
 * Base type for the item_main_goods binding. It exposes ten views as public final fields: the
 * earnings containers, the goods image and name, the volume and original-price rows, and the texts
 * for combination earnings, original price and total earnings. It also declares two bindable
 * inputs, a GoodsInfoBean item and a Convert helper. A subclass provides the setters. The static
 * inflate and bind overloads forward to the variants that take a component and resolve everything
 * against R.layout.item_main_goods.
 */
package com.privara.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemMainGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flEarn;
    @NonNull
    public final RadiusImageView goodsImg;
    /**
     * The goods name uses TagTextView from com.view.text rather than a plain TextView.
     */
    @NonNull
    public final TagTextView goodsName;
    @NonNull
    public final LinearLayout llCombinationEarn;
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
     * Both bindable fields are written only through the abstract setters, and the getters return
     * them unchanged.
     */
    @Bindable
    protected GoodsInfoBean mItem;
    @Bindable
    protected Convert mConvert;

    protected ItemMainGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flEarn
        , RadiusImageView goodsImg
        , TagTextView goodsName
        , LinearLayout llCombinationEarn
        , LinearLayout llOriginalPrice
        , LinearLayout llVolume
        , TextView tvCombinationEarn
        , TextView tvOriginalPrice
        , TextView tvOriginalPriceMoney
        , TextView tvTotalEarn
    ) {
        // The superclass constructor runs first, then the ten view references are assigned in
        // parameter order and never reassigned, since the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.flEarn = flEarn;
        this.goodsImg = goodsImg;
        this.goodsName = goodsName;
        this.llCombinationEarn = llCombinationEarn;
        this.llOriginalPrice = llOriginalPrice;
        this.llVolume = llVolume;
        this.tvCombinationEarn = tvCombinationEarn;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalPriceMoney = tvOriginalPriceMoney;
        this.tvTotalEarn = tvTotalEarn;
    }
    public abstract void setItem(@Nullable GoodsInfoBean Item);
    @Nullable
    public GoodsInfoBean getItem() {
        return mItem;
    }
    public abstract void setConvert(@Nullable Convert Convert);
    @Nullable
    public Convert getConvert() {
        return mConvert;
    }
    @NonNull
    public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the common entry point. It adds DataBindingUtil's default component and keeps
        // LayoutInflater's root and attachToRoot behavior.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMainGoodsBinding>inflateInternal(inflater, R.layout.item_main_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<ItemMainGoodsBinding>inflateInternal(inflater, R.layout.item_main_goods, null, false, component);
    }
    @NonNull
    public static ItemMainGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from item_main_goods, because bind resolves
        // the binding type from that layout id.
        return (ItemMainGoodsBinding)bind(component, view, R.layout.item_main_goods);
    }
}
