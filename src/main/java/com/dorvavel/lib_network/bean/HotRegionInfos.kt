/*
 * Empty class with no fields or behaviour, so it only supplies a type.
 */
package com.dorvavel.lib_network.bean

class HotRegionInfos
