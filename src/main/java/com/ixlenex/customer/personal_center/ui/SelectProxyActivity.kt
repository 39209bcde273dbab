/*
 * Lets the user pick whose records to view (all, themself or one sub-user) and returns the choice
 * to the calling screen as an activity result. initData asks the view model for sub-users and
 * attaches the adapter. Each personBean delivery becomes sorted, pinyin-tagged beans with two
 * fixed rows in front, which replace the adapter list. The sidebar scrolls to a letter, and a row
 * tap packs queryType, userId and userName into the result and finishes. mAdapter is assigned in
 * initData, so the observer and listeners must run after it.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.SelectProxyAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiActivationCodePlateViewModel
import com.ixlenex.customer.wifiUtils.PinyinComparator
import com.ixlenex.customer.wifiUtils.PinyinUtils
import com.ixlenex.customer.wifiUtils.SideBarView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.baen.PersonBean
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

/**
 * @Description: 选择代理页面
 */
class SelectProxyActivity : WifiCommonActivity<WifiActivationCodePlateViewModel>() {
    private lateinit var mAdapter: SelectProxyAdapter
    /**
     * Holds the last list built by getData, before the two fixed rows are added.
     */
    private var data: List<PersonBean>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_select_proxy
    }

    override fun initView() {
        super.initView()
        val sidbar = findViewById<SideBarView>(R.id.sidebar)
        val tv_dialog = findViewById<TextView>(R.id.textDialog)
        sidbar.setTextView(tv_dialog)
        back(findViewById(R.id.tv_title))
        register(findViewById(R.id.recyclerview))

    }

    override fun initData() {
        super.initData()
        viewModel.getWifiSubUserListByPage()
        mAdapter = SelectProxyAdapter(viewModel.personBean.value)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.personBean.observe(this) { it ->
            run {
                try {
                    // getData drops any person whose pinyin conversion throws, so this list can be
                    // shorter than the response.
                    data = getData(it)
                    LogUtils.e(data)
                    Collections.sort(data!!, PinyinComparator())
                    LogUtils.e(data)
                    val newData: MutableList<PersonBean> = ArrayList()
                    // These two rows always sit at positions 0 and 1, and both the click handler
                    // and the sidebar handler depend on those positions.
                    newData.add(PersonBean(null, "全部", null, "", "0"))
                    newData.add(PersonBean(null, "我", null, "", "0"))
                    newData.addAll(data!!)
                    mAdapter.setList(newData)
                }catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val queryType = when (position) {
                0 -> {
                    0
                }
                1 -> {
                    1
                }
                else -> {
                    2
                }
            }

            val intent=Intent()
            intent.putExtra("queryType",queryType)
            if (queryType==0||queryType==1){
                intent.putExtra("userId","")
                intent.putExtra("userName","")
            }else{
                intent.putExtra("userId",mAdapter.data[position].id)
                intent.putExtra("userName",mAdapter.data[position].name)
            }
            setResult(RESULT_OK,intent)
            finish()

        }
        findViewById<SideBarView>(R.id.sidebar).setOnTouchingLetterChangedListener(object :SideBarView.OnTouchingLetterChangedListener{
            override fun onTouchingLetterChanged(s: String?) {
                // The two fixed labels jump to the fixed rows. Any other label is matched by its
                // first character, and a returned -1 means no row has it, so the list stays where
                // it is.
                if (s=="全部"){
                    findViewById<RecyclerView>(R.id.recyclerview).layoutManager?.scrollToPosition(0)
                }else if (s=="我"){
                    findViewById<RecyclerView>(R.id.recyclerview).layoutManager?.scrollToPosition(1)
                }else{
                    val position=mAdapter.getPositionForSelection(s!![0].code)
                    if (position!=-1){
                        findViewById<RecyclerView>(R.id.recyclerview).layoutManager?.scrollToPosition(position)
                    }
                }
            }

        })
    }
    /**
     * 为列表生成带拼音首字母的数据
     */
    private fun getData(data: List<PersonBean>): List<PersonBean> {
        val mSortList: MutableList<PersonBean> = ArrayList()
        for (i in data.indices) {
            try {
                // 汉字转换成拼音
                val pinyin = PinyinUtils.getPingYin(data[i].name)
                // Only the first pinyin character is kept and uppercased: pinyin starting with
                // "zhang" gives "Z", while one starting with a digit falls to "#". An empty pinyin
                // throws here, and that person is skipped.
                val sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())
                // The new bean copies only name, id and time from the source, plus the computed
                // pinyin fields.
                val sortModel = PersonBean()
                sortModel.name = data[i].name
                sortModel.id = data[i].id
                sortModel.time = data[i].time
                sortModel.pinYin = pinyin
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]".toRegex())) {
                    sortModel.firstPinYin = sortString
                } else {
                    sortModel.firstPinYin = "#"
                }
                mSortList.add(sortModel)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        return mSortList
    }
}
