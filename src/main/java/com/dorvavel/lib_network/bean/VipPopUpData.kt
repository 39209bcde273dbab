package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

// VIP弹窗信息
data class VipPopUpData(@SerializedName("bannerImgVO") var bannerImgVO: BannerImgVO?,
                        @SerializedName("status") var status: Int?)
