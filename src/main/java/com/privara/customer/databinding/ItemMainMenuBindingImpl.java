/*
 * Implements the item_main_menu binding. The constructor gathers the layout's views into an array,
 * clears their lookup tags and schedules a first pass. setItem stores a MenuBean and marks it
 * dirty, and executeBindings then copies the item's title into the text view. A 64-bit dirty mask
 * guarded by this object's lock records what changed between passes: 0x1 stands for the item and
 * 0x2 for a full refresh.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public class ItemMainMenuBindingImpl extends ItemMainMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // A view with an id but no binding expression is found by its id, so img lands in slot 2
        // of the bindings array.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root layout at 0, the title text view at 1 and img at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view, which leaves the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, so a pending item bit folds into a
                // full refresh; 0x2 still passes the 0x3 test in executeBindings.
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
        // Only variable id 3 is accepted. Any other id returns false so the caller can tell that
        // this binding lacks that variable, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.MenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.MenuBean Item) {
        // The field is stored outside the lock, and the next pass reads mItem only after it has
        // taken and cleared the mask.
        this.mItem = Item;
        synchronized(this) {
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
            // Takes a snapshot of the mask and clears it under the lock, so a setItem that arrives
            // during a pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.dorvavel.lib_network.bean.MenuBean item = mItem;

        // Example: a setItem call before the first pass leaves the mask at 0x2 | 0x1 = 0x3, and
        // 0x3 & 0x3 is nonzero, so the title is read and written once.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and that null is still passed to setText
                // below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
