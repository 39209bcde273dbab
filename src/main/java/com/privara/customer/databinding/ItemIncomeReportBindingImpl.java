/*
 * Fills one income report row. The constructor takes a root LinearLayout and four text views, and
 * the texts come from an ApiMyIncomeReportListVO. setItem records bit 0x1 and requests a rebind.
 * executeBindings clears the flags and, under mask 0x5 (item or full invalidation), shows the
 * order type, the order sum as a decimal string, and the sales volume and estimated income, each
 * prefixed with the R.string.money resource. A Convert reference can be stored, but no text read
 * here depends on it.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.R;

public class ItemIncomeReportBindingImpl extends ItemIncomeReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView orderTypeView;
    @NonNull
    private final android.widget.TextView orderCountView;
    @NonNull
    private final android.widget.TextView estimatedIncomeView;
    @NonNull
    private final android.widget.TextView salesVolumeView;

    public ItemIncomeReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: the root LinearLayout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIncomeReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views and a local field count of 0, so every view reference
        // lives in this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTypeView = (android.widget.TextView) bindings[1];
        this.orderTypeView.setTag(null);
        this.orderCountView = (android.widget.TextView) bindings[2];
        this.orderCountView.setTag(null);
        this.estimatedIncomeView = (android.widget.TextView) bindings[3];
        this.estimatedIncomeView.setTag(null);
        this.salesVolumeView = (android.widget.TextView) bindings[4];
        this.salesVolumeView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which is inside mask 0x5, so the first pass writes all four
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 6 goes to setItem and id 2 goes to setConvert. Any other id returns false.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO) variable);
        }
        else if (2 == variableId) {
            setConvert((com.privara.customer.common.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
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
            // The flags are copied and zeroed in one locked step, so a concurrent setItem leaves a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO item = mItem;
        java.lang.String itemOrderType = null;
        java.lang.String itemEstimatedIncomeFoList = null;
        java.lang.String itemSalesVolumeFoList = null;
        // The count is a primitive, so it defaults to 0 and a null item displays "0".
        int itemOrderSumFoList = 0;
        java.lang.String orderSumText = null;
        java.lang.String estimatedIncomeText = null;
        java.lang.String salesVolumeText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the two money texts become the money string followed by "null",
                // because Java string concatenation renders a null reference that way. The order
                // type is set to null.
                if (item != null) {
                    // read item.salesVolumeFoList
                    itemSalesVolumeFoList = item.getSalesVolumeFoList();
                    // read item.estimatedIncomeFoList
                    itemEstimatedIncomeFoList = item.getEstimatedIncomeFoList();
                    // read item.orderType
                    itemOrderType = item.getOrderType();
                    // read item.orderSumFoList
                    itemOrderSumFoList = item.getOrderSumFoList();
                }

                // money sign followed by the sales volume
                salesVolumeText = this.salesVolumeView.getResources().getString(R.string.money) + itemSalesVolumeFoList;
                // money sign followed by the estimated income
                estimatedIncomeText = this.estimatedIncomeView.getResources().getString(R.string.money) + itemEstimatedIncomeFoList;
                // read String.valueOf(item.orderSumFoList)
                orderSumText = java.lang.String.valueOf(itemOrderSumFoList);
        }
        // Mask 0x5 is the same as the one used for the reads above, so the views are written only
        // when their values were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTypeView, itemOrderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountView, orderSumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedIncomeView, estimatedIncomeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesVolumeView, salesVolumeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): convert
        flag 2 (0x4L): null
    flag mapping end*/
}
