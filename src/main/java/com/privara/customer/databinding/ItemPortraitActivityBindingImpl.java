/*
 * Fills a portrait activity card. The constructor takes the root and the image view from their
 * tags and the card and two text views by id, then schedules a rebind. setItem stores the
 * DataData, sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * and loads the item's image URL into ivImage. Bit 0x2 is a full invalidation, and mask 0x3 covers
 * both bits.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public class ItemPortraitActivityBindingImpl extends ItemPortraitActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views take slots 2 to 4, after the root at 0 and the image at 1, which are found
        // through their tags.
        sViewsWithIds.put(R.id.ll_layout, 2);
        sViewsWithIds.put(R.id.tv_get_into, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.ImageView ivImage;

    private long mDirtyFlags = -1L;

    public ItemPortraitActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPortraitActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // The image stays private because its content comes only from the bound item.
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.ivImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it lies inside mask 0x3.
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
        // Id 6 maps to setItem with a DataData; any other id returns false.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.DataData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorvavel.lib_network.bean.DataData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 6, the same id setVariable routes here.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter that runs during binding from
            // losing its bit.
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.DataData item = mItem;
        java.lang.String itemImg = null;

        // After setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the image URL is
        // read again. A null item leaves the URL null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives null whenever the item or its img is missing.
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.ivImage, itemImg);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
