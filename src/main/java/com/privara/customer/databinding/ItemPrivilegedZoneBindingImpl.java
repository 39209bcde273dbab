/*
 * Implements the privileged-zone item binding by tracking which inputs changed in a bit mask and
 * pushing only the affected values into the views. The setters record their bit and ask for a
 * rebind. executeBindings later takes and clears the mask under the object lock. It then reads the
 * goods name, thumbnail and price from the item, formats the price with the converter, and writes
 * the results. The thumbnail and name depend on the item alone, while the price text depends on
 * both item and converter, which is why the two groups test different masks.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privara.customer.R;

public class ItemPrivilegedZoneBindingImpl extends ItemPrivilegedZoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_volume, 4);
        sViewsWithIds.put(R.id.tv_juan, 5);
        sViewsWithIds.put(R.id.ll_original_price, 6);
        sViewsWithIds.put(R.id.tv_original_price_money, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPrivilegedZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover indices 0 to 7, the range used by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPrivilegedZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (com.view.text.TagTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOriginalPrice.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x4 is set. It falls inside both the 0x5 and the 0x7
                // masks in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 6 routes to setItem and id 2 to setConvert, the same ids those setters
        // report through notifyPropertyChanged. Any other id returns false so the caller can tell
        // it was ignored.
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

    public void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is OR-ed in so that a pending converter change
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // Bit 0x2 marks the converter as changed. A converter change alone refreshes only the
            // price text.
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
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.GoodsInfoBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String itemGoodsInfoVOSkuName = null;
        com.dorvavel.lib_network.bean.PriceInfoVO itemPriceInfoVO = null;
        com.dorvavel.lib_network.bean.GoodsInfoVO itemGoodsInfoVO = null;
        java.lang.String convertToYuanItemPriceInfoVOPrice = null;
        java.lang.String itemGoodsInfoVOGoodsThumbUrl = null;
        java.lang.String itemPriceInfoVOPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after only setConvert the mask is 0x2. 0x2 & 0x5 is zero, so the image and
            // name are left as they were, while 0x2 & 0x7 is non-zero, so the price is read and
            // formatted again.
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

                    // The price is read whenever any bit is set, because the price text needs it
                    // even when only the converter changed.
                    if (item != null) {
                        // read item.priceInfoVO
                        itemPriceInfoVO = item.getPriceInfoVO();
                    }
                    // read item.priceInfoVO.price
                    itemPriceInfoVOPrice = (itemPriceInfoVO != null) ? itemPriceInfoVO.getPrice() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null converter the formatted price stays null and the price view is
                // cleared.
                if (convert != null) {
                    // read convert.toYuan(item.priceInfoVO.price)
                    convertToYuanItemPriceInfoVOPrice = convert.toYuan(itemPriceInfoVOPrice);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // A null item or a null goodsInfoVO leaves both the url and the name null, and these
            // nulls are still passed to the views.
            com.dorvavel.lib_base.DataBindingKt.loadGoods(this.goodsImg, itemGoodsInfoVOGoodsThumbUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, itemGoodsInfoVOSkuName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, convertToYuanItemPriceInfoVOPrice);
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
