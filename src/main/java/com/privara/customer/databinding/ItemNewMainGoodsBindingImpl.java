/*
 * Binds one goods list item to its views. The constructor sorts the inflated layout's views into
 * an array by index, gives them to the ItemNewMainGoodsBinding base and schedules a first rebind.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Bit 0x1 is goodsItem, 0x4 is convert and 0x8 is a full invalidation; the image and name depend
 * on mask 0x9, the three price texts on 0xd.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvavel.lib_base.DataBindingKt;
import com.dorvavel.lib_network.bean.CouponInfoVO;
import com.dorvavel.lib_network.bean.DataData;
import com.dorvavel.lib_network.bean.GoodsInfoVO;
import com.dorvavel.lib_network.bean.PriceInfoVO;
import com.privara.customer.R;

public class ItemNewMainGoodsBindingImpl extends ItemNewMainGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id with no binding expression to its slot in the bindings array. Slots 0
        // to 5 belong to views found through layout tags, so these slots run from 6 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods, 6);
        sViewsWithIds.put(R.id.ll_original_price, 7);
        sViewsWithIds.put(2131297818, 8);
        sViewsWithIds.put(R.id.fl_earn, 9);
        sViewsWithIds.put(R.id.tv_total_earn, 10);
        sViewsWithIds.put(R.id.ll_volume, 11);
        sViewsWithIds.put(R.id.ll_combination_earn, 12);
        sViewsWithIds.put(R.id.tv_combination_earn, 13);
        sViewsWithIds.put(R.id.ll_activity, 14);
        sViewsWithIds.put(R.id.iv, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * All bits start set, so the object counts as pending until the constructor's invalidateAll
     * narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemNewMainGoodsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the length of the bindings array, one slot for each index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNewMainGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (com.view.text.TagTextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared
        // before setRootTag marks the root.
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.llLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOriginalPrice.setTag(null);
        setRootTag(root);
        // Without this call nothing would be dirty, and the first frame would show empty views
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0x9 and 0xd, so a full invalidation refreshes every
                // bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 1 and 2 go to their setters, and any other id returns false. A value of the wrong
        // type for a known id fails the cast with ClassCastException.
        if (5 == variableId) {
            setGoodsItem((com.dorvavel.lib_network.bean.GoodsInfoBean) variable);
        }
        else if (1 == variableId) {
            setActivityItem((com.dorvavel.lib_network.bean.DataData) variable);
        }
        else if (2 == variableId) {
            setConvert((com.privara.customer.common.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean GoodsItem) {
        this.mGoodsItem = GoodsItem;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new goods item refreshes the image, the name and
            // the prices.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivityItem(@Nullable DataData ActivityItem) {
        this.mActivityItem = ActivityItem;
    }
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // 0x4 lies in 0xd but not in 0x9, so a new converter refreshes only the three price
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use. A setter that
            // runs during binding therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.GoodsInfoBean goodsItem = mGoodsItem;
        final com.privara.customer.common.Convert convert = mConvert;
        String goodsInfoVOGoodsThumbUrl = null;
        String goodsInfoVOSkuName = null;
        String convertToYuanLowestCouponPrice = null;
        String convertToYuanPrice = null;
        String moneyConvertToYuanDiscount = null;

        // 0xd is goodsItem, convert and full invalidation together. After setConvert alone,
        // dirtyFlags is 0x4: 0x4 & 0xd is nonzero, so the prices are recomputed, but 0x4 & 0x9 is
        // 0, so the image and name are not touched.
        if ((dirtyFlags & 0xdL) != 0) {
            PriceInfoVO priceInfoVO = null;
            CouponInfoVO couponInfoVO = null;
            String lowestCouponPrice = null;
            String price = null;
            String discount = null;
            String convertToYuanDiscount = null;

                // Each level of the chain may be null, and a missing level leaves everything below
                // it null.
                if (goodsItem != null) {
                    // read goodsItem.priceInfoVO
                    priceInfoVO = goodsItem.getPriceInfoVO();
                    // read goodsItem.couponInfoVO
                    couponInfoVO = goodsItem.getCouponInfoVO();
                }
                if (priceInfoVO != null) {
                    // read priceInfoVO.lowestCouponPrice
                    lowestCouponPrice = priceInfoVO.getLowestCouponPrice();
                    // read priceInfoVO.price
                    price = priceInfoVO.getPrice();
                }
                if (couponInfoVO != null) {
                    // read couponInfoVO.discount
                    discount = couponInfoVO.getDiscount();
                }
                // With no converter, all three converted strings stay null.
                if (convert != null) {
                    convertToYuanLowestCouponPrice = convert.toYuan(lowestCouponPrice);
                    convertToYuanPrice = convert.toYuan(price);
                    convertToYuanDiscount = convert.toYuan(discount);
                }
                // Prefixes the converted discount with the money string resource from
                // mboundView5's resources.
                moneyConvertToYuanDiscount = mboundView5.getResources().getString(R.string.money) + convertToYuanDiscount;

            // This test can sit inside the 0xd block because every bit of 0x9 is also in 0xd.
            if ((dirtyFlags & 0x9L) != 0) {
                GoodsInfoVO goodsInfoVO = null;
                if (goodsItem != null) {
                    // read goodsItem.goodsInfoVO
                    goodsInfoVO = goodsItem.getGoodsInfoVO();
                }
                if (goodsInfoVO != null) {
                    // read goodsInfoVO.goodsThumbUrl
                    goodsInfoVOGoodsThumbUrl = goodsInfoVO.getGoodsThumbUrl();
                    // read goodsInfoVO.skuName
                    goodsInfoVOSkuName = goodsInfoVO.getSkuName();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Receives null for the URL when the item or its goods info is missing.
            DataBindingKt.loadGoods(this.goodsImg, goodsInfoVOGoodsThumbUrl);
            TextViewBindingAdapter.setText(this.goodsName, goodsInfoVOSkuName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView3 takes the lowest coupon price, mboundView5 the discount text and
            // tvOriginalPrice the plain price.
            TextViewBindingAdapter.setText(this.mboundView3, convertToYuanLowestCouponPrice);
            TextViewBindingAdapter.setText(this.mboundView5, moneyConvertToYuanDiscount);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, convertToYuanPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): goodsItem
        flag 1 (0x2L): activityItem
        flag 2 (0x4L): convert
        flag 3 (0x8L): null
    flag mapping end*/
}
