/*
 * Fills one item_local row from a FoodVOList and a Convert helper. Each setter stores its value,
 * sets a dirty bit (0x1 for item, 0x2 for convert; invalidateAll uses 0x4) and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads dealBaseInfo and shopInfo with
 * null checks, then writes the views. Price and distance texts depend on both variables and are
 * rewritten under mask 0x7. The image, shop name, category name and deal title depend only on the
 * item and are rewritten under mask 0x5, so a new Convert leaves those four untouched.
 */
package com.privara.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvavel.lib_base.DataBindingKt;
import com.dorvavel.lib_common.widget.RadiusImageView;
import com.dorvavel.lib_network.bean.DealBaseInfo;
import com.dorvavel.lib_network.bean.FoodVOList;
import com.dorvavel.lib_network.bean.ShopInfo;
import com.privara.customer.R;
import com.privara.customer.common.Convert;

public class ItemLocalBindingImpl extends ItemLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the rating views and goods_tv are found by id, at slots 9 to 11. Slots 1 to 8 are
        // the views with bound expressions, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.ratingBar_num, 10);
        sViewsWithIds.put(R.id.goods_tv, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView cateNameView;
    @NonNull
    private final TextView dealPriceView;

    public ItemLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, eight bound views at 1 to 8, and three id-mapped views at 9
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (AppCompatRatingBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // Each bound view's mapping tag is cleared; the id-mapped rating views and goods_tv are
        // left as they are.
        this.distance.setTag(null);
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.goodsOldPrice.setTag(null);
        this.goodsPrice.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cateNameView = (TextView) bindings[7];
        this.cateNameView.setTag(null);
        this.dealPriceView = (TextView) bindings[8];
        this.dealPriceView.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks, 0x7 and 0x5, so a full refresh rewrites every
                // bound view.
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
        // Id 3 matches setItem's notifyPropertyChanged and id 1 matches setConvert's. Any other id
        // returns false without changing anything.
        if (3 == variableId) {
            setItem((FoodVOList) variable);
        }
        else if (1 == variableId) {
            setConvert((Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FoodVOList Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setConvert(@Nullable Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // Sets only bit 0x2, which passes the 0x7 test but not the 0x5 test. After setConvert
            // alone, 0x2 & 0x5 is 0, so the image and name views keep their content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Snapshotting and zeroing in one locked step means a setter that runs during the bind
            // sets a new bit for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every view in this pass sees the same item
        // and convert.
        FoodVOList item = mItem;
        ShopInfo itemShopInfo = null;
        String dealBaseInfoFinalPrice = null;
        String dealBaseInfoGetFinalPricegoodsPricejavaLangString = null;
        String itemDealBaseInfoDefaultPic = null;
        String dealBaseInfoMarketPrice = null;
        String dealBaseInfoGetMarketPricegoodsOldPricejavaLangString = null;
        String dealBaseInfoDealPrice = null;
        String itemShopInfoShopName = null;
        String itemDealBaseInfoGetDealTitle = null;
        String distanceMFormatted = null;
        DealBaseInfo dealBaseInfo = null;
        String itemDealBaseInfoGetFinalPrice = null;
        String distanceText = null;
        String itemShopInfoGetCateName = null;
        Convert convert = mConvert;
        String itemDealBaseInfoGetMarketPrice = null;
        String itemDealBaseInfoGetDealPrice = null;
        // Stays 0 when shopInfo is missing, so the distance is then formatted from the string "0".
        int distanceMeters = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves dealBaseInfo and itemShopInfo null. Every read below is
                // guarded, so the texts are built from nulls and defaults instead of throwing.
                if (item != null) {
                    // read item.dealBaseInfo
                    dealBaseInfo = item.getDealBaseInfo();
                    // read item.shopInfo
                    itemShopInfo = item.getShopInfo();
                }


                // Prices are read as strings here and converted only when convert is set.
                if (dealBaseInfo != null) {
                    // read item.dealBaseInfo.finalPrice
                    itemDealBaseInfoGetFinalPrice = dealBaseInfo.getFinalPrice();
                    // read item.dealBaseInfo.marketPrice
                    itemDealBaseInfoGetMarketPrice = dealBaseInfo.getMarketPrice();
                    // read item.dealBaseInfo.dealPrice
                    itemDealBaseInfoGetDealPrice = dealBaseInfo.getDealPrice();
                }
                if (itemShopInfo != null) {
                    // read item.shopInfo.distance
                    distanceMeters = itemShopInfo.getDistance();
                }


                // With a null convert, all three yuan strings stay null. The string concatenations
                // that follow then put the text "null" after the money prefix, and before the
                // R.string.m suffix in the distance text. Example: with convert set and a distance
                // of 1200, the text is convert.distanceUtils("1200") followed by that unit string.
                if (convert != null) {
                    // read convert.toYuan(item.dealBaseInfo.finalPrice)
                    dealBaseInfoFinalPrice = convert.toYuan(itemDealBaseInfoGetFinalPrice);
                    // read convert.toYuan(item.dealBaseInfo.marketPrice)
                    dealBaseInfoMarketPrice = convert.toYuan(itemDealBaseInfoGetMarketPrice);
                    // read convert.toYuan(item.dealBaseInfo.dealPrice)
                    dealBaseInfoDealPrice = convert.toYuan(itemDealBaseInfoGetDealPrice);
                }

                // read java.lang.String.valueOf(item.shopInfo.distance)
                distanceMFormatted = String.valueOf(distanceMeters);

                // read (goodsPrice.getResources().getString(R.string.money)) + (convert.toYuan(item.dealBaseInfo.finalPrice))
                dealBaseInfoGetFinalPricegoodsPricejavaLangString = (goodsPrice.getResources().getString(R.string.money)) + (dealBaseInfoFinalPrice);
                // read (goodsOldPrice.getResources().getString(R.string.money)) + (convert.toYuan(item.dealBaseInfo.marketPrice))
                dealBaseInfoGetMarketPricegoodsOldPricejavaLangString = (goodsOldPrice.getResources().getString(R.string.money)) + (dealBaseInfoMarketPrice);
                // read (convert.distanceUtils(java.lang.String.valueOf(item.shopInfo.distance))) + (distance.getResources().getString(R.string.m))
                distanceText = (convert != null ? convert.distanceUtils(distanceMFormatted) : null) + (distance.getResources().getString(R.string.m));

                // This test sits inside the 0x7 block and skips the item-only reads when only bit
                // 0x2 is set.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (dealBaseInfo != null) {
                            // read item.dealBaseInfo.dealTitle
                            itemDealBaseInfoGetDealTitle = dealBaseInfo.getDealTitle();
                            // read item.dealBaseInfo.defaultPic
                            itemDealBaseInfoDefaultPic = dealBaseInfo.getDefaultPic();
                        }
                        if (itemShopInfo != null) {
                            // read item.shopInfo.shopName
                            itemShopInfoShopName = itemShopInfo.getShopName();
                            // read item.shopInfo.cateName
                            itemShopInfoGetCateName = itemShopInfo.getCateName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the four texts that depend on convert. dealPriceView gets the yuan value
            // without the money prefix that goodsPrice and goodsOldPrice carry.
            TextViewBindingAdapter.setText(this.distance, distanceText);
            TextViewBindingAdapter.setText(this.goodsOldPrice, dealBaseInfoGetMarketPricegoodsOldPricejavaLangString);
            TextViewBindingAdapter.setText(this.goodsPrice, dealBaseInfoGetFinalPricegoodsPricejavaLangString);
            TextViewBindingAdapter.setText(this.dealPriceView, dealBaseInfoDealPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // These views depend on the item only. loadImage receives null when the item or its
            // dealBaseInfo is null, and the shop texts become null when shopInfo is missing.
            DataBindingKt.loadImage(this.goodsImg, itemDealBaseInfoDefaultPic);
            TextViewBindingAdapter.setText(this.goodsName, itemShopInfoShopName);
            TextViewBindingAdapter.setText(this.cateNameView, itemShopInfoGetCateName);
            TextViewBindingAdapter.setText(this.textView3, itemDealBaseInfoGetDealTitle);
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
