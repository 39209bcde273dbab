/*
 * Binds one row of a daily report: it takes ten views from the inflated layout and fills seven
 * text views from a DailyReportBean and a Convert helper. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes and
 * clears those bits and rewrites only the views the changed inputs affect. The date and the order
 * counts depend on the item alone, while the three money texts pass through Convert.toYuan and so
 * depend on both inputs.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDailyReportBindingImpl extends ItemDailyReportBinding {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * mapBindings collects only tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView reportDateView;
    @NonNull
    private final android.widget.TextView payOrderCountView;
    @NonNull
    private final android.widget.TextView payMoneyView;
    @NonNull
    private final android.widget.TextView confirmOrderCountView;
    @NonNull
    private final android.widget.TextView confirmMoneyView;
    @NonNull
    private final android.widget.TextView refundOrderCountView;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView refundMoneyView;

    public ItemDailyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-slot array indexed by tag position, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDailyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes up to the base class, where it becomes refundLl. The other nine slots become
        // private fields here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared once it has been taken from the array.
        this.mboundView0.setTag(null);
        this.reportDateView = (android.widget.TextView) bindings[1];
        this.reportDateView.setTag(null);
        this.payOrderCountView = (android.widget.TextView) bindings[2];
        this.payOrderCountView.setTag(null);
        this.payMoneyView = (android.widget.TextView) bindings[3];
        this.payMoneyView.setTag(null);
        this.confirmOrderCountView = (android.widget.TextView) bindings[4];
        this.confirmOrderCountView.setTag(null);
        this.confirmMoneyView = (android.widget.TextView) bindings[5];
        this.confirmMoneyView.setTag(null);
        this.refundOrderCountView = (android.widget.TextView) bindings[7];
        this.refundOrderCountView.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.refundMoneyView = (android.widget.TextView) bindings[9];
        this.refundMoneyView.setTag(null);
        this.refundLl.setTag(null);
        setRootTag(root);
        // Every field is assigned before this call because the rebind it requests reads them.
        // invalidateAll sets bit 0x4, which both masks 0x5 and 0x7 include, so the first
        // executeBindings writes all seven texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending item or convert bits are
                // replaced by 0x4, which already covers every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.DailyReportBean) variable);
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
    public void setItem(@Nullable com.dorvavel.lib_network.bean.DailyReportBean Item) {
        // The field is written before its bit is set, so any pass that sees bit 0x1 reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        // Bit 0x2 on its own reaches only the money views. After setConvert alone, dirtyFlags is
        // 0x2: 0x2 & 0x7 is non-zero, but 0x2 & 0x5 is zero, so the date and count texts are left
        // as they were.
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observed field reaches
        // this method and it never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemConfirmMoneySum = null;
        java.lang.String itemPayMoneySum = null;
        com.dorvavel.lib_network.bean.DailyReportBean item = mItem;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String itemReportDate = null;
        java.lang.String itemPayOrderCount = null;
        java.lang.String itemRefundMoneySum = null;
        java.lang.String itemConfirmOrderCount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemConfirmMoneySum = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemPayMoneySum = null;
        java.lang.String convertToYuanItemRefundMoneySum = null;
        java.lang.String itemRefundOrderCount = null;

        // Mask 0x7 covers item, convert and full invalidation, so the money values are recomputed
        // when any of the three is pending.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item the three sums stay null, but they are still passed to toYuan
                // below.
                if (item != null) {
                    // read item.confirmMoneySum
                    androidxDatabindingViewDataBindingSafeUnboxItemConfirmMoneySum = item.getConfirmMoneySum();
                    // read item.payMoneySum
                    itemPayMoneySum = item.getPayMoneySum();
                    // read item.refundMoneySum
                    itemRefundMoneySum = item.getRefundMoneySum();
                }
                // With a null convert all three money strings stay null, and the money views
                // receive null text.
                if (convert != null) {
                    // read convert.toYuan(item.confirmMoneySum)
                    androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemConfirmMoneySum = convert.toYuan(androidxDatabindingViewDataBindingSafeUnboxItemConfirmMoneySum);
                    // read convert.toYuan(item.payMoneySum)
                    androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemPayMoneySum = convert.toYuan(itemPayMoneySum);
                    // read convert.toYuan(item.refundMoneySum)
                    convertToYuanItemRefundMoneySum = convert.toYuan(itemRefundMoneySum);
                }


                // The date and counts are read only for the item bit or a full invalidation,
                // because convert does not affect them.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (item != null) {
                            // read item.reportDate
                            itemReportDate = item.getReportDate();
                            // read item.payOrderCount
                            itemPayOrderCount = item.getPayOrderCount();
                            // read item.confirmOrderCount
                            itemConfirmOrderCount = item.getConfirmOrderCount();
                            // read item.refundOrderCount
                            itemRefundOrderCount = item.getRefundOrderCount();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDateView, itemReportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payOrderCountView, itemPayOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmOrderCountView, itemConfirmOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundOrderCountView, itemRefundOrderCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyView, androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemPayMoneySum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmMoneyView, androidxDatabindingViewDataBindingSafeUnboxConvertToYuanItemConfirmMoneySum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundMoneyView, convertToYuanItemRefundMoneySum);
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
