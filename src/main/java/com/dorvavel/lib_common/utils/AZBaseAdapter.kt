package com.dorvavel.lib_common.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over an A-Z grouped list. It shows dataList itself, so callers change that list and
 * then notify. It tells AZTitleDecoration each row's letter and a side letter bar where a
 * letter's group starts.
 */
abstract class AZBaseAdapter<T : Any, VH : RecyclerView.ViewHolder>(val dataList: MutableList<AZItemEntity<T>>) :
    RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = dataList.size

    fun getSortLetters(position: Int): String? = dataList.getOrNull(position)?.sortLetters

    /** Position of the first row under the letter, or -1 when no row has it. */
    fun getSortLettersFirstPosition(letter: String?): Int = dataList.indexOfFirst { it.sortLetters == letter }
}
