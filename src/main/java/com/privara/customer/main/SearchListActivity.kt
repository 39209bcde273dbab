/*
 * Shows paged goods results for one keyword, which arrives from SearchActivity in the "keyWords"
 * extra and can be edited in place. initView copies the keyword into the view model, initData
 * loads the stored history and requests the first page, and the searchListBean observer hands each
 * page to loadListData with the view model's pageBean. A new search from the button records the
 * keyword with the same ten-entry, newest-first rule as SearchActivity, resets the page to 1 and
 * reloads. Scrolling to the end asks the view model for the next page.
 */
package com.privara.customer.main

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.CommonActivity
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.SearchGoodsAdapter
import com.privara.customer.main.viewmodel.SearchViewModel

class SearchListActivity : CommonActivity<SearchViewModel>(), OnLoadMoreListener {

    private lateinit var searchGoodsAdapter: SearchGoodsAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_search_list
    }

    override fun initView() {
        super.initView()
        viewModel.keyWords = intent.getStringExtra("keyWords")
        // The data may be null until the first page comes through the observer.
        searchGoodsAdapter = SearchGoodsAdapter(viewModel.searchListBean.value?.data)
        findViewById<RecyclerView>(R.id.search_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.search_list).adapter = searchGoodsAdapter
        findViewById<EditText>(R.id.search_list_ed).setText(viewModel.keyWords)

    }

    override fun initData() {
        super.initData()
        // History is loaded before any search so that setSearchKey merges into the stored list;
        // starting from an empty list would overwrite storage with only the new keyword.
        viewModel.keyWordsBean.clear()
        if (ShareSetting(this).keyWords.isNotEmpty()) {
            val jsonarr: JsonArray = JsonParser().parse(ShareSetting(this).keyWords).asJsonArray
            for (item in jsonarr) {
                viewModel.keyWordsBean.add(
                    Gson().fromJson(
                        item,
                        object : TypeToken<String?>() {}.type
                    )
                )
            }
        }

        viewModel.getNewData()
    }

    /**
     * 设置历史搜索关键词
     */
    private fun setSearchKey(keyWords: String) {
        // Same rule as in SearchActivity: at most ten entries, a repeat moves to the front, and
        // the oldest is dropped only for a new keyword.
        if (viewModel.keyWordsBean.size == 10 && !viewModel.keyWordsBean.contains(keyWords)) {
            viewModel.keyWordsBean.removeLast()
        }
        if (viewModel.keyWordsBean.contains(keyWords)) {
            viewModel.keyWordsBean.remove(keyWords)
            viewModel.keyWordsBean.add(0, keyWords)
        } else {
            viewModel.keyWordsBean.add(0, keyWords)
        }
        // Saved as a JSON array, which SearchActivity parses again in its onResume.
        ShareSetting(this).keyWords = Gson().toJson(viewModel.keyWordsBean)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.searchListBean.observe(this, Observer {
            loadListData(
                it,
                searchGoodsAdapter,
                findViewById(R.id.search_list),
                null,
                pageBean = viewModel.pageBean, loadService = loadService
            )
        })
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
        searchGoodsAdapter.loadMoreModule.setOnLoadMoreListener(this)
        searchGoodsAdapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as GoodsListBean
            startActivity(Intent(this, GoodsDetailActivity::class.java).apply {
                putExtra("id", item.id)
                putExtra("goodsId", item.goodsId)
            })
        }
        findViewById<TextView>(R.id.search_btn).setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            setSearchKey(findViewById<EditText>(R.id.search_list_ed).text.toString())
            // The view model's keyword and page are reset before getNewData runs, so the reload
            // starts again at page 1 for the new term.
            viewModel.keyWords = findViewById<EditText>(R.id.search_list_ed).text.toString()
            viewModel.pageBean.page = 1
            viewModel.getNewData()
        }
    }

    override fun onLoadMore() {
        // Later pages come from the view model, and the observer above passes them to
        // loadListData.
        viewModel.loadMore()
    }
}
