package com.dorvavel.lib_base

import android.content.Context
import android.util.AttributeSet
import com.galleno.lib_base.WifiTitleView

/** The shopping part's title bar: the same bar as the wifi part's. */
class TitleView(context: Context, attrs: AttributeSet? = null) : WifiTitleView(context, attrs)
