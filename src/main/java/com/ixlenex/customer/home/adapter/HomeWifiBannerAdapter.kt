/*
 * Feeds a banner carousel with one full-size image page per banner item. onCreateHolder builds
 * each page in code as a bare ImageView with no layout file, and onBindView loads the item's
 * imgUrl into it with Glide. The isPadding flag defaults to true and is read only when pages are
 * created.
 */
package com.ixlenex.customer.home.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlenex.customer.WifiApplication
import com.galleno.lib_base.R
import com.telrotra.library_network.baen.WifiBannerData
import com.youth.banner.adapter.BannerAdapter

class HomeWifiBannerAdapter(
    data: List<WifiBannerData>,
    private val activity: Activity,
    private var isPadding: Boolean = true
) :
    BannerAdapter<WifiBannerData, HomeWifiBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        val imageView = ImageView(parent.context)
        if (isPadding) {
            // getDimension returns the dp_8 size in pixels as a float, which is truncated to whole
            // pixels. The padding goes on the start and end only, so images are inset at the sides
            // while top and bottom stay flush.
            val padding = activity.resources.getDimension(R.dimen.dp_8).toInt()
            imageView.setPaddingRelative(padding,0,padding,0)
        }
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the page and crops any overflow instead of leaving empty bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: WifiBannerData,
        position: Int,
        size: Int
    ) {
        Glide.with(holder?.imageView?.context ?: WifiApplication().applicationContext)
            .load(data.imgUrl)
            .into(holder?.imageView!!)
    }

    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

}
