/*
 * Groups the home-screen data lists and one brand object from a single JSON response, mapped by
 * Gson through @SerializedName.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null. Readers therefore expect the response to carry every key and the
 * brand object to be present.
 */
data class MainDataBean(
    @SerializedName("daTaoKeBrand") var daTaoKeBrand: BrandBean,
    @SerializedName("daTaoKeGoodsList") var daTaoKeGoodsList: List<GoodsListBean>,
    @SerializedName("daTaoKeHalfPriceDayList")
    var daTaoKeHalfPriceDayList: List<HalfPriceDayBean>,
    @SerializedName("daTaoKeNineList") var daTaoKeNineList: List<GoodsListBean>,
    @SerializedName("daTaoKeWireReportCenterVOList")
    var daTaoKeWireReportCenterVOList: List<ReportCenterBean>)
