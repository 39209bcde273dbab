/*
 * Binds a DataData record to the item_fixed row. The constructor takes the three views from the
 * inflated tree. setItem stores the item, sets bit 0x1, notifies listeners and requests a rebind.
 * executeBindings copies and clears the flags under the lock. When the item bit or the
 * full-invalidate bit is set, it reads name and img, hands img with the icon view to
 * DataBindingKt.loadImage, and writes name into the platform text.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFixedBindingImpl extends ItemFixedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemFixedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected. Slot 0 is the root view itself, so llMenu is the row's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFixedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llMenu.setTag(null);
        this.rivIcon.setTag(null);
        this.tvPlatform.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which falls inside mask 0x3, so the first pass loads the
        // icon and the text even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 6 is accepted here. Every other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.DataData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.DataData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // The flags are read and zeroed together, so a setItem call made during the pass
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.DataData item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemName and itemImg stay null, so loadImage receives null and
                // the platform text is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.img
                    itemImg = item.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorvavel.lib_base.DataBindingKt.loadImage(this.rivIcon, itemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatform, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
