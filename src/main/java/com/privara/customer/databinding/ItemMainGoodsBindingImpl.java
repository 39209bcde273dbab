/*
 * Binds one goods entry to a list row: a GoodsInfoBean supplies the thumbnail URL, name, prices
 * and coupon discount, and a Convert turns the price and discount strings into displayed amounts.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one step and refreshes only the
 * views whose inputs changed. The constructor finds every view once through mapBindings and then
 * forces a full first pass with invalidateAll, so the row is filled even if no setter is ever
 * called.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvavel.lib_base.DataBindingKt;
import com.privara.customer.R;

public class ItemMainGoodsBindingImpl extends ItemMainGoodsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 6 to 12 of the bindings array;
     * slots 0 to 5 hold the root and the bound views, and the constructor casts each slot by these
     * same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_original_price, 6);
        sViewsWithIds.put(R.id.tv_original_price_money, 7);
        sViewsWithIds.put(R.id.fl_earn, 8);
        sViewsWithIds.put(R.id.tv_total_earn, 9);
        sViewsWithIds.put(R.id.ll_volume, 10);
        sViewsWithIds.put(R.id.ll_combination_earn, 11);
        sViewsWithIds.put(R.id.tv_combination_earn, 12);
    }
    /**
     * Root row and two bound text views that the base class does not expose; only executeBindings
     * writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMainGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 to 12, one past the highest number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMainGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to; each cast relies on the slot numbers above, so changing them changes which
        // view lands in which field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (com.view.text.TagTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOriginalPrice.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Comes last because the scheduled executeBindings writes to the view fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x4 alone passes
                // both the 0x7 and 0x5 masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, or after any setter, until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller can tell the variable is not part of this layout, and a
        // value of the wrong type throws ClassCastException here.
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
     * Null is accepted, and then every derived text and the image URL become null. Flag 0x1 passes
     * both masks, so prices, discount, image and name are all recomputed.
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
     * Sets only 0x2. Example: after setConvert alone the flags are 0x2; 0x2 & 0x7 is 2, so the
     * price and discount texts update, but 0x2 & 0x5 is 0, so the image is not reloaded and the
     * name is not rewritten.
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
        // Snapshot and clear under the same lock the setters use, so a setter that runs during
        // this pass sets fresh bits and causes another pass instead of being lost.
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

        // Any of item, convert or a full invalidation reprices the row; each missing object along
        // the chain is skipped and leaves its derived strings null.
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


                // Without a convert, all three converted strings stay null whatever the item
                // holds.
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
        // From here on mboundView3 receives convert.toYuan(lowestCouponPrice), while
        // tvOriginalPrice gets convert.toYuan(price). Just above, the money resource is joined to
        // the converted discount; when that discount string is null, Java concatenation appends
        // the text null.
        itemPriceInfoVOPrice = itemPriceInfoVOLowestCouponPriceVarGetVoLowestCouponPriceConvertIntToYuanConvertMutiRateConvertPriceToStringItemPriceInfoVOLowestCouponPrice;
        }
        // Only 0x1 or 0x4 reread the goods info; a convert-only change keeps the image and name as
        // they are.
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
            // loadGoods is called even when the URL is null because item or goodsInfoVO is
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
