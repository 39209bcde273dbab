/*
 * Pairs a dialog with an integer grade, with named constants for grades 1 to 3. Both fields
 * default to null and 0.
 */
package com.dorvavel.lib_common.dialog

import android.app.Dialog

data class DialogData (var dialog: Dialog?=null, var grade: Int?=0){
    companion object {
        const val OneLevel=1
        const val TowLevel=2
        const val ThreeLevel=3

    }

}
