/*
 * Queues dialogs so only the head is shown. When the head is dismissed, it is removed and the next
 * one is shown. A single shared instance holds the queue.
 */
package com.dorvavel.lib_common.dialog

import android.content.DialogInterface
import com.apkfuns.logutils.LogUtils

class DialogManager {
    companion object {
        val instance: DialogManager
            get() = InstanceHelper.sSingle
    }

    object InstanceHelper{
        val sSingle = DialogManager()
    }
    var elements:ArrayList<DialogData> = ArrayList<DialogData>()

    /**
     * Builds a new list instead of mutating elements, then shows the head again even if it is
     * already showing.
     */
    fun addDialog(element:DialogData) {
        val list=ArrayList<DialogData>()
        for (i in 0 until elements.size){
            list.add(elements[i])
        }
        list.add(element)
        elements=list
        LogUtils.e("elements: "+elements)
        showDialog()
    }

    /**
     * Removes and returns the head by copying the rest. elements[0] throws on an empty list.
     */
    private fun pollDialog(): DialogData {
        val remove = elements[0]
        val list=ArrayList<DialogData>()
        for (i in 0 until (elements.size-1)){
            list.add(elements[i+1])
        }
        elements=list
        return remove
    }


    // 只显示队首弹窗，关闭后出队并显示下一个
    private fun showDialog(){
        elements.forEachIndexed { index, data ->
            if (index==0){
                data.dialog?.show()
                data.dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                    pollDialog()
                    showDialog()
                })
            }
        }
    }
}
