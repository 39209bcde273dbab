/*
 * Implements the supercategory binding. The constructor maps six views: it hands the three id
 * TextViews to the base class and keeps the root, image and title itself. setItem stores the item,
 * sets bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings clears the flags under the lock and, when either bit is set, writes the main
 * picture to the image and the title text.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

/**
 * Fills the tagged views of R.layout.item_supercategory from item when they change.
 */
public class ItemSupercategoryBindingImpl extends ItemSupercategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id views take slots 3 to 5, after the tagged slots 0 to 2, which is why mapBindings
        // needs six slots.
        sViewsWithIds.put(R.id.actual_price, 3);
        sViewsWithIds.put(R.id.super_price, 4);
        sViewsWithIds.put(R.id.super_num, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSupercategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: index 0 root, 1 image, 2 title, and 3 to 5 the id TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSupercategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the slot numbers set in the static block. Changing an id's slot there
        // means changing its index here too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs a first pass so the image and title are set, to null if no item has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending item bit. Nothing is lost, because 0x2 alone
                // passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setItem or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is known here. Other ids return false and change nothing.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.GoodsListBean) variable);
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
            // The bit is ORed in, so several setItem calls before a pass lead to one refresh.
            mDirtyFlags |= 0x1L;
        }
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
            // Zeroing inside the lock means a setItem during this pass triggers its own later
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.GoodsListBean item = mItem;
        // Example: a setItem after the first pass leaves the flags at 0x1, and 0x1 & 0x3 = 1, so
        // both views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.mboundView1, item != null ? item.getMainPic() : null);
            // Only the image and title are bound here. The price and count TextViews keep whatever
            // the layout or the caller put in them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getDtitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
