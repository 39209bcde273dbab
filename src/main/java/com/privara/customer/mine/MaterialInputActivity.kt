/*
 * Lets the user view and edit a MaterialSelectionData record passed in through the launching
 * Intent, then hands the edited record back as the activity result. initView reads the period
 * title and the record from the extras. initData copies six prefixed groups of three values
 * (orders, estimated income, sales volume) into their EditTexts. The submit listener copies every
 * field back, picks a result code from the title and finishes. The data field is shared state: the
 * listener writes into the same object that initView unpacked, so that instance is what gets
 * returned.
 */
package com.privara.customer.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.MaterialSelectionData
import com.privara.customer.R

class MaterialInputActivity : CommonActivity<BaseViewModel>() {
    /**
     * Holds the "title" extra, which serves both as the heading prefix and as the key that selects
     * the result code on submit.
     */
    private var title:String = "";
    /**
     * Starts as an empty record and is replaced by the "data" extra in initView; the submit
     * handler mutates and returns this same instance.
     */
    private var data:MaterialSelectionData = MaterialSelectionData();
    override fun getLayoutId(): Int {
        return R.layout.activity_material_input
    }

    override fun initView() {
        super.initView()
        title = intent.getStringExtra("title").toString()
        val bundleExtra = intent.extras

        // The record must arrive as a Serializable under the "data" key of the extras Bundle, the
        // same key the submit handler writes back.
        data = bundleExtra?.getSerializable("data") as MaterialSelectionData
        val mBack = findViewById<TitleView>(R.id.tv_title)
        // The heading is the title followed by a fixed suffix.
        mBack.midText.text = title + "数据"
    }

    override fun initData() {
        super.initData()
        val mBack = findViewById<TitleView>(R.id.tv_title)
        back(mBack);
        // An order count of null or 0 shows as an empty field, so zero and missing look the same.
        // On submit an empty field reads back as 0, so 0 survives the round trip (0 → "" → 0).
        findViewById<EditText>(R.id.et_tb_orders).setText(
            if(data.tbOrders==null||data.tbOrders==0) "" else data.tbOrders.toString()
        )
        // Income and volume are stored as strings: null or empty shows as an empty field, and
        // anything else is shown exactly as stored.
        findViewById<EditText>(R.id.et_tb_estimated_income).setText(
            if(data.tbEstimatedIncome.isNullOrEmpty()) "" else data.tbEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_tb_sales_volume).setText(
            if(data.tbSalesVolume.isNullOrEmpty()) "" else data.tbSalesVolume.toString()
        )
        // The same two display rules repeat for every remaining prefix group, with view ids
        // following et_<prefix>_<field>.
        findViewById<EditText>(R.id.et_jd_orders).setText(
            if(data.jdOrders==null||data.jdOrders==0) "" else data.jdOrders.toString()
        )
        findViewById<EditText>(R.id.et_jd_estimated_income).setText(
            if(data.jdEstimatedIncome.isNullOrEmpty()) "" else data.jdEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_jd_sales_volume).setText(
            if(data.jdSalesVolume.isNullOrEmpty()) "" else data.jdSalesVolume.toString()
        )
        findViewById<EditText>(R.id.et_wph_orders).setText(
            if(data.wphOrders==null||data.wphOrders==0) "" else data.wphOrders.toString()
        )
        findViewById<EditText>(R.id.et_wph_estimated_income).setText(
            if(data.wphEstimatedIncome.isNullOrEmpty()) "" else data.wphEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_wph_sales_volume).setText(
            if(data.wphSalesVolume.isNullOrEmpty()) "" else data.wphSalesVolume.toString()
        )
        findViewById<EditText>(R.id.et_pdd_orders).setText(
            if(data.pddOrders==null||data.pddOrders==0) "" else data.pddOrders.toString()
        )
        findViewById<EditText>(R.id.et_pdd_estimated_income).setText(
            if(data.pddEstimatedIncome.isNullOrEmpty()) "" else data.pddEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_pdd_sales_volume).setText(
            if(data.pddSalesVolume.isNullOrEmpty()) "" else data.pddSalesVolume.toString()
        )
        findViewById<EditText>(R.id.et_mt_orders).setText(
            if(data.mtOrders==null||data.mtOrders==0) "" else data.mtOrders.toString()
        )
        findViewById<EditText>(R.id.et_mt_estimated_income).setText(
            if(data.mtEstimatedIncome.isNullOrEmpty()) "" else data.mtEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_mt_sales_volume).setText(
            if(data.mtSalesVolume.isNullOrEmpty()) "" else data.mtSalesVolume.toString()
        )
        findViewById<EditText>(R.id.et_elm_orders).setText(
            if(data.elmOrders==null||data.elmOrders==0) "" else data.elmOrders.toString()
        )
        findViewById<EditText>(R.id.et_elm_estimated_income).setText(
            if(data.elmEstimatedIncome.isNullOrEmpty()) "" else data.elmEstimatedIncome.toString()
        )
        findViewById<EditText>(R.id.et_elm_sales_volume).setText(
            if(data.elmSalesVolume.isNullOrEmpty()) "" else data.elmSalesVolume.toString()
        )
    }

    override fun initListener() {
        super.initListener()
        // Submit overwrites all eighteen fields from the form, including those the user left
        // untouched, so the returned record matches exactly what the form shows.
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // Order counts go through getViewIntValue, while income and volume go through
            // getViewDoubleValue, which keeps them as text.
            data.tbOrders = getViewIntValue(findViewById<EditText>(R.id.et_tb_orders))
            data.tbEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_tb_estimated_income))
            data.tbSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_tb_sales_volume))
            data.jdOrders = getViewIntValue(findViewById<EditText>(R.id.et_jd_orders))
            data.jdEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_jd_estimated_income))
            data.jdSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_jd_sales_volume))
            data.wphOrders = getViewIntValue(findViewById<EditText>(R.id.et_wph_orders))
            data.wphEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_wph_estimated_income))
            data.wphSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_wph_sales_volume))
            data.pddOrders = getViewIntValue(findViewById<EditText>(R.id.et_pdd_orders))
            data.pddEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_pdd_estimated_income))
            data.pddSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_pdd_sales_volume))
            data.mtOrders = getViewIntValue(findViewById<EditText>(R.id.et_mt_orders))
            data.mtEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_mt_estimated_income))
            data.mtSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_mt_sales_volume))
            data.elmOrders = getViewIntValue(findViewById<EditText>(R.id.et_elm_orders))
            data.elmEstimatedIncome = getViewDoubleValue(findViewById<EditText>(R.id.et_elm_estimated_income))
            data.elmSalesVolume = getViewDoubleValue(findViewById<EditText>(R.id.et_elm_sales_volume))
            // The result code tells the caller which period the data belongs to
            when (title) {
                "昨日" -> {
                    // Every branch wraps the same mutated record in a new Bundle under "data" and
                    // differs only in the result code: "今日" gives 1, "昨日" 2, "本月" 3 and "上月" 4.
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data",data)
                    intent.putExtras(bundle)
                    setResult(2,intent)
                }
                "本月" -> {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data",data)
                    intent.putExtras(bundle)
                    setResult(3,intent)
                }
                "上月" -> {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data",data)
                    intent.putExtras(bundle)
                    setResult(4,intent)
                }
                "今日" -> {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data",data)
                    intent.putExtras(bundle)
                    setResult(1,intent)
                }
            }
            // finish runs whatever the title is; when the title matches none of the four branches,
            // no result is set here before the activity closes.
            finish()
        }
    }
    /**
     * Returns the field's text unchanged, with no numeric parsing: empty text yields an empty
     * string, and "12.5" is stored as "12.5".
     */
    private fun getViewDoubleValue(e:EditText):String {
        return if (TextUtils.isEmpty(e.text.toString())) "" else e.text.toString()
    }
    /**
     * Empty text yields 0; otherwise the text is parsed with toInt, so "35" gives 35.
     */
    private fun getViewIntValue(e:EditText):Int {
        return if (TextUtils.isEmpty(e.text)) 0 else e.text.toString().toInt()
    }
}
