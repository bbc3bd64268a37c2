/*
 * Exposes HistoryMapFragment's fully qualified class name as a static Java field.
 */
@file:JvmName("HistoryMapFragmentKt")

package com.garnoto.tile.locationhistory.v2.view

@JvmField val historyMapFragmentClassName: String = HistoryMapFragment::class.java.getName()
