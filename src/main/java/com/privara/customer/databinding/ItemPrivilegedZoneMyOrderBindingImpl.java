/*
 * Fills an order card with the order id, goods image and name, payment time, reward amount and
 * status, order status and a converted pay price, updating only what changed. Each setter marks a
 * dirty bit and requests a rebind. executeBindings consumes the bits under the object lock and
 * writes the values to the views. All row text except the pay price depends on the row alone. The
 * pay price depends on both row and converter, so it is rewritten when either one changes.
 */
package com.privara.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privara.customer.R;

public class ItemPrivilegedZoneMyOrderBindingImpl extends ItemPrivilegedZoneMyOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the platform icon is found by id, and it goes into slot 9. Slots 0 to 8 are the
        // views whose tags are cleared in the constructor, and slot 2 is the exposed status text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_orderPlatform, 9);
    }
    /**
     * Root card. Unlike the other private views, it receives no value in executeBindings.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 shows the order id. Slots 3 to 8 below show, in order, the goods image, goods name,
     * payment time, converted pay price, reward amount and reward status.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemPrivilegedZoneMyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots, indices 0 to 9, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPrivilegedZoneMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The status text sits in slot 2 and the platform icon in slot 9, the one slot filled from
        // the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvOrderStatus.setTag(null);
        // Records the binding on the root and then marks all inputs dirty, so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own reaches every branch of executeBindings, because it falls
                // inside both the 0x5 and the 0x7 masks.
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
        // Ids 6 and 2 match the ids these setters pass to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (6 == variableId) {
            setItem((com.dorvavel.lib_network.bean.MyOrderData) variable);
        }
        else if (2 == variableId) {
            setConvert((com.privara.customer.common.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorvavel.lib_network.bean.MyOrderData Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing in 0x1 keeps a converter bit that is already pending, so both changes are
            // handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // The mask is copied and cleared under the lock, so a setter called during the pass
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvavel.lib_network.bean.MyOrderData item = mItem;
        java.lang.String itemOrderStatusStr = null;
        com.privara.customer.common.Convert convert = mConvert;
        java.lang.String itemOrderId = null;
        java.lang.String itemTradeRewardStatusStr = null;
        java.lang.String itemGoodsImg = null;
        java.lang.String itemPaymentTime = null;
        java.lang.String itemTradeRewardMoney = null;
        java.lang.String itemPayPrice = null;
        java.lang.String convertToYuanItemPayPrice = null;
        java.lang.String itemGoodsName = null;

        // Example: setItem alone leaves 0x1. 0x1 & 0x5 is non-zero, so all row fields are read,
        // and 0x1 & 0x7 is also non-zero, so the pay price is formatted again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.orderStatusStr
                    itemOrderStatusStr = item.getOrderStatusStr();
                    // read item.orderId
                    itemOrderId = item.getOrderId();
                    // read item.tradeRewardStatusStr
                    itemTradeRewardStatusStr = item.getTradeRewardStatusStr();
                    // read item.goodsImg
                    itemGoodsImg = item.getGoodsImg();
                    // read item.paymentTime
                    itemPaymentTime = item.getPaymentTime();
                    // read item.tradeRewardMoney
                    itemTradeRewardMoney = item.getTradeRewardMoney();
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                }
            }

                // The pay price is read outside the 0x5 block because a converter-only change
                // (0x2) still needs it to reformat the amount.
                if (item != null) {
                    // read item.payPrice
                    itemPayPrice = item.getPayPrice();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // A null converter leaves the formatted price null, which clears the pay price
                // view.
                if (convert != null) {
                    // read convert.toYuan(item.payPrice)
                    convertToYuanItemPayPrice = convert.toYuan(itemPayPrice);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemOrderId);
            // The image goes through the shared loadImage helper rather than setText. A null row
            // still reaches it, with a null url.
            com.dorvavel.lib_base.DataBindingKt.loadImage(this.mboundView3, itemGoodsImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPaymentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemTradeRewardMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemTradeRewardStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, itemOrderStatusStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is the only view written on a converter-only change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, convertToYuanItemPayPrice);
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
