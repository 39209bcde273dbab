/*
 * Concrete brand-item binding that finds the root and three tagged views. It copies item's logo,
 * name and features into them whenever item changes or the binding is invalidated. setItem sets
 * bit 0x1 of a lock-guarded dirty mask, and invalidateAll sets bit 0x2. executeBindings reads and
 * clears the mask, then reads item's three getters and applies all three values together.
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
 * Binds item into the tagged views and hands out the views with ids.
 */
public class ItemBrandBindingImpl extends ItemBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all three views are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in tag order: the root at 0, the logo at 1, the name at 2 and the features at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the parent's alphabetical parameters: slot 3 becomes brandFeatures, slot 1
        // brandLogo and slot 2 brandName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.dorvavel.lib_common.widget.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three mapped views once they are held in fields.
        this.brandLogo.setTag(null);
        this.brandName.setTag(null);
        this.brandFeatures.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass runs while item is still null and writes null to
        // all three views.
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
        // 3 is the id this binding takes for item; any other id returns false.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.BrandBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.BrandBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed, so a pending full invalidate survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id setVariable checks, then schedules a pass.
        notifyPropertyChanged(3);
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
            // Snapshots and zeroes the mask in one locked step, so a setItem during the pass
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all three values come from the same item.
        com.dorvavel.lib_network.bean.BrandBean item = mItem;
        // The values start null, so a null item gives null text and a null logo value.
        java.lang.String brandLogoValue = null;
        java.lang.String brandNameValue = null;
        java.lang.String brandFeaturesValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item (or a null convert where one is used) leaves the value null.
            if (item != null) {
                brandLogoValue = item.getBrandLogo();
            }
            if (item != null) {
                brandNameValue = item.getBrandName();
            }
            if (item != null) {
                brandFeaturesValue = item.getBrandFeatures();
            }
        }
        // Uses the same mask test as above. A mask of 0 leaves the views as they were, while 0x1
        // or 0x2 rewrites all three.
        if ((dirtyFlags & 0x3L) != 0) {
            // The logo string goes to loadImage, which receives null when item is null.
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.brandLogo, brandLogoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandFeatures, brandFeaturesValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
