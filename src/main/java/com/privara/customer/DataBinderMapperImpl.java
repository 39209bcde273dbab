/*
 * Maps layout resource ids and view tags to the binding classes of this module's layouts, as the
 * data binding library's DataBinderMapper contract requires. INTERNAL_LAYOUT_ID_LOOKUP first turns
 * a resource id into a small internal id. A switch on that id then checks the root view's tag
 * string and constructs the matching BindingImpl, throwing when the tag is missing or belongs to
 * another layout. getLayoutId runs the other way, from a tag string to a resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies hands back mappers from
 * other modules for layouts this table does not list.
 */
package com.privara.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privara.customer.databinding.ActivityGoodsDetailBindingImpl;
import com.privara.customer.databinding.ItemAddressBindingImpl;
import com.privara.customer.databinding.ItemBrandBindingImpl;
import com.privara.customer.databinding.ItemBrandDetailBindingImpl;
import com.privara.customer.databinding.ItemCityBindingImpl;
import com.privara.customer.databinding.ItemDdqListBindingImpl;
import com.privara.customer.databinding.ItemDdqTimeBindingImpl;
import com.privara.customer.databinding.ItemDetailGoodsBindingImpl;
import com.privara.customer.databinding.ItemDiscountBindingImpl;
import com.privara.customer.databinding.ItemDiscountTodayBindingImpl;
import com.privara.customer.databinding.ItemExplosiveBindingImpl;
import com.privara.customer.databinding.ItemHalfTimeBindingImpl;
import com.privara.customer.databinding.ItemHotGoodsBindingImpl;
import com.privara.customer.databinding.ItemImgBindingImpl;
import com.privara.customer.databinding.ItemLineBindingImpl;
import com.privara.customer.databinding.ItemLocalBindingImpl;
import com.privara.customer.databinding.ItemMainMenuBindingImpl;
import com.privara.customer.databinding.ItemMainTimeBindingImpl;
import com.privara.customer.databinding.ItemMainTimeGoodsBindingImpl;
import com.privara.customer.databinding.ItemRealtimeRushBindingImpl;
import com.privara.customer.databinding.ItemSearchBindingImpl;
import com.privara.customer.databinding.ItemSearchListBindingImpl;
import com.privara.customer.databinding.ItemSelectBindingImpl;
import com.privara.customer.databinding.ItemShippingBuyBindingImpl;
import com.privara.customer.databinding.ItemShippingGoodsBindingImpl;
import com.privara.customer.databinding.ItemSupercategoryBindingImpl;
import com.privara.customer.databinding.ActivityZeroPurchaseBindingImpl;
import com.privara.customer.databinding.ItemZeroBindingImpl;
import com.privara.customer.databinding.ItemRebateBindingImpl;
import com.privara.customer.databinding.ItemMainGoodsBindingImpl;
import com.privara.customer.databinding.ItemWithdrawalAmountBindingImpl;
import com.privara.customer.databinding.ItemIncomeReportBindingImpl;
import com.privara.customer.databinding.ActivityIncomeDetailBindingImpl;
import com.privara.customer.databinding.ItemRefundMoneyBindingImpl;
import com.privara.customer.databinding.ItemDailyReportBindingImpl;
import com.privara.customer.databinding.ItemRewardDetailBindingImpl;
import com.privara.customer.databinding.ItemNoticeBindingImpl;
import com.privara.customer.databinding.ItemSysNoticeBindingImpl;
import com.privara.customer.databinding.ItemMyCollectionBindingImpl;
import com.privara.customer.databinding.ItemFixedBindingImpl;
import com.privara.customer.databinding.ItemNewMainGoodsBindingImpl;
import com.privara.customer.databinding.ItemQueueActivityBindingImpl;
import com.privara.customer.databinding.ItemParentCategoryBindingImpl;
import com.privara.customer.databinding.ItemSlideBindingImpl;
import com.privara.customer.databinding.ItemChildCategoryBindingImpl;
import com.privara.customer.databinding.ItemRankingListBindingImpl;
import com.privara.customer.databinding.ItemRankingListItemBindingImpl;
import com.privara.customer.databinding.ItemPrivilegedZoneBindingImpl;
import com.privara.customer.databinding.ItemPrivilegedZoneMyOrderBindingImpl;
import com.privara.customer.databinding.ItemQueryCardBindingImpl;
import com.privara.customer.databinding.ItemRechargeRecordBindingImpl;
import com.privara.customer.databinding.ItemClassificationBindingImpl;
import com.privara.customer.databinding.ItemPlatformBindingImpl;
import com.privara.customer.databinding.ItemPortraitActivityBindingImpl;
import com.privara.customer.databinding.ItemTransverseActivityBindingImpl;
import com.privara.customer.databinding.ItemShareImgBindingImpl;
import com.privara.customer.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The static tables below are filled once when their classes load and are only read afterwards, so
 * instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are the switch labels in getDataBinder. Each must be a distinct positive
   * constant, because a repeated value would not compile as a case label and 0 is what the lookup
   * returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 1;

  private static final int LAYOUT_ITEMADDRESS = 2;

  private static final int LAYOUT_ITEMBRAND = 3;

  private static final int LAYOUT_ITEMBRANDDETAIL = 4;

  private static final int LAYOUT_ITEMCITY = 5;

  private static final int LAYOUT_ITEMDDQLIST = 6;

  private static final int LAYOUT_ITEMDDQTIME = 7;

  private static final int LAYOUT_ITEMDETAILGOODS = 8;

  private static final int LAYOUT_ITEMDISCOUNT = 9;

  private static final int LAYOUT_ITEMDISCOUNTTODAY = 10;

  private static final int LAYOUT_ITEMEXPLOSIVE = 11;

  private static final int LAYOUT_ITEMHALFTIME = 12;

  private static final int LAYOUT_ITEMHOTGOODS = 13;

  private static final int LAYOUT_ITEMIMG = 14;

  private static final int LAYOUT_ITEMLINE = 15;

  private static final int LAYOUT_ITEMLOCAL = 16;

  private static final int LAYOUT_ITEMMAINMENU = 17;

  private static final int LAYOUT_ITEMMAINTIME = 18;

  private static final int LAYOUT_ITEMMAINTIMEGOODS = 19;

  private static final int LAYOUT_ITEMREALTIMERUSH = 20;

  private static final int LAYOUT_ITEMSEARCH = 21;

  private static final int LAYOUT_ITEMSEARCHLIST = 22;

  private static final int LAYOUT_ITEMSELECT = 23;

  private static final int LAYOUT_ITEMSHIPPINGBUY = 24;

  private static final int LAYOUT_ITEMSHIPPINGGOODS = 25;

  private static final int LAYOUT_ITEMSUPERCATEGORY = 26;

  /**
   * Values need not follow declaration order: item_rebate gets 29 while item_zero gets 28 and
   * activity_zero_purchase gets 27. What matters is only that no other constant reuses them.
   */
  private static final int LAYOUT_ITEMREBATE = 29;

  private static final int LAYOUT_ITEMZERO = 28;

  private static final int LAYOUT_ACTIVITYZEROPURCHASE = 27;
  private static final int LAYOUT_ITEMMAINGOODS = 30;
  private static final int LAYOUT_ITEMWITHDRAWALAMOUNT = 31;

  private static final int LAYOUT_ITEMINCOMEREPORT = 32;

  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 33;

  private static final int LAYOUT_ITEMREFUNDMONEY = 34;

  private static final int LAYOUT_ITEMDAILYREPORT = 35;

  private static final int LAYOUT_ITEMREWARDDETAIL = 36;

  private static final int LAYOUT_ITEMNOTICE = 37;

  private static final int LAYOUT_ITEMSYSNOTICE = 38;

  /**
   * The numbers jump from 38 to 50 and then to 70. The gaps do no harm because the ids are only
   * matched by equality in the switch and are never used as array indexes.
   */
  private static final int LAYOUT_ITEMMYCOLLECTION = 50;
  private static final int LAYOUT_ITEMFIXED = 70;

  private static final int LAYOUT_ITEMNEWMAINGOODS = 71;

  private static final int LAYOUT_ITEMQUEUEACTIVITY = 72;

  private static final int LAYOUT_ITEMPARENTCATEGORY = 73;

  private static final int LAYOUT_ITEMSLIDE = 74;

  private static final int LAYOUT_ITEMCHILDCATEGORY = 75;
  /**
   * 85 and 86 follow 75, and the next block drops back to 60–63, so the numbers cannot be read as
   * positions in the put sequence of the static block.
   */
  private static final int LAYOUT_ITEMRANKINGLIST = 85;

  private static final int LAYOUT_ITEMRANKINGLISTITEM = 86;
  private static final int LAYOUT_ITEMPRIVILEGEDZONE = 60;

  private static final int LAYOUT_ITEMPRIVILEGEDZONEMYORDER = 61;

  private static final int LAYOUT_ITEMQUERYCARD = 62;

  private static final int LAYOUT_ITEMRECHARGERECORD = 63;

  /**
   * 88–91 sit after 86, with 87 left unused.
   */
  private static final int LAYOUT_ITEMCLASSIFICATION = 88;

  private static final int LAYOUT_ITEMPLATFORM = 89;

  private static final int LAYOUT_ITEMPORTRAITACTIVITY = 90;

  private static final int LAYOUT_ITEMTRANSVERSEACTIVITY = 91;
  /**
   * 100 is the largest internal id. A switch on int handles such sparse labels without needing a
   * dense range.
   */
  private static final int LAYOUT_ITEMSHAREIMG = 100;
  /**
   * item_vip takes 40, which is below several earlier values. Before adding a layout, scan the
   * whole list for the number you pick, because reusing one would clash with an existing case
   * label.
   */
  private static final int LAYOUT_ITEMVIP = 40;

  /**
   * Maps a resource id to an internal id. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout outside this module. 26 is only the starting capacity, and
   * put grows the arrays for the later entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Example: getDataBinder(component, view, R.layout.activity_goods_detail) finds 1 here, takes
    // case LAYOUT_ACTIVITYGOODSDETAIL and then needs the tag layout/activity_goods_detail_0 on the
    // view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_detail, LAYOUT_ITEMBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ddq_list, LAYOUT_ITEMDDQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ddq_time, LAYOUT_ITEMDDQTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_goods, LAYOUT_ITEMDETAILGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_today, LAYOUT_ITEMDISCOUNTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explosive, LAYOUT_ITEMEXPLOSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_half_time, LAYOUT_ITEMHALFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_goods, LAYOUT_ITEMHOTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local, LAYOUT_ITEMLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_time, LAYOUT_ITEMMAINTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_time_goods, LAYOUT_ITEMMAINTIMEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realtime_rush, LAYOUT_ITEMREALTIMERUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_buy, LAYOUT_ITEMSHIPPINGBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_goods, LAYOUT_ITEMSHIPPINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supercategory, LAYOUT_ITEMSUPERCATEGORY);
    // The entries need not be in numeric order of internal ids (here 29 comes before 28 and 27),
    // since SparseIntArray keeps its keys sorted by resource id by itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate, LAYOUT_ITEMREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zero, LAYOUT_ITEMZERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zero_purchase, LAYOUT_ACTIVITYZEROPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_goods, LAYOUT_ITEMMAINGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_amount, LAYOUT_ITEMWITHDRAWALAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_report, LAYOUT_ITEMINCOMEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_detail, LAYOUT_ACTIVITYINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_money, LAYOUT_ITEMREFUNDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_report, LAYOUT_ITEMDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_detail, LAYOUT_ITEMREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_notice, LAYOUT_ITEMSYSNOTICE);
    // A layout added to the module needs an entry here, a constant above, a case in getDataBinder
    // and a tag in InnerLayoutIdLookup. If only this entry is missing, getDataBinder returns null
    // for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection, LAYOUT_ITEMMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixed, LAYOUT_ITEMFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_main_goods, LAYOUT_ITEMNEWMAINGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queue_activity, LAYOUT_ITEMQUEUEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_category, LAYOUT_ITEMPARENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide, LAYOUT_ITEMSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_category, LAYOUT_ITEMCHILDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list, LAYOUT_ITEMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list_item, LAYOUT_ITEMRANKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privileged_zone, LAYOUT_ITEMPRIVILEGEDZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privileged_zone_my_order, LAYOUT_ITEMPRIVILEGEDZONEMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query_card, LAYOUT_ITEMQUERYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classification, LAYOUT_ITEMCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_platform, LAYOUT_ITEMPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portrait_activity, LAYOUT_ITEMPORTRAITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transverse_activity, LAYOUT_ITEMTRANSVERSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_img, LAYOUT_ITEMSHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 here. Every constant is at least 1, so the test below separates
    // known layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only after the id is found, so an unknown layoutId returns null even for
      // a null view, with no exception.
      final Object tag = view.getTag();
      // For a known layout a missing tag throws RuntimeException instead of returning null, so a
      // known layout never quietly ends up with no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the full tag with equals. A tag from another layout, a suffix other
      // than _0, or a tag that is not a String all reach the IllegalArgumentException, whose
      // message shows the tag actually received.
      switch(localizedLayoutId) {
        // Trace: internal id 1, with tag layout/activity_goods_detail_0, builds
        // ActivityGoodsDetailBindingImpl. With any other tag it throws and names
        // activity_goods_detail.
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        // item_brand and item_brand_detail have separate cases. Because equals compares whole
        // strings, layout/item_brand_0 never satisfies the item_brand_detail check, and the
        // reverse holds too.
        case  LAYOUT_ITEMBRAND: {
          if("layout/item_brand_0".equals(tag)) {
            return new ItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDDETAIL: {
          if("layout/item_brand_detail_0".equals(tag)) {
            return new ItemBrandDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDDQLIST: {
          if("layout/item_ddq_list_0".equals(tag)) {
            return new ItemDdqListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ddq_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDDQTIME: {
          if("layout/item_ddq_time_0".equals(tag)) {
            return new ItemDdqTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ddq_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILGOODS: {
          if("layout/item_detail_goods_0".equals(tag)) {
            return new ItemDetailGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNT: {
          if("layout/item_discount_0".equals(tag)) {
            return new ItemDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
        }
        // layout/item_discount_today_0 starts with the item_discount name, but it is not equal to
        // layout/item_discount_0, so each tag reaches only its own case.
        case  LAYOUT_ITEMDISCOUNTTODAY: {
          if("layout/item_discount_today_0".equals(tag)) {
            return new ItemDiscountTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOSIVE: {
          if("layout/item_explosive_0".equals(tag)) {
            return new ItemExplosiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explosive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHALFTIME: {
          if("layout/item_half_time_0".equals(tag)) {
            return new ItemHalfTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_half_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGOODS: {
          if("layout/item_hot_goods_0".equals(tag)) {
            return new ItemHotGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_goods is invalid. Received: " + tag);
        }
        // item_img and item_share_img both end in img, yet full-string equals keeps
        // layout/item_share_img_0 out of this case; that tag belongs to case 100.
        case  LAYOUT_ITEMIMG: {
          if("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if("layout/item_line_0".equals(tag)) {
            return new ItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCAL: {
          if("layout/item_local_0".equals(tag)) {
            return new ItemLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        // item_main_time (18) and item_main_time_goods (19) share a prefix. Only an exact tag
        // match builds a binding, so a tag swapped between them throws.
        case  LAYOUT_ITEMMAINTIME: {
          if("layout/item_main_time_0".equals(tag)) {
            return new ItemMainTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTIMEGOODS: {
          if("layout/item_main_time_goods_0".equals(tag)) {
            return new ItemMainTimeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_time_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALTIMERUSH: {
          if("layout/item_realtime_rush_0".equals(tag)) {
            return new ItemRealtimeRushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_realtime_rush is invalid. Received: " + tag);
        }
        // The same exact-match rule separates item_search (21) from item_search_list (22).
        case  LAYOUT_ITEMSEARCH: {
          if("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLIST: {
          if("layout/item_search_list_0".equals(tag)) {
            return new ItemSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECT: {
          if("layout/item_select_0".equals(tag)) {
            return new ItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPPINGBUY: {
          if("layout/item_shipping_buy_0".equals(tag)) {
            return new ItemShippingBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipping_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPPINGGOODS: {
          if("layout/item_shipping_goods_0".equals(tag)) {
            return new ItemShippingGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipping_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPERCATEGORY: {
          if("layout/item_supercategory_0".equals(tag)) {
            return new ItemSupercategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supercategory is invalid. Received: " + tag);
        }
        // This case (29) comes before those for 28 and 27. The order of cases in a switch does not
        // affect which branch runs; only the label value does.
        case  LAYOUT_ITEMREBATE: {
          if("layout/item_rebate_0".equals(tag)) {
            return new ItemRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZERO: {
          if("layout/item_zero_0".equals(tag)) {
            return new ItemZeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZEROPURCHASE: {
          if("layout/activity_zero_purchase_0".equals(tag)) {
            return new ActivityZeroPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zero_purchase is invalid. Received: " + tag);
        }
        // ItemMainGoods (30) and ItemNewMainGoods (71) have tags that differ by the new_ part, so
        // neither case accepts the other's tag.
        case  LAYOUT_ITEMMAINGOODS: {
          if("layout/item_main_goods_0".equals(tag)) {
            return new ItemMainGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWALAMOUNT: {
          if("layout/item_withdrawal_amount_0".equals(tag)) {
            return new ItemWithdrawalAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMEREPORT: {
          if("layout/item_income_report_0".equals(tag)) {
            return new ItemIncomeReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAIL: {
          if("layout/activity_income_detail_0".equals(tag)) {
            return new ActivityIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDMONEY: {
          if("layout/item_refund_money_0".equals(tag)) {
            return new ItemRefundMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYREPORT: {
          if("layout/item_daily_report_0".equals(tag)) {
            return new ItemDailyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAIL: {
          if("layout/item_reward_detail_0".equals(tag)) {
            return new ItemRewardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        // layout/item_notice_0 and layout/item_sys_notice_0 differ before the word notice, so the
        // two cases never accept each other's tag.
        case  LAYOUT_ITEMSYSNOTICE: {
          if("layout/item_sys_notice_0".equals(tag)) {
            return new ItemSysNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys_notice is invalid. Received: " + tag);
        }
        // The label jumps here from 38 to 50. Switch labels need not be contiguous.
        case  LAYOUT_ITEMMYCOLLECTION: {
          if("layout/item_my_collection_0".equals(tag)) {
            return new ItemMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIXED: {
          if("layout/item_fixed_0".equals(tag)) {
            return new ItemFixedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fixed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWMAINGOODS: {
          if("layout/item_new_main_goods_0".equals(tag)) {
            return new ItemNewMainGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_main_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUEUEACTIVITY: {
          if("layout/item_queue_activity_0".equals(tag)) {
            return new ItemQueueActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_queue_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTCATEGORY: {
          if("layout/item_parent_category_0".equals(tag)) {
            return new ItemParentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDE: {
          if("layout/item_slide_0".equals(tag)) {
            return new ItemSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDCATEGORY: {
          if("layout/item_child_category_0".equals(tag)) {
            return new ItemChildCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_category is invalid. Received: " + tag);
        }
        // item_ranking_list (85) and item_ranking_list_item (86) are separate cases. The tag
        // layout/item_ranking_list_0 never equals layout/item_ranking_list_item_0, so each view
        // gets the binding of its own layout.
        case  LAYOUT_ITEMRANKINGLIST: {
          if("layout/item_ranking_list_0".equals(tag)) {
            return new ItemRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGLISTITEM: {
          if("layout/item_ranking_list_item_0".equals(tag)) {
            return new ItemRankingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_list_item is invalid. Received: " + tag);
        }
        // item_privileged_zone (60) and item_privileged_zone_my_order (61) follow the same
        // pattern: one name is a prefix of the other, and exact equals keeps their tags apart.
        case  LAYOUT_ITEMPRIVILEGEDZONE: {
          if("layout/item_privileged_zone_0".equals(tag)) {
            return new ItemPrivilegedZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privileged_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVILEGEDZONEMYORDER: {
          if("layout/item_privileged_zone_my_order_0".equals(tag)) {
            return new ItemPrivilegedZoneMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privileged_zone_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUERYCARD: {
          if("layout/item_query_card_0".equals(tag)) {
            return new ItemQueryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_query_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORD: {
          if("layout/item_recharge_record_0".equals(tag)) {
            return new ItemRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFICATION: {
          if("layout/item_classification_0".equals(tag)) {
            return new ItemClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATFORM: {
          if("layout/item_platform_0".equals(tag)) {
            return new ItemPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPORTRAITACTIVITY: {
          if("layout/item_portrait_activity_0".equals(tag)) {
            return new ItemPortraitActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSVERSEACTIVITY: {
          if("layout/item_transverse_activity_0".equals(tag)) {
            return new ItemTransverseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transverse_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREIMG: {
          if("layout/item_share_img_0".equals(tag)) {
            return new ItemShareImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_img is invalid. Received: " + tag);
        }
        // The last case has label 40, lower than many above it. A label's position in the switch
        // has no bearing on matching.
        case  LAYOUT_ITEMVIP: {
          if("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. For every id stored
    // there, its case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag still throws, just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a non-null tag this method falls
      // through and returns null. No layout of this module gets a binding through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the result for both a null tag and an unknown one, the same 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP gives for unknown ids.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer or null. The null check avoids a NullPointerException
    // from unboxing when the tag is not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 3 is the initial capacity, matching the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is the mapper class of another module, referred to by its fully qualified name
    // because all of them share the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dorvavel.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Backing table for convertBrIdToString. Its keys and names must stay in step with the constants
   * in BR; for example BR.convet is 2, and the name stored here for 2 is convet.
   */
  private static class InnerBrLookup {
    /**
     * 5 matches the number of BR ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // _all at 0 is part of the same numbering as the named variables, so id 0 also resolves to a
      // string.
      sKeys.put(0, "_all");
      sKeys.put(1, "convert");
      // The spelling convet is kept exactly as the BR field name, since this string is what the
      // method reports for id 2.
      sKeys.put(2, "convet");
      sKeys.put(3, "item");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Backing table for getLayoutId. Because it sits in a nested class, the map is built the first
   * time getLayoutId reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 26 is a starting capacity; HashMap resizes as the later puts go past it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is the tag that the matching case in getDataBinder accepts, with _0 after the
      // layout name. A tag that resolves here therefore also passes the tag check for that layout.
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_brand_0", R.layout.item_brand);
      sKeys.put("layout/item_brand_detail_0", R.layout.item_brand_detail);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_ddq_list_0", R.layout.item_ddq_list);
      sKeys.put("layout/item_ddq_time_0", R.layout.item_ddq_time);
      sKeys.put("layout/item_detail_goods_0", R.layout.item_detail_goods);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_discount_today_0", R.layout.item_discount_today);
      sKeys.put("layout/item_explosive_0", R.layout.item_explosive);
      sKeys.put("layout/item_half_time_0", R.layout.item_half_time);
      sKeys.put("layout/item_hot_goods_0", R.layout.item_hot_goods);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_line_0", R.layout.item_line);
      sKeys.put("layout/item_local_0", R.layout.item_local);
      sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
      sKeys.put("layout/item_main_time_0", R.layout.item_main_time);
      sKeys.put("layout/item_main_time_goods_0", R.layout.item_main_time_goods);
      sKeys.put("layout/item_realtime_rush_0", R.layout.item_realtime_rush);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_list_0", R.layout.item_search_list);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_shipping_buy_0", R.layout.item_shipping_buy);
      sKeys.put("layout/item_shipping_goods_0", R.layout.item_shipping_goods);
      sKeys.put("layout/item_supercategory_0", R.layout.item_supercategory);
      sKeys.put("layout/item_rebate_0", R.layout.item_rebate);
      sKeys.put("layout/item_zero_0", R.layout.item_zero);
      sKeys.put("layout/activity_zero_purchase_0", R.layout.activity_zero_purchase);
      sKeys.put("layout/item_main_goods_0", R.layout.item_main_goods);
      sKeys.put("layout/item_withdrawal_amount_0", R.layout.item_withdrawal_amount);
      sKeys.put("layout/item_income_report_0", R.layout.item_income_report);
      sKeys.put("layout/activity_income_detail_0", R.layout.activity_income_detail);
      sKeys.put("layout/item_refund_money_0", R.layout.item_refund_money);
      sKeys.put("layout/item_daily_report_0", R.layout.item_daily_report);
      sKeys.put("layout/item_reward_detail_0", R.layout.item_reward_detail);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_sys_notice_0", R.layout.item_sys_notice);
      sKeys.put("layout/item_my_collection_0", R.layout.item_my_collection);
      sKeys.put("layout/item_fixed_0", R.layout.item_fixed);
      sKeys.put("layout/item_new_main_goods_0", R.layout.item_new_main_goods);
      sKeys.put("layout/item_queue_activity_0", R.layout.item_queue_activity);
      sKeys.put("layout/item_parent_category_0", R.layout.item_parent_category);
      sKeys.put("layout/item_slide_0", R.layout.item_slide);
      sKeys.put("layout/item_child_category_0", R.layout.item_child_category);
      sKeys.put("layout/item_ranking_list_0", R.layout.item_ranking_list);
      sKeys.put("layout/item_ranking_list_item_0", R.layout.item_ranking_list_item);
      sKeys.put("layout/item_privileged_zone_0", R.layout.item_privileged_zone);
      sKeys.put("layout/item_privileged_zone_my_order_0", R.layout.item_privileged_zone_my_order);
      sKeys.put("layout/item_query_card_0", R.layout.item_query_card);
      sKeys.put("layout/item_recharge_record_0", R.layout.item_recharge_record);
      sKeys.put("layout/item_classification_0", R.layout.item_classification);
      sKeys.put("layout/item_platform_0", R.layout.item_platform);
      sKeys.put("layout/item_portrait_activity_0", R.layout.item_portrait_activity);
      sKeys.put("layout/item_transverse_activity_0", R.layout.item_transverse_activity);
      sKeys.put("layout/item_share_img_0", R.layout.item_share_img);
      // item_vip is the last entry, as it is in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one
      // table must be added to the other as well, or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
    }
  }
}
