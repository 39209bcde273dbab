/*
 * Builds the search row binding by locating nine views by id plus the tagged root, then passing
 * the views to the superclass in its constructor's order. No variables exist, so executeBindings
 * only clears the dirty flag that construction set. The lock around that flag is shared with
 * invalidateAll and hasPendingBindings.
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
 * Binds no data. It only hands out the views located in the inflated layout.
 */
public class ItemSearchListBindingImpl extends ItemSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 and up.
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the constructor reads; the root keeps slot 0.
        sViewsWithIds.put(R.id.search_goods_img, 1);
        sViewsWithIds.put(R.id.search_goods_name, 2);
        sViewsWithIds.put(R.id.quan_ll, 3);
        sViewsWithIds.put(R.id.search_goods_ticket, 4);
        sViewsWithIds.put(R.id.search_goods_price, 5);
        sViewsWithIds.put(R.id.search_goods_oldprice, 6);
        sViewsWithIds.put(R.id.search_goods_num, 7);
        sViewsWithIds.put(R.id.sale_num, 8);
        sViewsWithIds.put(R.id.sub, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and the nine id views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the table above, not the parameter order. quan_ll is put at 3, so
        // bindings[3] becomes quanLl; sale_num is put at 8, so bindings[8] becomes saleNum, the
        // second parameter. Changing the table means changing these casts too, or a view lands in
        // the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's layout tag once its slot is filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a first pass as due; hasPendingBindings returns true until executeBindings
                // clears the flag.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is written to the views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
