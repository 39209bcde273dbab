/*
 * Drives a search landing screen: initData asks the view model for banners, popular keywords and a
 * ranking list, and createObserver renders each LiveData as it arrives. Typing in the search field
 * requests suggestions, and their results open or close a drop-down popup under the search bar.
 * History terms are stored in ShareSetting as a JSON string array. They are re-read every time the
 * screen resumes and can be cleared through a confirmation dialog. Every tap path is gated by
 * CommonUtils.isFastClick, and all of them except banner taps end in startSearchActivity.
 */
package com.privara.customer.newMain.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.dialog.SearchKeyPopWindow
import com.privara.customer.menu.adapter.SearchKeyAdapter
import com.privara.customer.newMain.adapter.HistorySearchAdapter
import com.privara.customer.newMain.adapter.HomeBannerAdapter
import com.privara.customer.newMain.adapter.PopularSearchAdapter
import com.privara.customer.newMain.adapter.RankingListAdapter
import com.privara.customer.newMain.viewmodel.SearchResultViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.activity_search_page.*

class SearchPageActivity : CommonActivity<SearchResultViewModel>() {
    private var historySearchAdapter: HistorySearchAdapter = HistorySearchAdapter()
    private var popularSearchAdapter: PopularSearchAdapter = PopularSearchAdapter()
    private var rankingListAdapter: RankingListAdapter = RankingListAdapter(ArrayList())
    private var cacheList: MutableList<String> = ArrayList()
    // Starts over an empty list only to be non-null. initView replaces it with an adapter over the
    // view model's suggestion list, and the click listener in initListener binds to whichever
    // instance the field holds at that moment.
    private var searchKeyAdapter: SearchKeyAdapter = SearchKeyAdapter(ArrayList())
    // onResume, the text watcher and the suggestion observer all touch this popup, so it has to be
    // built in initView before any of them runs.
    private lateinit var searchKeyPopWindow: SearchKeyPopWindow
    // Assigned only when a non-empty banner list arrives. The banner click listener that reads it
    // is installed after the assignment.
    private lateinit var bannerAdapter: HomeBannerAdapter
    /**创建布局ID*/
    override fun getLayoutId(): Int {
        return R.layout.activity_search_page
    }

    override fun initView() {
        super.initView()
        register(nestedScrollView)
        StatusBarUtil.transparencyBar(this)
        fv_popular_search.setAdapter(popularSearchAdapter)
        rv_ranking_list.setAdapter(rankingListAdapter)
        // Builds the adapter over the view model's current suggestion list, so the popup and the
        // observer's setList share one adapter.
        searchKeyAdapter = SearchKeyAdapter(viewModel.searchKeyBean.value)
        searchKeyPopWindow = SearchKeyPopWindow(this, searchKeyAdapter)

    }

    override fun initData() {
        super.initData()
        viewModel.getBanner()
        viewModel.getSelectKeywordList()
        viewModel.getSelectRankingList()
    }

    override fun onResume() {
        super.onResume()
        // Closes any suggestion popup still showing from before the user left for the results
        // screen.
        searchKeyPopWindow.dismiss()
        // Clears and reattaches the history layout, then reloads from storage, so terms cached
        // while away appear on return.
        flv_history_search.removeAllViews()
        flv_history_search.setAdapter(historySearchAdapter)
        cacheListFun()
        flv_history_search.invalidate()
    }

    override fun initListener() {
        super.initListener()
        back.setOnClickListener {
            finish()
        }
        tv_search.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // Typed text and history taps pass isCache true, while popular and ranking taps
                // pass false.
                startSearchActivity(this, et_search.text.toString(), true)
            }
        }
        historySearchAdapter.setOnItemClickListener(object : HistorySearchAdapter.OnItemClickListener {
            override fun ItemClickListener(str: String) {
                if (CommonUtils.isFastClick()) {
                    startSearchActivity(this@SearchPageActivity, str, true)
                }
            }
        })
        popularSearchAdapter.setOnItemClickListener(object : PopularSearchAdapter.OnItemClickListener {
            override fun ItemClickListener(str: String) {
                if (CommonUtils.isFastClick()) {
                    startSearchActivity(this@SearchPageActivity, str, false)
                }
            }
        })
        rankingListAdapter.setOnItemClickListener(object : RankingListAdapter.OnItemClickListener {
            override fun ItemClickListener(str: String) {
                if (CommonUtils.isFastClick()) {
                    startSearchActivity(this@SearchPageActivity, str, false)
                }
            }
        })
        iv_delete.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                CommonDialog.Builder(this)
                        .setCont("确认删除全部历史记录？")
                        .setListener(object : CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                // When the stored string is already empty, a toast is shown and
                                // nothing is written.
                                if (ShareSetting(this@SearchPageActivity).searchCacheData.isEmpty()) {
                                    ToastUtil.showShortToast(this@SearchPageActivity, "暂无历史记录")
                                } else {
                                    // Writing an empty string makes the following cacheListFun
                                    // call hide the whole history section.
                                    ShareSetting(this@SearchPageActivity).searchCacheData = ""
                                    cacheListFun()
                                }
                            }
                        })
                        .show()
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The focus check only logs and does not affect what follows.
                if (et_search.isFocused) {
                    LogUtils.e("获得焦点")
                } else {
                    LogUtils.e("失去焦点")
                }

                // Clearing the field closes the popup without a request. Any other change sends
                // the full current text, so typing "ab" sends "a" and then "ab".
                if (s.toString().isEmpty()) {
                    searchKeyPopWindow.dismiss()
                } else {
                    viewModel.getGoodsSearchSuggestionList(s.toString())
                }
            }
        })

        searchKeyAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                // setText fires afterTextChanged, which requests suggestions again. A late result
                // can therefore reopen the popup, and onResume dismisses it on return.
                et_search.setText(searchKeyAdapter.data.get(position))
                et_search.clearFocus()
                SoftKeyboardUtil.hideSoftKeyboard(this)
                searchKeyPopWindow.dismiss()
                startSearchActivity(this, searchKeyAdapter.data.get(position), true)
            }
        }

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 = EditorInfo.IME_ACTION_SEARCH
                if (actionId == 3) {
                    if (CommonUtils.isFastClick()) {
                        startSearchActivity(this@SearchPageActivity, et_search.text.toString(), true)
                    }
                }
                // Returning false leaves the event unconsumed, so the default IME handling still
                // runs after the search starts.
                return false
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.run {
            searchPageBean.observe(this@SearchPageActivity, Observer {
                // An empty list hides the banner. Otherwise each item becomes a DataData that
                // keeps its id, image URL and route, with the remaining fields fixed.
                if (it?.size == 0) {
                    banner.visibility = View.GONE
                } else {
                    banner.visibility = View.VISIBLE
                    val data: MutableList<DataData> = ArrayList()
                    for (bannerData in it!!) {
                        data.add(DataData(null, null, bannerData.id, bannerData.imgUrl, "111", "0.6", bannerData.route, ""))
                    }
                    bannerAdapter = HomeBannerAdapter(data, this@SearchPageActivity)
                    (banner as Banner<DataData, HomeBannerAdapter>?)?.setAdapter(bannerAdapter)
                    // Ties banner auto-play to this activity's lifecycle and adds a circle
                    // indicator. This runs again on every emission.
                    banner?.addBannerLifecycleObserver(this@SearchPageActivity)?.setIndicator(CircleIndicator(this@SearchPageActivity))
                    banner.setOnBannerListener { _, position ->
                        LogUtils.e("执行了")
                        if (CommonUtils.isFastClick()) {
                            // The clicked position indexes the adapter's data, and RouteJumpUtils
                            // opens the page for that item instead of the search results.
                            val dataData = bannerAdapter.getData(position)
                            RouteJumpUtils.startPage(dataData, this@SearchPageActivity)
                        }
                    }
                }
            })
            searchKeyBean.observe(this@SearchPageActivity, Observer {
                // An empty suggestion list closes the popup. A non-empty one shows it below
                // ll_search and replaces the adapter's data.
                if (it.isEmpty()) {
                    searchKeyPopWindow.dismiss()
                } else {
                    searchKeyPopWindow.showAsDropDown(ll_search)
                    searchKeyAdapter.setList(it)
                }
            })
            // Popular keywords replace the flow layout adapter's data, and ranking items replace
            // the list adapter's data, each time the view model emits.
            selectKeywordListData.observe(this@SearchPageActivity, {
                popularSearchAdapter.setNewData(it)
            })
            selectRankingListData.observe(this@SearchPageActivity, {
                rankingListAdapter.setList(it)

            })
        }
    }

    // Re-reads the history string on every call. An empty string hides the section. Otherwise Gson
    // parses it as a string array, so ["shoes","tea"] yields two history entries handed to the
    // adapter.
    fun cacheListFun() {
        val cacheString = ShareSetting(this).searchCacheData
        if (cacheString.isEmpty()) {
            ll_history_search.visibility = View.GONE
        } else {
            LogUtils.e(cacheString)
            cacheList = Gson().fromJson<MutableList<String>>(cacheString,
                    object : TypeToken<MutableList<String?>?>() {}.type)
            ll_history_search.visibility = View.VISIBLE
            historySearchAdapter.setNewData(cacheList)
        }
    }

    // Passes the term under "str" and the flag under "isCache". The flag defaults to false, and
    // the launch uses this activity's startActivity whatever context is passed.
    private fun startSearchActivity(context: Context, str: String, isCache: Boolean? = false) {
        val intent = Intent(context, SearchResultActivity::class.java)
        intent.putExtra("str", str)
        intent.putExtra("isCache", isCache)
        startActivity(intent)
    }
}
