/*
 * Shows the search screen: two hot-search lists from the view model, and up to ten recent keywords
 * kept as a JSON array string in ShareSetting.keyWords. initData requests the hot lists, and the
 * searchBean observer fills both adapters once they arrive. onResume rebuilds the recent list from
 * storage each time the screen comes back, so keywords added on the results screen show up.
 * Typing, tapping a hot item and tapping a label all pass through setSearchKey, which saves the
 * keyword, and then open SearchListActivity with it in the "keyWords" extra.
 */
package com.privara.customer.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.ItemDividerUtils
import com.dorvavel.lib_network.ShareSetting
import com.privara.customer.R
import com.privara.customer.main.adapter.SearchAdapter
import com.privara.customer.main.viewmodel.SearchViewModel

class SearchActivity : CommonActivity<SearchViewModel>(), OnItemClickListener,
    LabelsView.OnLabelClickListener {
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var buyAdapter: SearchAdapter
    private var nowKeyWords: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        super.initView()
        // searchBean may still have no value here, which gives an adapter with no data; the
        // observer in createObserver replaces the list with setList when the response arrives.
        searchAdapter = SearchAdapter(viewModel.searchBean.value?.daTaoKeHotSearchList)
        findViewById<RecyclerView>(R.id.tao_recycler).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.tao_recycler)
            .addItemDecoration(ItemDividerUtils.verticalDivider(this))
        findViewById<RecyclerView>(R.id.tao_recycler).adapter = searchAdapter
        // Both lists use onItemClick as their click handler, which casts each tapped item to
        // String.
        buyAdapter = SearchAdapter(viewModel.searchBean.value?.daTaoKeHotSearchList)
        findViewById<RecyclerView>(R.id.buy_recycler).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.buy_recycler)
            .addItemDecoration(ItemDividerUtils.verticalDivider(this))
        findViewById<RecyclerView>(R.id.buy_recycler).adapter = buyAdapter
    }

    override fun onResume() {
        super.onResume()
        nowKeyWords = ShareSetting(this).keyWords
        // The list is cleared and rebuilt from the stored JSON each time, so changes saved by
        // setSearchKey on either screen are picked up and entries are not added twice.
        viewModel.keyWordsBean.clear()
        if (ShareSetting(this).keyWords.isNotEmpty()) {
            // Each array element is decoded as one string, so stored text such as ["shoes","tea"]
            // gives the labels shoes then tea, newest first.
            val jsonarr: JsonArray = JsonParser().parse(ShareSetting(this).keyWords).asJsonArray
            for (item in jsonarr) {
                viewModel.keyWordsBean.add(Gson().fromJson(item, object : TypeToken<String?>() {}.type))
            }
            findViewById<LabelsView>(R.id.labelsview).setLabels(viewModel.keyWordsBean)
        }
        // search_tv is shown only when there is no history.
        if(viewModel.keyWordsBean.isEmpty()){
            findViewById<TextView>(R.id.search_tv).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.search_tv).visibility = View.GONE
        }

    }

    override fun initData() {
        super.initData()
        viewModel.getSearchData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.searchBean.observe(this, Observer {
            searchAdapter.setList(it.daTaoKeHotSearchList)
            buyAdapter.setList(it.buyerHotSearchList)
            // The hot-search block stays hidden until the first response has been received.
            findViewById<LinearLayout>(R.id.resou_ll).visibility = View.VISIBLE
        })
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
        findViewById<ImageView>(R.id.delete).setOnClickListener {
            // Both the stored string and the in-memory list are emptied, so the next setSearchKey
            // starts a fresh history.
            ShareSetting(this@SearchActivity).keyWords = ""
            viewModel.keyWordsBean.clear()
            findViewById<LabelsView>(R.id.labelsview).setLabels(viewModel.keyWordsBean)
            findViewById<TextView>(R.id.search_tv).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.search).setOnClickListener {
            // The typed text is saved to history and then passed on to the results screen.
            setSearchKey(findViewById<EditText>(R.id.search_ed).text.toString())
            startActivity(Intent(this@SearchActivity, SearchListActivity::class.java).apply {
                putExtra("keyWords", findViewById<EditText>(R.id.search_ed).text.toString())
            })
        }
        findViewById<LabelsView>(R.id.labelsview).setOnLabelClickListener(this)
        searchAdapter.setOnItemClickListener(this)
        buyAdapter.setOnItemClickListener(this)
    }

    /**
     * 设置历史搜索关键词
     */
    private fun setSearchKey(keyWords: String) {
        // Keeps at most ten keywords, newest first. A full list drops its oldest entry only when
        // the keyword is new, because a repeated keyword is moved instead of added. Example: with
        // ten entries a..j, searching k gives k,a..i; searching c gives c,a,b,d..j, still ten.
        if (viewModel.keyWordsBean.size == 10 && !viewModel.keyWordsBean.contains(keyWords)) {
            viewModel.keyWordsBean.removeLast()
        }
        when{
            viewModel.keyWordsBean.contains(keyWords) ->{
                viewModel.keyWordsBean.remove(keyWords)
                viewModel.keyWordsBean.add(0, keyWords)
            }
            else -> {
                viewModel.keyWordsBean.add(0, keyWords)
            }
        }
        // The whole list is written back as a JSON array, the same format onResume parses.
        ShareSetting(this).keyWords = Gson().toJson(viewModel.keyWordsBean)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter that was tapped, so one handler serves both hot lists.
        val keyWords = adapter.data[position] as String
        setSearchKey(keyWords)
        startActivity(Intent(this@SearchActivity, SearchListActivity::class.java).apply {
            putExtra("keyWords", keyWords)
        })
    }

    override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
        // The keyword is read before setSearchKey runs, because that call moves it to index 0:
        // with a,b,c and position 2, reading afterwards would give b instead of c.
        val intent = Intent(this@SearchActivity, SearchListActivity::class.java).apply {
            putExtra("keyWords", viewModel.keyWordsBean[position])
        }
        setSearchKey(viewModel.keyWordsBean[position])
        startActivity(intent)
    }
}
