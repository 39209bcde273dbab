/*
 * Shows goods search results for a keyword passed in through the intent, and lets the user search
 * again, switch platform, change filter and sort options, and page through the results. Every user
 * action first writes query parameters into the view model and then calls refresh. The
 * goodsListData observer passes the results to the adapter through loadListBaseData, saves the
 * current search text to the stored history, and closes the loading dialog. Typing in the search
 * box asks for suggestions, which come back through searchKeyBean and drive the drop-down pop
 * window. The listenForChanges flag turns off suggestion requests while the text is set from a
 * chosen suggestion.
 */
package com.privara.customer.newMain.ui

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privara.customer.R
import com.privara.customer.common.GoodsScreenView
import com.privara.customer.common.PlatformSelectorView
import com.privara.customer.common.loadListBaseData
import com.privara.customer.dialog.SearchKeyPopWindow
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.menu.adapter.SearchKeyAdapter
import com.privara.customer.newMain.viewmodel.SearchResultViewModel

class SearchResultActivity : CommonActivity<SearchResultViewModel>() {
    private lateinit var goodsListAdapter: MainGoodsAdapter
    /**
     * Starts with an empty list only so the field is never null. initView replaces it with an
     * adapter bound to the view model's suggestion list. The pop window and the item-click
     * listener both use that replacement, so initView must run before initListener, which
     * goodsListAdapter being lateinit also requires.
     */
    private var searchKeyAdapter: SearchKeyAdapter = SearchKeyAdapter(ArrayList())
    private lateinit var searchKeyPopWindow: SearchKeyPopWindow
    /**
     * When false, afterTextChanged ignores edits. This stops setText from a suggestion click from
     * starting another suggestion request.
     */
    var listenForChanges = true//是否监听改变
    override fun initView() {
        super.initView()
        //透明状态栏
        StatusBarUtil.transparencyBar(this)
        val goodsScreenView = findViewById<GoodsScreenView>(R.id.goodsScreenView)
        register(goodsScreenView)
        searchKeyAdapter = SearchKeyAdapter(viewModel.searchKeyBean.value)
        // The pop window holds this adapter, so it has to be built after the adapter is replaced
        // on the line above.
        searchKeyPopWindow = SearchKeyPopWindow(this, searchKeyAdapter)
        //设置关键词
        viewModel.keyWords = intent.getStringExtra("str") ?: ""
        val isCache = intent.getBooleanExtra("isCache", false)
        val isType = intent.getIntExtra("isType", -1)
        // With isCache the keyword becomes real text, so the search button and the history cache
        // work at once. Otherwise it is shown only as a hint and the field stays empty, so
        // searching does nothing and cacheStringList skips saving until the user types.
        if (isCache) {
            findViewById<EditText>(R.id.et_search).setText(viewModel.keyWords.toString())
        } else {
            findViewById<EditText>(R.id.et_search).hint =
                SpannedString(SpannableString(viewModel.keyWords))
        }
        // -1 is the default when no platform extra is given, and in that case the view model's
        // current platformTypeEnum is kept.
        if (isType != -1) {
            viewModel.platformTypeEnum = isType
        }
        goodsListAdapter = MainGoodsAdapter(viewModel.goodsListData.value)
        findViewById<RecyclerView>(R.id.rv_goods_list).adapter = goodsListAdapter
        // A null platform falls back to 1 for both the selector and the screen view.
        findViewById<PlatformSelectorView>(R.id.platformSelectorView).setDefaultChoose(viewModel.platformTypeEnum ?: 1)
        findViewById<GoodsScreenView?>(R.id.goodsScreenView)?.setGone(viewModel.platformTypeEnum ?: 1)
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            viewModel.refresh()
        }
        goodsListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            //搜索
            if (findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()) {
                if (CommonUtils.isFastClick()) {
                    viewModel.keyWords = findViewById<EditText>(R.id.et_search).text.toString()
                    closeEdit()
                    loadingDialog.show()
                    viewModel.refresh()
                }
            }
        }
        goodsListAdapter.setOnItemClickListener { adapter, _, i ->
            //跳转商品详情页
            if (CommonUtils.isFastClick()) {
                // The item is cast to GoodsInfoBean. A null goodsInfoVO sends a null "id" extra.
                val dataBean = adapter.data[i] as GoodsInfoBean
                val intent = Intent(this@SearchResultActivity, GoodsDetailActivity::class.java)
                intent.putExtra("id", dataBean.goodsInfoVO?.skuId)
                intent.putExtra("goodsId", dataBean.goodsInfoVO?.skuId?.toLong())
                intent.putExtra("platform", dataBean.platform)
                intent.putExtra("price", dataBean.priceInfoVO.price)
                intent.putExtra("newPrice", dataBean.priceInfoVO.lowestCouponPrice)
                startActivity(intent)
            }
        }
        findViewById<PlatformSelectorView>(R.id.platformSelectorView).setOnChooseListener(object :
            PlatformSelectorView.AppTypeListener {
            override fun onChooseListener(position: Int) {
                //平台切换
                if (viewModel.platformTypeEnum == null || viewModel.platformTypeEnum != position) {
                    loadingDialog.show()
                    viewModel.platformTypeEnum = position
                    findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(position)
                    findViewById<GoodsScreenView>(R.id.goodsScreenView).setDefaultSelect(position)
                    // Platforms 1 to 3 set ignoreNoCouponGoods to 2, which the log mapping below
                    // reads as not filtering. Platform 4 sets it to 0. Both reset the sort field
                    // to 0 and the sort type to 2. Any other position keeps the earlier filter
                    // values but still refreshes.
                    when (position) {
                        1, 2, 3 -> {
                            viewModel.isIgnoreNoCouponGoods = 2
                            viewModel.sortNameField = 0
                            viewModel.sortType = 2
                        }
                        4 -> {
                            viewModel.isIgnoreNoCouponGoods = 0
                            viewModel.sortNameField = 0
                            viewModel.sortType = 2
                        }
                    }
                    viewModel.refresh()
                    // Jumps to the first item so the new platform's list is shown from the top.
                    findViewById<RecyclerView>(R.id.rv_goods_list).scrollToPosition(0)
                }
            }
        })
        findViewById<GoodsScreenView>(R.id.goodsScreenView).setOnScreenListener(
            object : GoodsScreenView.GoodsScreenListener {
                override fun onScreenListener(
                    isIgnoreNoCouponGoods: Int?,
                    sortNameField: Int?,
                    sortType: Int?
                ) {
                    // Null values fall into the else branches. For example, all nulls log as
                    // filter, comprehensive, descending.
                    LogUtils.e(
                        "过滤无卷:" + when (isIgnoreNoCouponGoods) {
                            2 -> "不过滤"
                            else -> "过滤"
                        } + " 排序方式:" + when (sortNameField) {
                            1 -> "佣金比例"
                            2 -> "价格"
                            3 -> "销量"
                            4 -> "佣金排序（唯品会）"
                            else -> "综合"
                        } + " 升降序:" + when (sortType) {
                            1 -> "升序"
                            else -> "降序"
                        }
                    )
                    loadingDialog.show()
                    viewModel.isIgnoreNoCouponGoods = isIgnoreNoCouponGoods
                    viewModel.sortNameField = sortNameField
                    viewModel.sortType = sortType
                    viewModel.refresh()
                }
            })
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Clearing the text hides the pop window instead of asking for suggestions.
            override fun afterTextChanged(p0: Editable?) {
                if (listenForChanges) {
                    if (p0.toString().isNotEmpty()) {
                        viewModel.getGoodsSearchSuggestionList(p0.toString())
                    } else {
                        searchKeyPopWindow.dismiss()
                    }
                }
            }
        })
        searchKeyAdapter.setOnItemClickListener { _, _, i ->
            //下拉列表点击
            if (CommonUtils.isFastClick()) {
                // afterTextChanged runs synchronously inside setText. The flag must be off before
                // setText and back on afterwards, or choosing a suggestion would reopen the
                // suggestion list.
                listenForChanges = false
                findViewById<EditText>(R.id.et_search).setText(searchKeyAdapter.data[i])
                viewModel.keyWords = findViewById<EditText>(R.id.et_search).text.toString()
                closeEdit()
                loadingDialog.show()
                viewModel.refresh()
                listenForChanges = true
                searchKeyPopWindow.dismiss()
            }
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()) {
                    if (CommonUtils.isFastClick()) {
                        viewModel.keyWords = findViewById<EditText>(R.id.et_search).text.toString()
                        closeEdit()
                        loadingDialog.show()
                        viewModel.refresh()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
    }

    /**
     * Removes focus and hides the keyboard before a new search loads.
     */
    private fun closeEdit() {
        findViewById<EditText>(R.id.et_search).clearFocus()
        SoftKeyboardUtil.hideSoftKeyboard(this)
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission, including load-more pages, rewrites the history with the current box
        // text and closes the dialog.
        viewModel.goodsListData.observe(this) {
            loadListBaseData(
                it,
                goodsListAdapter,
                findViewById(R.id.rv_goods_list),
                findViewById(R.id.smartRefresh),
                viewModel.pageBean,
                loadService
            )
            cacheStringList()
            loadingDialog.dismiss()
        }
        viewModel.searchKeyBean.observe(this) { list ->
            if (list.isEmpty()) {
                searchKeyPopWindow.dismiss()
            } else {
                searchKeyPopWindow.showAsDropDown(findViewById<LinearLayout>(R.id.ll_search))
                searchKeyAdapter.setList(list)
            }
        }
    }

    /**
     * Keeps search history as a JSON array with the newest entry first. The keyword is added to an
     * insertion-ordered set before the old entries, so a repeated keyword moves to the front. For
     * example, stored ["a","b"] with keyword "b" becomes ["b","a"].
     */
    private fun cacheStringList() {
        val setting = ShareSetting(this)
        var searchCacheData = setting.searchCacheData
        val keyWords = findViewById<EditText>(R.id.et_search).text.toString()
        if (keyWords.isNotEmpty()) {
            if (searchCacheData.isNotEmpty()) {
                // The stored array is read back as a set of strings.
                val listType = object : TypeToken<Set<String>>() {}.type
                val gson = Gson()
                var set = gson.fromJson<Set<String>>(searchCacheData, listType)
                val newSet = mutableSetOf<String>().also {
                    it.add(keyWords)
                    it.addAll(set)
                }.toMutableList()
                // Only the entry at index 10 is removed. If the stored list already has 10
                // entries, adding a new keyword gives 11 and trimming brings it back to 10.
                if (newSet.size > 10) {
                    newSet.removeAt(10)
                }
                ShareSetting(this).searchCacheData = Gson().toJson(newSet)
            } else {
                // With no stored history, a one-element array holding only the keyword is saved.
                ShareSetting(this).searchCacheData =
                    Gson().toJson(ArraySet<String>().also {
                        it.add(keyWords)
                    }.toMutableList())
            }
        }
    }

    /**
     * Layout that holds every view looked up by id in this class.
     */
    override fun getLayoutId(): Int = R.layout.activity_search_result
}
