/*
 * Keeps the push alias and tag operations the app asks JPush for, by sequence number, and hands
 * each one to JPushInterface: setting the alias (action 2) or deleting it (action 3).
 */
package com.dorvavel.lib_jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

class TagAliasOperatorHelper private constructor() {

    /** One operation: its action and, for an alias operation, the alias. */
    class TagAliasBean {
        var action = 0
        var alias: String? = null
        var aliasAction = false
    }

    private val pending = HashMap<Int, TagAliasBean>()

    /** Forgets the operation stored under this sequence number. */
    fun remove(sequence: Int) {
        pending.remove(sequence)
    }

    fun handleAction(context: Context, sequence: Int, bean: TagAliasBean) {
        pending[sequence] = bean
        if (!bean.aliasAction) return
        when (bean.action) {
            ACTION_SET -> JPushInterface.setAlias(context, sequence, bean.alias)
            ACTION_DELETE -> JPushInterface.deleteAlias(context, sequence)
        }
    }

    companion object {
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        private val helper by lazy { TagAliasOperatorHelper() }

        fun getInstance(): TagAliasOperatorHelper = helper
    }
}
