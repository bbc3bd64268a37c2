/*
 * Exposes HistoryMapPresenter's fully qualified class name as a static Java field.
 */
@file:JvmName("HistoryMapPresenterImplKt")

package com.garnoto.tile.locationhistory.v2.view

@JvmField val historyMapPresenterClassName: String = HistoryMapPresenter::class.java.getName()
