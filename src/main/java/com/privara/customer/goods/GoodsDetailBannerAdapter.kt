package com.privara.customer.goods

import com.dorvavel.lib_network.bean.BannerBean
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner slides from image URLs: each BannerBean's imgUrl is loaded into the slide's image.
 */
class GoodsDetailBannerAdapter(data: List<BannerBean>?) : BannerImageAdapter<BannerBean>(data) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        ImageLoaderManager.getInstance().displayImageForView(holder.imageView, data.imgUrl)
    }
}
