package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * 设备绑定 账户店铺统计 工作人员 列表item数据
  */
data class WifiBindingListByPageData(
    @field:SerializedName("id")
	var id: String?,

    @field:SerializedName("logType")
	var logType: Int?,

    @field:SerializedName("logTypeStr")
	var logTypeStr: String?,

    @field:SerializedName("time")
	var time: String?
)
