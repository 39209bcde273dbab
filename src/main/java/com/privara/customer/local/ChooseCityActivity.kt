/*
 * Shows a city picker. The city groups loaded by the view model are flattened into letter-tagged
 * entries in viewModel.inList, which backs the adapter. A side bar scrolls to a letter, and a
 * search box rebuilds that same list. A one-shot location fix fills the header city. Every pick
 * ends the screen with RESULT_OK and an "area" extra; list picks also send the code and
 * coordinates. Each refresh clears and refills inList in place, then calls notifyDataSetChanged.
 */
package com.privara.customer.local

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.AZItemEntity
import com.dorvavel.lib_common.utils.AZTitleDecoration
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.dorvavel.lib_network.bean.CityBean
import com.privara.customer.R
import com.ixlenex.customer.wifiUtils.SideBarView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import kotlinx.android.synthetic.main.activity_choose_city.*

class ChooseCityActivity : CommonActivity<ChooseCityViewModel>(), TencentLocationListener {
    // Assigned in initView; the observer and the listeners below use it, so they must not run
    // before initView.
    lateinit var cityAdapter: ChooseCityAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_city
    }

    // Nullable, so each ?. request below is skipped if no manager was obtained.
    var mLocationManager: TencentLocationManager? = null
    // Coarse and fine location are requested together, both here and again from reLocation.
    val permissionsGroups = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun initView() {
        super.initView()
        // The header starts with the "localCity" extra, or empty if the caller passed none.
        city_name.text = intent.getStringExtra("localCity")
        mLocationManager = TencentLocationManager.getInstance(this);
        // One-shot fix; its result comes to onLocationChanged on the main looper, so that callback
        // can touch views directly.
        mLocationManager?.requestSingleFreshLocation(null,this,Looper.getMainLooper())
        // The adapter is built on viewModel.inList, and later refreshes change that list rather
        // than building a new adapter.
        cityAdapter = ChooseCityAdapter(viewModel.inList)
        recyclerview.layoutManager = LinearLayoutManager(this)
        //添加字母标题装饰
        recyclerview.addItemDecoration(AZTitleDecoration(AZTitleDecoration.TitleAttributes(this)));
        recyclerview.adapter = cityAdapter
        val permissionUtils = CheckPermissionUtils()
        permissionUtils.getPermission(this, permissionsGroups)
        // On denial, city_name shows a placeholder and reLocation becomes a grant button. Tapping
        // city_name returns nothing while the placeholder or no name is shown.
        permissionUtils.setOnCheckResultListener {
            when (it) {
                // A granted result needs no action, since a location request was already made
                // above.
                true -> {}
                false -> {
                    city_name.text = "暂无授权地理位置"
                    reLocation.text = "授权"
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The load is asynchronous; the result arrives through the queryCityBean observer set up
        // in createObserver.
        viewModel.getCity()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.queryCityBean.observe(this, Observer {
            // Clearing first keeps repeated emissions from stacking duplicate rows.
            viewModel.inList.clear()
            // Order follows the server's groups: groups A with two cities and B with one give
            // three entries, the first two tagged A.
            it.forEach { queryCityBean ->
                queryCityBean.cities.forEach { cityBean ->
                    val azItemEntity = AZItemEntity<CityBean>().apply {
                        this.sortLetters = queryCityBean.cityFirstLetter
                        this.value = cityBean
                    }
                    viewModel.inList.add(azItemEntity)
                }
            }
            cityAdapter.notifyDataSetChanged()
        })
    }

    override fun initListener() {
        super.initListener()
        back(titleView)
        city_name.setOnClickListener {
            val shownCity = city_name.text?.toString()
            if (shownCity.isNullOrBlank() || shownCity == "暂无授权地理位置") {
                return@setOnClickListener
            }
            val intent = Intent()
            // The header returns only its shown text, as a CharSequence, with no code or
            // coordinates, unlike a list pick.
            intent.putExtra("area", city_name.text)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        reLocation.setOnClickListener {
            val permissionUtils = CheckPermissionUtils()
            // Asks again on each tap. A grant starts a new fix, and a denial calls gotoPermission
            // for fine location.
            permissionUtils.getPermission(this, permissionsGroups)
            permissionUtils.setOnCheckResultListener {
                when (it) {
                    true -> {
                        // Inside these lambdas this is still the activity, so it also serves as
                        // the location listener.
                        mLocationManager?.requestSingleFreshLocation(null,this,Looper.getMainLooper())
                    }
                    false -> {
                        CheckPermissionUtils.gotoPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        }
        sideBar.setOnTouchingLetterChangedListener(object : SideBarView.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(letter: String?) {
            val position = cityAdapter.getSortLettersFirstPosition(letter)
            // -1 means no entry has that letter, so the list does not move.
            if (position != -1) {
                if (recyclerview.layoutManager is LinearLayoutManager) {
                    recyclerview?.smoothScrollToPosition(position)
                } else {
                    recyclerview?.smoothScrollToPosition(position)
                }
            }
        }
        })
        cityAdapter.setOnItemClickListener(object : ChooseCityAdapter.OnItemClickListener {
            // i indexes the current inList, which may be a search-filtered subset. The coordinates
            // are sent as toString() strings.
            override fun onClick(i: Int) {
                val intent = Intent()
                intent.putExtra("area", viewModel.inList[i].value.area)
                intent.putExtra("areaCode", viewModel.inList[i].value.areaCode)
                intent.putExtra("cityLat", viewModel.inList[i].value.cityLat.toString())
                intent.putExtra("cityLng", viewModel.inList[i].value.cityLng.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        search_ed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The filter rebuilds from the full server result, not the current list, so
                // deleting text brings rows back. An empty query keeps every city, because
                // contains("") is true. If no data has loaded yet, the list stays empty.
                viewModel.inList.clear()
                viewModel.queryCityBean.value?.forEach { queryCityBean ->
                    queryCityBean.cities.forEach { cityBean ->
                        if (cityBean.area?.contains(s.toString())!!) {
                            val azItemEntity = AZItemEntity<CityBean>().apply {
                                this.sortLetters = queryCityBean.cityFirstLetter
                                this.value = cityBean
                            }
                            viewModel.inList.add(azItemEntity)
                        }
                    }
                }
                cityAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
        // Only a successful fix replaces the shown city.
        if (p1 == TencentLocation.ERROR_OK && p0 != null) city_name.text = p0.city
        // The label is reset after any callback, so it also replaces the grant label once a fix is
        // attempted.
        reLocation.text = "重新定位"
    }

    // Status updates are ignored.
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }
}
