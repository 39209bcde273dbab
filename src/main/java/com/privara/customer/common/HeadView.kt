/*
 * Inflates a head layout into this RelativeLayout and keeps references to its avatar, background,
 * badge container and two text views so callers can restyle them by VIP level. All view lookups
 * happen once in the constructor, so setLevelImg can be called any number of times afterwards.
 * Each call loads the avatar URL through ImageLoaderManager and swaps the background, badge
 * drawable, grade text and text colours together.
 */
package com.privara.customer.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

open class HeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var headImg: ImageView
    var vipHeadImg: LinearLayout
    var headBg: ImageView
    var tvGrade: TextView
    var tvVip: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children become children of this view and the
        // lookups below find them.
        val headView = inflater.inflate(R.layout.view_head, this, true)
        headImg = headView.findViewById(R.id.head_img)
        vipHeadImg = headView.findViewById(R.id.vip_img)
        headBg = headView.findViewById(R.id.head_bg)
        tvGrade = headView.findViewById(R.id.tv_grade)
        tvVip = headView.findViewById(R.id.tv_vip)
    }

    /**
     * Only levels 1, 2 and 3 are handled; any other value leaves every view unchanged, including
     * the avatar. The function is open so subclasses can override the styling.
     */
    open fun setLevelImg(level: Int, url: String?) {
        when (level) {
            1  ->{
                ImageLoaderManager.getInstance().displayImageForCircleView(headImg,url)
                headBg.setImageResource(R.mipmap.vip_head_bg_1)
                vipHeadImg.setBackgroundResource(R.drawable.bg_head_v1)
                tvGrade.text="V1"
                tvGrade.setTextColor(Color.parseColor("#B47143"))
                tvVip.setTextColor(Color.parseColor("#B47143"))
            }
            2 ->{
                ImageLoaderManager.getInstance().displayImageForCircleView(headImg,url)
                headBg.setImageResource(R.mipmap.vip_head_bg_2)
                vipHeadImg.setBackgroundResource(R.drawable.bg_head_v2)
                tvGrade.text="V2"
                tvGrade.setTextColor(Color.parseColor("#84A1BC"))
                tvVip.setTextColor(Color.parseColor("#84A1BC"))
            }
            3 ->{
                ImageLoaderManager.getInstance().displayImageForCircleView(headImg,url)
                headBg.setImageResource(R.mipmap.vip_head_bg_3)
                vipHeadImg.setBackgroundResource(R.drawable.bg_head_v3)
                tvGrade.text="V3"
                tvGrade.setTextColor(Color.parseColor("#D37F00"))
                tvVip.setTextColor(Color.parseColor("#D37F00"))
            }
        }
    }

}
