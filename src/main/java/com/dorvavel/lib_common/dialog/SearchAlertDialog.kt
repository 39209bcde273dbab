/*
 * Shows a centered popup for one searched product held in a SearchAlertBean, and opens its detail
 * screen when tapped. onCreate sizes the window, fills the image, name tag, rebate and prices from
 * the bean, and wires the buttons. Every price passes through toYuan before it is shown. Both the
 * image area and the save button send the same implicit intent and then dismiss the dialog.
 */
package com.dorvavel.lib_common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvavel.lib_common.R
import com.dorvavel.lib_network.bean.SearchAlertBean
import com.view.text.TagTextView
import com.obrador.lib_imageloader.app.ImageLoaderManager
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

class SearchAlertDialog(var mActivity: Activity, var data: SearchAlertBean?) :
    Dialog(mActivity, R.style.dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_alert)
        var params = window?.attributes
        var display = window?.windowManager?.defaultDisplay
        var point = android.graphics.Point()
        display?.getSize(point)
        params?.gravity = Gravity.CENTER
        // The width is 92% of the display width, rounded, so a 1080 px wide screen gives 993.6,
        // which rounds to 994.
        params?.width = (point.x * 0.92f).roundToInt()
        params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        val close = findViewById<ImageView>(R.id.close)
        val searchImg = findViewById<ImageView>(R.id.search_img)
        val goodsName = findViewById<TagTextView>(R.id.goods_name)
        val save = findViewById<TextView>(R.id.save)
        val newPrice = findViewById<TextView>(R.id.new_price)
        val tvEarn = findViewById<TextView>(R.id.tv_earn)
        val oldPrice = findViewById<TextView>(R.id.old_price)
        val clSearchImg = findViewById<LinearLayout>(R.id.cl_search_img)
        val llEarn = findViewById<LinearLayout>(R.id.ll_earn)


        ImageLoaderManager.getInstance().displayImageForView(searchImg, data?.goodsThumbUrl)
        // Only an exactly empty rebate hides the earnings row. A null bean or null rebate keeps it
        // visible, and toYuan turns null into "¥0".
        if (data?.rebate == "") {
            llEarn.visibility = View.GONE
        } else {
            llEarn.visibility = View.VISIBLE
            tvEarn.text = "¥${toYuan(data?.rebate)}"
        }


        goodsName.text = data?.skuName
        // The four known platform strings each get their own tag text and color. Any other value,
        // including null, falls back to the first platform's tag and color.
        when (data?.platformTypeStr) {
            "淘宝" -> {
                goodsName.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                goodsName.setTextTag(arrayOf("淘宝"))
            }
            "京东" -> {
                goodsName.setTagBackgroundColor(Color.parseColor("#F63514"))
                goodsName.setTextTag(arrayOf("京东"))
            }
            "拼多多" -> {
                goodsName.setTagBackgroundColor(Color.parseColor("#E12A1F"))
                goodsName.setTextTag(arrayOf("拼多多"))
            }
            "唯品会" -> {
                goodsName.setTagBackgroundColor(Color.parseColor("#F10180"))
                goodsName.setTextTag(arrayOf("唯品会"))
            }
            else -> {
                goodsName.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                goodsName.setTextTag(arrayOf("淘宝"))
            }
        }
        // This compares the raw strings, and two nulls count as equal. Because of that, "10" and
        // "10.0" are treated as different prices and both are shown.
        if (data?.lowestCouponPrice.equals(data?.price)) {
            newPrice.text = toYuan(data?.lowestCouponPrice)
            oldPrice.visibility = View.GONE
        } else {
            newPrice.text = toYuan(data?.lowestCouponPrice)
            oldPrice.text = "￥${toYuan(data?.price)}"
        }
        // Adds strike-through to the view's existing paint flags.
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        close.setOnClickListener {
            dismiss()
        }

        // The detail screen is found by its action string. If platformType is not numeric, toInt
        // throws a NumberFormatException before startActivity runs.
        clSearchImg.setOnClickListener {
            var intent = Intent()
            intent.action = "com.privara.customer.goods.GoodsDetailActivity"
            intent.putExtra("id", data?.skuId)
            intent.putExtra("goodsId", data?.skuId?.toLong())
            intent.putExtra("platform", data?.platformType?.toInt())
            intent.putExtra("price", data?.price)
            intent.putExtra("newPrice", data?.lowestCouponPrice)
            mActivity.startActivity(intent)
            dismiss()

        }
        save.setOnClickListener {
            var intent = Intent()
            intent.action = "com.privara.customer.goods.GoodsDetailActivity"
            intent.putExtra("id", data?.skuId)
            intent.putExtra("goodsId", data?.skuId?.toLong())
            intent.putExtra("platform", data?.platformType?.toInt())
            intent.putExtra("price", data?.price)
            intent.putExtra("newPrice", data?.lowestCouponPrice)
            mActivity.startActivity(intent)
            dismiss()
        }
    }

    fun toYuan(price: String?) =
        (if (price.isNullOrEmpty() || price == "null") 0.00 else price.toDouble()).let { value ->
            DecimalFormat("##.##").run {
                roundingMode = RoundingMode.DOWN
                format(value)
            }
        }
}
