/*
 * Fills a notice row. The constructor takes the layout's three views by index, clears their tags
 * and schedules a first rebind. setItem stores the MessageBean, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits and writes the notice name and
 * publish time into the two text views. Bit 0x2 stands for a full invalidation, and both bits fall
 * in mask 0x3.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNoticeBindingImpl extends ItemNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both stay null because every view here is found through its layout tag, none through an
        // id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvNoticeName;
    @NonNull
    private final android.widget.TextView tvPublishTime;

    private long mDirtyFlags = -1L;

    public ItemNoticeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the name text at 1 and the time text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvNoticeName = (android.widget.TextView) bindings[1];
        this.tvNoticeName.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[2];
        this.tvPublishTime.setTag(null);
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
        // Id 6 is the only variable; any other id returns false and is ignored.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorvavel.lib_network.bean.MessageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 6, matching setVariable, to tell property listeners that the item changed.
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
            // Copying and clearing under the lock keeps a setter that runs during binding from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.MessageBean item = mItem;
        String itemPublishTime = null;
        java.lang.String itemNoticeName = null;

        // Either a new item (0x1) or a full invalidation (0x2) passes this test. With a null item,
        // both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.publishTime
                    itemPublishTime = item.getPublishTime();
                    // read item.noticeName
                    itemNoticeName = item.getNoticeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together, so a new item always refreshes name and time as a
            // pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeName, itemNoticeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, itemPublishTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
