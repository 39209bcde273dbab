/*
 * Fills R.layout.item_withdrawal_record_list. mapBindings collects 6 slots: 0 is the root (tag
 * "layout/item_withdrawal_record_list_0"), 1 to 4 the bound views (tags "binding_N"), and 5
 * (ll_failure_reason) found by id through sViewsWithIds. invalidateAll sets 0x2, the
 * full-invalidation bit, so the first pass writes every bound view.
 */
package com.ixlenex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.R;

public class ItemWithdrawalRecordListBindingImpl extends ItemWithdrawalRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_failure_reason, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemWithdrawalRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, then the tagged bound views, then the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawalRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor order (fields sorted by name), not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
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
        if (3 == variableId) {
            setItme((com.telrotra.library_network.baen.WifiQueryApplyByPageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItme(@Nullable com.telrotra.library_network.baen.WifiQueryApplyByPageData Itme) {
        this.mItme = Itme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setter racing this pass sets its bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrotra.library_network.baen.WifiQueryApplyByPageData itme = mItme;
        java.lang.String itmeMoney = null;
        java.lang.String itmeWithdrawStatusStr = null;
        java.lang.String itmeApplyTime = null;
        java.lang.String itmeAuditMsg = null;
        java.lang.String failureReasonText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itme != null) {
                    // read itme.money
                    itmeMoney = itme.getMoney();
                    // read itme.withdrawStatusStr
                    itmeWithdrawStatusStr = itme.getWithdrawStatusStr();
                    // read itme.applyTime
                    itmeApplyTime = itme.getApplyTime();
                    // read itme.auditMsg
                    itmeAuditMsg = itme.getAuditMsg();
                }


                // read `失败原因：` + itme.auditMsg (the row is shown only for a non-null auditMsg)
                failureReasonText = ("失败原因：") + (itmeAuditMsg);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itmeMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itmeWithdrawStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itmeApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, failureReasonText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itme
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
