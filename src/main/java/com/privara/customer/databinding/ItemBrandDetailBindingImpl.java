/*
 * Writes the item's main picture, title and ￥-prefixed price into one image view and two text
 * views. setItem and setConvert each set their own bit in mDirtyFlags and ask for a rebind. A
 * later executeBindings pass swaps the flags out under the lock and, if any bit is set, recomputes
 * and writes all three values together. invalidateAll sets the third bit so that the next pass
 * refreshes everything, and it runs at the end of construction so the views are filled once before
 * any variable is set.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

/**
 * Binds item, convert into the tagged views and hands out the views with ids.
 */
public class ItemBrandDetailBindingImpl extends ItemBrandDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBrandDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array: the root in slot 0 and the three tagged views in
        // slots 1 to 3, which the private constructor casts in that order. sViewsWithIds is null,
        // so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBrandDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate the views during mapBindings, so they are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.brandGoodsImg.setTag(null);
        this.brandGoodsName.setTag(null);
        this.brandGoodsPrice.setTag(null);
        setRootTag(root);
        // With item and convert still null, this first pass writes null to all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending item or convert bit, which is
                // harmless because 0x4 alone makes executeBindings recompute every value.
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
        // Id 3 maps to item and id 1 to convert. Any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.BrandDetailBean) variable);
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
    public void setItem(@Nullable com.dorvavel.lib_network.bean.BrandDetailBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 3 now, but the views change only in the later executeBindings
        // pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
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
            // Reading and zeroing the flags under one lock means a setter that runs after this
            // point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.BrandDetailBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String brandGoodsImgValue = null;
        java.lang.String brandGoodsNameValue = null;
        java.lang.String brandGoodsPriceValue = null;

        // The 0x7 mask covers all three bits, so a change to either input recomputes every value.
        // For example, flags 0x2 (only convert changed) still re-read the title and picture.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item (or a null convert where one is used) leaves the value null.
            if (item != null) {
                brandGoodsImgValue = item.getMainPic();
            }
            if (item != null) {
                brandGoodsNameValue = item.getTitle();
            }
            if (item != null && convert != null) {
                // The price is turned into a string before toYuan, and a ￥ sign is put in front of
                // the result. If convert is null, the price stays null even when an item is
                // present.
                brandGoodsPriceValue = "￥" + convert.toYuan(String.valueOf(item.getActualPrice()));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null values are written too, so a null item hands null to loadImage and to both text
            // views rather than keeping their old content.
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.brandGoodsImg, brandGoodsImgValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandGoodsName, brandGoodsNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandGoodsPrice, brandGoodsPriceValue);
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
