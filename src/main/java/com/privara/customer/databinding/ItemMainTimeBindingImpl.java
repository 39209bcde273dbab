/*
 * Binds a DDQTimeBean into two text views of item_main_time. The time string goes through
 * Convert.DateToHm into the first view, and the integer status goes through Convert.isRush into
 * the second. setItem stores the item and sets bit 0x1 of the lock-guarded dirty mask, and
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the mask, clears it and rewrites
 * both views whenever either bit is set. Both conversions go through Convert.INSTANCE rather than
 * a bound variable.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMainTimeBindingImpl extends ItemMainTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone, so every slot in the bindings array comes from a tagged
     * view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMainTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to the refresh bit alone still passes the 0x3 test in
                // executeBindings.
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
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setItem((com.dorvavel.lib_network.bean.DDQTimeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.DDQTimeBean Item) {
        // The field is written before the bit is set, so the pass scheduled below sees the new
        // item.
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
            // The snapshot is taken and cleared under the lock, so changes made during the pass
            // trigger a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDdqTimeConvertItemDdqTime = null;
        int itemStatus = 0;
        java.lang.String privaraConvertIsRushInt0 = null;
        com.dorvavel.lib_network.bean.DDQTimeBean item = mItem;
        // Convert is reached through its INSTANCE field, so unlike the realtime-rush binding,
        // nothing has to be set for it.
        com.privara.customer.common.Convert privaraConvert = com.privara.customer.common.Convert.INSTANCE;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, DateToHm still runs with a null string and isRush with status
                // 0, and both views show whatever those calls return for those inputs.
                if (item != null) {
                    // read item.ddqTime
                    itemDdqTimeConvertItemDdqTime = item.getDdqTime();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read Convert.DateToHm(item.ddqTime)
                itemDdqTimeConvertItemDdqTime = privaraConvert.DateToHm(itemDdqTimeConvertItemDdqTime);
                // read Convert.isRush(item.status)
                privaraConvertIsRushInt0 = privaraConvert.isRush(itemStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten together, because a single item bit covers both values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDdqTimeConvertItemDdqTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, privaraConvertIsRushInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
