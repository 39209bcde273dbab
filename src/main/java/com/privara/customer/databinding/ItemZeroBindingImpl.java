/*
 * Binds one list item to a GoodsInfoBean and a Convert helper. Setting either variable records a
 * dirty bit and requests a rebind. executeBindings later reads the bean's price, coupon and goods
 * sub-objects, formats money with Convert.toYuan and string resources, and writes the text into
 * four TextViews and an image. Dirty bits live in mDirtyFlags under the object's lock: 0x1 is
 * item, 0x2 is convert and 0x4 marks a full invalidation. Price and coupon text depend on both
 * variables, while name and image depend only on item, so each group is refreshed only when one of
 * its bits is set.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privara.customer.R;

public class ItemZeroBindingImpl extends ItemZeroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only imageView6 is looked up by id, and it lands at slot 6 of the array mapBindings
        // returns; mapBindings fills slots 0 to 5 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemZeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 7 slots, indices 0 to 6, which the private
        // constructor casts into typed view fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemZeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields, matching onFieldChange, which never reacts.
        // The base constructor takes the views in its parameter order, so changing these indices
        // would put the wrong view into each field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags are cleared once the views are captured, and setRootTag tags the root so the
        // binding can be found again from the view.
        this.discountTv.setTag(null);
        this.goodsName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPrice.setTag(null);
        this.returnMoney.setTag(null);
        this.zeroImg.setTag(null);
        setRootTag(root);
        // Setting the invalidation bit here makes the first executeBindings fill every view even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x5 tests in executeBindings, so overwriting
                // any pending 0x1 or 0x2 bits loses no refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock the setters use, so a bit set by a concurrent
            // setter is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 6 and 2 are the ids of item and convert. Any other id returns false, and a value of the
        // wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        // 6: item, 2: convert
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

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean Item) {
        // The field is written before its bit is set, so the pass scheduled by requestRebind reads
        // the new bean. notifyPropertyChanged(6) tells this binding's observers that item changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        // Same sequence as setItem, with bit 0x2 and property id 2.
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A setter running during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuName = null;
        com.dorvavel.lib_network.bean.CouponInfoVO itemCouponInfoVO = null;
        java.lang.String goodsThumbUrl = null;
        com.dorvavel.lib_network.bean.GoodsInfoBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String priceInfoVOLowestCouponPrice = null;
        java.lang.String itemCouponInfoVODiscount = null;
        java.lang.String convertToYuanItemPriceInfoVOLowestCouponPrice = null;
        java.lang.String priceInfoVOPrice = null;
        com.dorvavel.lib_network.bean.PriceInfoVO itemPriceInfoVO = null;
        java.lang.String convertToYuanItemCouponInfoVODiscount = null;
        java.lang.String convertToYuanItemPriceInfoVOPrice = null;
        java.lang.String oldPriceAndroidStringOldPricePlusConvertToYuanItemPriceInfoVOPrice = null;
        java.lang.String stringValueOfReturnMoneyAndroidStringYuan = null;
        java.lang.String stringValueOfDiscountAndroidStringYuan = null;
        java.lang.String stringValueOfDiscountAndroidStringYuanPlusDiscountTvAndroidStringQuan = null;
        com.dorvavel.lib_network.bean.GoodsInfoVO itemGoodsInfoVO = null;

        // 0x7 covers item, convert and full invalidation, because the price and coupon text needs
        // both the bean and Convert. Example: calling only setConvert sets 0x2, so this block runs
        // and the 0x5 block does not.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each level is null-checked, so a null item, priceInfoVO or couponInfoVO leaves
                // the values read from it null instead of throwing.
                if (item != null) {
                    // read item.priceInfoVO
                    itemPriceInfoVO = item.getPriceInfoVO();
                    // read item.couponInfoVO
                    itemCouponInfoVO = item.getCouponInfoVO();
                }


                if (itemPriceInfoVO != null) {
                    // read item.priceInfoVO.lowestCouponPrice
                    priceInfoVOLowestCouponPrice = itemPriceInfoVO.getLowestCouponPrice();
                    // read item.priceInfoVO.price
                    priceInfoVOPrice = itemPriceInfoVO.getPrice();
                }
                if (itemCouponInfoVO != null) {
                    // read item.couponInfoVO.discount
                    itemCouponInfoVODiscount = itemCouponInfoVO.getDiscount();
                }
                // Without a Convert, all three yuan strings stay null even when the bean has
                // prices.
                if (convert != null) {
                    // read Convert.toYuan(item.priceInfoVO.lowestCouponPrice)
                    convertToYuanItemPriceInfoVOLowestCouponPrice = convert.toYuan(priceInfoVOLowestCouponPrice);
                    // read Convert.toYuan(item.couponInfoVO.discount)
                    convertToYuanItemCouponInfoVODiscount = convert.toYuan(itemCouponInfoVODiscount);
                    // read Convert.toYuan(item.priceInfoVO.price)
                    convertToYuanItemPriceInfoVOPrice = convert.toYuan(priceInfoVOPrice);
                }
                // read (Convert.toYuan(item.priceInfoVO.lowestCouponPrice)) + (@string/yuan)
                stringValueOfReturnMoneyAndroidStringYuan = convertToYuanItemPriceInfoVOLowestCouponPrice + returnMoney.getResources().getString(R.string.yuan);
                // read (Convert.toYuan(item.couponInfoVO.discount)) + (@string/yuan)
                stringValueOfDiscountAndroidStringYuan = convertToYuanItemCouponInfoVODiscount + discountTv.getResources().getString(R.string.yuan);
                // read (@string/oldPrice) + (Convert.toYuan(item.priceInfoVO.price))
                oldPriceAndroidStringOldPricePlusConvertToYuanItemPriceInfoVOPrice = oldPrice.getResources().getString(R.string.oldPrice) + convertToYuanItemPriceInfoVOPrice;
                // read ((Convert.toYuan(item.couponInfoVO.discount)) + (@string/yuan)) + (@string/quan)
                stringValueOfDiscountAndroidStringYuanPlusDiscountTvAndroidStringQuan = stringValueOfDiscountAndroidStringYuan + discountTv.getResources().getString(R.string.quan);
        }
        // 0x5 covers item and full invalidation. The goods name and thumbnail do not use Convert,
        // so setting convert alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.goodsInfoVO
                    itemGoodsInfoVO = item.getGoodsInfoVO();
                }


                if (itemGoodsInfoVO != null) {
                    // read item.goodsInfoVO.goodsThumbUrl
                    goodsThumbUrl = itemGoodsInfoVO.getGoodsThumbUrl();
                    // read item.goodsInfoVO.skuName
                    skuName = itemGoodsInfoVO.getSkuName();
                }
        }

        // The view writes are split by the same masks as the reads, so a view is written only when
        // its values were recomputed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.discountTv, stringValueOfDiscountAndroidStringYuanPlusDiscountTvAndroidStringQuan);
            TextViewBindingAdapter.setText(this.oldPrice, oldPriceAndroidStringOldPricePlusConvertToYuanItemPriceInfoVOPrice);
            TextViewBindingAdapter.setText(this.returnMoney, stringValueOfReturnMoneyAndroidStringYuan);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.goodsName, skuName);
            // load10CircleImage receives the thumbnail URL, which is null when item or its
            // goodsInfoVO is null.
            com.dorvavel.lib_base.DataBindingKt.load10CircleImage(this.zeroImg, goodsThumbUrl);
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
