/*
 * Carries bonus, team-order and fan-count figures split into total, yesterday, today and month
 * periods, plus active and effective fan counts.
 */
package com.dorvavel.lib_network.bean

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an absent figure stays null rather than zero;
 * Serializable allows Java serialization of the whole object.
 */
data class SourceMaterialBean(
    val totalBonus:        Float? = null,
    val yesterdayBonus:     Float? = null,
    val todayBonus:  Float? = null,
    val monthBonus:      Float? = null,
    val yesterdayTeamOrder:      Int? = null,
    val todayTeamOrder:    Int? = null,
    val monthTeamOrder:      Int? = null,
    val myFansNumber:             Int? = null,
    val yesterdayFansNumber:      Int? = null,
    val todayFansNumber:          Int? = null,
    val monthFansNumber:          Int? = null,
    val yesterdayActiveFansNumber:Int? = null,
    val todayActiveFansNumber:    Int? = null,
    val effectiveFansNumber:       Int? = null
):Serializable
