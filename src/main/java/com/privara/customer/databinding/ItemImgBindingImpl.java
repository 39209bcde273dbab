/*
 * Loads the image URL of a GoodsDetailImgBean into the single ImageView of the item_img layout.
 * setItem stores the bean, raises dirty bit 0x1 and requests a rebind; invalidateAll raises bit
 * 0x2. executeBindings snapshots and clears the flags under the lock. When either bit is set, it
 * reads item.getImg() and passes the result to DataBindingKt.loadImage. Both views are found
 * through their binding tags, because sViewsWithIds is null.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvavel.lib_base.DataBindingKt;
import com.dorvavel.lib_network.bean.GoodsDetailImgBean;

public class ItemImgBindingImpl extends ItemImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    public ItemImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and falls inside the 0x3 mask tested in
                // executeBindings, so the image loader runs even if setItem was never called.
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
        // Id 3 is the same id setItem reports through notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
        if (3 == variableId) {
            setItem((GoodsDetailImgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsDetailImgBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // the flags, so the flags are never updated halfway.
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
            // Copying and then zeroing the flags in one locked step means a setItem that arrives
            // during the bind sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemImg = null;
        GoodsDetailImgBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the URL stays null and loadImage still runs. Example:
                // setItem(null) sets 0x1; 0x1 & 0x3 is nonzero, so loadImage receives null.
                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingKt.loadImage(this.imageView, itemImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
