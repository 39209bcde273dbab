/*
 * Wraps an inflated item_line tree. mapBindings fills four slots: the root ConstraintLayout at 0
 * and the three id-mapped views at 1 to 3. The private constructor casts them into the base class
 * fields. No expressions are bound, so the dirty flags only track whether a rebind is scheduled.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

public class ItemLineBindingImpl extends ItemLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must equal the indexes read in the private constructor: hot_goods_img
        // is read as bindings[1], hot_goods_name as bindings[2] and time as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_goods_img, 1);
        sViewsWithIds.put(R.id.hot_goods_name, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one for the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only flag and schedules a rebind, which leaves hasPendingBindings true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only resets the flags, because this layout has no values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
