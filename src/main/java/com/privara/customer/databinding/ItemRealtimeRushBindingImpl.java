/*
 * Fills item_realtime_rush from a GoodsListBean and a Convert. The title and main picture go
 * straight to their views. The coupon, actual and original prices are turned into strings, passed
 * through Convert.toYuan, and joined with the yuan or money string resources. A lock-guarded
 * 64-bit dirty mask records what changed: 0x1 for the item, 0x2 for convert and 0x4 for a full
 * refresh. executeBindings takes a snapshot of the mask and clears it, rewrites the three price
 * views whenever any bit is set, and reloads the image and name only when the item bit or the
 * refresh bit is set.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public class ItemRealtimeRushBindingImpl extends ItemRealtimeRushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no expression fill slots 6 to 10 of the bindings array; slots 0 to
        // 5 are tagged views that carry expressions.
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.quan_ll, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.twoHoursSales, 9);
        sViewsWithIds.put(R.id.textView6, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRealtimeRushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root at 0, the tagged views at 1 to 5 and the views found by
        // id at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRealtimeRushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Only the views written by executeBindings had lookup tags, and clearing them leaves
        // those tags free for other use.
        this.mboundView3.setTag(null);
        this.originalPrice.setTag(null);
        this.searchGoodsImg.setTag(null);
        this.searchGoodsName.setTag(null);
        this.searchGoodsPrice.setTag(null);
        setRootTag(root);
        // The first pass runs with the refresh bit even if neither variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit passes both the 0x7 and 0x5 tests, so every bound view is
                // rewritten.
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
        // Variable id 3 is the item and id 1 is the convert; any other id returns false.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.GoodsListBean) variable);
        }
        else if (1 == variableId) {
            setConvert((com.privara.customer.common.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.GoodsListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // Sets only 0x2, so the next pass redoes the prices but leaves the image and name as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // The snapshot is taken and cleared under the lock, so a setter running during the
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemActualPrice = 0;
        java.lang.String privaraConvertToYuanItemCouponPrice = null;
        java.lang.String privaraConvertToYuanCouponActualPrice = null;
        double itemOriginalPrice = 0;
        java.lang.String privaraConvertToYuanCouponOriginalPrice = null;
        java.lang.String itemTitle = null;
        java.lang.String itemMainPic = null;
        java.lang.String couponActualPrice = null;
        java.lang.String itemCouponPrice = null;
        java.lang.String couponOriginalPrice = null;
        com.dorvavel.lib_network.bean.GoodsListBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, both doubles stay 0 and couponPrice stays null, so the actual
                // and original prices become "0.0".
                if (item != null) {
                    // read item.actualPrice
                    itemActualPrice = item.getActualPrice();
                    // read item.couponPrice
                    itemCouponPrice = item.getCouponPrice();
                    // read item.originalPrice
                    itemOriginalPrice = item.getOriginalPrice();
                }


                // read String.valueOf(item.actualPrice)
                couponActualPrice = java.lang.String.valueOf(itemActualPrice);
                // read String.valueOf(item.originalPrice)
                couponOriginalPrice = java.lang.String.valueOf(itemOriginalPrice);
            // The 0x5 mask is the item bit plus the refresh bit, so a mask of 0x2 from setting
            // convert alone skips reading the title and picture.
            if((dirtyFlags & 0x5L) != 0) {
                if(item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.mainPic
                    itemMainPic = item.getMainPic();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read Convert.toYuan(item.couponPrice)
                if (convert != null) {
                    privaraConvertToYuanItemCouponPrice = convert.toYuan(itemCouponPrice);
                }


                // read Convert.toYuan(couponActualPrice)
                if (convert != null) {
                    privaraConvertToYuanCouponActualPrice = convert.toYuan(couponActualPrice);

                }


                // read Convert.toYuan(couponOriginalPrice)
                if (convert != null) {
                    privaraConvertToYuanCouponOriginalPrice = convert.toYuan(couponOriginalPrice);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read Convert.toYuan(item.couponPrice) + @string/yuan
                privaraConvertToYuanItemCouponPrice = privaraConvertToYuanItemCouponPrice + (mboundView3.getResources().getString(R.string.yuan));
                // read @string/money + Convert.toYuan(String.valueOf(item.originalPrice))
                privaraConvertToYuanCouponOriginalPrice = (originalPrice.getResources().getString(R.string.money)) + (privaraConvertToYuanCouponOriginalPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three price views are rewritten on any dirty bit, because both the item and
            // convert feed each of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, privaraConvertToYuanItemCouponPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, privaraConvertToYuanCouponOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchGoodsPrice, privaraConvertToYuanCouponActualPrice);
        }
        // Example: after setConvert alone the snapshot is 0x2, and 0x2 & 0x5 is 0, so the image is
        // not reloaded and the name keeps its last text.
        if ((dirtyFlags & 0x5L) != 0) {

            // itemMainPic and itemTitle are both null here when the item is null.
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.searchGoodsImg, itemMainPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchGoodsName, itemTitle);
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
