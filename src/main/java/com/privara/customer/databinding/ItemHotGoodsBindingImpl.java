/*
 * Builds the hot goods item binding from an inflated view tree. mapBindings fills an eleven-slot
 * array: slot 0 holds the root ConstraintLayout and slots 1 to 10 hold the views listed by id in
 * sViewsWithIds. The private constructor hands those slots to the base class fields. The layout
 * binds no expressions, so the dirty-flag cycle only records that a rebind is pending, and
 * executeBindings simply clears it.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_common.widget.RadiusImageView;
import com.privara.customer.R;

public class ItemHotGoodsBindingImpl extends ItemHotGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These slot numbers must agree with
        // the casts in the private constructor; for example, hot_buy goes to slot 7 and is read
        // back as bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_goods_img, 1);
        sViewsWithIds.put(R.id.hot_goods_name, 2);
        sViewsWithIds.put(R.id.quan_ll, 3);
        sViewsWithIds.put(R.id.hot_goods_ticket, 4);
        sViewsWithIds.put(R.id.hot_num, 5);
        sViewsWithIds.put(R.id.hot_goods_num, 6);
        sViewsWithIds.put(R.id.hot_buy, 7);
        sViewsWithIds.put(R.id.hot_goods_price, 8);
        sViewsWithIds.put(R.id.hot_goods_oldprice, 9);
        sViewsWithIds.put(R.id.textView5, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemHotGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 11 as the slot count: one for the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHotGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, then setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // There are no values to write to the views, so the only work is resetting the flags,
        // which turns hasPendingBindings false.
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
