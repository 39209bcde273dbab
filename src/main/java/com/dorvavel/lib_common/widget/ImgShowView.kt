/*
 * A RecyclerView with a default, vertical LinearLayoutManager that lists image URLs through
 * ImgAdapter. Each row is inflated from R.layout.show_img, and ImageLoaderManager loads the URL
 * into the row's img ImageView. setImgData clears the list and adds one URL, so the view always
 * shows a single image after that call.
 */
package com.dorvavel.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvavel.lib_common.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

open class ImgShowView(context: Context, attrs: AttributeSet?) : RecyclerView(context,
    attrs) {
    var imgAdapter: ImgAdapter
    /**
     * This same list instance is passed to ImgAdapter in init, so clearing and adding in
     * setImgData changes the adapter's backing data directly.
     */
    private var imgList = mutableListOf<String>()

    init {
        layoutManager = LinearLayoutManager(context)
        imgAdapter = ImgAdapter(imgList)
        adapter = imgAdapter

    }

    open fun setImgData(imgUrl: String) {
        imgList.clear()
        imgList.add(imgUrl)
        imgAdapter.setList(imgList)
        imgAdapter.notifyDataSetChanged()
    }

    inner class ImgAdapter(data: MutableList<String>) : BaseQuickAdapter<String,
            BaseViewHolder>(R.layout.show_img, data), LoadMoreModule {
        /**
         * Called once for each bound row, with item being the URL for that row.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val img = holder.getView<ImageView>(R.id.img)
            ImageLoaderManager.getInstance().displayImageForView(img, item)
        }

    }
}
