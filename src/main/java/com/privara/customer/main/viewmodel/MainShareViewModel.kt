/*
 * Holds the state behind a product-share screen: getNewData fetches the share details and a banner
 * list into LiveData, and setList turns the fetched details into ordered, styled text rows. The
 * caller sets skuId and platformType (and price and newPrice for setList) before use. setList
 * reads shareBean.value, so it must run after the first request has filled it. Otherwise every
 * bracketed field renders the literal text null.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GoodImg
import com.dorvavel.lib_network.bean.ShareGoodsBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.privara.customer.R
import com.privara.customer.common.Convert

class MainShareViewModel : BaseViewModel() {
    var skuId: String? = null
    var price: String? = null
    var newPrice: String? = null
    var shareBean: MutableLiveData<ShareGoodsBean> = MutableLiveData()
    var goodsImg: MutableList<GoodImg> = ArrayList()
    var imgDownLoad: MutableLiveData<Int> = MutableLiveData(1)
    /**
     * The rows that setList builds. setList only appends and never clears, so each call adds
     * another full set of rows after the existing ones.
     */
    var shareCont: MutableList<ShareCont> = ArrayList()
    /**
     * Starts at 2. Value 2 drops the platform label, labels the link row differently and adds the
     * taoCode row; any other value, including null, takes the non-2 branches.
     */
    var platformType: Int? = 2


    var cashBanner: MutableLiveData<MutableList<BannerBean>> = MutableLiveData()
    var gain: String? = ""


    /**
     * Both requests run one after the other in the same coroutine, so cashBanner is only assigned
     * after the share-info call has returned and shareBean has been set.
     */
    override fun getNewData() {
        super.getNewData()
        // baseMap is rebuilt on every call from the current skuId and platformType, so changing
        // either and calling again requests data for the new values.
        baseMap = mapOf("skuId" to skuId, "platformType" to platformType)
        launchUI {
            shareBean.value = getApiService().goodDetailShareInfo(MapToJsonUtils.toObjJson(baseMap)).dataConvert()
            cashBanner.value = getCustomerService().getBanner("26").dataConvert()
        }
    }

    var goodsPlatform: String = ""
    var goodsName: String = ""
    var goodsOldPrice: String = ""
    var goodsNewPrice: String = ""
    var goodsUrl: String = ""
    var appUrl: String = ""
    var inviteCode: String = ""
    var taoCode: String = ""

    /**
     * cont holds the HTML-like markup shown for the row. checkBox holds a drawable resource id for
     * most rows but the plain numbers 1 and 2 for the two price rows. Every row is created with
     * isChecked true.
     */
    data class ShareCont(var cont: String, var checkBox: Int, var isChecked: Boolean)


    fun setList() {
        /**
         * With platformType 2, goodsPlatform becomes an empty string, but its row is still added
         * below.
         */
        if (platformType != 2) {
            goodsPlatform =
                "<b color='#000000'>【${shareBean.value?.platformName}】</b>"
        } else {
            goodsPlatform = ""
        }

        goodsName =
            "<b color='#000000'>【商品名称】</b><span color='#000000' , font-size='14px'>${shareBean.value?.goodName}</span>"
        /**
         * price and newPrice go through Convert.toYuan before the unit character is appended, so
         * they must be set before setList runs.
         */
        goodsOldPrice =
            "<p><b color='#000000'>【官方售价】</b><span color='#000000' , font-size='14px'>${Convert.toYuan(price)}元</span></p>"
        goodsNewPrice =
            "<p><b color='#000000'>【到手价】</b><span color='#000000' , font-size='14px'>${Convert.toYuan(newPrice)}元</span></p>"

        if (platformType != 2) {
            goodsUrl =
                "<p><b color='#000000'>【下单链接】</b><span color='#000000' , font-size='14px'>${shareBean.value?.qrCodeUrl}</span></p>"
        } else {
            goodsUrl =
                "<p><b color='#000000'>【商品链接】</b><span color='#000000' , font-size='14px'>${shareBean.value?.qrCodeUrl}</span></p>"
        }

        appUrl =
            "<p><b color='#000000'>【APP下载】</b><span color='#000000' , font-size='14px'>${shareBean.value?.appDownloadUrl}</span></p>"
        inviteCode =
            "<p><b color='#000000'>【邀请码】</b><span color='#000000' , font-size='14px'>${shareBean.value?.inviteCode}</span></p>"
        taoCode =
            "<p><span color='#000000' , font-size='14px'>${shareBean.value?.goodsUrl}</span></p>"

        /**
         * Rows are added in a fixed order: platform, name, two prices, divider, link, divider, app
         * link, then the optional rows. For example, platformType 2 with memberLevel 1 gives 10
         * rows. platformType 3 with memberLevel 0 gives 8 rows.
         */
        shareCont.add(
            ShareCont(
                goodsPlatform,
                R.drawable.selector_share_photo,
                true
            )
        )

        shareCont.add(
            ShareCont(
                goodsName,
                R.drawable.share_share_name_bg,
                true
            )
        )

        shareCont.add(
            ShareCont(
                goodsOldPrice,
                1,
                true
            )
        )

        shareCont.add(
            ShareCont(
                goodsNewPrice,
                2,
                true
            )
        )

        shareCont.add(
            ShareCont(
                "<span>---------------</span>",
                R.drawable.share_all_bg,
                true
            )
        )

        shareCont.add(
            ShareCont(
                goodsUrl,
                R.drawable.share_all_bg,
                true
            )
        )

        shareCont.add(
            ShareCont(
                "<span>---------------</span>",
                R.drawable.share_app_bg,
                true
            )
        )

        shareCont.add(
            ShareCont(
                appUrl,
                R.drawable.share_app_bg,
                true
            )
        )

        // Invite code is left out only for members whose level is 0
        if (UserManager.instance.getUser()?.memberLevel != 0) {
            shareCont.add(
                ShareCont(
                    inviteCode,
                    R.drawable.share_app_bg,
                    true
                )
            )
        }

        /**
         * taoCode is built for every platform, but it is only added to the list when platformType
         * is 2.
         */
        if (platformType == 2){
            shareCont.add(
                ShareCont(
                    taoCode,
                    R.drawable.share_good_copy_bg,
                    true
                )
            )
        }

    }
}
