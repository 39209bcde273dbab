/*
 * Concrete binding for the income detail screen that maps the layout's views and fills their text
 * from an IncomeDetailBean through a Convert. setData and setConvert store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under a
 * lock, reads the bean's totals and its today, yesterday, month and up-month sub-objects, converts
 * each amount, prefixes the money string and writes the views. Amount texts depend on both
 * variables, while order counts depend on data alone, so the two groups are refreshed under
 * different flag masks.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvavel.lib_network.bean.IncomeDetailBean;
import com.dorvavel.lib_network.bean.MonthDate;
import com.dorvavel.lib_network.bean.TodayDate;
import com.dorvavel.lib_network.bean.UpMonthDate;
import com.dorvavel.lib_network.bean.YesterdayDate;
import com.privara.customer.common.Convert;
import com.ixlenex.customer.R;

public class ActivityIncomeDetailBindingImpl extends ActivityIncomeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no binding expression get the fixed array slots 19 to 21, after
        // the tagged slots 0 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 19);
        sViewsWithIds.put(2131296714, 20);
        sViewsWithIds.put(2131297330, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The LinearLayout fields (mboundView0, 1, 7, 11, 15) receive no text; they are kept only so
     * their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Month order count.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Month estimated income after conversion.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Up-month order count.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Up-month estimated income after conversion.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Today's order count.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Yesterday's order count.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Yesterday's estimated income after conversion.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityIncomeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 22-element array, one slot per tagged view plus
        // the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked. Array slots map to base
        // fields in parameter order, e.g. slot 5 to estimatedIncome, 20 to explain and 21 to
        // refund; explain and refund never get text from executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.dorvavel.lib_base.TitleView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            );
        // The binding tags were only needed by mapBindings to find the views, so each bound view's
        // tag is reset to null.
        this.estimatedIncome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.monthIncome.setTag(null);
        this.monthSalesVolume.setTag(null);
        this.salesVolume.setTag(null);
        this.sumIncome.setTag(null);
        this.yesmonthSalesVolume.setTag(null);
        this.yesterdaySalesVolume.setTag(null);
        // Ties this binding to the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 passes both the 0x7 and 0x5 masks, so every view is
                // refreshed whatever bits were pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 4 is data, 2 is convert
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable belongs to another layout;
        // a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.dorvavel.lib_network.bean.IncomeDetailBean) variable);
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
    public void setData(@Nullable com.dorvavel.lib_network.bean.IncomeDetailBean Data) {
        // Stores the bean before setting bit 0x1, which passes both masks, so amounts and order
        // counts are rebuilt; notifyPropertyChanged(4) tells observers the data variable changed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable com.privara.customer.common.Convert Convert) {
        // Bit 0x2 passes the 0x7 mask but not 0x5: after only setConvert, dirtyFlags is 0x2, so
        // 0x2 & 0x7 = 2 rebuilds amounts and 0x2 & 0x5 = 0 leaves order counts untouched.
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter running during this pass sets a
        // fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals; every text below comes from these values.
        IncomeDetailBean data = mData;
        Convert convert = mConvert;
        String sumIncomeText = null;
        String monthIncomeText = null;
        String salesVolumeText = null;
        String estimatedIncomeText = null;
        String upMonthEstimatedIncomeText = null;
        String yesmonthSalesVolumeText = null;
        String yesterdayEstimatedIncomeText = null;
        String yesterdaySalesVolumeText = null;
        String monthSalesVolumeText = null;
        String monthEstimatedIncomeText = null;
        String todayOrderSumText = null;
        String upMonthOrderSumText = null;
        String yesterdayOrderSumText = null;
        String monthOrderSumText = null;

        // Entered for data, convert or invalidateAll; outside it the text locals stay null, but
        // the writes below use the same mask, so null is never applied.
        if ((dirtyFlags & 0x7L) != 0) {
            String dataSumSettlement = null;
            String dataUpMonthSettlement = null;
            TodayDate dataTodayDate = null;
            UpMonthDate dataUpMonthDate = null;
            YesterdayDate dataYesterdayDate = null;
            MonthDate dataMonthDate = null;
            // A null bean leaves the totals and all four period objects null, which the null
            // checks below carry through.
            if (data != null) {
                dataSumSettlement = data.getSumSettlement();
                dataTodayDate = data.getTodayDate();
                dataUpMonthDate = data.getUpMonthDate();
                dataYesterdayDate = data.getYesterdayDate();
                dataUpMonthSettlement = data.getUpMonthSettlement();
                dataMonthDate = data.getMonthDate();
            }

            String convertSumSettlementToYuan = null;
            String convertUpMonthSettlementToYuan = null;
            // Without a Convert every converted string stays null; the toYuan result is used as
            // is.
            if (convert != null) {
                convertSumSettlementToYuan = convert.toYuan(dataSumSettlement);
                convertUpMonthSettlementToYuan = convert.toYuan(dataUpMonthSettlement);
            }

            String todayDateSalesVolume = null;
            String todayDateEstimatedIncome = null;
            if (dataTodayDate != null) {
                todayDateSalesVolume = dataTodayDate.getSalesVolume();
                todayDateEstimatedIncome = dataTodayDate.getEstimatedIncome();
            }
            String upMonthDateEstimatedIncome = null;
            String upMonthDateSalesVolume = null;
            if (dataUpMonthDate != null) {
                upMonthDateEstimatedIncome = dataUpMonthDate.getEstimatedIncome();
                upMonthDateSalesVolume = dataUpMonthDate.getSalesVolume();
            }
            String yesterdayDateEstimatedIncome = null;
            String yesterdayDateSalesVolume = null;
            if (dataYesterdayDate != null) {
                yesterdayDateEstimatedIncome = dataYesterdayDate.getEstimatedIncome();
                yesterdayDateSalesVolume = dataYesterdayDate.getSalesVolume();
            }
            String monthDateSalesVolume = null;
            String monthDateEstimatedIncome = null;
            if (dataMonthDate != null) {
                monthDateSalesVolume = dataMonthDate.getSalesVolume();
                monthDateEstimatedIncome = dataMonthDate.getEstimatedIncome();
            }

            // Each amount text is the money string resource followed by the converted value, e.g.
            // money prefix plus toYuan(getSumSettlement()) for sumIncome; resources are taken from
            // the target view.
            sumIncomeText = sumIncome.getResources().getString(com.privara.customer.R.string.money) + convertSumSettlementToYuan;
            monthIncomeText = monthIncome.getResources().getString(com.privara.customer.R.string.money) + convertUpMonthSettlementToYuan;

            String convertTodayDateSalesVolumeToYuan = null;
            String convertTodayDateEstimatedIncomeToYuan = null;
            String convertUpMonthDateEstimatedIncomeToYuan = null;
            String convertUpMonthDateSalesVolumeToYuan = null;
            String convertYesterdayDateEstimatedIncomeToYuan = null;
            String convertYesterdayDateSalesVolumeToYuan = null;
            String convertMonthDateSalesVolumeToYuan = null;
            String convertMonthDateEstimatedIncomeToYuan = null;
            if (convert != null) {
                convertTodayDateSalesVolumeToYuan = convert.toYuan(todayDateSalesVolume);
                convertTodayDateEstimatedIncomeToYuan = convert.toYuan(todayDateEstimatedIncome);
                convertUpMonthDateEstimatedIncomeToYuan = convert.toYuan(upMonthDateEstimatedIncome);
                convertUpMonthDateSalesVolumeToYuan = convert.toYuan(upMonthDateSalesVolume);
                convertYesterdayDateEstimatedIncomeToYuan = convert.toYuan(yesterdayDateEstimatedIncome);
                convertYesterdayDateSalesVolumeToYuan = convert.toYuan(yesterdayDateSalesVolume);
                convertMonthDateSalesVolumeToYuan = convert.toYuan(monthDateSalesVolume);
                convertMonthDateEstimatedIncomeToYuan = convert.toYuan(monthDateEstimatedIncome);
            }

            // Today amounts go to salesVolume and estimatedIncome, yesterday to
            // yesterdaySalesVolume and mboundView9, month to monthSalesVolume and mboundView13,
            // up-month to yesmonthSalesVolume and mboundView17.
            salesVolumeText = this.salesVolume.getResources().getString(com.privara.customer.R.string.money) + convertTodayDateSalesVolumeToYuan;
            estimatedIncomeText = this.estimatedIncome.getResources().getString(com.privara.customer.R.string.money) + convertTodayDateEstimatedIncomeToYuan;
            upMonthEstimatedIncomeText = mboundView17.getResources().getString(com.privara.customer.R.string.money) + convertUpMonthDateEstimatedIncomeToYuan;
            yesmonthSalesVolumeText = yesmonthSalesVolume.getResources().getString(com.privara.customer.R.string.money) + convertUpMonthDateSalesVolumeToYuan;
            yesterdayEstimatedIncomeText = mboundView9.getResources().getString(com.privara.customer.R.string.money) + convertYesterdayDateEstimatedIncomeToYuan;
            yesterdaySalesVolumeText = yesterdaySalesVolume.getResources().getString(com.privara.customer.R.string.money) + convertYesterdayDateSalesVolumeToYuan;
            monthSalesVolumeText = monthSalesVolume.getResources().getString(com.privara.customer.R.string.money) + convertMonthDateSalesVolumeToYuan;
            monthEstimatedIncomeText = mboundView13.getResources().getString(com.privara.customer.R.string.money) + convertMonthDateEstimatedIncomeToYuan;

            // order counts only depend on data
            if ((dirtyFlags & 0x5L) != 0) {
                int dataTodayDateOrderSum = dataTodayDate != null ? dataTodayDate.getOrderSum() : 0;
                int dataUpMonthDateOrderSum = dataUpMonthDate != null ? dataUpMonthDate.getOrderSum() : 0;
                int dataYesterdayDateOrderSum = dataYesterdayDate != null ? dataYesterdayDate.getOrderSum() : 0;
                int dataMonthDateOrderSum = dataMonthDate != null ? dataMonthDate.getOrderSum() : 0;
                todayOrderSumText = String.valueOf(dataTodayDateOrderSum);
                upMonthOrderSumText = String.valueOf(dataUpMonthDateOrderSum);
                yesterdayOrderSumText = String.valueOf(dataYesterdayDateOrderSum);
                monthOrderSumText = String.valueOf(dataMonthDateOrderSum);
            }
        }
        // Amount views are written for any dirty bit, so a Convert change alone reformats all ten
        // amounts.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.estimatedIncome, estimatedIncomeText);
            TextViewBindingAdapter.setText(this.mboundView13, monthEstimatedIncomeText);
            TextViewBindingAdapter.setText(this.mboundView17, upMonthEstimatedIncomeText);
            TextViewBindingAdapter.setText(this.mboundView9, yesterdayEstimatedIncomeText);
            TextViewBindingAdapter.setText(this.monthIncome, monthIncomeText);
            TextViewBindingAdapter.setText(this.monthSalesVolume, monthSalesVolumeText);
            TextViewBindingAdapter.setText(this.salesVolume, salesVolumeText);
            TextViewBindingAdapter.setText(this.sumIncome, sumIncomeText);
            TextViewBindingAdapter.setText(this.yesmonthSalesVolume, yesmonthSalesVolumeText);
            TextViewBindingAdapter.setText(this.yesterdaySalesVolume, yesterdaySalesVolumeText);
        }
        // Skipped when only convert changed; the order-count locals are then null and the views
        // keep their previous counts.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, monthOrderSumText);
            TextViewBindingAdapter.setText(this.mboundView16, upMonthOrderSumText);
            TextViewBindingAdapter.setText(this.mboundView4, todayOrderSumText);
            TextViewBindingAdapter.setText(this.mboundView8, yesterdayOrderSumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): convert
        flag 2 (0x4L): null
    flag mapping end*/
}
