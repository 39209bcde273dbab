/*
 * Lets the user edit the four period entries and the cumulative settlement, then saves them for
 * MaterialPageActivity to read. Each period row opens MaterialInputActivity with that period's
 * entry as a Serializable extra and a request code from 1 to 4. onActivityResult puts the returned
 * entry back at index code minus one. Nothing is persisted until submit, which writes the whole
 * list as JSON to sourceMaterial, stores the settlement text, and closes the screen.
 */
package com.privara.customer.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.MaterialSelectionData
import com.privara.customer.R
import com.privara.customer.mine.viewmodel.MaterialSelectionViewModel

class MaterialSelectionActivity : CommonActivity<MaterialSelectionViewModel>() {
    /**
     * Index 0 today, 1 yesterday, 2 this month, 3 last month. Edits are kept here in memory until
     * submit.
     */
    private var materialSelectionList = arrayListOf<MaterialSelectionData>()
    private var data = MaterialSelectionData()
    override fun getLayoutId(): Int {
        return R.layout.activity_material_selection

    }

    override fun initView() {
        super.initView()
        val sourceMaterial = ShareSetting(this).sourceMaterial
        // Uses the same four empty entries as MaterialPageActivity when nothing is saved, so both
        // screens agree on four slots.
        materialSelectionList = if (sourceMaterial.isEmpty()) arrayListOf(
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "", "",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
        ) else Gson().fromJson(sourceMaterial, object : TypeToken<List<MaterialSelectionData>>() {}.type)
        // Prefills the field with the saved settlement, so submitting without changes keeps it.
        findViewById<EditText>(R.id.et_cumulative_settlement).setText(ShareSetting(this).settlement)

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than cancel replaces a slot. Request code n maps to index n-1; for
        // example, code 3 writes this month's entry at index 2.
        if (resultCode != Activity.RESULT_CANCELED) when (requestCode) {
            1 -> {
                val data = data?.extras?.getSerializable("data") as MaterialSelectionData
                materialSelectionList[0] = data
            }
            2 -> {
                val data = data?.extras?.getSerializable("data") as MaterialSelectionData
                materialSelectionList[1] = data
            }
            3 -> {
                val data = data?.extras?.getSerializable("data") as MaterialSelectionData
                materialSelectionList[2] = data
            }
            4 -> {
                val data = data?.extras?.getSerializable("data") as MaterialSelectionData
                materialSelectionList[3] = data

            }
        }
    }

    override fun initListener() {
        super.initListener()
        val tvTitle = findViewById<TitleView>(R.id.tv_title)
        back(tvTitle)
        // One Intent is shared by all four rows. Each click overwrites the title and the data
        // extra under the same keys before starting the activity.
        val intent =  Intent(this@MaterialSelectionActivity, MaterialInputActivity::class.java)
        findViewById<LinearLayout>(R.id.ll_today_data).setOnClickListener {
            intent.putExtra("title", "今日")
            val bundle = Bundle()
            bundle.putSerializable("data", materialSelectionList[0])
            intent.putExtras(bundle)
            // The request code tells onActivityResult which slot the returned entry belongs to.
            startActivityForResult(intent, 1)
        }
        findViewById<LinearLayout>(R.id.ll_yesterday_data).setOnClickListener {
            intent.putExtra("title", "昨日")
            val bundle = Bundle()
            bundle.putSerializable("data", materialSelectionList[1])
            intent.putExtras(bundle)
            startActivityForResult(intent, 2)
        }
        findViewById<LinearLayout>(R.id.ll_this_month_data).setOnClickListener {
            intent.putExtra("title", "本月")
            val bundle = Bundle()
            bundle.putSerializable("data", materialSelectionList[2])
            intent.putExtras(bundle)
            startActivityForResult(intent, 3)
        }
        findViewById<LinearLayout>(R.id.ll_last_month_data).setOnClickListener {
            intent.putExtra("title", "上月")
            val bundle = Bundle()
            bundle.putSerializable("data", materialSelectionList[3])
            intent.putExtras(bundle)
            startActivityForResult(intent, 4)
        }
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
           // The whole list is serialized, untouched slots included, in the slot order that
           // MaterialPageActivity indexes by.
           val json =  Gson().toJson(materialSelectionList)
            ShareSetting(this).sourceMaterial=json
            // Stored as the raw field text with no numeric check.
            ShareSetting(this).settlement= findViewById<EditText>(R.id.et_cumulative_settlement).text.toString()
            finish()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun createObserver() {
        super.createObserver()
    }
}
