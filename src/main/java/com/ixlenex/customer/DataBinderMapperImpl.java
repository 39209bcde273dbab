/*
 * Maps Android layout resource ids and view tags to data-binding classes for twenty list-item
 * layouts, so a view inflated from one of them can be turned into its typed binding object. A
 * layout resource id is first translated through a sparse table into a small internal number,
 * which selects a switch branch. That branch checks the view's tag string against the one expected
 * for the layout before it constructs the binding. Reverse lookups turn a tag string back into a
 * resource id and a numeric binding-variable id into its name, using two nested tables that are
 * filled once, on first use. Four further mappers, for other packages, are returned separately.
 */
package com.ixlenex.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlenex.customer.databinding.ItemActivationCodePlateDetailsListBindingImpl;
import com.ixlenex.customer.databinding.ItemActivationCodePlateListBindingImpl;
import com.ixlenex.customer.databinding.ItemBindingCodePlateBindingImpl;
import com.ixlenex.customer.databinding.ItemBindingCodePlateDetailsListBindingImpl;
import com.ixlenex.customer.databinding.ItemBindingCodePlateListBindingImpl;
import com.ixlenex.customer.databinding.ItemDailyDetailsListBindingImpl;
import com.ixlenex.customer.databinding.ItemDistributionWifiBindingImpl;
import com.ixlenex.customer.databinding.ItemIncomeStatementListBindingImpl;
import com.ixlenex.customer.databinding.ItemMenuDataListBindingImpl;
import com.ixlenex.customer.databinding.ItemMerchantListBindingImpl;
import com.ixlenex.customer.databinding.ItemOperationListBindingImpl;
import com.ixlenex.customer.databinding.ItemPartnerListBindingImpl;
import com.ixlenex.customer.databinding.ItemSelectProxyListBindingImpl;
import com.ixlenex.customer.databinding.ItemStandardCodePlateDetailsListBindingImpl;
import com.ixlenex.customer.databinding.ItemStandardCodePlateListBindingImpl;
import com.ixlenex.customer.databinding.ItemTiktokContentStatusBindingImpl;
import com.ixlenex.customer.databinding.ItemTiktokPasswordListBindingImpl;
import com.ixlenex.customer.databinding.ItemWifiListBindingImpl;
import com.ixlenex.customer.databinding.ItemWifiSelectBindingImpl;
import com.ixlenex.customer.databinding.ItemWithdrawalRecordListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is covered in four places that must agree: an internal constant, a row in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch branch in getDataBinder, and a tag row in
 * InnerLayoutIdLookup. If a layout is added without all four, getDataBinder returns null or throws
 * for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 20 with no gaps. 0 is kept free because SparseIntArray.get returns
   * 0 for a key it does not hold, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ITEMACTIVATIONCODEPLATEDETAILSLIST = 1;

  private static final int LAYOUT_ITEMACTIVATIONCODEPLATELIST = 2;

  private static final int LAYOUT_ITEMBINDINGCODEPLATE = 3;

  private static final int LAYOUT_ITEMBINDINGCODEPLATEDETAILSLIST = 4;

  private static final int LAYOUT_ITEMBINDINGCODEPLATELIST = 5;

  private static final int LAYOUT_ITEMDAILYDETAILSLIST = 6;

  private static final int LAYOUT_ITEMDISTRIBUTIONWIFI = 7;

  private static final int LAYOUT_ITEMINCOMESTATEMENTLIST = 8;

  private static final int LAYOUT_ITEMMENUDATALIST = 9;

  private static final int LAYOUT_ITEMMERCHANTLIST = 10;

  private static final int LAYOUT_ITEMOPERATIONLIST = 11;

  private static final int LAYOUT_ITEMPARTNERLIST = 12;

  private static final int LAYOUT_ITEMSELECTPROXYLIST = 13;

  private static final int LAYOUT_ITEMSTANDARDCODEPLATEDETAILSLIST = 14;

  private static final int LAYOUT_ITEMSTANDARDCODEPLATELIST = 15;

  private static final int LAYOUT_ITEMTIKTOKCONTENTSTATUS = 16;

  private static final int LAYOUT_ITEMTIKTOKPASSWORDLIST = 17;

  private static final int LAYOUT_ITEMWIFILIST = 18;

  private static final int LAYOUT_ITEMWIFISELECT = 19;

  private static final int LAYOUT_ITEMWITHDRAWALRECORDLIST = 20;

  /**
   * Keyed by R.layout resource id and valued by the internal constants above. The initial capacity
   * of 20 matches the number of layouts, and the table is only read after the static block below
   * has filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one resource id with its own constant. If two layouts shared a constant, both
    // would be routed into the same switch branch, and its tag check would then reject one of
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activation_code_plate_details_list, LAYOUT_ITEMACTIVATIONCODEPLATEDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activation_code_plate_list, LAYOUT_ITEMACTIVATIONCODEPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binding_code_plate, LAYOUT_ITEMBINDINGCODEPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binding_code_plate_details_list, LAYOUT_ITEMBINDINGCODEPLATEDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binding_code_plate_list, LAYOUT_ITEMBINDINGCODEPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_details_list, LAYOUT_ITEMDAILYDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distribution_wifi, LAYOUT_ITEMDISTRIBUTIONWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_statement_list, LAYOUT_ITEMINCOMESTATEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_data_list, LAYOUT_ITEMMENUDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_list, LAYOUT_ITEMMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_list, LAYOUT_ITEMOPERATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_list, LAYOUT_ITEMPARTNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_proxy_list, LAYOUT_ITEMSELECTPROXYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standard_code_plate_details_list, LAYOUT_ITEMSTANDARDCODEPLATEDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standard_code_plate_list, LAYOUT_ITEMSTANDARDCODEPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tiktok_content_status, LAYOUT_ITEMTIKTOKCONTENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tiktok_password_list, LAYOUT_ITEMTIKTOKPASSWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_list, LAYOUT_ITEMWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_select, LAYOUT_ITEMWIFISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_record_list, LAYOUT_ITEMWITHDRAWALRECORDLIST);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_wifi_list looks up to
   * 18, which selects the LAYOUT_ITEMWIFILIST branch; an ItemWifiListBindingImpl is returned only
   * if the view's tag equals "layout/item_wifi_list_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id from another module is absent from this table, so the lookup gives 0 and the
    // method goes straight to returning null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout that has no tag cannot be matched to a tag string. It fails with
      // a RuntimeException, which differs from the IllegalArgumentException thrown for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a new binding or throws. Because all twenty constants have a
      // branch, control reaches the final return only for unknown layout ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMACTIVATIONCODEPLATEDETAILSLIST: {
          // The check is an exact String equals on the tag object, so a tag of another type, or a
          // tag naming a different layout, falls through to the exception below.
          if("layout/item_activation_code_plate_details_list_0".equals(tag)) {
            return new ItemActivationCodePlateDetailsListBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout id can be traced.
          throw new IllegalArgumentException("The tag for item_activation_code_plate_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVATIONCODEPLATELIST: {
          if("layout/item_activation_code_plate_list_0".equals(tag)) {
            return new ItemActivationCodePlateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activation_code_plate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDINGCODEPLATE: {
          if("layout/item_binding_code_plate_0".equals(tag)) {
            return new ItemBindingCodePlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_code_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDINGCODEPLATEDETAILSLIST: {
          if("layout/item_binding_code_plate_details_list_0".equals(tag)) {
            return new ItemBindingCodePlateDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_code_plate_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDINGCODEPLATELIST: {
          if("layout/item_binding_code_plate_list_0".equals(tag)) {
            return new ItemBindingCodePlateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_code_plate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYDETAILSLIST: {
          if("layout/item_daily_details_list_0".equals(tag)) {
            return new ItemDailyDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISTRIBUTIONWIFI: {
          if("layout/item_distribution_wifi_0".equals(tag)) {
            return new ItemDistributionWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_distribution_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMESTATEMENTLIST: {
          if("layout/item_income_statement_list_0".equals(tag)) {
            return new ItemIncomeStatementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income_statement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDATALIST: {
          if("layout/item_menu_data_list_0".equals(tag)) {
            return new ItemMenuDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANTLIST: {
          if("layout/item_merchant_list_0".equals(tag)) {
            return new ItemMerchantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONLIST: {
          if("layout/item_operation_list_0".equals(tag)) {
            return new ItemOperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERLIST: {
          if("layout/item_partner_list_0".equals(tag)) {
            return new ItemPartnerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPROXYLIST: {
          if("layout/item_select_proxy_list_0".equals(tag)) {
            return new ItemSelectProxyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_proxy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTANDARDCODEPLATEDETAILSLIST: {
          if("layout/item_standard_code_plate_details_list_0".equals(tag)) {
            return new ItemStandardCodePlateDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_standard_code_plate_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTANDARDCODEPLATELIST: {
          if("layout/item_standard_code_plate_list_0".equals(tag)) {
            return new ItemStandardCodePlateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_standard_code_plate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIKTOKCONTENTSTATUS: {
          if("layout/item_tiktok_content_status_0".equals(tag)) {
            return new ItemTiktokContentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tiktok_content_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIKTOKPASSWORDLIST: {
          if("layout/item_tiktok_password_list_0".equals(tag)) {
            return new ItemTiktokPasswordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tiktok_password_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFILIST: {
          if("layout/item_wifi_list_0".equals(tag)) {
            return new ItemWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFISELECT: {
          if("layout/item_wifi_select_0".equals(tag)) {
            return new ItemWifiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWALRECORDLIST: {
          if("layout/item_withdrawal_record_list_0".equals(tag)) {
            return new ItemWithdrawalRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_record_list is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of the twenty handled by this mapper.
    return null;
  }

  /**
   * Variant that takes several root views for one layout; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule as the single-view method: 0 means the layout is
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag or a RuntimeException is thrown. The
      // tag is checked only for presence, not compared with any string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string such as
   * "layout/item_wifi_list_0" into R.layout.item_wifi_list.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table. A tag that is not listed also returns 0, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the map is
    // filled before this get reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for a missing key and
    // unboxing that null directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id; for example, 2 gives "item" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3, so an unknown id comes back as null
    // rather than raising an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of four other packages in the order they are added, with a fresh instance
   * of each on every call. The list is sized 4 so it holds them without growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dorvavel.lib_base.DataBinderMapperImpl());
    result.add(new com.galleno.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names keyed by id. As a nested static class, it is loaded only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids 0 to 3 are contiguous, and each name is stored exactly as written, including "itme"
      // beside "item", so anything matching against these names must use the same strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "convert");
      sKeys.put(2, "item");
      sKeys.put(3, "itme");
    }
  }

  /**
   * Inverse of the tag strings tested in getDataBinder. Every key here must match the tag in its
   * switch branch character for character, or getLayoutId and getDataBinder would disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // found here leads back to the matching switch branch.
      sKeys.put("layout/item_activation_code_plate_details_list_0", R.layout.item_activation_code_plate_details_list);
      sKeys.put("layout/item_activation_code_plate_list_0", R.layout.item_activation_code_plate_list);
      sKeys.put("layout/item_binding_code_plate_0", R.layout.item_binding_code_plate);
      sKeys.put("layout/item_binding_code_plate_details_list_0", R.layout.item_binding_code_plate_details_list);
      sKeys.put("layout/item_binding_code_plate_list_0", R.layout.item_binding_code_plate_list);
      sKeys.put("layout/item_daily_details_list_0", R.layout.item_daily_details_list);
      sKeys.put("layout/item_distribution_wifi_0", R.layout.item_distribution_wifi);
      sKeys.put("layout/item_income_statement_list_0", R.layout.item_income_statement_list);
      sKeys.put("layout/item_menu_data_list_0", R.layout.item_menu_data_list);
      sKeys.put("layout/item_merchant_list_0", R.layout.item_merchant_list);
      sKeys.put("layout/item_operation_list_0", R.layout.item_operation_list);
      sKeys.put("layout/item_partner_list_0", R.layout.item_partner_list);
      sKeys.put("layout/item_select_proxy_list_0", R.layout.item_select_proxy_list);
      sKeys.put("layout/item_standard_code_plate_details_list_0", R.layout.item_standard_code_plate_details_list);
      sKeys.put("layout/item_standard_code_plate_list_0", R.layout.item_standard_code_plate_list);
      sKeys.put("layout/item_tiktok_content_status_0", R.layout.item_tiktok_content_status);
      sKeys.put("layout/item_tiktok_password_list_0", R.layout.item_tiktok_password_list);
      sKeys.put("layout/item_wifi_list_0", R.layout.item_wifi_list);
      sKeys.put("layout/item_wifi_select_0", R.layout.item_wifi_select);
      sKeys.put("layout/item_withdrawal_record_list_0", R.layout.item_withdrawal_record_list);
    }
  }
}
