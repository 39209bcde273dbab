/*
 * Aggregates stored click records into per-id hit counts and reports them, and separately reports
 * token-loss info. Both calls are fire-and-forget coroutines on the Default dispatcher, so callers
 * get no result or error back.
 */
package com.dorvavel.lib_base.activity

import android.content.Context
import androidx.collection.ArrayMap
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_network.bean.CountHomeActivityClickNumData
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.addUserTokenLossInfoData
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.utils.MapToJsonUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportUtils(){
    companion object{
        fun countHomeActivityClickNum(it:String,context: Context){
            // The input is a JSON array of click records, and each record counts as one hit for
            // its id.
            val data:MutableList<CountHomeActivityClickNumData> = Gson().fromJson(
                it,
                object : TypeToken<List<CountHomeActivityClickNumData>>(){}.type
            )
            var m:ArrayMap<String,Int> = ArrayMap();

            // 按id统计点击次数
            data.forEach{
                if(m[it.id.toString()] == null){
                    m.put(it.id.toString(),1)
                }else{
                    m.put(it.id.toString(),m[it.id.toString()]!!+1)
                }
            }
            var list:MutableList<CountHomeActivityClickNumData> =ArrayList()
            m.entries.forEach {
                var s:CountHomeActivityClickNumData= CountHomeActivityClickNumData()
                s.id = it.key.toLong();
                s.hits= it.value
                list.add(s)
            }
            LogUtils.e(list)
            GlobalScope.launch (Dispatchers.Default + CoroutineExceptionHandler { _, e -> LogUtils.e(e) }){
                apiService.countHomeActivityClickNum(list)
                // The stored click data is cleared only after the request call returns, so if it
                // throws, the records stay for a later report.
                ShareSetting(context).countHomeActivityClickNumData = "" }
        }
        fun addUserTokenLossInfo(it:addUserTokenLossInfoData){
            LogUtils.e(it)
            GlobalScope.launch (Dispatchers.Default + CoroutineExceptionHandler { _, e -> LogUtils.e(e) }){
                // The bean is turned into JSON before sending, and the response is only logged.
                var response=apiService.addUserTokenLossInfo(MapToJsonUtils.beanToJson(it))
                LogUtils.e(response)
            }
        }
    }
}
