/*
 * Binds one saved goods entry to the collection row: a GoodsInfoBean supplies the thumbnail URL,
 * name, prices and coupon discount, and a Convert turns price and discount strings into displayed
 * amounts. setItem and setConvert store their value, set a bit in mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits at once and updates
 * only the views whose inputs changed. Delete, check and invalid views are located and exposed but
 * receive no binding here. The constructor resolves all views once and forces a full first pass
 * through invalidateAll.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvavel.lib_base.DataBindingKt;
import com.privara.customer.R;

public class ItemMyCollectionBindingImpl extends ItemMyCollectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions, among them the delete area, invalid marker and check
     * icon, to slots 6 to 15; slots 0 to 5 are the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_delete, 6);
        sViewsWithIds.put(R.id.ll_original_price, 7);
        sViewsWithIds.put(R.id.tv_original_price_money, 8);
        sViewsWithIds.put(R.id.fl_earn, 9);
        sViewsWithIds.put(R.id.tv_total_earn, 10);
        sViewsWithIds.put(R.id.ll_volume, 11);
        sViewsWithIds.put(R.id.ll_combination_earn, 12);
        sViewsWithIds.put(R.id.tv_combination_earn, 13);
        sViewsWithIds.put(R.id.ll_invalid, 14);
        sViewsWithIds.put(R.id.iv_check, 15);
    }
    /**
     * Root is a ConstraintLayout here; together with the two bound price texts it is written only
     * by this class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15, one past the highest number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; every cast must match the slot numbers assigned above or the
        // wrong view, or a ClassCastException, results.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (com.view.text.TagTextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Removes the tags mapBindings used to locate the bound views.
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOriginalPrice.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Must follow all field assignments, since the pass it schedules writes to these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value; alone it passes both masks 0x7 and 0x5,
                // so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction or any setter until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the ids used with notifyPropertyChanged below; other ids return false, and
        // a value of the wrong type fails on the cast.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.GoodsInfoBean) variable);
        }
        else if (2 == variableId) {
            setConvert((com.privara.customer.common.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed and clears every derived text and the image URL. Flag 0x1 passes both
     * masks, so all bound views refresh.
     */
    public void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Example: setConvert alone leaves flags 0x2; 0x2 & 0x7 is 2, so the prices and discount
     * refresh, while 0x2 & 0x5 is 0, so the image and name are left alone.
     */
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Taking and clearing the flags under the setters' lock means bits set by a concurrent
        // setter survive and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.GoodsInfoBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOPrice = null;
        java.lang.String itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOLowestCouponPrice = null;
        java.lang.String itemGoodsInfoVOSkuName = null;
        java.lang.String mboundView7Resources0getString1RMBModelInt0ConvertIntToYuanConvertMutiRateConvertPriceToStringItemCouponInfoVODiscount = null;
        java.lang.String itemCouponInfoVODiscount = null;
        java.lang.String convertToYuanItemCouponInfoVODiscount = null;
        java.lang.String itemGoodsInfoVOGoodsThumbUrl = null;
        com.dorvavel.lib_network.bean.PriceInfoVO itemPriceInfoVO = null;
        com.dorvavel.lib_network.bean.GoodsInfoVO itemGoodsInfoVO = null;
        com.dorvavel.lib_network.bean.CouponInfoVO itemCouponInfoVO = null;
        java.lang.String itemPriceInfoVOPrice = null;
        java.lang.String itemPriceInfoVOLowestCouponPrice = null;

        // Runs for any of flags 0x1, 0x2 or 0x4; each null object on the chain item, priceInfoVO,
        // couponInfoVO stops the reads beneath it and leaves the results null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.priceInfoVO
                    itemPriceInfoVO = item.getPriceInfoVO();
                    // read item.couponInfoVO
                    itemCouponInfoVO = item.getCouponInfoVO();
                }


                if (itemPriceInfoVO != null) {
                    // read item.priceInfoVO.price
                    itemPriceInfoVOPrice = itemPriceInfoVO.getPrice();
                    // read item.priceInfoVO.lowestCouponPrice
                    itemPriceInfoVOLowestCouponPrice = itemPriceInfoVO.getLowestCouponPrice();
                }
                if (itemCouponInfoVO != null) {
                    // read item.couponInfoVO.discount
                    itemCouponInfoVODiscount = itemCouponInfoVO.getDiscount();
                }


                // A null convert keeps all three converted amounts null even when the item has
                // prices.
                if (convert != null) {
                    // read convert.toYuan(item.priceInfoVO.price)
                    itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOPrice = convert.toYuan(itemPriceInfoVOPrice);
                    // read convert.toYuan(item.priceInfoVO.lowestCouponPrice)
                    itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOLowestCouponPrice = convert.toYuan(itemPriceInfoVOLowestCouponPrice);
                    // read convert.toYuan(item.couponInfoVO.discount)
                    convertToYuanItemCouponInfoVODiscount = convert.toYuan(itemCouponInfoVODiscount);
                }
        // read @string/money + convert.toYuan(item.couponInfoVO.discount)
        mboundView7Resources0getString1RMBModelInt0ConvertIntToYuanConvertMutiRateConvertPriceToStringItemCouponInfoVODiscount = (mboundView5.getResources().getString(R.string.money)) + (convertToYuanItemCouponInfoVODiscount);
        // After this line mboundView3 shows convert.toYuan(lowestCouponPrice) and tvOriginalPrice
        // shows convert.toYuan(price). The line above prefixes the money resource to the converted
        // discount; a null discount string becomes the text null through Java concatenation.
        itemPriceInfoVOPrice = itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOLowestCouponPrice;
        }
        // Goods info is reread only for 0x1 or 0x4, so changing convert alone does not reload the
        // image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.goodsInfoVO
                    itemGoodsInfoVO = item.getGoodsInfoVO();
                }


                if (itemGoodsInfoVO != null) {
                    // read item.goodsInfoVO.goodsThumbUrl
                    itemGoodsInfoVOGoodsThumbUrl = itemGoodsInfoVO.getGoodsThumbUrl();
                    // read item.goodsInfoVO.skuName
                    itemGoodsInfoVOSkuName = itemGoodsInfoVO.getSkuName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null text leaves the TextView empty.
            TextViewBindingAdapter.setText(this.mboundView3, itemPriceInfoVOPrice);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView7Resources0getString1RMBModelInt0ConvertIntToYuanConvertMutiRateConvertPriceToStringItemCouponInfoVODiscount);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // loadGoods is called even with a null URL, which happens when item or goodsInfoVO is
            // missing.
            DataBindingKt.loadGoods(this.goodsImg, itemGoodsInfoVOGoodsThumbUrl);
            TextViewBindingAdapter.setText(this.goodsName, itemGoodsInfoVOSkuName);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): convert
        flag 2 (0x4L): null
    flag mapping end*/
}
