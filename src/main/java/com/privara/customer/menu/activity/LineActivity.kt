/*
 * Shows a paged list that starts with a fixed header image. The first page is requested in
 * initData, and later pages are requested when the adapter's load-more trigger fires. Each result
 * delivered through lineBean goes to the shared loadListData helper, together with the adapter,
 * the list, the view model's pageBean and loadService.
 */
package com.privara.customer.menu.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.menu.adapter.LineAdapter
import com.privara.customer.menu.viewmodel.LineViewModel
import kotlinx.android.synthetic.main.activity_line.*

class LineActivity : CommonActivity<LineViewModel>(), OnLoadMoreListener {
    var headImg: ImageView? = null
    lateinit var lineAdapter: LineAdapter

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)
        // Starts from any data the view model already holds, which may be null.
        lineAdapter = LineAdapter(viewModel.lineBean.value?.data)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = lineAdapter

        var view = layoutInflater.inflate(R.layout.head_img, recyclerview, false)
        headImg = view.findViewById<ImageView>(R.id.head_img)
        headImg?.setImageResource(R.mipmap.line_bg)
        lineAdapter.addHeaderView(view)
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.lineBean.observe(this, { it ->
            loadListData(
                it,
                lineAdapter,
                recyclerview,
                null,
                viewModel.pageBean,
                loadService,
                null
            )
        })
    }

    override fun initListener() {
        super.initListener()
        // The activity is the load-more listener. onLoadMore asks the view model for the next
        // page, and that page comes back through the same lineBean observer.
        lineAdapter.loadMoreModule.setOnLoadMoreListener(this)

        back_img.setOnClickListener {
            finish()
        }

    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_line
    }
}
