/*
 * Supplies banner slides: each DataData becomes a full-size, center-cropped ImageView built in
 * code. onBindView then loads the entry's img into that view through the shared image loader.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    data: List<DataData>,
    private val activity: Activity,
    private var isPadding: Boolean = true
) : BannerAdapter<DataData, HomeBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = BannerViewHolder(
        ImageView(parent.context).apply {
            // isPadding defaults to true, which insets each image by dp_8 at the start and end.
            // Passing false lets images fill the full slide width.
            if (isPadding) {
                val value = activity.resources.getDimension(R.dimen.dp_8).toInt()
                setPaddingRelative(value, 0, value, 0)
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    )

    override fun onBindView(holder: BannerViewHolder?, data: DataData, position: Int, size: Int) {
        ImageLoaderManager.getInstance().displayImageForView(holder?.imageView, data.img)
    }

    /**
     * Keeps the ImageView directly, since the slide's whole item view is that image and onBindView
     * needs no view lookup.
     */
    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)
}
